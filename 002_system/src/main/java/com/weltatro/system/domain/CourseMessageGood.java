package com.weltatro.system.domain;

import lombok.Data;

/**
 * 课程留言点赞对象 course_message_good
 *
 */
@Data
public class CourseMessageGood {
    /** 留言ID */
    private Long courseMessageId;

    /** 点赞用户ID */
    private String uid;
}
