/*
 * Static helpers for bitmaps and image files. They cover drawing a label onto a bitmap, reading a
 * file as Base64, re-encoding an image as JPEG, decoding a scaled-down image, and correcting
 * rotation with the EXIF orientation: readPictureDegree supplies the angle that toturn applies.
 * Failures are reported as null, false or 0 instead of exceptions.
 */
package com.example.administrator.parentsclient.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 在图片中间写上文字
     */
    public static Drawable createDrawableText(Activity activity, Bitmap bitmap, String text, int height, int width) {
        // The result is width by height. The source is drawn unscaled at the top-left, so any part
        // past those bounds is cut off.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size is a fifth of the height, so height 100 gives size 20. The baseline sits
        // at y = 50, which puts the text just above the vertical middle.
        paint.setTextSize(height / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, width / 2f, height / 2f, paint);
        return new BitmapDrawable(activity.getResources(), newBitmap);
    }

    public static String fileToBase64(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // The array is sized from file.length(), and the loop reads until it is full or the
            // stream ends. Only the bytes actually read are encoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // NO_WRAP yields one line with no line breaks. An IOException returns null.
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getFileType(String path) {
        return StringUtil.getFileType(path);
    }

    /**
     * 把图片按 quality 压缩成 jpg 存到 destPath
     */
    public static boolean compressBitmap(String srcPath, int quality, String destPath, String destDir) {
        // decodeFile gives null for a missing or undecodable file, which ends as false with
        // nothing written.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return false;
        }
        // destDir is created first; destPath is expected to lie inside it. The return value is
        // whatever compress reports.
        new File(destDir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 按目标宽高采样读取图片
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // loaded.
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // The factor doubles while halving again would still meet both requested sizes. For a
        // 4000x3000 file and a request of 1000x750, it goes 1 to 2 to 4, then stops because 4000/8
        // < 1000, so the decode is 1000x750.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 照片的旋转角度 (EXIF)
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Flip and transpose orientations, as well as a missing tag, all count as 0.
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 旋转图片
     */
    public static Bitmap toturn(int degree, Bitmap bitmap) {
        // For 0 degrees or a null bitmap, the same instance is returned and no copy is made.
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The rotated copy is filtered. A 90 or 270 degree turn swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
