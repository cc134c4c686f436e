package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserTask;

import java.util.List;

/**
 * 任务Mapper接口
 *
 */
public interface AppUserTaskMapper {
    /**
     * 查询任务
     *
     * @param id 任务主键
     * @return 任务
     */
    public AppUserTask selectAppUserTaskById(Long id);

    /**
     * 查询任务列表
     *
     * @param appUserTask 任务
     * @return 任务集合
     */
    public List<AppUserTask> selectAppUserTaskList(AppUserTask appUserTask);

    /**
     * 新增任务
     *
     * @param appUserTask 任务
     * @return 结果
     */
    public int insertAppUserTask(AppUserTask appUserTask);

    /**
     * 修改任务
     *
     * @param appUserTask 任务
     * @return 结果
     */
    public int updateAppUserTask(AppUserTask appUserTask);

    /**
     * 删除任务
     *
     * @param id 任务主键
     * @return 结果
     */
    public int deleteAppUserTaskById(Long id);

    /**
     * 批量删除任务
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserTaskByIds(Long[] ids);
}
