/*
 * Opens the phone's dialler with a number filled in through an ACTION_DIAL intent; the user still
 * has to place the call.
 */
package com.caldetix.nechargeassist.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 界面跳转工具类
 */
public class SwitchUtils {

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }
}
