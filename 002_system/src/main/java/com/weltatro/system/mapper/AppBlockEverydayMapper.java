package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppBlockEveryday;

/**
 * 每日板块Mapper接口
 *
 */
public interface AppBlockEverydayMapper {
    /**
     * 查询导航条目下的每日板块
     *
     * @param appBlockEveryday 每日板块
     * @return 每日板块
     */
    AppBlockEveryday selectAppBlockEverydayByBarId(AppBlockEveryday appBlockEveryday);
}
