/*
 * Provides two read-only GET endpoints for the user named by the "uid" header: one returns the
 * task list and one returns the reward statistics. Each passes the uid to the task service and
 * returns its AjaxResult as is.
 */
package com.weltatro.web.controller.task;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.service.IAppUserTaskService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 任务Controller
 *
 */
@Api(tags = "任务管理")
@RestController
@RequestMapping("/app/task")
public class AppUserTaskController extends BaseController
{
    @Autowired
    private IAppUserTaskService appUserTaskService;

    @ApiOperation(value = "查询用户任务列表")
    @GetMapping("/list")
    public AjaxResult list(@RequestHeader(name = "uid") String uid) {
        // The header is required by default, so Spring rejects a request without uid before this
        // call is made.
        return appUserTaskService.list(uid);
    }

    @ApiOperation(value = "小红花统计")
    @GetMapping("/statistics")
    public AjaxResult rewardStatistics(@RequestHeader(name = "uid") String uid) {
        return appUserTaskService.rewardStatistics(uid);
    }
}
