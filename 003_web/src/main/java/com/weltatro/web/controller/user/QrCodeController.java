/*
 * Handles two steps of a scan login. One endpoint fetches a QR image from the URL configured as
 * wx.login.qrCode, using an access token from WxInterfaceService, and returns the image
 * Base64-encoded. The other polls Redis for the scan state stored under a fixed prefix plus the
 * client's scanKey. Polling only reads Redis, except that the entry is deleted once it reports
 * status 2.
 */
package com.weltatro.web.controller.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.oss.OSSClient;
import com.aliyun.oss.model.ObjectMetadata;
import com.weltatro.common.annotation.CommonApi;
import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.OssUtil;
import com.weltatro.common.utils.SnowflakeIdUtil;
import com.weltatro.common.utils.StringUtils;
import com.weltatro.common.utils.http.HttpUtils;
import com.weltatro.system.domain.vo.ScanStatusRes;
import com.weltatro.system.service.WxInterfaceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.util.Base64;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "生成二维码")
@RestController
@RequestMapping("/app/wx/qrCode")
public class QrCodeController {
    private static final Logger log = LoggerFactory.getLogger(QrCodeController.class);

    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    /**
     * The template must contain the literal {ACCESS_TOKEN}, since the token is put in by plain
     * string replacement; without it the URL is sent unchanged.
     */
    @Value("${wx.login.qrCode}")
    private String qrCodeUrl;

    @Autowired
    private WxInterfaceService wxInterfaceService;

    // oss文件夹
    private static final String FOLDER = "school/resource/qrcode/";

    @ApiOperation(value = "获取二维码",notes = "获取二维码")
    @GetMapping
    public AjaxResult getQrCodeOss(String page, String scene, String envVersion) throws Exception {
        String accessToken = wxInterfaceService.getAccessToken();
        String qrCodeReqUrl = qrCodeUrl.replace("{ACCESS_TOKEN}", accessToken);
        SnowflakeIdUtil.getSnowflakeIdUtil().nextCode();
        // The parameters are posted as a JSON body with a fixed width of 430. env_version is added
        // only when it is non-blank.
        Map<String, String> paramMap = new HashedMap();
        paramMap.put("page", page);
        paramMap.put("scene", scene);
        paramMap.put("width", "430");
        if (StringUtils.isNotBlank(envVersion)) {
            paramMap.put("env_version", envVersion);
        }
        // The raw response bytes are encoded as they arrive, whatever content the remote service
        // returned.
        byte[] qrCode = HttpUtils.doRequestByte(qrCodeReqUrl, "POST", JSON.toJSONString(paramMap));

        Base64.Encoder encoder = Base64.getEncoder();
        String base64Data = encoder.encodeToString(qrCode);
        return AjaxResult.success("操作成功", base64Data);
    }

    @ApiOperation(value = "轮询获取登录状态",notes = "轮询获取登录状态")
    @GetMapping("/scanStatus")
    public AjaxResult scanStatus(String scanKey) {
        String authRes = redisTemplate.opsForValue().get(BaseConstant.USER_SCAN_KEY_PREFIX + scanKey);
        // A missing key, whether expired or never written, yields status 3 inside a success
        // result, so polling clients must read the status field.
        if (authRes == null) {
            ScanStatusRes scanStatusAuthRes = new ScanStatusRes();
            scanStatusAuthRes.setStatus(3);
            return AjaxResult.success("扫码登录已过期,请重新刷新二维码!", scanStatusAuthRes);
        }
        ScanStatusRes scanStatusAuthRes = JSONObject.parseObject(authRes, ScanStatusRes.class);
        // After status 2 the key is deleted, so the next poll with the same scanKey sees status 3;
        // any other status leaves the key in place for further polls.
        if (scanStatusAuthRes.getStatus() == 2) {
            //登录成功、删除扫码key
            redisTemplate.delete(BaseConstant.USER_SCAN_KEY_PREFIX + scanKey);
        }
        return AjaxResult.success(scanStatusAuthRes);
    }


    /**
     * 保存到oss存储
     *
     */
    private void save2Oss(InputStream inputStream, String path) throws Exception {
        // 创建ObjectMetadata对象
        ObjectMetadata metadata = new ObjectMetadata();
        // 设置Cache-Control的值为no-cache
        metadata.setCacheControl("no-cache");
        // 设置Pragma的值为no-cache
        metadata.setHeader("Pragma", "no-cache");
        // 设置文件编码
        metadata.setContentEncoding("utf-8");
        // 上传文件
        OSSClient ossClient = OssUtil.getInstance();
        ossClient.putObject(OssUtil.BUCKETNAME, path, inputStream);
    }

}
