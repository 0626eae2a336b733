/*
 * Stand-in for Umeng push's UmengNotificationClickHandler, to which the push service hands a
 * clicked notification; the app overrides dealWithCustomAction.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
