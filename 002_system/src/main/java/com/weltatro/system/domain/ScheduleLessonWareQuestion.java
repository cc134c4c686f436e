package com.weltatro.system.domain;

import lombok.Data;

/**
 * 课件问题对象 schedule_lesson_ware_question
 *
 */
@Data
public class ScheduleLessonWareQuestion {
    /** 课件ID */
    private Long wareId;
}
