package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserRewardRecord;

import java.util.List;

/**
 * 用户积分记录Service接口
 *
 */
public interface IAppUserRewardRecordService
{
    /**
     * 查询用户积分记录
     *
     * @param id 用户积分记录主键
     * @return 用户积分记录
     */
    public AppUserRewardRecord selectAppUserRewardRecordById(Long id);

    /**
     * 查询用户积分记录列表
     *
     * @param appUserRewardRecord 用户积分记录
     * @return 用户积分记录集合
     */
    public List<AppUserRewardRecord> selectAppUserRewardRecordList(AppUserRewardRecord appUserRewardRecord);

    /**
     * 新增用户积分记录
     *
     * @param appUserRewardRecord 用户积分记录
     * @return 结果
     */
    public AjaxResult insertAppUserRewardRecord(AppUserRewardRecord appUserRewardRecord);

    /**
     * 修改用户积分记录
     *
     * @param appUserRewardRecord 用户积分记录
     * @return 结果
     */
    public int updateAppUserRewardRecord(AppUserRewardRecord appUserRewardRecord);

    /**
     * 批量删除用户积分记录
     *
     * @param ids 需要删除的用户积分记录主键集合
     * @return 结果
     */
    public int deleteAppUserRewardRecordByIds(Long[] ids);

    /**
     * 删除用户积分记录信息
     *
     * @param id 用户积分记录主键
     * @return 结果
     */
    public int deleteAppUserRewardRecordById(Long id);

    /**
     * 积分记录
     *
     * @param uid
     * @return
     */
    AjaxResult list(String uid);
}
