package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserWeekStudyRecord;

import java.util.List;

/**
 * 用户每周上课记录Mapper接口
 *
 */
public interface AppUserWeekStudyRecordMapper {
    /**
     * 查询用户每周上课记录
     *
     * @param id 用户每周上课记录主键
     * @return 用户每周上课记录
     */
    public AppUserWeekStudyRecord selectAppUserWeekStudyRecordById(Long id);

    /**
     * 查询用户每周上课记录列表
     *
     * @param appUserWeekStudyRecord 用户每周上课记录
     * @return 用户每周上课记录集合
     */
    public List<AppUserWeekStudyRecord> selectAppUserWeekStudyRecordList(AppUserWeekStudyRecord appUserWeekStudyRecord);

    /**
     * 新增用户每周上课记录
     *
     * @param appUserWeekStudyRecord 用户每周上课记录
     * @return 结果
     */
    public int insertAppUserWeekStudyRecord(AppUserWeekStudyRecord appUserWeekStudyRecord);

    /**
     * 修改用户每周上课记录
     *
     * @param appUserWeekStudyRecord 用户每周上课记录
     * @return 结果
     */
    public int updateAppUserWeekStudyRecord(AppUserWeekStudyRecord appUserWeekStudyRecord);

    /**
     * 删除用户每周上课记录
     *
     * @param id 用户每周上课记录主键
     * @return 结果
     */
    public int deleteAppUserWeekStudyRecordById(Long id);

    /**
     * 批量删除用户每周上课记录
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserWeekStudyRecordByIds(Long[] ids);
}
