package com.weltatro.system.domain;

import lombok.Data;

/**
 * 渠道对象 app_channel
 *
 */
@Data
public class AppChannel {
    /** 渠道编码 */
    private String code;

    /** 渠道名称 */
    private String name;

    /** 状态 0正常 */
    private Integer status;
}
