/*
 * Turns a photo, given as a camera file path or as a gallery pick result, into a downsampled,
 * turned Bitmap or into a File. Both gallery methods resolve the picked Uri to a file path through
 * the MediaStore DATA column, and they return null if any step throws.
 */
package com.example.administrator.parentsclient.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class MediaUtil {

	/** 从摄像头得到图片的bitmap
	 * 得到完全压缩 w_h 的
	 * @param Path
	 * @return
	 */
	public static Bitmap getBitmapFromCamera(String Path) {
		// 返回高压缩的图片215*143
		Bitmap bitmap1 = BitmapUtil.decodeSampledBitmapFromFile(Path, 215, 143);
		// The angle read from the same file is passed with the decoded bitmap to
		// BitmapUtil.toturn.
		int rotateAngle1 = BitmapUtil.readPictureDegree(Path);
		Bitmap  turnBmp = BitmapUtil.toturn(rotateAngle1, bitmap1);
		return turnBmp;
	}

	/**从相册得到的url转换为Bitmap图片
	 * @param activity
	 * @param cr
	 * @param data
	 * @return
	 */
	public static Bitmap getBitmapFromPhoto(Activity activity, ContentResolver cr, Intent data) {
		Bitmap bitmap = null;
		try {
			// 获得图片的uri
			Uri originalUri = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			// managedQuery ties the cursor to the activity; the DATA column of the first row is
			// read as the absolute path.
			Cursor cursor = activity.managedQuery(originalUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			// 这里表示图片的绝对路径
			String path = cursor.getString(column_index);
			// 返回高压缩的图片215*143
			Bitmap bitmap1 = BitmapUtil.decodeSampledBitmapFromFile(path, 215, 143);
			int rotateAngle = BitmapUtil.readPictureDegree(path);
			Bitmap  turnBmp = BitmapUtil.toturn(rotateAngle, bitmap1);
			bitmap = turnBmp;
		} catch (Exception e) {
			// Any failure, such as a missing Uri or no matching row, is only logged, and null is
			// returned.
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * Same Uri-to-path lookup as getBitmapFromPhoto, but it returns a File for the path without
	 * decoding it; null on any exception.
	 */
	public static File getPathFromPhoto(Activity activity, ContentResolver cr, Intent data) {
		File file = null;
		try {
			// 获得图片的uri
			Uri originalUri = data.getData();
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = activity.managedQuery(originalUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			// 这里表示图片的绝对路径
			String path = cursor.getString(column_index);
			file = new File(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

}
