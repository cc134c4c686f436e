package com.weltatro.common.constant;

/**
 * 公共常量：Redis键名
 *
 */
public class BaseConstant {
    /**
     * 扫码登录状态键前缀
     */
    public static final String USER_SCAN_KEY_PREFIX = "cn:school:user:scan_key_";

    /**
     * 周排行定时任务锁
     */
    public static final String WEEK_RANK_LOCK_KEY = "cn:school:scheduler:week_rank_lock";

    /**
     * 用户操作锁前缀（领取奖励、签到）
     */
    public static final String USER_REDIS_LOCK_KEY = "cn:school:user:lock_";

    /**
     * 关注用户锁前缀
     */
    public static final String ADD_USER_FANS_LOCK_KEY = "cn:school:user:add_fans_lock";

    /**
     * 微信接口调用凭证
     */
    public static final String WX_ACCESS_TOKEN_KEY = "cn:school:wx:access_token";
}
