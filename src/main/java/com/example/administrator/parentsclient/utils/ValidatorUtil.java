/*
 * Null, empty, or any character besides ASCII letters and digits fails: "abc123" passes, "abc 123"
 * fails.
 */
package com.example.administrator.parentsclient.utils;

import java.util.regex.Pattern;

public class ValidatorUtil {

    /**
     * 密码只能由字母和数字组成
     */
    public static boolean isPassword(String password) {
        return password != null && Pattern.matches("^[a-zA-Z0-9]+$", password);
    }
}
