package com.weltatro.system.domain.vo;

import com.weltatro.system.domain.AppUser;

import lombok.Data;

/**
 * 聊天记录
 *
 */
@Data
public class UserChatVo {
    /** 主键 */
    private Long id;

    /** 对方用户ID */
    private String uid;

    /** 发送者 */
    private String senderUid;

    /** 接收者 */
    private String receiverUid;

    /** 内容 */
    private String content;

    /** 已读状态 */
    private Integer readStatus;

    /** 发送时间戳 */
    private Long createTime;

    /** 对方用户 */
    private AppUser user;

    /** 关注状态 */
    private int interestStatus;
}
