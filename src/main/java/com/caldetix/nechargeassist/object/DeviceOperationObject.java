/*
 * Groups a phone number, a station id, a pile id and an OperationTag for one device action. All
 * four are plain strings with no validation.
 */
package com.caldetix.nechargeassist.object;

public class DeviceOperationObject {
    private String MobileTelephone;
    private String ChStation_id;
    private String ChPile_id;
    /**
     * Free text; this class does not restrict the tag to any fixed set of values.
     */
    private String OperationTag;

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public void setChStation_id(String value) {
        this.ChStation_id = value;
    }

    public String getChPile_id() {
        return ChPile_id;
    }

    public void setChPile_id(String value) {
        this.ChPile_id = value;
    }

    public String getOperationTag() {
        return OperationTag;
    }

    public void setOperationTag(String value) {
        this.OperationTag = value;
    }
}
