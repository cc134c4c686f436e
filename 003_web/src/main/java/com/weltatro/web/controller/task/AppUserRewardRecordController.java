/*
 * Exposes the caller's reward records over HTTP, with the caller named by the required "uid"
 * request header. Listing passes that uid to the service. Adding stamps the posted record with the
 * uid and checks its task type before handing it to the service. Both endpoints return the
 * service's AjaxResult unchanged.
 */
package com.weltatro.web.controller.task;

import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserRewardRecord;
import com.weltatro.system.service.IAppUserRewardRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 小红花奖励记录Controller
 *
 */
@Api(tags = "小红花奖励记录管理")
@RestController
@RequestMapping("/app/reward/record")
public class AppUserRewardRecordController extends BaseController
{
    @Autowired
    private IAppUserRewardRecordService appUserRewardRecordService;

    @ApiOperation(value = "积分报表")
    @GetMapping("/list")
    public AjaxResult list(@RequestHeader(name = "uid") String uid) {
        return appUserRewardRecordService.list(uid);
    }

    @ApiOperation(value = "新增小红花奖励")
    @PostMapping
    public AjaxResult add(@RequestHeader(name = "uid") String uid, @RequestBody AppUserRewardRecord appUserRewardRecord) {
        // The header uid overwrites any uid sent in the body, so the record is always saved under
        // the header's user.
        appUserRewardRecord.setUid(uid);
        // A missing task type ends the request with an error result, and the service is never
        // called.
        if(appUserRewardRecord.getTaskType() == null){
            return AjaxResult.error("任务类型不能为空");
        }
        return appUserRewardRecordService.insertAppUserRewardRecord(appUserRewardRecord);
    }
}
