/*
 * Bundles the sign-in list, the count of consecutive sign-in days and today's reward record into
 * one Lombok data object.
 */
package com.weltatro.system.domain.vo;

import com.weltatro.system.domain.AppUserRewardRecord;
import lombok.Data;

import java.util.List;

@Data
public class SignInVo {
    /**
     * 签到信息列表
     */
    private List<SignInfoVO> signInfoList;
    /**
     * 连续签到天数
     */
    private int continuousDay;

    /**
     * 今天签到信息
     */
    private AppUserRewardRecord todaySignIn;
}
