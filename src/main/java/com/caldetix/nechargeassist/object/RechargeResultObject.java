/*
 * Reports the outcome of a recharge: an outward trade number, a result message, a success flag and
 * the amount. The fields are public, so code can read or write them directly and bypass the
 * accessors.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class RechargeResultObject implements Serializable{

    public String Ount_Trade_No;
    public String getOunt_Trade_No() {
        return Ount_Trade_No;
    }

    public void setOunt_Trade_No(String value) {
        this.Ount_Trade_No = value;
    }

    public String resultString;

    public String getResultString() {
        return resultString;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }

    /**
     * A boolean defaults to false, so a result whose flag was never set reads as failure.
     */
    public boolean bresult;

    public boolean isBresult() {
        return bresult;
    }

    public void setBresult(boolean bresult) {
        this.bresult = bresult;
    }

    public String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
