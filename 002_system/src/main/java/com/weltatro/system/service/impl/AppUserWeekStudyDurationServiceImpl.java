/*
 * Bumps a user's study count for the current week by sending the uid and the current week key to
 * the mapper.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppUserWeekStudyDuration;
import com.weltatro.system.mapper.AppUserWeekStudyDurationMapper;
import com.weltatro.system.service.IAppUserWeekStudyDurationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户每周学习时长Service业务层处理
 *
 */
@Service
public class AppUserWeekStudyDurationServiceImpl implements IAppUserWeekStudyDurationService {
    @Autowired
    private AppUserWeekStudyDurationMapper appUserWeekStudyDurationMapper;

    /**
     * 用户本周学习次数加一
     *
     * @param uid 用户ID
     * @return 结果
     */
    @Override
    public int updateNum(String uid) {
        AppUserWeekStudyDuration appUserWeekStudyDuration = new AppUserWeekStudyDuration();
        appUserWeekStudyDuration.setUid(uid);
        // The week key is the Monday date of the current week, so calls on any day from Monday
        // through Sunday carry the same key.
        appUserWeekStudyDuration.setWeek(DateUtils.getCurrentWeek());
        return appUserWeekStudyDurationMapper.addStudyNum(appUserWeekStudyDuration);
    }
}
