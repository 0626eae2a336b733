/*
 * Formats and parses dates with three patterns (day, minute and second) in the device's default
 * time zone, and computes relative days from the current calendar. Each call builds its own
 * SimpleDateFormat, so nothing is shared between threads. Parse failures are logged and turned
 * into null or false.
 */
package com.caldetix.nechargeassist.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类，日期格式 yyyy-MM-dd
 */
public class DateUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_MIN_FORMAT = "yyyy-MM-dd HH:mm";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 日期转字符串 yyyy-MM-dd
     */
    public static String getDate(Date date) {
        return format(date, DATE_FORMAT);
    }

    /**
     * 日期转字符串 yyyy-MM-dd HH:mm（预约时间）
     */
    public static String getDateMin(Date date) {
        return format(date, DATE_MIN_FORMAT);
    }

    /**
     * 字符串 yyyy-MM-dd 转日期，解析失败返回 null
     */
    public static Date getString2Date(String str) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return format(new Date(), DATE_TIME_FORMAT);
    }

    /**
     * 今天
     */
    public static String getTodayDate() {
        return format(new Date(), DATE_FORMAT);
    }

    /**
     * 明天
     */
    public static String getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the last day of a month gives the first
        // day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), DATE_FORMAT);
    }

    /**
     * 本月第一天
     */
    public static String getCurrentMonthFirstDate() {
        Calendar calendar = Calendar.getInstance();
        // Only the day is moved; the date text drops the time of day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), DATE_FORMAT);
    }

    /**
     * 最近一周（7天前）
     */
    public static String getLatelyWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return format(calendar.getTime(), DATE_FORMAT);
    }

    /**
     * 最近一个月（1个月前）
     */
    public static String getLatelyMonth() {
        Calendar calendar = Calendar.getInstance();
        // When the previous month is shorter, Calendar clamps the day to that month's last day;
        // for example, the 31st becomes the 30th or the end of February.
        calendar.add(Calendar.MONTH, -1);
        return format(calendar.getTime(), DATE_FORMAT);
    }

    /**
     * 第一个日期是否大于第二个日期（yyyy-MM-dd）
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        try {
            // The comparison is strictly greater: equal dates give false, as does text that fails
            // to parse.
            return sdf.parse(str1).getTime() > sdf.parse(str2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 时间（yyyy-MM-dd HH:mm）是否晚于当前时间
     */
    public static boolean judgeCurrTime(String time) {
        try {
            Date date = new SimpleDateFormat(DATE_MIN_FORMAT, Locale.CHINA).parse(time);
            // The comparison with now is strict and to the millisecond. The parsed time has zero
            // seconds, so a time in the current minute, such as 10:05 checked at 10:05:30, already
            // gives false.
            return date.getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
