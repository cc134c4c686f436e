package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * APP用户头像对象 app_user_avatar
 *
 */
@Data
public class AppUserAvatar {
    /** 主键 */
    private Long id;

    /** 头像地址 */
    private String url;

    /** 状态 0正常 */
    private Integer status;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
