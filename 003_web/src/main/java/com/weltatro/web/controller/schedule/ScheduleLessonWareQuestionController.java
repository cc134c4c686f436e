/*
 * Courseware question endpoints under /system/lesson/ware/question, delegating to
 * IScheduleLessonWareQuestionService. A question entity bound from query parameters filters the
 * paged list and the spreadsheet export. Writes pass the service's integer result to toAjax.
 */
package com.weltatro.web.controller.schedule;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.common.utils.poi.ExcelUtil;
import com.weltatro.system.domain.ScheduleLessonWareQuestion;
import com.weltatro.system.service.IScheduleLessonWareQuestionService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
 * 课件问题Controller
 * 
 */
@RestController
@RequestMapping("/system/lesson/ware/question")
public class ScheduleLessonWareQuestionController extends BaseController
{
    /**
     * The same question service backs the CMS question routes and the app's ScheduleController, so
     * all three sets of routes read and write the same questions.
     */
    @Autowired
    private IScheduleLessonWareQuestionService scheduleLessonWareQuestionService;

    /**
     * 查询课件问题列表
     */
    @GetMapping("/list")
    public TableDataInfo list(ScheduleLessonWareQuestion scheduleLessonWareQuestion)
    {
        // Paging is set up first, the filtered select runs next, and getDataTable wraps the result
        // last; keep this order, or the paging will not apply to this query.
        startPage();
        List<ScheduleLessonWareQuestion> list = scheduleLessonWareQuestionService.selectScheduleLessonWareQuestionList(scheduleLessonWareQuestion);
        return getDataTable(list);
    }

    /**
     * 导出课件问题列表
     */
    @PostMapping("/export")
    public void export(HttpServletResponse response, ScheduleLessonWareQuestion scheduleLessonWareQuestion)
    {
        // Export skips startPage, so the service returns the whole filtered set.
        List<ScheduleLessonWareQuestion> list = scheduleLessonWareQuestionService.selectScheduleLessonWareQuestionList(scheduleLessonWareQuestion);
        // ExcelUtil takes the columns to write from the ScheduleLessonWareQuestion class.
        ExcelUtil<ScheduleLessonWareQuestion> util = new ExcelUtil<ScheduleLessonWareQuestion>(ScheduleLessonWareQuestion.class);
        // The spreadsheet is written into the response itself, so the caller receives a file
        // rather than JSON.
        util.exportExcel(response, list, "【请填写功能名称】数据");
    }

    /**
     * 获取课件问题详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // GET .../list and POST .../export hit their literal mappings, so only other segments are
        // read as a numeric id here.
        return success(scheduleLessonWareQuestionService.selectScheduleLessonWareQuestionById(id));
    }

    /**
     * 新增课件问题
     */
    @PostMapping
    public AjaxResult add(@RequestBody ScheduleLessonWareQuestion scheduleLessonWareQuestion)
    {
        // The JSON body is inserted as a new question, and toAjax reports on the service's integer
        // result.
        return toAjax(scheduleLessonWareQuestionService.insertScheduleLessonWareQuestion(scheduleLessonWareQuestion));
    }

    /**
     * 修改课件问题
     */
    @PutMapping
    public AjaxResult edit(@RequestBody ScheduleLessonWareQuestion scheduleLessonWareQuestion)
    {
        // The full body goes to the service, which decides which row and fields the update
        // touches.
        return toAjax(scheduleLessonWareQuestionService.updateScheduleLessonWareQuestion(scheduleLessonWareQuestion));
    }

    /**
     * 删除课件问题
     */
	@DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // Spring turns a path such as /3,4 into {3, 4}, so several questions are deleted in one
        // request.
        return toAjax(scheduleLessonWareQuestionService.deleteScheduleLessonWareQuestionByIds(ids));
    }
}
