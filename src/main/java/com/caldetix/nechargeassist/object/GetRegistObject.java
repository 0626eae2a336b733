/*
 * Bundles three request parts into one object: an SMS phone number and code, a car number, and a
 * mobile number with password, each held in its own class from this package. Every part starts
 * null and is replaced as a whole by its setter.
 */
package com.caldetix.nechargeassist.object;

public class GetRegistObject {
    GetSMSObject Server_DT_SmsCodeData;
    GetServerUserCar Server_DT_UserCarInformation;
    GetServerUserInformation Server_IN_UserInformation;

    public GetSMSObject getServer_DT_SmsCodeData() {
        return Server_DT_SmsCodeData;
    }

    public void setServer_DT_SmsCodeData(GetSMSObject server_DT_SmsCodeData) {
        Server_DT_SmsCodeData = server_DT_SmsCodeData;
    }

    public GetServerUserCar getServer_dt_userCarInformation() {
        return Server_DT_UserCarInformation;
    }

    public void setServer_dt_userCarInformation(GetServerUserCar server_dt_userCarInformation) {
        Server_DT_UserCarInformation = server_dt_userCarInformation;
    }

    public GetServerUserInformation getServer_in_userInformation() {
        return Server_IN_UserInformation;
    }

    public void setServer_in_userInformation(GetServerUserInformation server_in_userInformation) {
        Server_IN_UserInformation = server_in_userInformation;
    }
}
