package com.caldetix.nechargeassist.object;

/**
 * 用户返回结果
 * */
public class UsrRcvChangePWDObject {

}
