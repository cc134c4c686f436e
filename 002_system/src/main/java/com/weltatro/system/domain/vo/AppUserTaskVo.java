package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 用户任务
 *
 */
@Data
public class AppUserTaskVo {
    /** 任务类型 */
    private Integer taskType;

    /** 标题 */
    private String title;

    /** 图标 */
    private String icon;

    /** 描述 */
    private String description;

    /** 奖励数量 */
    private Integer award;

    /** 可完成次数 */
    private Integer number;

    /** 已领取数量 */
    private Integer getCount;

    /** 已完成次数 */
    private Long completeCount;
}
