package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 返回结果基类（meta），与 ResultBean 相同
 */
public class BaseBean extends ResultBean {
}
