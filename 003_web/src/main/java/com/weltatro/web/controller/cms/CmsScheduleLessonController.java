/*
 * Admin lesson endpoints under /cms/schedule/lesson that hand each request straight to
 * IScheduleLessonService and wrap its result. Listing is paged, a single read is returned through
 * success, and each write turns the service's integer result into a response via toAjax.
 */
package com.weltatro.web.controller.cms;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.system.domain.ScheduleLesson;
import com.weltatro.system.service.IScheduleLessonService;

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
 * 课程Controller
 * 
 */
@RestController
@RequestMapping("/cms/schedule/lesson")
public class CmsScheduleLessonController extends BaseController
{
    /**
     * Injected by Spring and the only collaborator, so every handler here behaves as this service
     * does.
     */
    @Autowired
    private IScheduleLessonService scheduleLessonService;

    /**
     * 查询课程列表
     */
    @GetMapping("/list")
    public TableDataInfo list(ScheduleLesson scheduleLesson)
    {
        // Paging is set up before the select and getDataTable wraps the list after it, so keep the
        // query between these two calls. Filter fields are bound from matching query parameters.
        startPage();
        List<ScheduleLesson> list = scheduleLessonService.selectScheduleLessonList(scheduleLesson);
        return getDataTable(list);
    }


    /**
     * 获取课程详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // Spring prefers the literal /list mapping over this /{id} pattern, so GET .../list never
        // arrives here.
        return success(scheduleLessonService.selectScheduleLessonById(id));
    }

    /**
     * 新增课程
     */
    @PostMapping
    public AjaxResult add(@RequestBody ScheduleLesson scheduleLesson)
    {

        return toAjax(scheduleLessonService.insertScheduleLesson(scheduleLesson));
    }

    /**
     * 修改课程
     */
    @PutMapping
    public AjaxResult edit(@RequestBody ScheduleLesson scheduleLesson)
    {
        return toAjax(scheduleLessonService.updateScheduleLesson(scheduleLesson));
    }

    /**
     * 删除课程
     */
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // Spring splits a path such as /3,7 into {3, 7}, so one request can remove several
        // lessons.
        return toAjax(scheduleLessonService.deleteScheduleLessonByIds(ids));
    }
}
