/*
 * Keeps only the access_token string from a token response; any other keys are dropped.
 */
package com.caldetix.nechargeassist.object;

/**
 * 微信 access_token
 */
public class WxTokenObject {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
