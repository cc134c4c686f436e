package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 本周学习统计
 *
 */
@Data
public class AppUserStudyDurationVo {
    /** 学习时长 */
    private Integer studyDuration;

    /** 学习次数 */
    private Integer studyNum;

    /** 学习进度 */
    private String studyProgress;
}
