package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserWeekStudyDuration;

import java.util.List;

/**
 * 用户每周学习时长Mapper接口
 *
 */
public interface AppUserWeekStudyDurationMapper {
    /**
     * 查询用户每周学习时长列表
     *
     * @param appUserWeekStudyDuration 用户每周学习时长
     * @return 用户每周学习时长集合
     */
    public List<AppUserWeekStudyDuration> selectAppUserWeekStudyDurationList(AppUserWeekStudyDuration appUserWeekStudyDuration);

    /**
     * 用户本周学习次数加一，本周第一次时新增记录
     *
     * @param appUserWeekStudyDuration 用户和周
     * @return 结果
     */
    int addStudyNum(AppUserWeekStudyDuration appUserWeekStudyDuration);
}
