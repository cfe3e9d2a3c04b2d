/*
 * Bare holder of public fields; the six strings stay null and sex stays 0 until assigned.
 */
package com.example.administrator.parentsclient.bean.circle;

public class Grouper {
    public String id;
    public String nr;
    public String sj;
    public int sex;
    public String name;
    public String lj;
    public String childname;
}
