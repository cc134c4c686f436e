package com.weltatro.system.service;

import com.weltatro.system.domain.vo.NewExperimentalClassTopicVo;

import java.util.List;

/**
 * 新实验班主题Service接口
 *
 */
public interface INewExperimentalClassTopicService {
    /**
     * 用户年级的新实验班主题及其内容
     *
     * @param uid 用户ID
     * @return 主题列表
     */
    List<NewExperimentalClassTopicVo> info1(String uid);
}
