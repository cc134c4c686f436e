/*
 * Builds API response bodies as a map holding a status code, a message and optional data. The
 * static factories fix the code to 200, 601 or 500, and all of them go through the one
 * constructor.
 */
package com.weltatro.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒
 *
 */
public class AjaxResult extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    /** 状态码 */
    public static final String CODE_TAG = "code";

    /** 返回内容 */
    public static final String MSG_TAG = "msg";

    /** 数据对象 */
    public static final String DATA_TAG = "data";

    /** 成功 */
    public static final int SUCCESS = 200;

    /** 警告 */
    public static final int WARN = 601;

    /** 错误 */
    public static final int ERROR = 500;

    /**
     * A null data argument leaves the data key out of the map altogether rather than storing null.
     * So success() yields only code and msg, and warn and error never carry data.
     */
    public AjaxResult(int code, String msg, Object data) {
        super.put(CODE_TAG, code);
        super.put(MSG_TAG, msg);
        if (data != null) {
            super.put(DATA_TAG, data);
        }
    }

    /**
     * 返回成功消息
     */
    public static AjaxResult success() {
        return success("操作成功", null);
    }

    /**
     * 返回成功数据
     */
    public static AjaxResult success(Object data) {
        // Passing null here also omits the data key.
        return success("操作成功", data);
    }

    /**
     * 返回成功消息和数据
     */
    public static AjaxResult success(String msg, Object data) {
        return new AjaxResult(SUCCESS, msg, data);
    }

    /**
     * 返回警告消息
     */
    public static AjaxResult warn(String msg) {
        return new AjaxResult(WARN, msg, null);
    }

    /**
     * 返回错误消息
     */
    public static AjaxResult error(String msg) {
        return new AjaxResult(ERROR, msg, null);
    }
}
