package com.weltatro.system.domain;

import lombok.Data;

/**
 * 用户每周学习时长对象 app_user_week_study_duration
 *
 */
@Data
public class AppUserWeekStudyDuration {
    /** 用户ID */
    private String uid;

    /** 周（本周一日期） */
    private String week;

    /** 学习时长 */
    private Integer studyDuration;

    /** 学习次数 */
    private Integer studyNum;
}
