/*
 * Implements a simple Redis lock: a key is set only if absent, with an expiry, and the lock is
 * released by deleting the key.
 */
package com.weltatro.common.utils;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis分布式锁
 *
 */
@Component
public class RedisHelper {
    /** 默认锁定时间（秒），防止未释放的锁一直存在 */
    private static final long DEFAULT_LOCK_SECONDS = 60L;

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * 加锁，默认锁定时间
     *
     * @return 是否拿到锁
     */
    public boolean lock(String key, String value) {
        return lock(key, value, DEFAULT_LOCK_SECONDS);
    }

    /**
     * 加锁
     *
     * @param seconds 锁定时间（秒）
     * @return 是否拿到锁
     */
    public boolean lock(String key, String value, long seconds) {
        // Sets the value and the expiry in one NX command, so the key never exists without a
        // timeout. A null reply counts as not locked.
        return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, value, seconds, TimeUnit.SECONDS));
    }

    /**
     * 解锁
     */
    public void unLock(String key) {
        redisTemplate.delete(key);
    }
}
