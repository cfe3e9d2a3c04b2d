/*
 * Small string checks: empty and blank tests, a phone number pattern, the file extension of a
 * path, and truncation with "...".
 */
package com.example.administrator.parentsclient.utils;

import java.util.regex.Pattern;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * @param trim 为 true 时只有空白字符也算空
     */
    public static boolean isNotEmpty(String str, boolean trim) {
        if (str == null) {
            return false;
        }
        // For example, "  " with trim true gives false, and with trim false gives true.
        return (trim ? str.trim() : str).length() > 0;
    }

    /**
     * 手机号: 1 开头的 11 位数字
     */
    public static boolean isPhone(String str) {
        // The pattern accepts exactly 11 digits starting with 1, such as 13800000000; spaces or a
        // +86 prefix fail.
        return str != null && Pattern.matches("^1\\d{10}$", str);
    }

    /**
     * 文件的扩展名 (带点), 没有扩展名时返回 ""
     */
    public static String getFileType(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // A dot only counts when it comes after the last slash: "/img/photo.jpg" gives ".jpg",
        // while "/img.dir/photo" gives "".
        return dot > slash ? path.substring(dot) : "";
    }

    /**
     * 超过 length 个字时截断并加省略号
     */
    public static String getSubStr(String str, int length) {
        if (str == null || str.length() <= length) {
            return str;
        }
        // The result can be length + 3 characters: "abcdefg" with length 5 gives "abcde...".
        return str.substring(0, length) + "...";
    }
}
