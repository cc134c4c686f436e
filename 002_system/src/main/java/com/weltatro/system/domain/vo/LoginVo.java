package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 登录请求
 *
 */
@Data
public class LoginVo {
}
