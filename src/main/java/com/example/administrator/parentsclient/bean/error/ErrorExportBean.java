package com.example.administrator.parentsclient.bean.error;

import com.example.administrator.parentsclient.bean.papers.PaperListBean;

/**
 * 错题导出的试卷列表（同 getParentTestAssemblyList 的返回，DataBean/ListBean 取自 PaperListBean）
 */
public class ErrorExportBean extends PaperListBean {
}
