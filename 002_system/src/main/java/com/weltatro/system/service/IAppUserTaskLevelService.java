package com.weltatro.system.service;

import com.weltatro.system.domain.AppUserTaskLevel;

import java.util.List;

/**
 * 等级-任务关系表Service接口
 *
 */
public interface IAppUserTaskLevelService {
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
     * 批量删除等级-任务关系表
     *
     * @param ids 需要删除的等级-任务关系表主键集合
     * @return 结果
     */
    public int deleteAppUserTaskLevelByIds(Long[] ids);

    /**
     * 删除等级-任务关系表信息
     *
     * @param id 等级-任务关系表主键
     * @return 结果
     */
    public int deleteAppUserTaskLevelById(Long id);
}
