package com.caldetix.nechargeassist.global;

import com.caldetix.nechargeassist.utils.ValueTranser;

public class SocketProtol {

    //发送用户手机号码
    public static char[] SendUserMobileTelPhone(String telPhone){
        char[] telPhoneChars = ValueTranser.hexStr2Chars(telPhone);
        char[] telPhoneArrays = new char[15];
        telPhoneArrays[0] = 0xbb;
        for (int i = 1; i <= telPhoneChars.length; i++) {
            telPhoneArrays[i] = telPhoneChars[i-1];
        }
        // The trailer is written after the loop, so it overwrites any payload past index 11. More
        // than 14 converted chars throws ArrayIndexOutOfBoundsException.
        telPhoneArrays[12] = 'E';
        telPhoneArrays[13] = 'N';
        telPhoneArrays[14] = 'D';
        return  telPhoneArrays;
    }
}
