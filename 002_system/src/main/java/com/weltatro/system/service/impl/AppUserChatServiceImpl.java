/*
 * Private chat between app users: messages are rows sharing a chat key built from both uids, and
 * per-owner index rows (aUid, bUid, chatKey) decide which conversations a user lists. Sending
 * takes a per-sender Redis lock, runs a content check, creates any missing index row for either
 * direction and then inserts the message. Reading a conversation pages its messages, marks them
 * read, and on page 1 caches the first row in a per-receiver Redis key for 12 hours. newChatList
 * polls from that cached record, so it returns nothing until singleList or a first-ever send has
 * set it. getUserChatList turns raw rows into view objects carrying the conversation partner's
 * profile.
 */
package com.weltatro.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.PageDomain;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.common.core.page.TableSupport;
import com.weltatro.common.utils.CommonUtil;
import com.weltatro.common.utils.ContentCheckUtil;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.common.utils.PageUtils;
import com.weltatro.common.utils.RedisHelper;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.AppUserChat;
import com.weltatro.system.domain.AppUserChatIdx;
import com.weltatro.system.domain.vo.UserChatVo;
import com.weltatro.system.domain.vo.UserInfoVo;
import com.weltatro.system.mapper.AppUserChatIdxMapper;
import com.weltatro.system.mapper.AppUserChatMapper;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.service.IAppUserChatService;
import com.weltatro.system.service.IAppUserService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * APP用户聊天Service业务层处理
 *
 */
@Service
public class AppUserChatServiceImpl implements IAppUserChatService
{
    private static final Logger log = LoggerFactory.getLogger(AppUserChatServiceImpl.class);

    @Autowired
    private AppUserChatMapper appUserChatMapper;
    @Autowired
    private AppUserChatIdxMapper appUserChatIdxMapper;
    @Autowired
    private AppUserMapper appUserMapper;
    /**
     * String Redis access used only for the per-receiver new-message record key, holding one chat
     * serialized to JSON with a 12-hour expiry.
     */
    @Autowired
    RedisTemplate<String, String> redisTemplate;
    /**
     * Supplies the per-sender send lock in insertAppUserChat; lock and unLock must be given the
     * same key string.
     */
    @Autowired
    RedisHelper redisHelper;
    /**
     * Called once per chat row in getUserChatList for the partner's interest status and level icon
     * as seen by the viewer.
     */
    @Autowired
    private IAppUserService appUserService;

    /**
     * 查询APP用户聊天
     *
     * @param id APP用户聊天ID
     * @return APP用户聊天
     */
    @Override
    public AppUserChat selectAppUserChatById(Long id)
    {
        return appUserChatMapper.selectAppUserChatById(id);
    }

    /**
     * 查询APP用户聊天列表
     *
     * @param appUserChat APP用户聊天
     * @return APP用户聊天
     */
    @Override
    public AjaxResult selectAppUserChatList(String uid,AppUserChat appUserChat)
    {
        log.info("聊天记录列表：" + uid);
        log.info("聊天记录列表：" + JSON.toJSONString(appUserChat));
        TableDataInfo dataTable = new TableDataInfo();
        try {
            // Only index rows owned by this user (aUid) with del "0" contribute chat keys, so the
            // list covers just the conversations this user still has indexed.
            AppUserChatIdx appUserChatIdx = new AppUserChatIdx();
            appUserChatIdx.setAUid(uid);
            appUserChatIdx.setDel("0");
            List<AppUserChatIdx> appUserChatIdxes = appUserChatIdxMapper.selectAppUserChatIdxList(appUserChatIdx);
            List<String> chatKeyList = new ArrayList<>();
            appUserChatIdxes.stream().forEach(r->{
                chatKeyList.add(r.getChatKey());
            });

            // With no chat keys the query is skipped and an empty TableDataInfo is returned as
            // success, not an error.
            if(chatKeyList.size() > 0){
                // Kept directly before the chat-key query, the one this page request is meant for.
                PageUtils.startPage();
                List<AppUserChat> appUserChats = appUserChatMapper.selectAppUserChatByChatKey(chatKeyList);
                // Totals come from the raw rows, then the rows are swapped for view objects;
                // getUserChatList drops chats whose partner has no user record, so a page can hold
                // fewer rows than were queried.
                dataTable = PageUtils.getDataTable(appUserChats);
                List<UserChatVo> userChatVos = getUserChatList(appUserChats,uid);
                dataTable.setRows(userChatVos);
            }
        }catch (Exception e){
            // Any failure, mapper or conversion, is logged with the uid and turned into an error
            // result instead of being thrown.
            log.error("聊天记录列表查询失败：" + uid, e);
            return AjaxResult.error("聊天记录列表查询失败");
        }
        return AjaxResult.success(dataTable);
    }

