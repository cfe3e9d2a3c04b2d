/*
 * Marks a type; with SOURCE retention the compiler drops it, so nothing can see it at runtime.
 */
package com.example.administrator.parentsclient.utils.updateapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface CheckUpdateEntity {

}
