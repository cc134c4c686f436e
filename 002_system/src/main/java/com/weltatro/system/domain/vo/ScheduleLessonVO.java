/*
 * Pairs one ScheduleLesson with a list of ScheduleLessonWare entries; Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.weltatro.system.domain.vo;

import com.weltatro.system.domain.ScheduleLesson;
import com.weltatro.system.domain.ScheduleLessonWare;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 网络课程对象
*/
@Data
public class ScheduleLessonVO implements Serializable {
    private ScheduleLesson scheduleLesson;

    private List<ScheduleLessonWare> scheduleLessonWareList;
}
