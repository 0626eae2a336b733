package com.caldetix.nechargeassist.object;

/**
 *  用户注册
 * */
public class UserREegistObject {
}
