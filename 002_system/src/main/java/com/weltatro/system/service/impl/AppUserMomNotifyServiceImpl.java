/*
 * Stores notification records and awards a reward when a new one is created, alongside plain
 * lookup, update and delete operations. Each data operation delegates to AppUserMomNotifyMapper.
 * insertAppUserMomNotify first writes a reward record of task type 12 for the notification's uid,
 * then stamps the creation time and inserts the notification.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppUserMomNotify;
import com.weltatro.system.domain.AppUserRewardRecord;
import com.weltatro.system.mapper.AppUserMomNotifyMapper;
import com.weltatro.system.service.IAppUserMomNotifyService;
import com.weltatro.system.service.IAppUserRewardRecordService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppUserMomNotifyServiceImpl implements IAppUserMomNotifyService
{
    @Autowired
    private AppUserMomNotifyMapper appUserMomNotifyMapper;
    @Autowired
    private IAppUserRewardRecordService appUserRewardRecordService;

    /**
     * 查询妈妈同步通知
     * 
     * @param id 妈妈同步通知ID
     * @return 妈妈同步通知
     */
    @Override
    public AppUserMomNotify selectAppUserMomNotifyById(Long id)
    {
        return appUserMomNotifyMapper.selectAppUserMomNotifyById(id);
    }

    /**
     * 查询妈妈同步通知列表
     * 
     * @param appUserMomNotify 妈妈同步通知
     * @return 妈妈同步通知
     */
    @Override
    public List<AppUserMomNotify> selectAppUserMomNotifyList(AppUserMomNotify appUserMomNotify)
    {
        return appUserMomNotifyMapper.selectAppUserMomNotifyList(appUserMomNotify);
    }

    /**
     * 新增妈妈同步通知
     * 
     * @param appUserMomNotify 妈妈同步通知
     * @return 结果
     */
    @Override
    public int insertAppUserMomNotify(AppUserMomNotify appUserMomNotify)
    {
        // The reward record is inserted before the notification itself, so it is written even if
        // the later insert does not succeed.
        AppUserRewardRecord appUserRewardRecord = new AppUserRewardRecord();
        appUserRewardRecord.setUid(appUserMomNotify.getUid());
        appUserRewardRecord.setTaskType(12);
        appUserRewardRecordService.insertAppUserRewardRecord(appUserRewardRecord);
        // The creation time comes from the server clock and overwrites any value already set on
        // the incoming object.
        appUserMomNotify.setCreateTime(DateUtils.getNowDate());
        return appUserMomNotifyMapper.insertAppUserMomNotify(appUserMomNotify);
    }

    /**
     * 修改妈妈同步通知
     * 
     * @param appUserMomNotify 妈妈同步通知
     * @return 结果
     */
    @Override
    public int updateAppUserMomNotify(AppUserMomNotify appUserMomNotify)
    {
        appUserMomNotify.setUpdateTime(DateUtils.getNowDate());
        return appUserMomNotifyMapper.updateAppUserMomNotify(appUserMomNotify);
    }

    /**
     * 批量删除妈妈同步通知
     * 
     * @param ids 需要删除的妈妈同步通知ID
     * @return 结果
     */
    @Override
    public int deleteAppUserMomNotifyByIds(Long[] ids)
    {
        return appUserMomNotifyMapper.deleteAppUserMomNotifyByIds(ids);
    }

    /**
     * 删除妈妈同步通知信息
     * 
     * @param id 妈妈同步通知ID
     * @return 结果
     */
    @Override
    public int deleteAppUserMomNotifyById(Long id)
    {
        return appUserMomNotifyMapper.deleteAppUserMomNotifyById(id);
    }
    @Override
    public int updateAppUserMomNotifyById(Long id)
    {
        // Passes only the id to the mapper, so the columns changed are decided entirely by that
        // mapper statement; updateTime is not stamped here, unlike updateAppUserMomNotify.
        return appUserMomNotifyMapper.updateAppUserMomNotifyById(id);
    }
}
