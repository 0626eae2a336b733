/*
 * Stores every field of one invoice as a string: buyer identity and bank details, service and
 * money amounts, signing names, dates and contact data. It implements Serializable, and since
 * every field is a String the whole object can go through Java serialization as is. Accessors only
 * copy values in and out, and no totals or tax are computed here, so amount, rate, tax and
 * subtotal agree only if whoever sets them keeps them consistent.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class InvoiceObject implements Serializable {

    /*
    "InvoiceId": 发票id;
    "User_id": 用户id;
    "InvoiceCorporation": 抬头;
    "InvoiceIdentify": 纳税人识别号;
    "InvoiceAddr": 地址;
    "InvoiceContact": 电话;
    "BankOfDeposit": 开户行;
    "BankAccountNumber": 银行账号;
    "ServiceName": 服务类型;
    "Amount": 合计金额;
    "TaxRate": 税费率;
    "TaxAmount": 合计税费;
    "Count": 含税小计;
    "ReceiverName": 收款人;
    "DrawerName": 开票人;
    "AddDate": 日期;
    "Remark": 备注;
    "PersonName": 联系人;
    "PersonContact": 联系人电话;
    "PersonMail": 联系人邮箱;
    "CreaterName": 操作人;
     */
    private String InvoiceId;
    private String InvoiceCorporation;
    private String InvoiceIdentify;
    private String InvoiceAddr;
    private String InvoiceContact;
    private String BankOfDeposit;
    private String BankAccountNumber;
    private String ServiceName;
    /**
     * Money and rate values are text, so any sum such as amount plus tax must be computed
     * elsewhere after parsing, and null or empty text has to be handled there.
     */
    private String Amount;
    private String TaxRate;
    private String TaxAmount;
    private String Count;
    private String ReceiverName;
    private String DrawerName;
    /**
     * The date is stored as whatever text was set; no date type or format is applied.
     */
    private String AddDate;
    private String Remark;
    /**
     * Two accessor pairs, getUser_id/setUser_id and getUserId/setUserId, both read and write this
     * one field, so a value set through either name is seen through the other.
     */
    private String User_id;
    /**
     * The contact person fields are separate from the invoice phone held in InvoiceContact, and
     * each has its own accessor pair.
     */
    private String PersonName;
    private String PersonContact;
    private String CreaterName;
    private String PersonMail;

    public String getUser_id() {
        return User_id;
    }

    public void setUser_id(String user_id) {
        User_id = user_id;
    }

    public String getPersonContact() {
        return PersonContact;
    }

    public void setPersonContact(String personContact) {
        PersonContact = personContact;
    }

    public String getPersonMail() {
        return PersonMail;
    }

    public void setPersonMail(String personMail) {
        PersonMail = personMail;
    }

    public String getCreaterName() {
        return CreaterName;
    }

    public void setCreaterName(String createrName) {
        CreaterName = createrName;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    /**
     * Returns the same field as getUser_id.
     */
    public String getUserId() {
        return User_id;
    }

    /**
     * Writes the same field as setUser_id, replacing any value set through it.
     */
    public void setUserId(String userId) {
        this.User_id = userId;
    }

    public String getInvoiceCorporation() {
        return InvoiceCorporation;
    }

    public void setInvoiceCorporation(String invoiceCorporation) {
        InvoiceCorporation = invoiceCorporation;
    }

    public String getInvoiceIdentify() {
        return InvoiceIdentify;
    }

    public void setInvoiceIdentify(String invoiceIdentify) {
        InvoiceIdentify = invoiceIdentify;
    }

    public String getInvoiceAddr() {
        return InvoiceAddr;
    }

    public void setInvoiceAddr(String invoiceAddr) {
        InvoiceAddr = invoiceAddr;
    }

    public String getInvoiceContact() {
        return InvoiceContact;
    }

    public void setInvoiceContact(String invoiceContact) {
        InvoiceContact = invoiceContact;
    }

    public String getBankOfDeposit() {
        return BankOfDeposit;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        BankOfDeposit = bankOfDeposit;
    }

    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        BankAccountNumber = bankAccountNumber;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String getAmount() {
        return Amount;
    }

    /**
     * Setting the amount does not update the tax amount or subtotal; each field changes only
     * through its own setter.
     */
    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getDrawerName() {
        return DrawerName;
    }

    public void setDrawerName(String drawerName) {
        DrawerName = drawerName;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
