package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 完善个人信息任务
 *
 */
@Data
public class AppUserInfoTaskVo {
    /** 图标 */
    private String icon;

    /** 描述 */
    private String description;

    /** 手机认证奖励 */
    private Integer phoneCount;

    /** 上传头像奖励 */
    private Integer avatarCount;

    /** 已领取数量 */
    private int getCount;

    /** 已完成数量 */
    private long completeCount;
}
