package com.weltatro.system.domain;

import lombok.Data;

/**
 * 课程对象 schedule_lesson
 *
 */
@Data
public class ScheduleLesson {
    /** 主键 */
    private Long id;

    /** 标题 */
    private String title;

    /** 图标 */
    private String icon;

    /** 状态 0正常 */
    private Integer status;
}
