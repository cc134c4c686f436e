/*
 * Provides create, read, update and delete for courseware questions by passing each call to the
 * question mapper. It also assembles one courseware together with its questions for display. That
 * assembly combines the courseware mapper's row with a question list selected by the courseware's
 * ID, and wraps both in a success result.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.ScheduleLessonWareQuestion;
import com.weltatro.system.domain.vo.WareQuestionVO;
import com.weltatro.system.mapper.ScheduleLessonWareMapper;
import com.weltatro.system.mapper.ScheduleLessonWareQuestionMapper;
import com.weltatro.system.service.IScheduleLessonWareQuestionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 课件问题Service业务层处理
 */
@Service
public class ScheduleLessonWareQuestionServiceImpl implements IScheduleLessonWareQuestionService {
    @Autowired
    private ScheduleLessonWareQuestionMapper scheduleLessonWareQuestionMapper;
    /**
     * Used only by wareQuestionInfo, to fetch the courseware row itself.
     */
    @Autowired
    private ScheduleLessonWareMapper scheduleLessonWareMapper;

    /**
     * 查询课件问题
     *
     * @param id 课件问题ID
     * @return 课件问题
     */
    @Override
    public ScheduleLessonWareQuestion selectScheduleLessonWareQuestionById(Long id) {
        // The CRUD methods return the mapper's result as is, with no validation here.
        return scheduleLessonWareQuestionMapper.selectScheduleLessonWareQuestionById(id);
    }

    /**
     * 查询课件问题列表
     *
     * @param scheduleLessonWareQuestion 课件问题
     * @return 课件问题
     */
    @Override
    public List<ScheduleLessonWareQuestion> selectScheduleLessonWareQuestionList(ScheduleLessonWareQuestion scheduleLessonWareQuestion) {
        return scheduleLessonWareQuestionMapper.selectScheduleLessonWareQuestionList(scheduleLessonWareQuestion);
    }

    /**
     * 新增课件问题
     *
     * @param scheduleLessonWareQuestion 课件问题
     * @return 结果
     */
    @Override
    public int insertScheduleLessonWareQuestion(ScheduleLessonWareQuestion scheduleLessonWareQuestion) {
        return scheduleLessonWareQuestionMapper.insertScheduleLessonWareQuestion(scheduleLessonWareQuestion);
    }

    /**
     * 修改课件问题
     *
     * @param scheduleLessonWareQuestion 课件问题
     * @return 结果
     */
    @Override
    public int updateScheduleLessonWareQuestion(ScheduleLessonWareQuestion scheduleLessonWareQuestion) {
        return scheduleLessonWareQuestionMapper.updateScheduleLessonWareQuestion(scheduleLessonWareQuestion);
    }

    /**
     * 批量删除课件问题
     *
     * @param ids 需要删除的课件问题ID
     * @return 结果
     */
    @Override
    public int deleteScheduleLessonWareQuestionByIds(Long[] ids) {
        // The whole ID array goes to the mapper in one call.
        return scheduleLessonWareQuestionMapper.deleteScheduleLessonWareQuestionByIds(ids);
    }

    /**
     * 删除课件问题信息
     *
     * @param id 课件问题ID
     * @return 结果
     */
    @Override
    public int deleteScheduleLessonWareQuestionById(Long id) {
        return scheduleLessonWareQuestionMapper.deleteScheduleLessonWareQuestionById(id);
    }

    /**
     * 课件及其问题
     *
     * @param id 课件ID
     * @return 课件及其问题
     */
    @Override
    public AjaxResult wareQuestionInfo(Long id) {
        // An ID with no courseware row still returns success. The lessonWare field holds whatever
        // the mapper returns for that ID.
        WareQuestionVO wareQuestionVO = new WareQuestionVO();
        wareQuestionVO.setLessonWare(scheduleLessonWareMapper.selectScheduleLessonWareById(id));
        ScheduleLessonWareQuestion scheduleLessonWareQuestion = new ScheduleLessonWareQuestion();
        // Only wareId is set on the object handed to the list query, which is the same query used
        // by selectScheduleLessonWareQuestionList.
        scheduleLessonWareQuestion.setWareId(id);
        wareQuestionVO.setQuestionList(scheduleLessonWareQuestionMapper.selectScheduleLessonWareQuestionList(scheduleLessonWareQuestion));
        // The VO is never null, so the result always carries a data key alongside code 200.
        return AjaxResult.success(wareQuestionVO);
    }
}
