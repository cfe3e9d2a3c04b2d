package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 发送短信验证码 返回结果
 */
public class SendSmsVerifyCodeResultBean extends ResultBean {
}
