package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * APP用户聊天索引对象 app_user_chat_idx
 *
 */
@Data
public class AppUserChatIdx {
    /** 用户 */
    private String aUid;

    /** 聊天对象 */
    private String bUid;

    /** 聊天键 */
    private String chatKey;

    /** 删除标志 0未删除 */
    private String del;

    /** 创建时间 */
    private Date createTime;
}
