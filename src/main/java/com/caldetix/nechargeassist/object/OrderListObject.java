/*
 * Holds one payment order record as returned in a list: station and pile ids, trade and merchant
 * order numbers, reservation id, status and class, amounts, refund data and timestamps. Every
 * field is a String, so amounts and times arrive as text, and no arithmetic, parsing or status
 * check happens here.
 */
package com.caldetix.nechargeassist.object;

public class OrderListObject {

    /*
    ChStation_id: 站点编号
    ChPile_id: 桩编号
    Gmt_Create: 订单生成时间
    Trade_No: 交易订单号
    Remark: 备注
    Gmt_Payment: 交易支付时间
    Refund_Fee: 退款总金额
    Receipt_Amount: 实收金额
    TradeMoney: 进账金额
    Trade_Status: 交易状态
    Trade_Class: 交易分类
    Reservation_id: 订单编号
    ThisTag: 支付标记
    Out_Trade_No: 商户订单号
    Gmt_Refund: 交易退款时间
*/
    private String Alipay_id;
    private String ChStation_id;
    private String ChPile_id;
    /**
     * The Gmt_ times are text as set, so comparing or ordering them needs parsing by the caller,
     * and a missing time is null.
     */
    private String Gmt_Create;
    private String Alipay_Yuliu2;
    private String AddDate;
    /**
     * Total_Amount, Receipt_Amount, Refund_Fee and TradeMoney are independent strings, and nothing
     * ties them together, so a refund does not change the received or total amount held here.
     */
    private String Total_Amount;
    private String Trade_No;
    private String Remark;
    private String Gmt_Payment;
    private String Refund_Fee;
    private String Receipt_Amount;
    private String TradeMoney;
    /**
     * Trade_Status and Trade_Class accept any string; this class defines no set of allowed values.
     */
    private String Trade_Status;
    private String Trade_Class;
    /**
     * Reservation_id links the record to a reservation by its text value only; no object reference
     * is held.
     */
    private String Reservation_id;
    /**
     * ThisTag is a free string with no fixed values defined here.
     */
    private String ThisTag;
    private String Out_Trade_No;
    private String Gmt_Refund;
    private String Alipay_Yuliu1;

    /**
     * Accessors follow the field names one to one; each getter returns exactly the last value
     * passed to its setter, or null.
     */
    public String getTradeMoney() {
        return TradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        TradeMoney = tradeMoney;
    }

    public String getGmt_Create() {
        return Gmt_Create;
    }

    public void setGmt_Create(String gmt_Create) {
        Gmt_Create = gmt_Create;
    }

    public String getAlipay_Yuliu2() {
        return Alipay_Yuliu2;
    }

    public void setAlipay_Yuliu2(String alipay_Yuliu2) {
        Alipay_Yuliu2 = alipay_Yuliu2;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public String getTrade_No() {
        return Trade_No;
    }

    public void setTrade_No(String trade_No) {
        Trade_No = trade_No;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getGmt_Payment() {
        return Gmt_Payment;
    }

    public void setGmt_Payment(String gmt_Payment) {
        Gmt_Payment = gmt_Payment;
    }

    public String getRefund_Fee() {
        return Refund_Fee;
    }

    public void setRefund_Fee(String refund_Fee) {
        Refund_Fee = refund_Fee;
    }

    public String getReceipt_Amount() {
        return Receipt_Amount;
    }

    public void setReceipt_Amount(String receipt_Amount) {
        Receipt_Amount = receipt_Amount;
    }

    public String getTrade_Status() {
        return Trade_Status;
    }

    public void setTrade_Status(String trade_Status) {
        Trade_Status = trade_Status;
    }

    public String getTrade_Class() {
        return Trade_Class;
    }

    public void setTrade_Class(String trade_Class) {
        Trade_Class = trade_Class;
    }

    public String getReservation_id() {
        return Reservation_id;
    }

    public void setReservation_id(String reservation_id) {
        Reservation_id = reservation_id;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String chStation_id) {
        ChStation_id = chStation_id;
    }

    public String getThisTag() {
        return ThisTag;
    }

    public void setThisTag(String thisTag) {
        ThisTag = thisTag;
    }

    public String getOut_Trade_No() {
        return Out_Trade_No;
    }

    public void setOut_Trade_No(String out_Trade_No) {
        Out_Trade_No = out_Trade_No;
    }

    public String getGmt_Refund() {
        return Gmt_Refund;
    }

    public void setGmt_Refund(String gmt_Refund) {
        Gmt_Refund = gmt_Refund;
    }

    public String getAlipay_id() {
        return Alipay_id;
    }

    public void setAlipay_id(String alipay_id) {
        Alipay_id = alipay_id;
    }

    public String getChPile_id() {
        return ChPile_id;
    }

    public void setChPile_id(String chPile_id) {
        ChPile_id = chPile_id;
    }

    public String getAlipay_Yuliu1() {
        return Alipay_Yuliu1;
    }

    public void setAlipay_Yuliu1(String alipay_Yuliu1) {
        Alipay_Yuliu1 = alipay_Yuliu1;
    }

}
