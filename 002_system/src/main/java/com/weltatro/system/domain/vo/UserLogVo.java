package com.weltatro.system.domain.vo;

import lombok.Data;

/**
 * 用户日志查询
 *
 */
@Data
public class UserLogVo {
}
