package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserFans;

/**
 * 用户关注Service接口
 *
 */
public interface IAppUserFansService {
    /**
     * 新增关注用户，如果用户已关注则取消
     *
     * @param appUserFans 用户关注
     * @return 结果
     */
    public int insertAppUserFans(AppUserFans appUserFans);

    /**
     * 修改用户关注
     *
     * @param appUserFans 用户关注
     * @return 结果
     */
    public int updateAppUserFans(AppUserFans appUserFans);

    /**
     * 批量删除用户关注
     *
     * @param ids 需要删除的用户关注主键集合
     * @return 结果
     */
    public int deleteAppUserFansByIds(Long[] ids);

    /**
     * 删除用户关注信息
     *
     * @param id 用户关注主键
     * @return 结果
     */
    public int deleteAppUserFansById(Long id);

    /**
     * 查询用户的粉丝列表
     *
     * @param uid 用户ID
     * @return 分页的粉丝用户信息
     */
    AjaxResult myFansList(String uid);

    /**
     * 查询用户的关注列表
     *
     * @param uid 用户ID
     * @return 分页的关注用户信息
     */
    AjaxResult myInterestList(String uid);

    /**
     * 取消关注
     *
     * @param appUserFans 用户和粉丝
     * @return 结果
     */
    int deleteByFansId(AppUserFans appUserFans);

    /**
     * 是否关注
     *
     * @param fansId 粉丝用户ID
     * @param uid 用户ID
     * @return 是否存在关注关系
     */
    Boolean isInterest(String fansId, String uid);
}
