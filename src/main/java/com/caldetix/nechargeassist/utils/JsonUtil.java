/*
 * Thin wrappers over one shared Gson instance; the parse methods log any exception and return null
 * instead of throwing.
 */
package com.caldetix.nechargeassist.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 工具类（Gson）
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 对象转 JSON 字符串
     */
    public static String objectToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON 字符串转对象，解析失败返回 null
     */
    public static <T> T stringToObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON 数组转集合（ArrayList），解析失败返回 null
     */
    public static <T> List<T> stringToList(String json, Class<T> cls) {
        try {
            // The element type is built at run time because generics are erased. A plain List type
            // would make Gson return maps instead of cls objects.
            return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
