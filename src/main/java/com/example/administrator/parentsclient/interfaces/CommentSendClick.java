/*
 * Callback that receives the typed comment text when send is pressed.
 */
package com.example.administrator.parentsclient.interfaces;

public interface CommentSendClick {
    void onSendClick(String editText);
}
