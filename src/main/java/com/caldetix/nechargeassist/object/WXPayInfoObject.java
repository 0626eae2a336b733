/*
 * Target of the recharge response parse. It holds the signed WeChat pay fields that feed a
 * WXPayBuilder, plus the order number.
 */
package com.caldetix.nechargeassist.object;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单参数（UserRecharge 返回）
 */
public class WXPayInfoObject {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field is named packageX and the annotation maps it to
     * the JSON key "package".
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * Gson fills this only from the key Out_Trade_No with exactly this capitalisation.
     */
    private String Out_Trade_No;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_Trade_No() {
        return Out_Trade_No;
    }
}
