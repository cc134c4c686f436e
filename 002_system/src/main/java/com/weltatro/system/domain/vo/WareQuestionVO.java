/*
 * Pairs one ScheduleLessonWare with its list of ScheduleLessonWareQuestion entries in a
 * serializable Lombok data object.
 */
package com.weltatro.system.domain.vo;

import com.weltatro.system.domain.ScheduleLessonWare;
import com.weltatro.system.domain.ScheduleLessonWareQuestion;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class WareQuestionVO implements Serializable {
    private ScheduleLessonWare lessonWare;

    private List<ScheduleLessonWareQuestion> questionList;
}
