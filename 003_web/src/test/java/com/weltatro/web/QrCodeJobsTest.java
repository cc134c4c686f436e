/*
 * Tests the WeChat login QR code endpoint and the scan-status endpoint against the WxServer stub
 * and Redis. The QR test clears the cached access token so that the request has to fetch one from
 * the stub, then checks the returned image and the token cache. The status test writes scan states
 * into Redis by hand and checks what each returns and whether the key is kept.
 */
package com.weltatro.web;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.weltatro.common.constant.BaseConstant;
import com.weltatro.stubs.WxServer;

import java.net.BindException;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * 微信登录二维码及其扫码状态，微信服务由替身 WxServer 提供
 */
class QrCodeJobsTest extends JobTest {
    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * The stub is started once for the class on port 8091. A BindException is taken to mean an
     * earlier run left it listening.
     */
    @BeforeAll
    static void startWeChat() throws Exception {
        try {
            WxServer.start(8091);
        } catch (BindException alreadyRunning) {
            // 替身已在本机运行
        }
    }

    @Test
    void qrCode() throws Exception {
        // Removing the cached token forces the service to ask the stub for a new one.
        redisTemplate.delete(BaseConstant.WX_ACCESS_TOKEN_KEY);
        String scene = unique("scene");
        String result = call(get("/app/wx/qrCode").param("page", "pages/login").param("scene", scene).param("envVersion", "trial"));
        // The response data is Base64 text, and once decoded it must equal exactly the bytes the
        // stub produces for the same page and scene.
        assertArrayEquals(WxServer.qrCode("pages/login", scene, 430), Base64.getDecoder().decode((String) read(result, "$.data")));
        assertTrue(redisTemplate.hasKey(BaseConstant.WX_ACCESS_TOKEN_KEY));
    }

    @Test
    void scanStatus() throws Exception {
        String key = unique("scan");
        // No key has been written yet, so the reply must be status 3 with the expiry message.
        String absent = call(get("/app/wx/qrCode/scanStatus").param("scanKey", key));
        assertEquals(3, (int) read(absent, "$.data.status"));
        assertEquals("扫码登录已过期,请重新刷新二维码!", read(absent, "$.msg"));

        redisTemplate.opsForValue().set(BaseConstant.USER_SCAN_KEY_PREFIX + key, "{\"status\":1}");
        assertEquals(1, (int) read(call(get("/app/wx/qrCode/scanStatus").param("scanKey", key)), "$.data.status"));
        // Status 1 leaves the key in place, so later polls still find it.
        assertTrue(redisTemplate.hasKey(BaseConstant.USER_SCAN_KEY_PREFIX + key));

        redisTemplate.opsForValue().set(BaseConstant.USER_SCAN_KEY_PREFIX + key, "{\"status\":2}");
        assertEquals(2, (int) read(call(get("/app/wx/qrCode/scanStatus").param("scanKey", key)), "$.data.status"));
        // Status 2 is returned once and the key is then deleted.
        assertFalse(redisTemplate.hasKey(BaseConstant.USER_SCAN_KEY_PREFIX + key));
    }
}
