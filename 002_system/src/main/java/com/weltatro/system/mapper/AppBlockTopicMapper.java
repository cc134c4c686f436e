package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppBlockTopic;

import java.util.List;

/**
 * 板块主题Mapper接口
 *
 */
public interface AppBlockTopicMapper {
    /**
     * 查询板块主题列表
     *
     * @param appBlockTopic 板块主题
     * @return 板块主题集合
     */
    public List<AppBlockTopic> selectAppBlockTopicList(AppBlockTopic appBlockTopic);
}
