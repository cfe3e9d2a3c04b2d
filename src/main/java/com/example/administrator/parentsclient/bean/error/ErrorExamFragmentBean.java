package com.example.administrator.parentsclient.bean.error;

/**
 * 考试错题列表返回：/api/errorbook/getErrorbookListNew
 * 和作业错题同一种题目行，DataBean/ListBean 取自 ErrorHomeworkFragmentBean
 */
public class ErrorExamFragmentBean extends ErrorHomeworkFragmentBean {
}
