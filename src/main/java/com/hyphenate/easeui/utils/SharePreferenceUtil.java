/*
 * Reads and writes string values in the private shared preferences file named ParentsClient. Each
 * getter returns an empty string when its key is absent, and setValue stores one key and value
 * with commit, which writes synchronously before returning.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    public static String getHuanXinId(Context context){
        SharedPreferences preferences = context.getSharedPreferences("ParentsClient", Context.MODE_PRIVATE);
        String huanxinUser = preferences.getString("huanxinUser", "");
        return huanxinUser;
    }
    public static String getHeadImageUrl(Context context){
        SharedPreferences preferences = context.getSharedPreferences("ParentsClient", Context.MODE_PRIVATE);
        String headimageurl = preferences.getString("headimageurl", "");
        return headimageurl;
    }
    public static String getValue(Context context, String string){
        SharedPreferences preferences = context.getSharedPreferences("ParentsClient", Context.MODE_PRIVATE);
        String userName = preferences.getString(string, "");
        return userName;
    }
    /**
     * string1 is the key and string2 the value; a later getValue with the same key returns that
     * value.
     */
    public static void setValue(Context context, String string1,String string2){
        SharedPreferences preferences = context.getSharedPreferences("ParentsClient", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(string1, string2);
        editor.commit();
    }
}
