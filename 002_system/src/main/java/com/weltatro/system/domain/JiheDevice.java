package com.weltatro.system.domain;

import lombok.Data;

/**
 * 集和码设备对象 jihe_device
 *
 */
@Data
public class JiheDevice {
    /** 用户ID */
    private String uid;
}
