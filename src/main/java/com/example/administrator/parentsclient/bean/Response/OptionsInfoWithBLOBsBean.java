package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.error.KonwledgeIdBean;

/**
 * 试题选项；与 KonwledgeIdBean.DataBean.OptionsInfoWithBLOBsBean 相同
 */
public class OptionsInfoWithBLOBsBean extends KonwledgeIdBean.DataBean.OptionsInfoWithBLOBsBean {
}
