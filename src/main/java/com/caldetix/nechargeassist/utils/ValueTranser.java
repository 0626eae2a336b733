/*
 * Formats floating-point numbers as text with exactly two decimals, and turns each character of a
 * hexadecimal string into a char holding that digit's value.
 */
package com.caldetix.nechargeassist.utils;

import java.text.DecimalFormat;

/**
 * 数值转换工具类
 */
public class ValueTranser {

    /**
     * double 保留两位小数
     */
    public static String DoubleToString(double value) {
        // The "0.00" pattern pads and rounds to two places: 12.5 gives "12.50" and 8 gives "8.00".
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * float 保留两位小数
     */
    public static String FloatToString(float value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 十六进制字符串转字符数组，每个十六进制位一个字符
     */
    public static char[] hexStr2Chars(String hexStr) {
        char[] chars = new char[hexStr.length()];
        for (int i = 0; i < hexStr.length(); i++) {
            // Example: "1F" yields chars with the values 1 and 15, not the characters '1' and 'F'.
            chars[i] = (char) Character.digit(hexStr.charAt(i), 16);
        }
        return chars;
    }
}
