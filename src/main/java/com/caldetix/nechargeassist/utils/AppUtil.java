/*
 * Static helpers used across the app. They give regex checks for mobile, email and landline
 * numbers, and convert Chinese text to toneless lowercase pinyin with fixed readings for a few
 * characters. They also size and clear the app's internal cache and, when storage is mounted, its
 * external cache, and they read the package version name. The runtime permission requests ask only
 * for permissions not yet granted.
 */
package com.caldetix.nechargeassist.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 应用工具类
 */
public class AppUtil {

    /**
     * These request codes come back to the activity's permission result callback and tell the two
     * permission groups apart.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_LOCATION_PERMISSIONS = 2;

    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 手机号码：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        // The number must be exactly 11 digits: a 1, a second digit from 3 to 9, then nine more.
        // Null gives false.
        return mobiles != null && Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }

    /**
     * 邮箱地址
     */
    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 电话号码：手机号或固定电话（可带区号和分机号）
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        // The landline form is an optional area code (0 plus 2 or 3 digits, with an optional
        // hyphen), then 7 or 8 digits, then an optional hyphen and an extension of 1 to 6 digits.
        // For example, 010-12345678-99 passes.
        return phoneNumber != null
                && (isMobileNO(phoneNumber) || Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$", phoneNumber));
    }

    /**
     * 名称里的多音字读音：pinyin4j 把另一读音排在前面（长 zhang、蔚 yu、厦 sha），品牌名长安、蔚来和城市名厦门读 chang、wei、xia
     */
    private static final String[][] NAME_READINGS = {{"长", "chang"}, {"蔚", "wei"}, {"厦", "xia"}};

    /**
     * 汉字转拼音（小写，无声调），非汉字原样保留
     */
    public static String getPingYin(String inputString) {
        // ü is written as v (WITH_V), and the output is lowercase without tone marks.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder output = new StringBuilder();
        char[] input = inputString.trim().toCharArray();
        try {
            for (int i = 0; i < input.length; i++) {
                String[] temp = null;
                // Only the basic CJK range U+4E00 to U+9FA5 goes to pinyin4j; for everything else
                // temp stays null and the character is copied as is.
                if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                }
                // The overrides run after pinyin4j and win for the three listed characters; for
                // example, 长安 yields changan instead of zhangan.
                for (String[] reading : NAME_READINGS) {
                    if (reading[0].charAt(0) == input[i]) {
                        temp = new String[]{reading[1]};
                    }
                }
                if (temp != null && temp.length > 0) {
                    // The first reading is taken, so a character with several readings gets
                    // whichever one pinyin4j lists first.
                    output.append(temp[0]);
                } else {
                    output.append(input[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output.toString();
    }

    /**
     * 缓存大小（内部缓存 + 外部缓存）
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache counts only while storage is mounted, and a null external directory
        // adds 0 through getFolderSize.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存（内部缓存 + 外部缓存）
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的全部内容，保留目录本身
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Subdirectories are emptied first because File.delete fails on a non-empty directory. The
        // root passed in is never deleted.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    /**
     * Adds up the bytes of all files under the directory, recursing into subdirectories. A null or
     * unreadable directory counts as 0.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (File child : fileList) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小：K / M / G
     */
    private static String getFormatSize(long size) {
        // For example, 1536 bytes gives 1.5K and 3,145,728 bytes gives 3M, while anything under
        // 1024 bytes shows as 0K. Values keep up to two decimals, with trailing zeros dropped.
        double kiloByte = size / 1024.0;
        if (kiloByte < 1) {
            return "0K";
        }
        DecimalFormat df = new DecimalFormat("0.##");
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return df.format(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return df.format(megaByte) + "M";
        }
        return df.format(gigaByte) + "G";
    }

    /**
     * 版本名称
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 申请存储、电话、相机权限
     */
    public static void verifyPermissions(Activity activity) {
        requestMissing(activity, PERMISSIONS, REQUEST_PERMISSIONS);
    }

    /**
     * 申请定位权限
     */
    public static void verifyLocationPermissions(Activity activity) {
        requestMissing(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSIONS);
    }

    private static void requestMissing(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, no dialog is shown and no result callback
        // arrives.
        if (missing.size() > 0) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
        }
    }
}
