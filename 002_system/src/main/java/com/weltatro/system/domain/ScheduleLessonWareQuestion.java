package com.weltatro.system.domain;

import lombok.Data;

/**
 * 课件问题对象 schedule_lesson_ware_question
 *
 */
@Data
public class ScheduleLessonWareQuestion {
    /** 主键 */
    private Long id;

    /** 课件ID */
    private Long wareId;

    /** 问题 */
    private String title;

    /** 答案 */
    private String answer;

    /** 排序 */
    private Integer sort;
}
