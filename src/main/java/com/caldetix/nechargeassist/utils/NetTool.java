/*
 * A blocking HTTP GET that returns the body as UTF-8 text, with 10-second connect and read
 * timeouts. Failures, including HTTP error statuses, reach the caller as exceptions.
 */
package com.caldetix.nechargeassist.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 同步网络请求，须在子线程调用
 */
public class NetTool {

    /**
     * GET 请求，返回响应内容
     */
    public static String doGet(String urlStr) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            is.close();
            return baos.toString("UTF-8");
        } finally {
            // This runs on both success and failure, so the connection is released either way.
            conn.disconnect();
        }
    }
}
