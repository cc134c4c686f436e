package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.ScheduleRecLesson;

import java.util.List;

/**
 * 推荐课表Service接口
 *
 */
public interface IScheduleRecLessonService {
    /**
     * 查询推荐课表
     *
     * @param id 推荐课表主键
     * @return 推荐课表
     */
    public ScheduleRecLesson selectScheduleRecLessonById(Long id);

    /**
     * 查询推荐课表列表
     *
     * @param scheduleRecLesson 推荐课表
     * @return 推荐课表集合
     */
    public List<ScheduleRecLesson> selectScheduleRecLessonList(ScheduleRecLesson scheduleRecLesson);

    /**
     * 新增推荐课表
     *
     * @param scheduleRecLesson 推荐课表
     * @return 结果
     */
    public int insertScheduleRecLesson(ScheduleRecLesson scheduleRecLesson);

    /**
     * 修改推荐课表
     *
     * @param scheduleRecLesson 推荐课表
     * @return 结果
     */
    public int updateScheduleRecLesson(ScheduleRecLesson scheduleRecLesson);

    /**
     * 批量删除推荐课表
     *
     * @param ids 需要删除的推荐课表主键集合
     * @return 结果
     */
    public int deleteScheduleRecLessonByIds(Long[] ids);

    /**
     * 删除推荐课表信息
     *
     * @param id 推荐课表主键
     * @return 结果
     */
    public int deleteScheduleRecLessonById(Long id);

    /**
     * 推荐列表
     *
     * @param uid
     * @return
     */
    AjaxResult recommend(String uid);
}
