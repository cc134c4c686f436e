package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * APP用户聊天对象 app_user_chat
 *
 */
@Data
public class AppUserChat {
    /** 主键 */
    private Long id;

    /** 聊天键 */
    private String chatKey;

    /** 发送者 */
    private String senderUid;

    /** 接收者 */
    private String receiverUid;

    /** 内容 */
    private String content;

    /** 已读状态 0未读 1已读 */
    private Integer readStatus;

    /** 删除标志 0未删除 */
    private String del;

    /** 创建时间 */
    private Date createTime;
}
