package com.weltatro.system.domain.vo;

import java.util.Date;

import lombok.Data;

/**
 * 周排行查询
 *
 */
@Data
public class WeekRankVo {
    /** 开始日期 */
    private Date startTime;

    /** 结束日期 */
    private Date endTime;

    /** 类型 */
    private Integer type;
}
