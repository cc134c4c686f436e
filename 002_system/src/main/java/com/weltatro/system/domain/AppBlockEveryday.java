package com.weltatro.system.domain;

import lombok.Data;

/**
 * 每日板块对象 app_block_everyday
 *
 */
@Data
public class AppBlockEveryday {
    /** 主键 */
    private Long id;

    /** 导航条目ID */
    private Long barId;

    /** 标题 */
    private String title;

    /** 图片 */
    private String img;

    /** 状态 0正常 */
    private String status;

    /** 删除标志 0未删除 */
    private String del;
}
