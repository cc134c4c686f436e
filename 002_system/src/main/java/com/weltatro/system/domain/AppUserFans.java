package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 用户关注对象 app_user_fans
 *
 */
@Data
public class AppUserFans {
    /** 用户ID */
    private String uid;

    /** 粉丝用户ID */
    private String fansId;

    /** 已读状态 0未读 */
    private Integer readStatus;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
