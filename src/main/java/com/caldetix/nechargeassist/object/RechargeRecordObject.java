/*
 * Describes one recharge transaction record as a Serializable set of strings: creation and trade
 * times, payment transaction number, trade type and amount, order number, and the account,
 * trade-record and user identifiers. Each getter returns exactly what its setter stored, with no
 * conversion, so date and money formats are whatever the producer supplied.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class RechargeRecordObject implements Serializable {

    /**
     *创建时间
     */
    private String CreateTime;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String value) {
        this.CreateTime = value;
    }

    /**
     *支付交易号
     */
    private String Alipay_id;

    public String getAlipay_id() {
        return Alipay_id;
    }

    public void setAlipay_id(String value) {
        this.Alipay_id = value;
    }

    /**
     *交易时间
     */
    private String TradeTime;

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String value) {
        this.TradeTime = value;
    }

    /**
     *交易类型
     */
    private String TradeType;

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String value) {
        this.TradeType = value;
    }

    /**
     *充值金额
     */
    private String TradeMoney;

    /**
     * Stored as a String, so sums or comparisons need parsing first.
     */
    public String getTradeMoney() {
        return TradeMoney;
    }

    public void setTradeMoney(String value) {
        this.TradeMoney = value;
    }

    /**
     *订单号
     */
    private String Reserve5;

    /**
     * Reached only through getReserve5 and setReserve5, whatever meaning the comment above gives
     * it.
     */
    public String getReserve5() {
        return Reserve5;
    }

    public void setReserve5(String value) {
        this.Reserve5 = value;
    }

    /**
     *账户编号
     */
    private String UserAccount_id;

    public String getUserAccount_id() {
        return UserAccount_id;
    }

    public void setUserAccount_id(String value) {
        this.UserAccount_id = value;
    }

    /**
     *TSUserAccountTradeRecord_id
     */
    private String AccountTradeRecord_id;

    public String getAccountTradeRecord_id() {
        return AccountTradeRecord_id;
    }

    public void setAccountTradeRecord_id(String value) {
        this.AccountTradeRecord_id = value;
    }

    /**
     *TSUser_id
     */
    private String User_id;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String value) {
        this.User_id = value;
    }
}
