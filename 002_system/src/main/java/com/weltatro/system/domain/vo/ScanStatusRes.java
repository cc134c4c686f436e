package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 扫码登录状态
 *
 */
@Data
public class ScanStatusRes {
    /** 状态 2登录成功 3已过期 */
    private Integer status;
}