    /***
     * 聊天记录单个聊天对象
     * @param appUserChat
     * @return
     */
    @Override
    public AjaxResult singleList(AppUserChat appUserChat) {
        // Only senderUid is checked; receiverUid is treated as the viewing user, who gets the view
        // objects, the read marking and the cache entry.
        if(Objects.isNull(appUserChat) || Objects.isNull(appUserChat.getSenderUid())){
            return AjaxResult.error("参数错误");
        }
        // Same argument order as insertAppUserChat, so the key matches the one stored there when
        // this call's receiver and sender are that message's receiver and sender.
        String chatKey = CommonUtil.generateChatKey(appUserChat.getReceiverUid(), appUserChat.getSenderUid());
        AppUserChat chat = new AppUserChat();
        chat.setChatKey(chatKey);
        chat.setDel("0");
        //当前页
        PageUtils.startPage();
        List<AppUserChat> appUserChats = appUserChatMapper.selectAppUserChatList(chat);
        TableDataInfo dataTable = PageUtils.getDataTable(appUserChats);
        if(appUserChats != null && appUserChats.size() > 0){
            // The receiver is passed as viewer, so each row's partner resolves to the other side;
            // the list is then reversed, giving the opposite order to the query.
            List<UserChatVo> userChatVos = getUserChatList(appUserChats,appUserChat.getReceiverUid());
            Collections.reverse(userChatVos);
            dataTable.setRows(userChatVos);
        }
        //更新已读状态
        AppUserChat userChat = new AppUserChat();
        userChat.setReceiverUid(appUserChat.getReceiverUid());
        userChat.setSenderUid(appUserChat.getSenderUid());
        userChat.setDel("0");
        // Read status is updated for the receiver/sender pair on every call, whatever the page
        // number and even when no rows were found.
        appUserChatMapper.updateReadStatus(userChat);

        //当前页
        PageDomain pageDomain = TableSupport.buildPageRequest();
        // 分页当前页数
        Integer pageNum  = pageDomain.getPageNum();
        //刷新未读消息
        if(pageNum == 1 && appUserChats != null && appUserChats.size() > 0){
            // Only page 1 refreshes the cache, storing the first row as queried, before the view
            // list was reversed; newChatList later hands this record to findByNewChatKey.
            AppUserChat messageRecord = appUserChats.get(0);
            redisTemplate.opsForValue().set(
                    "cn:school:user:new_message_record_" + appUserChat.getReceiverUid(),
                    JSON.toJSONString(messageRecord),
                    12,
                    TimeUnit.HOURS
            );
        }

        return AjaxResult.success(dataTable);

    }

    /***
     * 查询未读聊天记录
     * @param appUserChat
     * @return
     */
    @Override
    public AjaxResult newChatList(AppUserChat appUserChat) {
        // Returns a plain list, not a paged table; with no cached record for the receiver nothing
        // is queried and the list is empty.
        if(Objects.isNull(appUserChat) || Objects.isNull(appUserChat.getSenderUid())){
            return AjaxResult.error("参数错误");
        }
        List<AppUserChat> byNewChatKey = new ArrayList<>();
        String cacheMessageRecord = redisTemplate.opsForValue().get(
                "cn:school:user:new_message_record_" + appUserChat.getReceiverUid()
        );
        if(StringUtils.isNotBlank(cacheMessageRecord)){

            // The cached JSON is rebuilt into a chat and passed whole to the mapper, which decides
            // from it which rows count as new.
            AppUserChat messageRecord = JSONObject.parseObject(cacheMessageRecord, AppUserChat.class);
            byNewChatKey = appUserChatMapper.findByNewChatKey(messageRecord);
        }

        List<UserChatVo> userChatVos = new ArrayList<>();
        if(byNewChatKey.size() > 0){
            userChatVos = getUserChatList(byNewChatKey,appUserChat.getReceiverUid());

            // Read marking and the cache refresh happen only when new rows were found, so an empty
            // poll leaves read flags, the cached record and its expiry unchanged; when rows exist,
            // the first of them becomes the next poll's starting record.
            AppUserChat userChat = new AppUserChat();
            userChat.setReceiverUid(appUserChat.getReceiverUid());
            userChat.setSenderUid(appUserChat.getSenderUid());
            userChat.setDel("0");
            appUserChatMapper.updateReadStatus(userChat);

            //刷新未读消息
            redisTemplate.opsForValue().set(
                    "cn:school:user:new_message_record_" + appUserChat.getReceiverUid(),
                    JSON.toJSONString(byNewChatKey.get(0)),
                    12,
                    TimeUnit.HOURS
            );
            // Reversed only after get(0) has been cached, so the response order is opposite to the
            // mapper's.
            Collections.reverse(userChatVos);
        }
        return AjaxResult.success(userChatVos);
    }

