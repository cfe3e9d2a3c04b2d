/*
 * Timer callback: tick receives a long value on each step, and finish signals the end.
 */
package com.example.administrator.parentsclient.interfaces;

public interface TimeCountInterface {
    void tick(long millionsFinished);
    void finish();
}
