/*
 * App endpoints under /app/schedule for before-class and after-class content. The index endpoint
 * returns recommendations for the user named in the uid header. The other three read courseware
 * questions through IScheduleLessonWareQuestionService, either as a list for one courseware, as
 * one question by id, or as the service's combined info for a courseware.
 */
package com.weltatro.web.controller.schedule;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.ScheduleLessonWareQuestion;
import com.weltatro.system.service.IScheduleLessonWareQuestionService;
import com.weltatro.system.service.IScheduleRecLessonService;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 课前课后
 */
@CommonApi
@Api(tags = "课前课后")
@RestController
@RequestMapping("/app/schedule")
public class ScheduleController extends BaseController {

    /**
     * Used only by index, which returns whatever AjaxResult recommend builds.
     */
    @Autowired
    private IScheduleRecLessonService scheduleRecLessonService;

    /**
     * Backs the three question endpoints, each in its own way.
     */
    @Autowired
    private IScheduleLessonWareQuestionService scheduleLessonWareQuestionService;

    /**
     * The uid header is required, so Spring rejects a request without it before this method runs.
     */
    @GetMapping("/index")
    public AjaxResult index(@RequestHeader("uid") String uid){
         return scheduleRecLessonService.recommend(uid);
    }

    /**
     * wareId is an optional query parameter, so it is null when absent.
     */
    @GetMapping("/ware")
    public AjaxResult wareQuestion(Long wareId){
        // A fresh probe entity is used as the filter, with only wareId set, so the list is
        // narrowed by courseware alone.
        ScheduleLessonWareQuestion scheduleLessonWareQuestion = new ScheduleLessonWareQuestion();
        scheduleLessonWareQuestion.setWareId(wareId);
        // Unlike the admin list endpoints, there is no startPage call here, so every matching
        // question is returned.
        List<ScheduleLessonWareQuestion> scheduleLessonWareQuestions = scheduleLessonWareQuestionService.selectScheduleLessonWareQuestionList(scheduleLessonWareQuestion);
        return AjaxResult.success(scheduleLessonWareQuestions);
    }

    @GetMapping("/question")
    public AjaxResult question(Long questionId){
        // The question comes back wrapped in success as it is, with no check that it was found.
        ScheduleLessonWareQuestion scheduleLessonWareQuestion = scheduleLessonWareQuestionService.selectScheduleLessonWareQuestionById(questionId);
        return AjaxResult.success(scheduleLessonWareQuestion);
    }

    /**
     * Unlike /ware, the service builds the whole response itself instead of this controller
     * wrapping a list.
     */
    @GetMapping("/wareQuestion")
    public AjaxResult wareQuestionInfo(Long wareId){
        return scheduleLessonWareQuestionService.wareQuestionInfo(wareId);
    }
}
