package com.weltatro.system.mapper;

import com.weltatro.system.domain.ScheduleLesson;

import java.util.List;

/**
 * 关注课程Mapper接口
 *
 */
public interface ScheduleLessonMapper {
    /**
     * 查询关注课程
     *
     * @param id 关注课程主键
     * @return 关注课程
     */
    public ScheduleLesson selectScheduleLessonById(Long id);

    /**
     * 查询我的课程列表
     *
     * @param scheduleLesson 我的课程
     * @return 我的课程集合
     */
    public List<ScheduleLesson> selectScheduleLessonList(ScheduleLesson scheduleLesson);

    /**
     * 新增关注课程
     *
     * @param scheduleLesson 关注课程
     * @return 结果
     */
    public int insertScheduleLesson(ScheduleLesson scheduleLesson);

    /**
     * 修改关注课程
     *
     * @param scheduleLesson 关注课程
     * @return 结果
     */
    public int updateScheduleLesson(ScheduleLesson scheduleLesson);

    /**
     * 删除关注课程
     *
     * @param id 关注课程主键
     * @return 结果
     */
    public int deleteScheduleLessonById(Long id);

    /**
     * 批量删除关注课程
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteScheduleLessonByIds(Long[] ids);

    /**
     * Takes ids as a List of String, while the other id methods here use Long or Long[]; callers
     * must pass the ids as strings.
     */
    List<ScheduleLesson> selectScheduleLessonByIds(List<String> ids);
}
