package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 妈妈同步通知对象 app_user_mom_notify
 *
 */
@Data
public class AppUserMomNotify {
    /** 主键 */
    private Long id;

    /** 用户ID */
    private String uid;

    /** 通知内容 */
    private String content;

    /** 状态 0未标记 1已标记 */
    private Integer status;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
