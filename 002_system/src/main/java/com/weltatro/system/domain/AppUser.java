package com.weltatro.system.domain;

import lombok.Data;

/**
 * 用户对象 app_user
 *
 */
@Data
public class AppUser {
    /** 用户ID */
    private String uid;

    /** 学号 */
    private String eid;

    /** 昵称 */
    private String nickName;

    /** 头像 */
    private String avatar;

    /** 年级 */
    private Integer grade;

    /** 教材版本 */
    private Integer edition;

    /** 小红花数量 */
    private Integer redFlowerCount;

    /** 渠道 */
    private String channel;

    /** 注册日期 yyyy-MM-dd */
    private String day;

    /** 等级图标 */
    private String levelIcon;
}
