package com.example.administrator.parentsclient.bean;

import com.example.administrator.parentsclient.bean.Response.GetClassAndGradeTotleNumResultBean;

/**
 * 班级、年级总人数 返回结果；与 GetClassAndGradeTotleNumResultBean 相同
 */
public class ClassGradeNumBean extends GetClassAndGradeTotleNumResultBean {
}
