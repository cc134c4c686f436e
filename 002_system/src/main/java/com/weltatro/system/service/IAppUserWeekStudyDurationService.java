package com.weltatro.system.service;

/**
 * 用户每周学习时长Service接口
 *
 */
public interface IAppUserWeekStudyDurationService {
    /**
     * 用户本周学习次数加一
     *
     * @param uid 用户ID
     * @return 结果
     */
    int updateNum(String uid);
}
