package com.weltatro.system.domain;

import lombok.Data;

/**
 * 导航条目对象 app_navigation_bar
 *
 */
@Data
public class AppNavigationBar {
    /** 主键 */
    private Long id;

    /** 标题 */
    private String title;

    /** 年级 */
    private Integer gradeType;

    /** 类型 */
    private String type;

    /** 状态 0正常 */
    private String status;

    /** 删除标志 0未删除 */
    private String del;
}
