package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 签到任务
 *
 */
@Data
public class AppUserSignInTaskVo {
    /** 连续签到天数 */
    private int continuousDay;

    /** 签到累计奖励 */
    private int total;
}
