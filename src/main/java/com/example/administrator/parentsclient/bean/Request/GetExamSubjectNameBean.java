package com.example.administrator.parentsclient.bean.Request;

/**
 * 考试科目列表 请求参数；与 GetSubjectBean 同一接口（/api/subjectsReport/getExamSubjectName）
 */
public class GetExamSubjectNameBean extends GetSubjectBean {
}
