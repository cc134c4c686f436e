package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserTaskLevel;

import java.util.List;

/**
 * 等级-任务关系表Mapper接口
 *
 */
public interface AppUserTaskLevelMapper {
    /**
     * 查询等级-任务关系表
     *
     * @param id 等级-任务关系表主键
     * @return 等级-任务关系表
     */
    public AppUserTaskLevel selectAppUserTaskLevelById(Long id);

    /**
     * 查询等级-任务关系表列表
     *
     * @param appUserTaskLevel 等级-任务关系表
     * @return 等级-任务关系表集合
     */
    public List<AppUserTaskLevel> selectAppUserTaskLevelList(AppUserTaskLevel appUserTaskLevel);

    /**
     * 新增等级-任务关系表
     *
     * @param appUserTaskLevel 等级-任务关系表
     * @return 结果
     */
    public int insertAppUserTaskLevel(AppUserTaskLevel appUserTaskLevel);

    /**
     * 修改等级-任务关系表
     *
     * @param appUserTaskLevel 等级-任务关系表
     * @return 结果
     */
    public int updateAppUserTaskLevel(AppUserTaskLevel appUserTaskLevel);

    /**
     * 删除等级-任务关系表
     *
     * @param id 等级-任务关系表主键
     * @return 结果
     */
    public int deleteAppUserTaskLevelById(Long id);

    /**
     * 批量删除等级-任务关系表
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserTaskLevelByIds(Long[] ids);

    /**
     * Looks a level up by an Integer number instead of the Long id. It returns one row, so the
     * number is expected to be unique.
     */
    AppUserTaskLevel selectAppUserTaskLeveByNumber(Integer number);
}
