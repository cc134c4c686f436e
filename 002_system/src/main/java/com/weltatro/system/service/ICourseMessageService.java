package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.CourseMessage;

/**
 * 课程留言Service接口
 *
 */
public interface ICourseMessageService {
    /**
     * 查询课程留言
     *
     * @param id 课程留言主键
     * @return 课程留言
     */
    public CourseMessage selectCourseMessageById(Long id);

    /**
     * 查询课程留言列表
     *
     * @param uid 当前用户ID
     * @param courseMessage 课程留言
     * @return 分页的课程留言
     */
    AjaxResult selectCourseMessageList(String uid, CourseMessage courseMessage);

    /**
     * 新增课程留言，内容需通过检测
     *
     * @param courseMessage 课程留言
     * @return 结果
     */
    AjaxResult insertCourseMessage(CourseMessage courseMessage);

    /**
     * 修改课程留言
     *
     * @param courseMessage 课程留言
     * @return 结果
     */
    public int updateCourseMessage(CourseMessage courseMessage);

    /**
     * 批量删除课程留言
     *
     * @param ids 需要删除的课程留言主键集合
     * @return 结果
     */
    public int deleteCourseMessageByIds(Long[] ids);

    /**
     * 删除课程留言信息
     *
     * @param id 课程留言主键
     * @return 结果
     */
    public int deleteCourseMessageById(Long id);
}
