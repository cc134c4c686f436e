package com.weltatro.system.domain;

import lombok.Data;

/**
 * 集和码设备对象 jihe_device
 *
 */
@Data
public class JiheDevice {
    /** 主键 */
    private Long id;

    /** 用户ID */
    private String uid;

    /** 设备编码 */
    private String deviceCode;

    /** 设备名称 */
    private String name;
}
