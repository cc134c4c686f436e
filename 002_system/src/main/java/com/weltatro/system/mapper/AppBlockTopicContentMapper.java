package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppBlockTopicContent;

import java.util.List;

/**
 * 板块主题内容Mapper接口
 *
 */
public interface AppBlockTopicContentMapper {
    /**
     * 查询板块主题内容列表
     *
     * @param appBlockTopicContent 板块主题内容
     * @return 板块主题内容集合
     */
    public List<AppBlockTopicContent> selectAppBlockTopicContentList(AppBlockTopicContent appBlockTopicContent);
}
