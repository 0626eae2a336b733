/*
 * Stand-in for the Alipay SDK's PayTask (billing, which can't be had here). payV2 answers unpaid:
 * the result of a payment the user cancelled (resultStatus "6001", memo, empty result).
 * Only tests set answerForTests: while it is not null, payV2 answers a copy of that map instead
 * (e.g. a paid result), as Alipay would after the user paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set only by tests. */
    public static volatile Map<String, String> answerForTests;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = answerForTests;
        if (answer != null) {
            return new HashMap<String, String>(answer);
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
