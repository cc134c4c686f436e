/*
 * Forwards create, read, update and delete calls for user-task-level links to
 * AppUserTaskLevelMapper and returns the mapper's results unchanged; insert first stamps
 * createTime with the current date, and update stamps updateTime.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppUserTaskLevel;
import com.weltatro.system.mapper.AppUserTaskLevelMapper;
import com.weltatro.system.service.IAppUserTaskLevelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户任务等级关联Service业务层处理
 */
@Service
public class AppUserTaskLevelServiceImpl implements IAppUserTaskLevelService 
{
    /**
     * The single data source for every method in this class; no caching or locking is added.
     */
    @Autowired
    private AppUserTaskLevelMapper appUserTaskLevelMapper;

    /**
     * 查询用户任务等级关联
     * 
     * @param id 用户任务等级关联主键
     * @return 用户任务等级关联
     */
    @Override
    public AppUserTaskLevel selectAppUserTaskLevelById(Long id)
    {
        return appUserTaskLevelMapper.selectAppUserTaskLevelById(id);
    }

    /**
     * 查询用户任务等级关联列表
     * 
     * @param appUserTaskLevel 用户任务等级关联
     * @return 用户任务等级关联
     */
    @Override
    public List<AppUserTaskLevel> selectAppUserTaskLevelList(AppUserTaskLevel appUserTaskLevel)
    {
        return appUserTaskLevelMapper.selectAppUserTaskLevelList(appUserTaskLevel);
    }

    /**
     * 新增用户任务等级关联
     * 
     * @param appUserTaskLevel 用户任务等级关联
     * @return 结果
     */
    @Override
    public int insertAppUserTaskLevel(AppUserTaskLevel appUserTaskLevel)
    {
        // Only createTime is set on insert; updateTime is set only on the update path.
        appUserTaskLevel.setCreateTime(DateUtils.getNowDate());
        return appUserTaskLevelMapper.insertAppUserTaskLevel(appUserTaskLevel);
    }

    /**
     * 修改用户任务等级关联
     * 
     * @param appUserTaskLevel 用户任务等级关联
     * @return 结果
     */
    @Override
    public int updateAppUserTaskLevel(AppUserTaskLevel appUserTaskLevel)
    {
        // updateTime is overwritten with the current date even if the caller already set it.
        appUserTaskLevel.setUpdateTime(DateUtils.getNowDate());
        return appUserTaskLevelMapper.updateAppUserTaskLevel(appUserTaskLevel);
    }

    /**
     * 批量删除用户任务等级关联
     * 
     * @param ids 需要删除的用户任务等级关联主键
     * @return 结果
     */
    @Override
    public int deleteAppUserTaskLevelByIds(Long[] ids)
    {
        // The whole id array goes to the mapper in one call, and no null or empty check is made
        // here.
        return appUserTaskLevelMapper.deleteAppUserTaskLevelByIds(ids);
    }

    /**
     * 删除用户任务等级关联信息
     * 
     * @param id 用户任务等级关联主键
     * @return 结果
     */
    @Override
    public int deleteAppUserTaskLevelById(Long id)
    {
        // Removes a single link by primary key and returns whatever count the mapper reports.
        return appUserTaskLevelMapper.deleteAppUserTaskLevelById(id);
    }
}
