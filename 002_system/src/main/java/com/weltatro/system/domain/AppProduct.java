package com.weltatro.system.domain;

import lombok.Data;

/**
 * 产品对象 app_product
 *
 */
@Data
public class AppProduct {
    /** 主键 */
    private Long id;

    /** 渠道编码 */
    private String channel;

    /** 付费类型 0月 1年 2连月 3永久 4单月 */
    private Integer payType;

    /** 状态 0正常 */
    private Integer status;
}
