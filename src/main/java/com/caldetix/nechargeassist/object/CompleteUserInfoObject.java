/*
 * Carries a user profile as a flat set of String fields with matching getters and setters. Nothing
 * checks, converts or cross-checks the fields, and each one is null until it is set. Numeric and
 * date-like values such as Age and DateOfBirth are held as text, and the class keeps no derived
 * state.
 */
package com.caldetix.nechargeassist.object;

public class CompleteUserInfoObject {
    private String AddDate;
    private String Address;
    /**
     * Age and DateOfBirth are stored separately and neither is computed from the other, so the two
     * can disagree.
     */
    private String Age;
    /**
     * A single String rather than a list. Splitting it into separate station entries is left to
     * code outside this class.
     */
    private String CollectedStations;
    private String DateOfBirth;
    private String Department;
    private String Duty;
    private String HeadImgUrl;
    private String IDCardNumber;
    private String MailBox;
    /**
     * MemberLevel and UserType are free text; this class enforces no set of allowed values.
     */
    private String MemberLevel;
    private String MobileTelephone;
    private String NativePlace;
    /**
     * The setter stores the value exactly as given; this class does no hashing or masking.
     */
    private String PassWord;
    private String ReceiveAddr;
    private String Sex;
    private String Telephone;
    private String UserName;
    private String UserType;

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String value) {
        this.AddDate = value;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String value) {
        this.Address = value;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String value) {
        this.Age = value;
    }

    public String getCollectedStations() {
        return CollectedStations;
    }

    public void setCollectedStations(String value) {
        this.CollectedStations = value;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String value) {
        this.DateOfBirth = value;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String value) {
        this.Department = value;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String value) {
        this.Duty = value;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String value) {
        this.HeadImgUrl = value;
    }

    public String getIDCardNumber() {
        return IDCardNumber;
    }

    public void setIDCardNumber(String value) {
        this.IDCardNumber = value;
    }

    public String getMailBox() {
        return MailBox;
    }

    public void setMailBox(String value) {
        this.MailBox = value;
    }

    public String getMemberLevel() {
        return MemberLevel;
    }

    public void setMemberLevel(String value) {
        this.MemberLevel = value;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String value) {
        this.MobileTelephone = value;
    }

    public String getNativePlace() {
        return NativePlace;
    }

    public void setNativePlace(String value) {
        this.NativePlace = value;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String value) {
        this.PassWord = value;
    }

    public String getReceiveAddr() {
        return ReceiveAddr;
    }

    public void setReceiveAddr(String value) {
        this.ReceiveAddr = value;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String value) {
        this.Sex = value;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String value) {
        this.Telephone = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String value) {
        this.UserType = value;
    }
}
