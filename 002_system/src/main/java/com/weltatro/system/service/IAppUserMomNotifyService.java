package com.weltatro.system.service;

import com.weltatro.system.domain.AppUserMomNotify;

import java.util.List;

/**
 * 妈妈同步通知Service接口
 *
 */
public interface IAppUserMomNotifyService {
    /**
     * 查询妈妈同步通知
     *
     * @param id 妈妈同步通知主键
     * @return 妈妈同步通知
     */
    public AppUserMomNotify selectAppUserMomNotifyById(Long id);

    /**
     * 查询妈妈同步通知列表
     *
     * @param appUserMomNotify 妈妈同步通知
     * @return 妈妈同步通知集合
     */
    public List<AppUserMomNotify> selectAppUserMomNotifyList(AppUserMomNotify appUserMomNotify);

    /**
     * 新增妈妈同步通知
     *
     * @param appUserMomNotify 妈妈同步通知
     * @return 结果
     */
    public int insertAppUserMomNotify(AppUserMomNotify appUserMomNotify);

    /**
     * 修改妈妈同步通知
     *
     * @param appUserMomNotify 妈妈同步通知
     * @return 结果
     */
    public int updateAppUserMomNotify(AppUserMomNotify appUserMomNotify);

    /**
     * 批量删除妈妈同步通知
     *
     * @param ids 需要删除的妈妈同步通知主键集合
     * @return 结果
     */
    public int deleteAppUserMomNotifyByIds(Long[] ids);

    /**
     * 删除妈妈同步通知信息
     *
     * @param id 妈妈同步通知主键
     * @return 结果
     */
    public int deleteAppUserMomNotifyById(Long id);

    /**
     * 标记妈妈同步通知
     *
     * @param id 妈妈同步通知主键
     * @return 结果
     */
    public int updateAppUserMomNotifyById(Long id);
}
