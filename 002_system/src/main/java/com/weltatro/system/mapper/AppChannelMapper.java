package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppChannel;

import java.util.List;

/**
 * 渠道Mapper接口
 *
 */
public interface AppChannelMapper {
    /**
     * 查询渠道列表
     *
     * @param appChannel 渠道
     * @return 渠道集合
     */
    public List<AppChannel> selectAppChannelList(AppChannel appChannel);
}
