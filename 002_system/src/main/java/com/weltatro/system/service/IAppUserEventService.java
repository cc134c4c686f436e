package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserEvent;

import java.util.List;

/**
 * 用户事件日志Service接口
 *
 */
public interface IAppUserEventService {
    /**
     * 查询用户事件日志
     *
     * @param id 用户事件日志主键
     * @return 用户事件日志
     */
    public AppUserEvent selectAppUserEventById(Long id);

    /**
     * 查询用户事件日志列表
     *
     * @param appUserEvent 用户事件日志
     * @return 用户事件日志集合
     */
    public List<AppUserEvent> selectAppUserEventList(AppUserEvent appUserEvent);

    /**
     * 新增用户事件日志
     *
     * @param appUserEvent 用户事件日志
     * @return 结果
     */
    public int insertAppUserEvent(AppUserEvent appUserEvent);

    /**
     * 修改用户事件日志
     *
     * @param appUserEvent 用户事件日志
     * @return 结果
     */
    public int updateAppUserEvent(AppUserEvent appUserEvent);

    /**
     * 批量删除用户事件日志
     *
     * @param ids 需要删除的用户事件日志主键集合
     * @return 结果
     */
    public int deleteAppUserEventByIds(Long[] ids);

    /**
     * 删除用户事件日志信息
     *
     * @param id 用户事件日志主键
     * @return 结果
     */
    public int deleteAppUserEventById(Long id);

    /**
     * 生成渠道日报
     *
     * @param day 日期 yyyy-MM-dd
     * @return 结果
     */
    AjaxResult dailyReport(String day);
}
