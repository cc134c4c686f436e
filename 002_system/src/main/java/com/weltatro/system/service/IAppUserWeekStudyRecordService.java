package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserWeekStudyRecord;

import java.util.List;

/**
 * 用户每周上课的记录和班级动态记录Service接口
 *
 */
public interface IAppUserWeekStudyRecordService {
    /**
     * 查询用户每周上课的记录和班级动态记录
     *
     * @param id 用户每周上课的记录和班级动态记录主键
     * @return 用户每周上课的记录和班级动态记录
     */
    public AppUserWeekStudyRecord selectAppUserWeekStudyRecordById(Long id);

    /**
     * 查询用户每周上课的记录和班级动态记录列表
     *
     * @param appUserWeekStudyRecord 用户每周上课的记录和班级动态记录
     * @return 用户每周上课的记录和班级动态记录集合
     */
    public List<AppUserWeekStudyRecord> selectAppUserWeekStudyRecordList(AppUserWeekStudyRecord appUserWeekStudyRecord);

    /**
     * 新增用户每周上课的记录和班级动态记录
     *
     * @param appUserWeekStudyRecord 用户每周上课的记录和班级动态记录
     * @return 结果
     */
    public int insertAppUserWeekStudyRecord(AppUserWeekStudyRecord appUserWeekStudyRecord);

    /**
     * 修改用户每周上课的记录和班级动态记录
     *
     * @param appUserWeekStudyRecord 用户每周上课的记录和班级动态记录
     * @return 结果
     */
    public int updateAppUserWeekStudyRecord(AppUserWeekStudyRecord appUserWeekStudyRecord);

    /**
     * 批量删除用户每周上课的记录和班级动态记录
     *
     * @param ids 需要删除的用户每周上课的记录和班级动态记录主键集合
     * @return 结果
     */
    public int deleteAppUserWeekStudyRecordByIds(Long[] ids);

    /**
     * 删除用户每周上课的记录和班级动态记录信息
     *
     * @param id 用户每周上课的记录和班级动态记录主键
     * @return 结果
     */
    public int deleteAppUserWeekStudyRecordById(Long id);

    /**
     * 用户本周的课程和学习进度
     *
     * @param uid 用户ID
     * @return 结果
     */
    AjaxResult list(String uid);

    /**
     * 用户年级导航条目下的每日板块
     *
     * @param uid 用户ID
     * @return 结果
     */
    AjaxResult everyday(String uid);

    /**
     * 新增或修改用户本周对目标的学习状态
     *
     * @param appUserWeekStudyRecord 用户、目标类型和目标ID
     * @param type 学习状态
     * @return 结果
     */
    int updateStatus(AppUserWeekStudyRecord appUserWeekStudyRecord, Integer type);
}
