package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 一天的签到信息
 *
 */
@Data
public class SignInfoVO {
    /** 是否签到 */
    private Boolean isSign;

    /** 日期 */
    private String date;

    /** 可得奖励 */
    private Integer count;
}
