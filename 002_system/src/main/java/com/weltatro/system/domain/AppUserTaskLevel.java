package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 用户任务等级对象 app_user_task_level
 *
 */
@Data
public class AppUserTaskLevel {
    /** 主键 */
    private Long id;

    /** 等级名称 */
    private String title;

    /** 达到等级所需的小红花数量 */
    private Integer number;

    /** 等级图标 */
    private String icon;

    /** 状态 0正常 */
    private Integer status;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
