package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppWeekRank;

import java.util.List;

/**
 * 周排行Mapper接口
 *
 */
public interface AppWeekRankMapper {
    /**
     * 查询周排行列表
     *
     * @param appWeekRank 周排行
     * @return 周排行集合
     */
    public List<AppWeekRank> selectAppWeekRankList(AppWeekRank appWeekRank);

    /**
     * 新增周排行
     *
     * @param appWeekRank 周排行
     * @return 结果
     */
    public int insertAppWeekRank(AppWeekRank appWeekRank);
}
