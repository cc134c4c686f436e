package com.weltatro.system.service;

import com.weltatro.system.domain.ScheduleLessonWare;

import java.util.List;

/**
 * 课程作品Service接口
 *
 */
public interface IScheduleLessonWareService {
    /**
     * 查询课程作品
     *
     * @param id 课程作品主键
     * @return 课程作品
     */
    public ScheduleLessonWare selectScheduleLessonWareById(Long id);

    /**
     * 查询课程作品列表
     *
     * @param scheduleLessonWare 课程作品
     * @return 课程作品集合
     */
    public List<ScheduleLessonWare> selectScheduleLessonWareList(ScheduleLessonWare scheduleLessonWare);

    /**
     * 新增课程作品
     *
     * @param scheduleLessonWare 课程作品
     * @return 结果
     */
    public int insertScheduleLessonWare(ScheduleLessonWare scheduleLessonWare);

    /**
     * 修改课程作品
     *
     * @param scheduleLessonWare 课程作品
     * @return 结果
     */
    public int updateScheduleLessonWare(ScheduleLessonWare scheduleLessonWare);

    /**
     * 批量删除课程作品
     *
     * @param ids 需要删除的课程作品主键集合
     * @return 结果
     */
    public int deleteScheduleLessonWareByIds(Long[] ids);

    /**
     * 删除课程作品信息
     *
     * @param id 课程作品主键
     * @return 结果
     */
    public int deleteScheduleLessonWareById(Long id);
}
