package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 用户签到日志对象 app_user_sign_in_log
 *
 */
@Data
public class AppUserSignInLog {
    /** 主键 */
    private Long id;

    /** 用户ID */
    private String uid;

    /** 签到日期 yyyy-MM-dd */
    private String loginDay;

    /** 连续签到天数 */
    private Integer continuousDay;

    /** 更新时间 */
    private Date updateTime;
}
