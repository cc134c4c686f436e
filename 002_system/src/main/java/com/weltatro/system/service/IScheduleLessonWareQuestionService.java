package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.ScheduleLessonWareQuestion;

import java.util.List;

/**
 * 课程作品Service接口
 *
 */
public interface IScheduleLessonWareQuestionService {
    /**
     * 查询课程作品
     *
     * @param id 课程作品主键
     * @return 课程作品
     */
    public ScheduleLessonWareQuestion selectScheduleLessonWareQuestionById(Long id);

    /**
     * 查询课程作品列表
     *
     * @param scheduleLessonWareQuestion 课程作品
     * @return 课程作品集合
     */
    public List<ScheduleLessonWareQuestion> selectScheduleLessonWareQuestionList(ScheduleLessonWareQuestion scheduleLessonWareQuestion);

    /**
     * 新增课程作品
     *
     * @param scheduleLessonWareQuestion 课程作品
     * @return 结果
     */
    public int insertScheduleLessonWareQuestion(ScheduleLessonWareQuestion scheduleLessonWareQuestion);

    /**
     * 修改课程作品
     *
     * @param scheduleLessonWareQuestion 课程作品
     * @return 结果
     */
    public int updateScheduleLessonWareQuestion(ScheduleLessonWareQuestion scheduleLessonWareQuestion);

    /**
     * 批量删除课程作品
     *
     * @param ids 需要删除的课程作品主键集合
     * @return 结果
     */
    public int deleteScheduleLessonWareQuestionByIds(Long[] ids);

    /**
     * 删除课程作品信息
     *
     * @param id 课程作品主键
     * @return 结果
     */
    public int deleteScheduleLessonWareQuestionById(Long id);

    /**
     * Takes only an id, like selectScheduleLessonWareQuestionById, but returns an AjaxResult
     * instead of the entity, so callers read the data from the result wrapper.
     */
    AjaxResult wareQuestionInfo(Long id);
}
