/*
 * Thin service layer for user avatar records: each method hands its arguments to
 * AppUserAvatarMapper and returns what the mapper returns, and the insert and update paths first
 * stamp createTime or updateTime with the current date.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppUserAvatar;
import com.weltatro.system.mapper.AppUserAvatarMapper;
import com.weltatro.system.service.IAppUserAvatarService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * APP用户头像Service业务层处理
 * 
 */
@Service
public class AppUserAvatarServiceImpl implements IAppUserAvatarService 
{
    /**
     * Injected by Spring and the only data access used here, so every result and count comes from
     * the mapper call with the same arguments.
     */
    @Autowired
    private AppUserAvatarMapper appUserAvatarMapper;

    /**
     * 查询APP用户头像
     * 
     * @param id APP用户头像ID
     * @return APP用户头像
     */
    @Override
    public AppUserAvatar selectAppUserAvatarById(Long id)
    {
        return appUserAvatarMapper.selectAppUserAvatarById(id);
    }

    /**
     * 查询APP用户头像列表
     * 
     * @param appUserAvatar APP用户头像
     * @return APP用户头像
     */
    @Override
    public List<AppUserAvatar> selectAppUserAvatarList(AppUserAvatar appUserAvatar)
    {
        return appUserAvatarMapper.selectAppUserAvatarList(appUserAvatar);
    }

    /**
     * 新增APP用户头像
     * 
     * @param appUserAvatar APP用户头像
     * @return 结果
     */
    @Override
    public int insertAppUserAvatar(AppUserAvatar appUserAvatar)
    {
        // The creation time from DateUtils.getNowDate is set on the caller's object, replacing any
        // value the caller supplied, so the object holds the stamped time after the call.
        appUserAvatar.setCreateTime(DateUtils.getNowDate());
        return appUserAvatarMapper.insertAppUserAvatar(appUserAvatar);
    }

    /**
     * 修改APP用户头像
     * 
     * @param appUserAvatar APP用户头像
     * @return 结果
     */
    @Override
    public int updateAppUserAvatar(AppUserAvatar appUserAvatar)
    {
        // The update time is stamped the same way, on the passed object, before the mapper writes
        // it.
        appUserAvatar.setUpdateTime(DateUtils.getNowDate());
        return appUserAvatarMapper.updateAppUserAvatar(appUserAvatar);
    }

    /**
     * 批量删除APP用户头像
     * 
     * @param ids 需要删除的APP用户头像ID
     * @return 结果
     */
    @Override
    public int deleteAppUserAvatarByIds(Long[] ids)
    {
        // Nothing here checks the array or the returned count; an empty or null array goes to the
        // mapper as is.
        return appUserAvatarMapper.deleteAppUserAvatarByIds(ids);
    }

    /**
     * 删除APP用户头像信息
     * 
     * @param id APP用户头像ID
     * @return 结果
     */
    @Override
    public int deleteAppUserAvatarById(Long id)
    {
        return appUserAvatarMapper.deleteAppUserAvatarById(id);
    }
}
