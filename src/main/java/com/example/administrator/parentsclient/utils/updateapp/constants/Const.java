/*
 * Holds the HTTP method names GET and POST as shared string constants.
 */
package com.example.administrator.parentsclient.utils.updateapp.constants;

/**
 * Filename:    Const
 * Description: 常量池
 */


public class Const {
    public static final String GET = "GET";
    public static final String POST = "POST";
}
