package com.weltatro.system.domain;

import lombok.Data;

/**
 * 课程使用记录对象 public_use_log
 *
 */
@Data
public class PublicUseLog {
    /** 用户ID */
    private String uid;

    /** 使用次数 */
    private Integer count;
}
