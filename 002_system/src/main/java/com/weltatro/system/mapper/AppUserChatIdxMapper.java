package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserChatIdx;

import java.util.List;

/**
 * APP用户聊天索引Mapper接口
 *
 */
public interface AppUserChatIdxMapper {
    /**
     * 查询APP用户聊天索引列表
     *
     * @param appUserChatIdx APP用户聊天索引
     * @return APP用户聊天索引集合
     */
    public List<AppUserChatIdx> selectAppUserChatIdxList(AppUserChatIdx appUserChatIdx);

    /**
     * 新增APP用户聊天索引
     *
     * @param appUserChatIdx APP用户聊天索引
     * @return 结果
     */
    public int insertAppUserChatIdx(AppUserChatIdx appUserChatIdx);

    /**
     * 删除用户的聊天对象
     *
     * @param appUserChatIdx 用户和聊天对象
     * @return 结果
     */
    int delete(AppUserChatIdx appUserChatIdx);
}
