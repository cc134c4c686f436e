/*
 * Lists user avatars. Query parameters are bound onto an AppUserAvatar filter, its status is
 * forced to 0, and the service query runs on that filter. The list comes back wrapped in a success
 * result.
 */
package com.weltatro.web.controller.user;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserAvatar;
import com.weltatro.system.service.IAppUserAvatarService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "用户头像管理")
@RestController
@RequestMapping("/app/user/avatar")
public class AppUserAvatarController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(AppUserAvatarController.class);

    @Autowired
    private IAppUserAvatarService appUserAvatarService;

    @ApiOperation(value = "获取用户头像列表",notes = "获取用户头像列表")
    @GetMapping("/list")
    public AjaxResult list(AppUserAvatar appUserAvatar) {
        // This is set after binding, so a status passed by the client is ignored and only status-0
        // entries are queried.
        appUserAvatar.setStatus(0);//正常状态
        List<AppUserAvatar> list = appUserAvatarService.selectAppUserAvatarList(appUserAvatar);
        return AjaxResult.success(list);
    }
}
