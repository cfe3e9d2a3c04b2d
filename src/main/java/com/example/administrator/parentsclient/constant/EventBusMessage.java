/*
 * Declares an enum with no constants, so no value of this type can exist.
 */
package com.example.administrator.parentsclient.constant;

/**
 * Eventbus消息
 */
public enum EventBusMessage {
    ;
}
