/*
 * Sends one HTTP request through HttpURLConnection, optionally writing a UTF-8 JSON body, and
 * returns the whole response body as bytes.
 */
package com.weltatro.common.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 通用http请求工具类
 *
 */
public class HttpUtils {
    /**
     * 发送请求，返回响应内容的字节
     *
     * @param url    请求地址
     * @param method 请求方式，GET或POST
     * @param body   JSON请求体，可为空
     */
    public static byte[] doRequestByte(String url, String method, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        // Allows ten seconds to connect and thirty to read. A timeout reaches the caller as an
        // IOException.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException for a status of 400 or above, so error responses never
        // return bytes. disconnect runs in either case.
        try (InputStream in = conn.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            in.transferTo(out);
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
