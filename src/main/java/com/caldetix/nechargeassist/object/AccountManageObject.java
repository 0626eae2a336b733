/*
 * Holds one account trade record as plain String fields with a getter and setter each, and no
 * logic of its own. Values are kept exactly as given and are never parsed or checked, so any
 * numeric or date handling falls to the caller.
 */
package com.caldetix.nechargeassist.object;

public class AccountManageObject {



    /**
     * TradeTime : 2017-11-21 10:20:17
     * TradeMoney : 0.0100
     * TradeType : 11
     * AccountNum : 12345678901234567890
     * Amount : 0.0400
     * CashAmount : 0.8000
     * UnCashAmount : 0.0127
     * AccountType : 5051
     * AccountStatus : 5001
     * Out_Trade_No : 1544515381
     * DictionaryData_Name : 状态
     */

    private String TradeTime;
    /**
     * Money fields stay text, so a value like "0.0100" keeps its four decimal places; it has to be
     * parsed before any arithmetic or comparison.
     */
    private String TradeMoney;
    /**
     * TradeType, AccountType and AccountStatus hold codes as strings such as "11" or "5051", so
     * compare them with equals, not ==; "11" and "011" count as different.
     */
    private String TradeType;
    private String AccountNum;
    /**
     * UserName and MobileTelephone do not appear in the sample above and stay null unless their
     * setters are called.
     */
    private String UserName;
    private String MobileTelephone;
    private String Amount;
    private String CashAmount;
    private String UnCashAmount;
    private String AccountType;
    private String AccountStatus;
    /**
     * The accessors keep the underscores, as getOut_Trade_No and setOut_Trade_No, so callers must
     * use those exact names.
     */
    private String Out_Trade_No;
    private String DictionaryData_Name;

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String TradeTime) {
        // The parameter has the field's exact name, so the this. prefix is what makes the
        // assignment reach the field; without it the parameter would be assigned to itself.
        this.TradeTime = TradeTime;
    }

    public String getTradeMoney() {
        return TradeMoney;
    }

    public void setTradeMoney(String TradeMoney) {
        this.TradeMoney = TradeMoney;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String TradeType) {
        this.TradeType = TradeType;
    }

    public String getAccountNum() {
        return AccountNum;
    }

    public void setAccountNum(String AccountNum) {
        this.AccountNum = AccountNum;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String MobileTelephone) {
        this.MobileTelephone = MobileTelephone;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(String CashAmount) {
        this.CashAmount = CashAmount;
    }

    public String getUnCashAmount() {
        return UnCashAmount;
    }

    public void setUnCashAmount(String UnCashAmount) {
        this.UnCashAmount = UnCashAmount;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String AccountType) {
        this.AccountType = AccountType;
    }

    public String getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(String AccountStatus) {
        this.AccountStatus = AccountStatus;
    }

    public String getOut_Trade_No() {
        return Out_Trade_No;
    }

    public void setOut_Trade_No(String Out_Trade_No) {
        this.Out_Trade_No = Out_Trade_No;
    }

    public String getDictionaryData_Name() {
        return DictionaryData_Name;
    }

    public void setDictionaryData_Name(String DictionaryData_Name) {
        this.DictionaryData_Name = DictionaryData_Name;
    }
}
