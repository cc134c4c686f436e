/*
 * Holds a recommended-lesson row with Lombok-generated accessors, plus a helper that splits the
 * comma-separated lesson IDs into a list.
 */
package com.weltatro.system.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * 推荐课程对象 schedule_rec_lesson
 *
 */
@Data
public class ScheduleRecLesson {
    /** 主键 */
    private Long id;

    /** 标题 */
    private String title;

    /** 年级 */
    private Integer grade;

    /** 教材版本 0通用 */
    private Integer edition;

    /** 科目，CourseEnum的名称 */
    private String course;

    /** 排序 */
    private Integer sort;

    /** 课程ID，逗号分隔 */
    private String lessonIds;

    /**
     * 课程ID列表，取自 lessonIds
     */
    public List<String> getLessonIdList() {
        // Null or blank input yields a new empty list rather than null.
        if (StringUtils.isBlank(lessonIds)) {
            return new ArrayList<>();
        }
        // Each piece is trimmed. String.split drops trailing empty pieces but keeps inner ones, so
        // "1, 2,,3," gives [1, 2, , 3].
        return Arrays.stream(lessonIds.split(",")).map(String::trim).collect(Collectors.toList());
    }
}
