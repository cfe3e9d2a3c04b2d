/*
 * Wraps the map returned by PayTask.payV2 and keeps its resultStatus and result entries. A null
 * map, or a missing key, leaves the matching field null.
 */
package com.example.administrator.parentsclient.pay.alipay;

import java.util.Map;

/**
 * 支付宝支付结果: PayTask.payV2 返回的 Map (resultStatus 为 9000 代表支付成功)
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
