/*
 * Courseware endpoints under /app/lesson/ware, all delegating to IScheduleLessonWareService. A
 * ScheduleLessonWare bound from query parameters filters both the paged list and the spreadsheet
 * export. Reads are wrapped by success, and writes report through toAjax.
 */
package com.weltatro.web.controller.schedule;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.common.utils.poi.ExcelUtil;
import com.weltatro.system.domain.ScheduleLessonWare;
import com.weltatro.system.service.IScheduleLessonWareService;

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
 * 课件Controller
 * 
 */
@RestController
@RequestMapping("/app/lesson/ware")
public class ScheduleLessonWareController extends BaseController
{
    /**
     * Also used by the CMS courseware controller, so both sets of routes change the same records.
     */
    @Autowired
    private IScheduleLessonWareService scheduleLessonWareService;

    /**
     * 查询课件列表
     */
    @GetMapping("/list")
    public TableDataInfo list(ScheduleLessonWare scheduleLessonWare)
    {
        // startPage must come before the select so the paging applies to it, and getDataTable then
        // wraps the page.
        startPage();
        List<ScheduleLessonWare> list = scheduleLessonWareService.selectScheduleLessonWareList(scheduleLessonWare);
        return getDataTable(list);
    }

    /**
     * 导出课件列表
     */
    @PostMapping("/export")
    public void export(HttpServletResponse response, ScheduleLessonWare scheduleLessonWare)
    {
        // Without startPage, the export holds every matching courseware row, not one page.
        List<ScheduleLessonWare> list = scheduleLessonWareService.selectScheduleLessonWareList(scheduleLessonWare);
        // ExcelUtil is built for ScheduleLessonWare, so the spreadsheet's columns follow that
        // class.
        ExcelUtil<ScheduleLessonWare> util = new ExcelUtil<ScheduleLessonWare>(ScheduleLessonWare.class);
        // The file goes straight into the servlet response, so the method is void and returns no
        // AjaxResult.
        util.exportExcel(response, list, "【请填写功能名称】数据");
    }

    /**
     * 获取课件详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // Spring matches /list and /export literally first, so only other segments are parsed as a
        // Long id here.
        return success(scheduleLessonWareService.selectScheduleLessonWareById(id));
    }

    /**
     * 新增课件
     */
    @PostMapping
    public AjaxResult add(@RequestBody ScheduleLessonWare scheduleLessonWare)
    {
        // The body is deserialised into a new courseware, and toAjax builds the reply from the
        // service's integer result.
        return toAjax(scheduleLessonWareService.insertScheduleLessonWare(scheduleLessonWare));
    }

    /**
     * 修改课件
     */
    @PutMapping
    public AjaxResult edit(@RequestBody ScheduleLessonWare scheduleLessonWare)
    {
        // The service receives the full body, so any fields the client leaves out are passed to it
        // as they stand.
        return toAjax(scheduleLessonWareService.updateScheduleLessonWare(scheduleLessonWare));
    }

    /**
     * 删除课件
     */
	@DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // A path such as /5,12 arrives as {5, 12} and goes to the service in a single delete.
        return toAjax(scheduleLessonWareService.deleteScheduleLessonWareByIds(ids));
    }
}
