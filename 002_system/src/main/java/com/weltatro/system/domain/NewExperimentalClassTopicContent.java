package com.weltatro.system.domain;

import lombok.Data;

/**
 * 新实验班主题内容对象 new_experimental_class_topic_content
 *
 */
@Data
public class NewExperimentalClassTopicContent {
    /** 主键 */
    private Long id;

    /** 标题 */
    private String title;

    /** 排序 */
    private Integer sort;

    /** 本周学习状态 */
    private Integer studyStatus;
}
