package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 渠道事件数
 *
 */
@Data
public class AppUserEventVo {
    /** 渠道编码 */
    private String channel;

    /** 数量 */
    private Integer count;
}
