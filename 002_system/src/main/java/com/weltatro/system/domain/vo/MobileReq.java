package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 获取手机号请求
 *
 */
@Data
public class MobileReq {
}
