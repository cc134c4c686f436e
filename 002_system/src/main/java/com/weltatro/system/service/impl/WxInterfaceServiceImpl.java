/*
 * Supplies the WeChat interface access token and keeps one copy in Redis under a fixed key. A call
 * reads that key first. On a miss it fills the configured URL template with the app id and secret,
 * fetches and parses the JSON reply, and stores the token for the lifetime the reply gives.
 */
package com.weltatro.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.utils.StringUtils;
import com.weltatro.common.utils.http.HttpUtils;
import com.weltatro.system.service.WxInterfaceService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 微信接口Service业务层处理
 *
 */
@Service
public class WxInterfaceServiceImpl implements WxInterfaceService {
    @Autowired
    private StringRedisTemplate redisTemplate;

    @Value("${wx.accessTokenUrl}")
    private String accessTokenUrl;

    @Value("${wx.appId}")
    private String appId;

    @Value("${wx.secret}")
    private String secret;

    /**
     * 获取微信接口调用凭证，缓存在Redis中直到过期
     *
     * @return access_token
     */
    @Override
    public String getAccessToken() {
        String accessToken = redisTemplate.opsForValue().get(BaseConstant.WX_ACCESS_TOKEN_KEY);
        if (StringUtils.isNotBlank(accessToken)) {
            return accessToken;
        }
        // Every literal {APPID} and {SECRET} placeholder in the template is replaced, so the
        // configured URL must contain them for the credentials to be sent.
        String url = accessTokenUrl.replace("{APPID}", appId).replace("{SECRET}", secret);
        JSONObject result;
        try {
            result = JSON.parseObject(new String(HttpUtils.doRequestByte(url, "GET", null), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A network failure surfaces as an unchecked exception, and nothing is cached.
            throw new UncheckedIOException(e);
        }
        accessToken = result.getString("access_token");
        // A reply without a token fails with the whole JSON in the message.
        if (StringUtils.isBlank(accessToken)) {
            throw new IllegalStateException("获取微信access_token失败：" + result.toJSONString());
        }
        // expires_in is read as seconds, so a reply of 7200 makes the key expire after two hours,
        // and the next call then fetches a new token.
        redisTemplate.opsForValue().set(BaseConstant.WX_ACCESS_TOKEN_KEY, accessToken, result.getLongValue("expires_in"), TimeUnit.SECONDS);
        return accessToken;
    }
}
