package com.weltatro.system.service;

/**
 * 微信接口Service
 *
 */
public interface WxInterfaceService {
    /**
     * 获取微信接口调用凭证
     *
     * @return access_token
     */
    String getAccessToken();
}
