/*
 * Lists levels through the level service, using an AppUserTaskLevel filter bound from query
 * parameters. The filter is always narrowed to status 0 first, and the result is wrapped in a
 * success AjaxResult.
 */
package com.weltatro.web.controller.task;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserTaskLevel;
import com.weltatro.system.service.IAppUserTaskLevelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 等级 信息操作处理
 *
 */
@Api(tags = "等级管理")
@RestController
@RequestMapping("/app/task/level")
public class AppUserTaskLevelController extends BaseController
{
    @Autowired
    private IAppUserTaskLevelService appUserTaskLevelService;

    /**
     * 获取等级列表
     */
    @ApiOperation(value = "查询等级列表")
    @GetMapping("/list")
    public AjaxResult list(AppUserTaskLevel appUserTaskLevel)
    {
        // The status is set after request binding, so any status the client sends is discarded. A
        // client cannot ask for levels in any other status through this endpoint.
        appUserTaskLevel.setStatus(0);//0:正常
        List<AppUserTaskLevel> list = appUserTaskLevelService.selectAppUserTaskLevelList(appUserTaskLevel);
        return AjaxResult.success(list);
    }
}