    /**
     * Builds view objects for the viewer uid: one query loads every user named as sender or
     * receiver, then each row is matched to its partner, meaning the sender, or the receiver when
     * the viewer is the sender.
     */
    private List<UserChatVo> getUserChatList(List<AppUserChat> appUserChats,String uid){
        List<String> uids = new ArrayList<>();
        appUserChats.stream().forEach(r->{
            uids.add(r.getReceiverUid());
            uids.add(r.getSenderUid());
        });
        // The uid list repeats the viewer for every row; the toMap below throws
        // IllegalStateException if the mapper returns two users with the same uid.
        List<AppUser> appUsers = appUserMapper.selectAppUserByUids(uids);

        Map<String, AppUser> userMap = appUsers.stream()
                .collect(Collectors.toMap(
                        AppUser::getUid,
                        obj -> obj
                ));

        List<UserChatVo> userChatVos = new ArrayList<>();
        for (AppUserChat appUserChat : appUserChats) {
            UserChatVo userChatVo = new UserChatVo();
            String senderUid = appUserChat.getSenderUid();
            // Partner rule by example: viewer "u1" with sender "u1" and receiver "u2" gives "u2";
            // sender "u3" and receiver "u1" gives "u3".
            if(uid.equals(senderUid)){
                senderUid = appUserChat.getReceiverUid();
            }
            AppUser appUser = userMap.get(senderUid);
            // Rows whose partner has no user record are left out, not returned with a null user.
            if(appUser == null){
                continue;
            }
            // One userInfo call per row, so a repeated partner is looked up each time; the level
            // icon is written onto the AppUser shared through the map, so all rows for that
            // partner carry the last value set.
            UserInfoVo userInfoVo = appUserService.userInfo(uid,senderUid);
            if(userInfoVo != null){
                userChatVo.setInterestStatus(userInfoVo.getInterestStatus());
                appUser.setLevelIcon(userInfoVo.getLevelIcon());
            }

            userChatVo.setId(appUserChat.getId());
            userChatVo.setSenderUid(appUserChat.getSenderUid());
            userChatVo.setReceiverUid(appUserChat.getReceiverUid());
            userChatVo.setContent(appUserChat.getContent());
            userChatVo.setReadStatus(appUserChat.getReadStatus());
            // Sent as epoch milliseconds; each row must have a createTime or this throws.
            userChatVo.setCreateTime(appUserChat.getCreateTime().getTime());
            // uid holds the partner, which differs from senderUid whenever the viewer sent the
            // message.
            userChatVo.setUid(senderUid);
            userChatVo.setUser(appUser);
            userChatVos.add(userChatVo);
        }
        return userChatVos;
    }


