package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 用户小红花奖励记录对象 app_user_reward_record
 *
 */
@Data
public class AppUserRewardRecord {
    /** 主键 */
    private Long id;

    /** 用户ID */
    private String uid;

    /** 类型 0新手任务 1每日任务 2签到 */
    private Integer type;

    /** 任务类型 */
    private Integer taskType;

    /** 奖励数量 */
    private Integer award;

    /** 日期 yyyy-MM-dd */
    private String day;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
