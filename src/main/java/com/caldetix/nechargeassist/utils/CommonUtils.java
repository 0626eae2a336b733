/*
 * A lazily created singleton with one formatter that turns epoch milliseconds into yyyy-MM-dd
 * HH:mm text. getUtilInstance is synchronized so concurrent first calls share one instance.
 */
package com.caldetix.nechargeassist.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具类（单例）
 */
public class CommonUtils {

    private static CommonUtils utilInstance;

    private CommonUtils() {
    }

    public static synchronized CommonUtils getUtilInstance() {
        if (utilInstance == null) {
            utilInstance = new CommonUtils();
        }
        return utilInstance;
    }

    /**
     * 毫秒转日期字符串 yyyy-MM-dd HH:mm
     */
    public String transformMillisToDate(long millis) {
        // A new SimpleDateFormat is built per call, since that class is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date(millis));
    }
}