    /**
     * 新增APP用户聊天
     *
     * @param appUserChat APP用户聊天
     * @return 结果
     */
    @Override
    public AjaxResult insertAppUserChat(AppUserChat appUserChat) {
        // Lock key is per sender with the current date string as value and 3L as the expiry
        // argument; a second send by the same sender while the lock is held gets the warning
        // below.
        String dateStr = DateUtils.dateTime();
        boolean lock = redisHelper.lock("cn:school:user:save_message_record_" + appUserChat.getSenderUid(), dateStr, 3L);
        if(!lock){
            return AjaxResult.warn("发送过于频繁,请稍后再试");
        }
        //1内容检测
        String content_detection = ContentCheckUtil.textCheck(appUserChat.getContent(), "chat_detection");
        // A blank check result means rejection; the lock is released before returning so the
        // sender is not blocked until expiry.
        if(StringUtils.isBlank(content_detection)){
            redisHelper.unLock("cn:school:user:save_message_record_" + appUserChat.getSenderUid());
            return AjaxResult.warn("私聊内容检测不通过");
        }
        // The stored content is the text returned by the checker, which can differ from what was
        // sent.
        appUserChat.setContent(content_detection);
        Date nowDate = DateUtils.getNowDate();
        //第一次聊天这里要初始化
        String chatKey = CommonUtil.generateChatKey(appUserChat.getReceiverUid(), appUserChat.getSenderUid());

        // Index rows exist per direction, one owned by the sender pointing at the receiver and one
        // owned by the receiver, each looked up on its own so a missing side can be recreated.
        AppUserChatIdx appUserChatIdx1 = new AppUserChatIdx();
        appUserChatIdx1.setDel("0");
        appUserChatIdx1.setAUid(appUserChat.getSenderUid());
        appUserChatIdx1.setBUid(appUserChat.getReceiverUid());
        List<AppUserChatIdx> aUidAndBUid1 = appUserChatIdxMapper.selectAppUserChatIdxList(appUserChatIdx1);

        AppUserChatIdx appUserChatIdx2 = new AppUserChatIdx();
        appUserChatIdx2.setDel("0");
        appUserChatIdx2.setAUid(appUserChat.getReceiverUid());
        appUserChatIdx2.setBUid(appUserChat.getSenderUid());
        List<AppUserChatIdx> aUidAndBUid2 = appUserChatIdxMapper.selectAppUserChatIdxList(appUserChatIdx2);


        // Only for a brand-new conversation, with neither side indexed, is the sender's
        // new-message record seeded with id 1 and this chat key, giving newChatList a starting
        // record before any page has been read.
        if(aUidAndBUid1.size() == 0 && aUidAndBUid2.size() == 0){
            AppUserChat messageRecord = new AppUserChat();
            messageRecord.setId(1L);
            messageRecord.setChatKey(chatKey);
            redisTemplate.opsForValue().set(
                    "cn:school:user:new_message_record_" + appUserChat.getSenderUid(),
                    JSON.toJSONString(messageRecord),
                    12,
                    TimeUnit.HOURS
            );

        }
        // Each missing side gets the same chat key and timestamp; an existing side is left alone,
        // e.g. if only the receiver's row is gone, only that row is added back.
        if(aUidAndBUid1.size() == 0){
            AppUserChatIdx byAUidAndBUid = new AppUserChatIdx();
            byAUidAndBUid.setAUid(appUserChat.getSenderUid());
            byAUidAndBUid.setBUid(appUserChat.getReceiverUid());
            byAUidAndBUid.setChatKey(chatKey);
            byAUidAndBUid.setCreateTime(nowDate);
            appUserChatIdxMapper.insertAppUserChatIdx(byAUidAndBUid);
        }
        if(aUidAndBUid2.size() == 0){
            AppUserChatIdx byAUidAndBUid = new AppUserChatIdx();
            byAUidAndBUid.setAUid(appUserChat.getReceiverUid());
            byAUidAndBUid.setBUid(appUserChat.getSenderUid());
            byAUidAndBUid.setChatKey(chatKey);
            byAUidAndBUid.setCreateTime(nowDate);
            appUserChatIdxMapper.insertAppUserChatIdx(byAUidAndBUid);
        }

        appUserChat.setChatKey(chatKey);
        appUserChat.setCreateTime(nowDate);
        // Chat key and time are set on the caller's object before the insert, and the same object
        // supplies the id and time for the response.
        appUserChatMapper.insertAppUserChat(appUserChat);

        // Released here on success and earlier on a failed content check, the two ways this method
        // returns after locking.
        redisHelper.unLock("cn:school:user:save_message_record_" + appUserChat.getSenderUid());


        UserChatVo userChatVo = new UserChatVo();
        userChatVo.setId(appUserChat.getId());
        userChatVo.setSenderUid(appUserChat.getSenderUid());
        userChatVo.setReceiverUid(appUserChat.getReceiverUid());
        userChatVo.setContent(appUserChat.getContent());
        // The response always reports unread and uses the receiver as uid and user, the sender's
        // view of the partner.
        userChatVo.setReadStatus(0);
        userChatVo.setCreateTime(appUserChat.getCreateTime().getTime());
        userChatVo.setUid(appUserChat.getReceiverUid());
        AppUser appUser = appUserMapper.selectAppUserByUid(appUserChat.getReceiverUid());
        userChatVo.setUser(appUser);

        return AjaxResult.success(userChatVo);
    }

    @Override
    public int updateAppUserChat(AppUserChat appUserChat)
    {
        // Passed straight to the mapper; unlike the insert path, no timestamp is set here.
        return appUserChatMapper.updateAppUserChat(appUserChat);
    }

    /**
     * 批量删除APP用户聊天
     *
     * @param ids 需要删除的APP用户聊天ID
     * @return 结果
     */
    @Override
    public int deleteAppUserChatByIds(Long[] ids)
    {
        return appUserChatMapper.deleteAppUserChatByIds(ids);
    }

    /**
     * 删除APP用户聊天信息
     *
     * @param id APP用户聊天ID
     * @return 结果
     */
    @Override
    public int deleteAppUserChatById(Long id)
    {
        return appUserChatMapper.deleteAppUserChatById(id);
    }

    @Override
    public int delete(String uid, String otherUid) {
        AppUserChatIdx appUserChatIdx = new AppUserChatIdx();
        appUserChatIdx.setAUid(uid);
        appUserChatIdx.setBUid(otherUid);
        return appUserChatIdxMapper.delete(appUserChatIdx);
    }
}
