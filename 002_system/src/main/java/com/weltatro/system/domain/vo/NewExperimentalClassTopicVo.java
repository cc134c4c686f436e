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
    /** 主题内容 */
    private List<NewExperimentalClassTopicContent> appBlockTopicContentList;
}
