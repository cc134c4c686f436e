package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 课程留言对象 course_message
 *
 */
@Data
public class CourseMessage {
    /** 主键 */
    private Long id;

    /** 课程ID */
    private Long courseId;

    /** 用户ID */
    private String uid;

    /** 留言内容 */
    private String content;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;
}
