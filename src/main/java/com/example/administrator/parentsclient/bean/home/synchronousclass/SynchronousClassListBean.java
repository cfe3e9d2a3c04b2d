package com.example.administrator.parentsclient.bean.home.synchronousclass;

import com.example.administrator.parentsclient.bean.home.dailyhomework.DailyHomeWordListBean;

/**
 * 同步课堂（随堂测试）列表 返回结果；与每日作业列表同一接口、同一结构，
 * DataBean 即 DailyHomeWordListBean.DataBean
 */
public class SynchronousClassListBean extends DailyHomeWordListBean {
}
