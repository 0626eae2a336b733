/*
 * Parses the map returned by an Alipay auth call. resultStatus and result are copied as they are,
 * and only result_code and auth_code are pulled out of result. With removeBrackets set, each value
 * first loses one leading and one trailing quote or brace.
 */
package com.caldetix.nechargeassist.AliPayUtils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus、result，result 中的 result_code 和 auth_code
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");

        if (!TextUtils.isEmpty(result)) {
            // result 形如 success=true&auth_code=xxx&result_code=200
            String[] pairs = result.split("&");
            for (String pair : pairs) {
                int index = pair.indexOf('=');
                // Pairs without '=' are skipped. Only the first '=' splits, so "a=b=c" gives key
                // "a" and value "b=c".
                if (index < 0) {
                    continue;
                }
                String key = pair.substring(0, index);
                String value = pair.substring(index + 1);
                if (removeBrackets) {
                    value = removeBrackets(value);
                }
                if (key.equals("result_code")) {
                    resultCode = value;
                } else if (key.equals("auth_code")) {
                    authCode = value;
                }
            }
        }
    }

    // 去掉值两端的引号或花括号
    private String removeBrackets(String str) {
        // Each end is trimmed at most once and independently of the other, so "\"{x}\"" becomes
        // "{x}".
        if (str.startsWith("\"") || str.startsWith("{")) {
            str = str.substring(1);
        }
        if (str.endsWith("\"") || str.endsWith("}")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 200 为授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
