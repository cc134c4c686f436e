package com.weltatro.system.domain.vo;

import com.weltatro.system.domain.NewExperimentalClassTopicContent;

import java.util.List;

import lombok.Data;

/**
 * 新实验班主题及其内容
 *
 */
@Data
public class NewExperimentalClassTopicVo {
    /** 主键 */
    private Long id;

    /** 标题 */
    private String title;

    /** 排序 */
    private Integer sort;

    /** 背景图 */
    private String bgImg;

    /** 主题内容 */
    private List<NewExperimentalClassTopicContent> appBlockTopicContentList;
}
