package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 妈妈同步通知对象 app_user_mom_notify
 *
 */
@Data
public class AppUserMomNotify {
    /** 用户ID */
    private String uid;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
