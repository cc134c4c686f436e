/*
 * Reads and updates the device record linked to a user. GET and PUT both take the uid from the
 * request header, while a third endpoint looks a record up by a device code given in the path.
 * Results are wrapped by the inherited success and toAjax helpers.
 */
package com.weltatro.web.controller.user;

import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.core.controller.BaseController;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.JiheDevice;
import com.weltatro.system.service.IJiheDeviceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@RestController
@RequestMapping("/app/jihe/device")
public class AppJiheDeviceController extends BaseController {
    @Autowired
    private IJiheDeviceService jiheDeviceService;

    @GetMapping("/info")
    public AjaxResult getInfo(@RequestHeader("uid") String uid) {
        return success(jiheDeviceService.selectJiheDeviceByUid(uid));
    }

    @PutMapping
    public AjaxResult edit(@RequestHeader("uid") String uid, @RequestBody JiheDevice jiheDevice) {
        // The object passed to the update carries the header's uid, whatever uid the body held.
        jiheDevice.setUid(uid);
        return toAjax(jiheDeviceService.updateJiheDeviceByUid(jiheDevice));
    }

    @GetMapping("/deviceCode/{deviceCode}")
    public AjaxResult deviceCode(@PathVariable("deviceCode") String deviceCode) {
        return success(jiheDeviceService.selectJiheDeviceByDeviceCode(deviceCode));
    }

}
