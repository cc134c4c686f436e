package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserChat;

/**
 * APP用户聊天Service接口
 *
 */
public interface IAppUserChatService {
    /**
     * 查询APP用户聊天
     *
     * @param id APP用户聊天主键
     * @return APP用户聊天
     */
    public AppUserChat selectAppUserChatById(Long id);

    /**
     * 查询用户的聊天列表
     *
     * @param uid 用户ID
     * @param appUserChat APP用户聊天
     * @return 分页的聊天列表
     */
    public AjaxResult selectAppUserChatList(String uid, AppUserChat appUserChat);

    /**
     * 查询与单个聊天对象的聊天记录，并置为已读
     *
     * @param appUserChat 发送者和接收者
     * @return 分页的聊天记录
     */
    AjaxResult singleList(AppUserChat appUserChat);

    /**
     * 查询未读聊天记录
     *
     * @param appUserChat 发送者和接收者
     * @return 新聊天记录
     */
    AjaxResult newChatList(AppUserChat appUserChat);

    /**
     * 新增APP用户聊天
     *
     * @param appUserChat APP用户聊天
     * @return 结果
     */
    public AjaxResult insertAppUserChat(AppUserChat appUserChat);

    /**
     * 修改APP用户聊天
     *
     * @param appUserChat APP用户聊天
     * @return 结果
     */
    public int updateAppUserChat(AppUserChat appUserChat);

    /**
     * 批量删除APP用户聊天
     *
     * @param ids 需要删除的APP用户聊天主键集合
     * @return 结果
     */
    public int deleteAppUserChatByIds(Long[] ids);

    /**
     * 删除APP用户聊天信息
     *
     * @param id APP用户聊天主键
     * @return 结果
     */
    public int deleteAppUserChatById(Long id);

    /**
     * 从用户的聊天列表删除聊天对象
     *
     * @param uid 用户ID
     * @param otherUid 聊天对象用户ID
     * @return 结果
     */
    int delete(String uid, String otherUid);
}
