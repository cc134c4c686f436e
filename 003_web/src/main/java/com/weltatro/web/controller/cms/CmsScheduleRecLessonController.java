/*
 * Admin endpoints for recommended lessons under /cms/schedule/recLesson, delegating to
 * IScheduleRecLessonService. It covers a paged list filtered by bound query parameters, read by
 * id, and create, update and bulk delete. Writes report through toAjax.
 */
package com.weltatro.web.controller.cms;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.system.domain.ScheduleRecLesson;
import com.weltatro.system.service.IScheduleRecLessonService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 推荐课程Controller
 * 
 */
@RestController
@RequestMapping("/cms/schedule/recLesson")
public class CmsScheduleRecLessonController extends BaseController
{
    /**
     * This service also provides recommend, which the app-facing ScheduleController calls.
     */
    @Autowired
    private IScheduleRecLessonService scheduleRecLessonService;

    /**
     * 查询推荐课程列表
     */
    @GetMapping("/list")
    public TableDataInfo list(ScheduleRecLesson scheduleRecLesson)
    {
        // startPage has to run before the select for the page to apply, and getDataTable wraps the
        // list that comes back.
        startPage();
        List<ScheduleRecLesson> list = scheduleRecLessonService.selectScheduleRecLessonList(scheduleRecLesson);
        return getDataTable(list);
    }

    /**
     * 获取推荐课程详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // The literal /list mapping is matched ahead of this pattern, so only other path segments
        // reach here as ids.
        return success(scheduleRecLessonService.selectScheduleRecLessonById(id));
    }

    /**
     * 新增推荐课程
     */
    @PostMapping
    public AjaxResult add(@RequestBody ScheduleRecLesson scheduleRecLesson)
    {
        // The JSON body is inserted through the service, and toAjax turns its integer result into
        // the reply.
        return toAjax(scheduleRecLessonService.insertScheduleRecLesson(scheduleRecLesson));
    }

    /**
     * 修改推荐课程
     */
    @PutMapping
    public AjaxResult edit(@RequestBody ScheduleRecLesson scheduleRecLesson)
    {
        return toAjax(scheduleRecLessonService.updateScheduleRecLesson(scheduleRecLesson));
    }

    /**
     * 删除推荐课程
     */
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // Spring converts a comma-separated path such as /1,6 into {1, 6} before the service sees
        // it.
        return toAjax(scheduleRecLessonService.deleteScheduleRecLessonByIds(ids));
    }
}
