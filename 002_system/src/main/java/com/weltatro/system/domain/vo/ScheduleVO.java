/*
 * Nests ScheduleLessonVO entries under one ScheduleRecLesson, so a single serializable object
 * carries two levels: the schedule entry, then each lesson with its ware list.
 */
package com.weltatro.system.domain.vo;

import com.weltatro.system.domain.ScheduleRecLesson;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 网络课程对象
*/
@Data
public class ScheduleVO implements Serializable {
    private ScheduleRecLesson scheduleRecLesson;

    private List<ScheduleLessonVO> scheduleLessonVOS;
}
