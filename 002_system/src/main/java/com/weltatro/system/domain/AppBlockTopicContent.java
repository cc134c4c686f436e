package com.weltatro.system.domain;

import lombok.Data;

/**
 * 板块主题内容对象 app_block_topic_content
 *
 */
@Data
public class AppBlockTopicContent {
    /** 主键 */
    private Long id;

    /** 主题ID */
    private Long blockTopicId;

    /** 标题 */
    private String title;

    /** 状态 0正常 */
    private String status;

    /** 删除标志 0未删除 */
    private String del;

    /** 本周学习状态 */
    private Integer studyStatus;
}
