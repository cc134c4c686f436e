package com.weltatro.system.service.impl;

import com.weltatro.system.domain.ScheduleLesson;
import com.weltatro.system.mapper.ScheduleLessonMapper;
import com.weltatro.system.service.IScheduleLessonService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课程Service业务层处理
 */
@Service
public class ScheduleLessonServiceImpl implements IScheduleLessonService {
    @Autowired
    private ScheduleLessonMapper scheduleLessonMapper;

    /**
     * 查询课程
     *
     * @param id 课程ID
     * @return 课程
     */
    @Override
    public ScheduleLesson selectScheduleLessonById(Long id) {
        return scheduleLessonMapper.selectScheduleLessonById(id);
    }

    /**
     * 查询课程列表
     *
     * @param scheduleLesson 课程
     * @return 课程
     */
    @Override
    public List<ScheduleLesson> selectScheduleLessonList(ScheduleLesson scheduleLesson) {
        return scheduleLessonMapper.selectScheduleLessonList(scheduleLesson);
    }

    /**
     * 新增课程
     *
     * @param scheduleLesson 课程
     * @return 结果
     */
    @Override
    public int insertScheduleLesson(ScheduleLesson scheduleLesson) {
        return scheduleLessonMapper.insertScheduleLesson(scheduleLesson);
    }

    /**
     * 修改课程
     *
     * @param scheduleLesson 课程
     * @return 结果
     */
    @Override
    public int updateScheduleLesson(ScheduleLesson scheduleLesson) {
        return scheduleLessonMapper.updateScheduleLesson(scheduleLesson);
    }

    /**
     * 批量删除课程
     *
     * @param ids 需要删除的课程ID
     * @return 结果
     */
    @Override
    public int deleteScheduleLessonByIds(Long[] ids) {
        return scheduleLessonMapper.deleteScheduleLessonByIds(ids);
    }

    /**
     * 删除课程信息
     *
     * @param id 课程ID
     * @return 结果
     */
    @Override
    public int deleteScheduleLessonById(Long id) {
        return scheduleLessonMapper.deleteScheduleLessonById(id);
    }
}
