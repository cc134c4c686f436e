package com.weltatro.system.mapper;

import com.weltatro.system.domain.NewExperimentalClassTopicContent;
import com.weltatro.system.domain.vo.NewExperimentalClassTopicVo;

import java.util.List;

/**
 * 新实验班主题Mapper接口
 *
 */
public interface NewExperimentalClassTopicMapper {
    /**
     * 查询年级的正常主题，按排序
     *
     * @param grade 年级
     * @return 主题列表
     */
    List<NewExperimentalClassTopicVo> selectNewExperimentalClassTopicList(Integer grade);

    /**
     * 查询主题下的正常内容，按排序
     *
     * @param topicId 主题ID
     * @return 内容列表
     */
    List<NewExperimentalClassTopicContent> selectNewExperimentalClassTopicContentList(Long topicId);
}
