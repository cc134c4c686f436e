package com.weltatro.system.mapper;

import com.weltatro.system.domain.CourseMessage;

import java.util.List;

/**
 * 课程留言Mapper接口
 *
 */
public interface CourseMessageMapper {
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
     * @param courseMessage 课程留言
     * @return 课程留言集合
     */
    public List<CourseMessage> selectCourseMessageList(CourseMessage courseMessage);

    /**
     * 新增课程留言
     *
     * @param courseMessage 课程留言
     * @return 结果
     */
    public int insertCourseMessage(CourseMessage courseMessage);

    /**
     * 修改课程留言
     *
     * @param courseMessage 课程留言
     * @return 结果
     */
    public int updateCourseMessage(CourseMessage courseMessage);

    /**
     * 删除课程留言
     *
     * @param id 课程留言主键
     * @return 结果
     */
    public int deleteCourseMessageById(Long id);

    /**
     * 批量删除课程留言
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteCourseMessageByIds(Long[] ids);
}
