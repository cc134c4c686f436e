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
}
