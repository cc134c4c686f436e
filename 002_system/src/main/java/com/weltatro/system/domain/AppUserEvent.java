package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 用户事件日志对象 app_user_event
 *
 */
@Data
public class AppUserEvent {
    /** 用户ID */
    private String uid;

    /** 渠道 */
    private String channel;

    /** 目标类型 0学习 */
    private Integer targetType;

    /** 目标ID */
    private Long targetId;

    /** 日期 yyyy-MM-dd */
    private String day;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
