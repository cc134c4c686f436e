package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppNavigationBar;

import java.util.List;

/**
 * 导航条目Mapper接口
 *
 */
public interface AppNavigationBarMapper {
    /**
     * 查询导航条目列表
     *
     * @param appNavigationBar 导航条目
     * @return 导航条目集合
     */
    public List<AppNavigationBar> selectAppNavigationBarList(AppNavigationBar appNavigationBar);
}
