package com.weltatro.system.domain.vo;

import com.weltatro.system.domain.AppUser;

import java.util.Date;

import lombok.Data;

/**
 * 课程留言
 *
 */
@Data
public class CourseMessageVo {
    /** 主键 */
    private Long id;

    /** 用户ID */
    private String uid;

    /** 留言内容 */
    private String content;

    /** 创建时间 */
    private Date createTime;

    /** 留言用户 */
    private AppUser user;

    /** 是否关注 */
    private Boolean isFans;

    /** 点赞数 */
    private int likeCount;

    /** 当前用户是否点赞 */
    private Boolean isLike;
}
