/*
 * Static helpers for equality that tolerates null and for boxing long and int arrays into wrapper
 * arrays; the class keeps no state and cannot be instantiated.
 */
package com.caldetix.nechargeassist.utils;

/**
 * 对象相关工具类
 */
public class ObjectUtils {

    private ObjectUtils() {
        // Throwing here also stops construction through reflection.
        throw new AssertionError();
    }

    /**
     * 比较两个对象是否相等，两者都为 null 时相等
     */
    public static boolean isEquals(Object actual, Object expected) {
        // The identity test covers two nulls; a null actual then equals only a null expected,
        // otherwise actual.equals decides.
        return actual == expected || (actual == null ? expected == null : actual.equals(expected));
    }

    /**
     * long 数组转 Long 数组
     */
    public static Long[] transformLongArray(long[] source) {
        // A null source throws at source.length; an empty one gives an empty array.
        Long[] destin = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    /**
     * int 数组转 Integer 数组
     */
    public static Integer[] transformIntArray(int[] source) {
        Integer[] destin = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }
}
