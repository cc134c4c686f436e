/*
 * Builds one chat key for two users whatever their argument order.
 */
package com.weltatro.common.utils;

/**
 * 通用工具类
 *
 */
public class CommonUtil {
    /**
     * 生成两个用户的聊天键，与谁发送无关
     */
    public static String generateChatKey(String uid, String otherUid) {
        // ("b","a") and ("a","b") both give "a_b".
        return uid.compareTo(otherUid) < 0 ? uid + "_" + otherUid : otherUid + "_" + uid;
    }
}
