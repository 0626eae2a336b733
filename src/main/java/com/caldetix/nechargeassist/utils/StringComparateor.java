/*
 * Orders strings ignoring case, with those starting with a letter A to Z before all others, such
 * as empty strings, digits or Chinese text.
 */
package com.caldetix.nechargeassist.utils;

import java.util.Comparator;

/**
 * 拼音字符串排序：A-Z 开头的在前，其余排在后面
 */
public class StringComparateor implements Comparator<String> {

    @Override
    public int compare(String textA, String textB) {
        String a = textA.toUpperCase();
        String b = textB.toUpperCase();
        // Example: "#abc" and "" are special and "beijing" is not, so "beijing" sorts first; "abc"
        // and "ABD" compare as "ABC" and "ABD".
        boolean isSpecialA = a.length() == 0 || a.charAt(0) < 'A' || a.charAt(0) > 'Z';
        boolean isSpecialB = b.length() == 0 || b.charAt(0) < 'A' || b.charAt(0) > 'Z';
        // 首字母不是 A-Z 的排在后面
        if (isSpecialA && !isSpecialB) {
            return 1;
        } else if (!isSpecialA && isSpecialB) {
            return -1;
        } else {
            return a.compareTo(b);
        }
    }
}
