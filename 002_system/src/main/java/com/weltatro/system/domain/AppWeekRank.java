package com.weltatro.system.domain;

import lombok.Data;

/**
 * 周排行对象 app_week_rank
 *
 */
@Data
public class AppWeekRank {
    /** 用户ID */
    private String uid;

    /** 名次 */
    private Integer rank;

    /** 使用次数 */
    private Integer count;

    /** 周区间 */
    private String time;

    /** 类型 0、1课程类型 2全部 */
    private Integer type;
}
