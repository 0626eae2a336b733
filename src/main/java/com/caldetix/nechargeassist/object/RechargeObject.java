/*
 * Carries a recharge request: account number, amount and method, all as strings with no checks.
 * Unlike the record and result types, it is not Serializable.
 */
package com.caldetix.nechargeassist.object;

public class RechargeObject {

    /**
     * 账户编号
     */
    private String AccountNum;

    public String getAccountNum() {
        return AccountNum;
    }

    public void setAccountNum(String value) {
        this.AccountNum = value;
    }

    /**
     * 充值面额
     */
    private String Amount;

    /**
     * The amount is text, so any numeric parsing or formatting is left to the caller.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String value) {
        this.Amount = value;
    }

    /**
     * 充值方式
     */
    private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        this.Type = value;
    }
}
