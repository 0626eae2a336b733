/*
 * Describes one issued SMS verification code: serial id, code, phone number, user id, validity
 * period, function type, creation date and remark. It implements Serializable. The int fields
 * default to 0, so an id or period that was never set cannot be told apart from an explicit 0.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

public class SmsCodeObject implements Serializable  {

        /**
         * 流水编号
         */
        private int SmsCodeId;

        public int getSmsCodeId() {
            return SmsCodeId;
        }

        /**
         * Plain assignment with no range check, so zero or negative ids are accepted.
         */
        public void setSmsCodeId(int value) {
            this.SmsCodeId = value;
        }

        /**
         * 验证码
         */
        private String SmsCode;

        public String getSmsCode() {
            return SmsCode;
        }

        public void setSmsCode(String value) {
            this.SmsCode = value;
        }

        /**
         * 短信验证码发送的手机号码
         */
        private String PhoneNum;

        public String getPhoneNum() {
            return PhoneNum;
        }

        public void setPhoneNum(String value) {
            this.PhoneNum = value;
        }

        /**
         * 用户ID
         */
        private int UserId;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int value) {
            this.UserId = value;
        }

        /**
         * 有效期
         */
        private int EffectiveTime;

        /**
         * This class fixes no unit for the period, and nothing here checks expiry against AddDate.
         */
        public int getEffectiveTime() {
            return EffectiveTime;
        }

        public void setEffectiveTime(int value) {
            this.EffectiveTime = value;
        }

        /**
         * 功能类型
         */
        private int FunctionType;

        /**
         * Any int is accepted; this class defines no set of allowed values.
         */
        public int getFunctionType() {
            return FunctionType;
        }

        public void setFunctionType(int value) {
            this.FunctionType = value;
        }

        /**
         * 创建日期
         */
        private String AddDate;

        /**
         * The creation date is text, so any expiry arithmetic must parse it first.
         */
        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String value) {
            this.AddDate = value;
        }

        /**
         * 备注
         */
        private String Remark;

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }
}
