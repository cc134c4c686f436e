/*
 * STAND-IN for the VIP/billing centre's authorisation client, which can't be had here.
 * It answers as a billing centre with no paying users: no VIP purchases and no VIP users.
 */
package com.weltatro.common.repo;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * VIP/计费中心授权接口的替身：没有付费用户
 *
 */
@Component
public class AuthRepo {
    /**
     * 用户中自某时起购买VIP的人数
     *
     * @param uids 用户ID
     * @param time 起始时间
     * @return 人数，替身始终为0
     */
    public Integer userBuyCountByBizCode(List<String> uids, Date time) {
        return 0;
    }

    /**
     * 渠道截止某时的VIP存量
     *
     * @param time    截止时间
     * @param channel 渠道编码
     * @return 人数，替身始终为0
     */
    public Integer vipCountByBizCode(Date time, String channel) {
        return 0;
    }
}
