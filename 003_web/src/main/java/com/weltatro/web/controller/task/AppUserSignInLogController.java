/*
 * Serves a user's sign-in records. The GET list passes the header uid to the service's signIn
 * method. The POST builds a new log holding only that uid and passes it to the service for
 * insertion. No request body is read, so the client cannot set any other field of the new record.
 */
package com.weltatro.web.controller.task;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserSignInLog;
import com.weltatro.system.service.IAppUserSignInLogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 签到Controller
 *
 */
@Api(tags = "签到管理")
@RestController
@RequestMapping("/app/signIn")
public class AppUserSignInLogController extends BaseController
{
    @Autowired
    private IAppUserSignInLogService appUserSignInLogService;

    @ApiOperation(value = "签到列表")
    @GetMapping("/list")
    public AjaxResult signIn(@RequestHeader(name = "uid") String uid) {
        return appUserSignInLogService.signIn(uid);
    }

    @ApiOperation(value = "新增签到记录")
    @PostMapping
    public AjaxResult add(@RequestHeader(name = "uid") String uid) {
        // Only the uid is set here; every other field of the new log keeps its default value when
        // it reaches the service.
        AppUserSignInLog appUserSignInLog = new AppUserSignInLog();
        appUserSignInLog.setUid(uid);
        return appUserSignInLogService.insertAppUserSignInLog(appUserSignInLog);
    }
}
