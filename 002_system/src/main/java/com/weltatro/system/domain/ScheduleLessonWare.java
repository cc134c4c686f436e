package com.weltatro.system.domain;

import lombok.Data;

/**
 * 课件对象 schedule_lesson_ware
 *
 */
@Data
public class ScheduleLessonWare {
    /** 主键 */
    private Long id;

    /** 课程ID */
    private Long lessonId;

    /** 标题 */
    private String title;

    /** 课件地址 */
    private String url;

    /** 排序 */
    private Integer sort;

    /** 状态 0正常 */
    private Integer status;

    /** 本周学习状态 */
    private Integer studyStatus;
}
