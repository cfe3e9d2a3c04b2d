/*
 * Marks a method; SOURCE retention drops it, with its isAutoParse value, at compile time.
 */
package com.example.administrator.parentsclient.utils.updateapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Content class: 检测成功回调的方法appliable
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface CheckUpdateSuccess {

    /**
     * Taken as true when a use leaves it unset.
     */
    boolean isAutoParse() default  true;
}
