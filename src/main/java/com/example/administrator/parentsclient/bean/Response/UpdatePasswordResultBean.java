/*
 * Result of a password change, adding one boolean to ResultBean.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 修改密码 返回结果；data 为 false 表示修改失败
 */
public class UpdatePasswordResultBean extends ResultBean {

    /**
     * A primitive, so an absent value also reads as false and looks the same as a failed change.
     */
    private boolean data;

    public boolean isData() {
        return data;
    }
}
