package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUserSignInLog;

import java.util.List;

/**
 * 用户登陆记录Service接口
 *
 */
public interface IAppUserSignInLogService {
    /**
     * 查询用户登陆记录
     *
     * @param id 用户登陆记录主键
     * @return 用户登陆记录
     */
    public AppUserSignInLog selectAppUserSignInLogById(Long id);

    /**
     * 查询用户登陆记录列表
     *
     * @param appUserSignInLog 用户登陆记录
     * @return 用户登陆记录集合
     */
    public List<AppUserSignInLog> selectAppUserSignInLogList(AppUserSignInLog appUserSignInLog);

    /**
     * 新增用户登陆记录
     *
     * @param appUserSignInLog 用户登陆记录
     * @return 结果
     */
    public AjaxResult insertAppUserSignInLog(AppUserSignInLog appUserSignInLog);

    /**
     * 修改用户登陆记录
     *
     * @param appUserSignInLog 用户登陆记录
     * @return 结果
     */
    public int updateAppUserSignInLog(AppUserSignInLog appUserSignInLog);

    /**
     * 批量删除用户登陆记录
     *
     * @param ids 需要删除的用户登陆记录主键集合
     * @return 结果
     */
    public int deleteAppUserSignInLogByIds(Long[] ids);

    /**
     * 删除用户登陆记录信息
     *
     * @param id 用户登陆记录主键
     * @return 结果
     */
    public int deleteAppUserSignInLogById(Long id);

    /**
     * 签到获取积分
     *
     * @param uid
     * @return
     */
    AjaxResult signIn(String uid);
}
