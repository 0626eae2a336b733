/*
 * Holds one user's session values, fund account figures and profile details as plain text in one
 * object that can be passed between screens. Every field is a String with a matching getter and
 * setter that store and return the value with no checking or conversion, so a field stays null
 * until it is set. AccountActivity receives an instance through an Intent extra, reads the total
 * amount from it and hands the same instance on to the recharge screens.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

/**
 * Serializable lets Intent.putExtra and Bundle.getSerializable carry a whole instance between
 * activities, as AccountActivity does under the key "UserInfo". Any field added later must itself
 * be serializable, or the extra cannot be written.
 */
public class UserInfoObject implements Serializable {

    /**
     * Session values kept next to the profile; nothing in this class ties them to the account or
     * user fields below, so callers fill each group on their own.
     */
    private String Authorization;  // 授权码
    private String DeviceToken;  // 设备编号
    private String CarNumber;  // 车牌号

    public String getAuthorization() { return Authorization; }
    public void setAuthorization(String value) { this.Authorization = value; }

    public String getDeviceToken() { return DeviceToken; }
    public void setDeviceToken(String value) { this.DeviceToken = value; }

    public String getCarNumber() { return CarNumber; }
    public void setCarNumber(String value) { this.CarNumber = value; }

    /**
     * Money values are stored as text, not numbers, so readers must parse them. AccountActivity
     * turns Amount into a float with Float.valueOf: a value such as "12.50" displays, but null or
     * non-numeric text makes that parse throw.
     */
    private String UserAccount_id;  //用户资金账户ID
    private String AccountNum;  //用户资金账户号
    private String Amount;  //资金总额
    private String CashAmount;  //充电用的账户可使用金额
    private String UnCashAmount;  //可提现的账户可使用金额
    private String Creater;  //创建人
    private String AccountStatus;  //用户资金账户状态
    private String AccountType;  //用户资金账户类型

    public String getUserAccount_id() { return UserAccount_id; }
    public void setUserAccount_id(String value) { this.UserAccount_id = value; }

    public String getAccountNum() { return AccountNum; }
    public void setAccountNum(String value) { this.AccountNum = value; }

    /**
     * Returns the raw text as it was set; rounding and display formatting are left to the caller,
     * such as ValueTranser.FloatToString in AccountActivity.
     */
    public String getAmount() { return Amount; }
    public void setAmount(String value) { this.Amount = value; }

    public String getCashAmount() { return CashAmount; }
    public void setCashAmount(String value) { this.CashAmount = value; }

    public String getUnCashAmount() { return UnCashAmount; }
    public void setUnCashAmount(String value) { this.UnCashAmount = value; }

    public String getCreater() { return Creater; }
    public void setCreater(String value) { this.Creater = value; }

    public String getAccountStatus() { return AccountStatus; }
    public void setAccountStatus(String value) { this.AccountStatus = value; }

    public String getAccountType() { return AccountType; }
    public void setAccountType(String value) { this.AccountType = value; }


    /**
     * Profile fields. Even numeric or date values such as Age, DateOfBirth and AddDate are kept as
     * unparsed strings, so their format is whatever the setter was given.
     */
    private String User_id;  //用户ID
    private String UserName;  //用户名（登录账户）
    private String PassWord;  //用户登录密码
    private String Sex;  //用户性别
    private String Age;  //用户年龄
    private String DateOfBirth;  //用户出生日期
    private String NativePlace;  //用户籍贯
    private String Address;  //用户住址
    private String IDCardNumber;  //用户身份证号
    private String Telephone;  //用户电话
    private String MobileTelephone;  //用户手机号码
    private String MailBox;  //用户邮箱
    private String Department;  //用户单位
    private String Duty;  //用户职务
    private String AddDate;  //用户添加日期
    private String Remark;  //用户备注
    private String HeadImgUrl;  //用户头像
    private String MemberLevel;  //用户会员级别
    private String ReceiveAddr;  //用户接收地址
    private String UserType;  //用户类型
    private String CollectedStations;  //用户收藏充电桩

    public String getUser_id() { return User_id; }
    public void setUser_id(String value) { this.User_id = value; }

    public String getUserName() { return UserName; }
    public void setUserName(String value) { this.UserName = value; }

    public String getPassWord() { return PassWord; }
    public void setPassWord(String value) { this.PassWord = value; }

    public String getSex() { return Sex; }
    public void setSex(String value) { this.Sex = value; }

    public String getAge() { return Age; }
    public void setAge(String value) { this.Age = value; }

    public String getDateOfBirth() { return DateOfBirth; }
    public void setDateOfBirth(String value) { this.DateOfBirth = value; }

    public String getNativePlace() { return NativePlace; }
    public void setNativePlace(String value) { this.NativePlace = value; }

    public String getAddress() { return Address; }
    public void setAddress(String value) { this.Address = value; }

    public String getIDCardNumber() { return IDCardNumber; }
    public void setIDCardNumber(String value) { this.IDCardNumber = value; }

    public String getTelephone() { return Telephone; }
    public void setTelephone(String value) { this.Telephone = value; }

    public String getMobileTelephone() { return MobileTelephone; }
    public void setMobileTelephone(String value) { this.MobileTelephone = value; }

    public String getMailBox() { return MailBox; }
    public void setMailBox(String value) { this.MailBox = value; }

    public String getDepartment() { return Department; }
    public void setDepartment(String value) { this.Department = value; }

    public String getDuty() { return Duty; }
    public void setDuty(String value) { this.Duty = value; }

    public String getAddDate() { return AddDate; }
    public void setAddDate(String value) { this.AddDate = value; }

    public String getRemark() { return Remark; }
    public void setRemark(String value) { this.Remark = value; }

    public String getHeadImgUrl() { return HeadImgUrl; }
    public void setHeadImgUrl(String value) { this.HeadImgUrl = value; }

    public String getMemberLevel() { return MemberLevel; }
    public void setMemberLevel(String value) { this.MemberLevel = value; }

    public String getReceiveAddr() { return ReceiveAddr; }
    public void setReceiveAddr(String value) { this.ReceiveAddr = value; }

    public String getUserType() { return UserType; }
    public void setUserType(String value) { this.UserType = value; }

    /**
     * All collected stations share this one string; UserStationObject separately pairs a single
     * user id with a single station id.
     */
    public String getCollectedStations() { return CollectedStations; }
    public void setCollectedStations(String value) { this.CollectedStations = value; }
}
