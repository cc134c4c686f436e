package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 用户每周上课记录对象 app_user_week_study_record
 *
 */
@Data
public class AppUserWeekStudyRecord {
    /** 主键 */
    private Long id;

    /** 用户ID */
    private String uid;

    /** 周（本周一日期） */
    private String week;

    /** 年级 */
    private Integer grade;

    /** 目标类型 0主题内容 1新实验班内容 2同步课件 */
    private Integer targetType;

    /** 目标ID */
    private Long targetId;

    /** 学习状态 2已完成 */
    private Integer type;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
