package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 用户任务对象 app_user_task
 *
 */
@Data
public class AppUserTask {
    /** 主键 */
    private Long id;

    /** 标题 */
    private String title;

    /** 图标 */
    private String icon;

    /** 描述 */
    private String description;

    /** 类型 0新手任务 1每日任务 */
    private Integer type;

    /** 任务类型 */
    private Integer taskType;

    /** 奖励数量 */
    private Integer award;

    /** 每日可完成次数 */
    private Integer number;

    /** 状态 0正常 */
    private Integer status;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
