package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserChat;

import java.util.List;

/**
 * APP用户聊天Mapper接口
 *
 */
public interface AppUserChatMapper {
    /**
     * 查询APP用户聊天
     *
     * @param id APP用户聊天主键
     * @return APP用户聊天
     */
    public AppUserChat selectAppUserChatById(Long id);

    /**
     * 查询APP用户聊天列表
     *
     * @param appUserChat APP用户聊天
     * @return APP用户聊天集合
     */
    public List<AppUserChat> selectAppUserChatList(AppUserChat appUserChat);

    /**
     * 新增APP用户聊天
     *
     * @param appUserChat APP用户聊天
     * @return 结果
     */
    public int insertAppUserChat(AppUserChat appUserChat);

    /**
     * 修改APP用户聊天
     *
     * @param appUserChat APP用户聊天
     * @return 结果
     */
    public int updateAppUserChat(AppUserChat appUserChat);

    /**
     * 删除APP用户聊天
     *
     * @param id APP用户聊天主键
     * @return 结果
     */
    public int deleteAppUserChatById(Long id);

    /**
     * 批量删除APP用户聊天
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserChatByIds(Long[] ids);

    /**
     * 查询各聊天的最新一条记录
     *
     * @param chatKeys 聊天键
     * @return 聊天记录
     */
    List<AppUserChat> selectAppUserChatByChatKey(List<String> chatKeys);

    /**
     * 查询同一聊天中该记录之后的新记录
     *
     * @param appUserChat 最后看到的记录
     * @return 新记录
     */
    List<AppUserChat> findByNewChatKey(AppUserChat appUserChat);

    /**
     * 发送者发给接收者的记录置为已读
     *
     * @param appUserChat 发送者和接收者
     * @return 结果
     */
    int updateReadStatus(AppUserChat appUserChat);
}
