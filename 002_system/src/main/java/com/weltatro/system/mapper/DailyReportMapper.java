package com.weltatro.system.mapper;

import com.weltatro.system.domain.DailyReport;

import java.util.List;

/**
 * 日报Mapper接口
 *
 */
public interface DailyReportMapper {
    /**
     * 查询日报列表
     *
     * @param dailyReport 日报
     * @return 日报集合
     */
    public List<DailyReport> selectDailyReportList(DailyReport dailyReport);

    /**
     * 新增日报
     *
     * @param dailyReport 日报
     * @return 结果
     */
    public int insertDailyReport(DailyReport dailyReport);
}
