/*
 * Only copies resultStatus and result out of the given map, with no further parsing. Either field
 * stays null when its key is missing.
 */
package com.caldetix.nechargeassist.AliPayUtils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 Map）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * 9000 为支付成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 同步返回的结果 JSON
     */
    public String getResult() {
        return result;
    }
}
