package com.weltatro.system.mapper;

import com.weltatro.system.domain.ScheduleRecLesson;

import java.util.List;

/**
 * 推荐课表Mapper接口
 *
 */
public interface ScheduleRecLessonMapper {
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
     * 删除推荐课表
     *
     * @param id 推荐课表主键
     * @return 结果
     */
    public int deleteScheduleRecLessonById(Long id);

    /**
     * 批量删除推荐课表
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteScheduleRecLessonByIds(Long[] ids);

    /**
     * list, list1 and list2 share one signature, so only the method name decides which query runs.
     */
    List<ScheduleRecLesson> list(ScheduleRecLesson scheduleRecLesson);

    List<ScheduleRecLesson> list1(ScheduleRecLesson scheduleRecLesson);

    List<ScheduleRecLesson> list2(ScheduleRecLesson scheduleRecLesson);
}
