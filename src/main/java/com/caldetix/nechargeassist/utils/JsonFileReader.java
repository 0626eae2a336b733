/*
 * Reads a whole asset file as UTF-8 text, returning an empty string if the file cannot be opened
 * or read.
 */
package com.caldetix.nechargeassist.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 目录下的文件
 */
public class JsonFileReader {

    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            InputStream is = context.getAssets().open(fileName);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            is.close();
            // Decoding once at the end keeps multi-byte UTF-8 characters intact even when they
            // straddle two 4096-byte reads.
            return baos.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
