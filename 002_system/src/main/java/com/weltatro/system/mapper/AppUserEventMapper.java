package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserEvent;
import com.weltatro.system.domain.vo.AppUserEventVo;

import java.util.List;

/**
 * 用户事件日志Mapper接口
 *
 */
public interface AppUserEventMapper {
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
     * 删除用户事件日志
     *
     * @param id 用户事件日志主键
     * @return 结果
     */
    public int deleteAppUserEventById(Long id);

    /**
     * 批量删除用户事件日志
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserEventByIds(Long[] ids);

    /**
     * 当日各渠道的事件数
     *
     * @param day 日期
     * @return 渠道事件数
     */
    List<AppUserEventVo> dailyVv(String day);

    /**
     * 当日各渠道的用户数
     *
     * @param day 日期
     * @return 渠道用户数
     */
    List<AppUserEventVo> dailyUv(String day);

    /**
     * 当日渠道的用户
     *
     * @param appUserEvent 日期和渠道
     * @return 用户ID
     */
    List<String> dailyUser(AppUserEvent appUserEvent);

    /**
     * 当日渠道的播放数
     *
     * @param appUserEvent 日期和渠道
     * @return 播放数
     */
    int dailyPlayCount(AppUserEvent appUserEvent);
}
