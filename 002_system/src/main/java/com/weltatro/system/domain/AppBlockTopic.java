package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 板块主题对象 app_block_topic
 *
 */
@Data
public class AppBlockTopic {
    /** 主键 */
    private Long id;

    /** 导航条目ID */
    private Long barId;

    /** 标题 */
    private String title;

    /** 排序 */
    private Integer sort;

    /** 背景图 */
    private String bgImg;

    /** 状态 0正常 */
    private String status;

    /** 删除标志 0未删除 */
    private String del;

    /** 当前时间，查询上架中的主题 */
    private Date currentTime;
}
