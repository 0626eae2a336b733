/*
 * Non-serializable bean that joins a pile id and station id with a mobile phone number, a station
 * code, a time period, a valuation, a pile status and an amount. All are strings stored unchecked
 * by their setters.
 */
package com.caldetix.nechargeassist.object;

public class ChargePileDetailWithUsrInfoObject {
    private String ChPile_id;
    private String ChStation_id;
    /**
     * The phone number is held as text, so leading zeros or a plus sign are kept intact; no format
     * is checked.
     */
    private String MobileTelephone;
    private String ChStation_Code;
    /**
     * TimePeriod, Valuation and Amount are plain text with no range, format or numeric parsing
     * applied, so an empty string is kept as is.
     */
    private String TimePeriod;
    private String Valuation;
    private String ChPileStatus;
    private String Amount;

    public String getChPile_id() {
        return ChPile_id;
    }

    public void setChPile_id(String value) {
        this.ChPile_id = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }

    public String getChStation_Code() {
        return ChStation_Code;
    }

    public void setChStation_Code(String value) {
        this.ChStation_Code = value;
    }

    public String getTimePeriod() {
        return TimePeriod;
    }

    public void setTimePeriod(String value) {
        this.TimePeriod = value;
    }

    public String getValuation() {
        return Valuation;
    }

    public void setValuation(String value) {
        this.Valuation = value;
    }

    public String getChPileStatus() {
        return ChPileStatus;
    }

    public void setChPileStatus(String value) {
        this.ChPileStatus = value;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String value) {
        this.Amount = value;
    }
}
