package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 产品订单数
 *
 */
@Data
public class AppOrderVo {
    /** 产品ID */
    private String pid;

    /** 订单数 */
    private Integer count;
}
