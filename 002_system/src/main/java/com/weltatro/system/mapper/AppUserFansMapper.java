package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserFans;

import java.util.List;

/**
 * 用户关注Mapper接口
 *
 */
public interface AppUserFansMapper {
    /**
     * 查询用户关注列表
     *
     * @param appUserFans 用户关注
     * @return 用户关注集合
     */
    public List<AppUserFans> selectAppUserFansList(AppUserFans appUserFans);

    /**
     * 新增用户关注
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
     * 删除用户关注
     *
     * @param id 用户关注主键
     * @return 结果
     */
    public int deleteAppUserFansById(Long id);

    /**
     * 批量删除用户关注
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserFansByIds(Long[] ids);

    /**
     * 取消关注
     *
     * @param appUserFans 用户和粉丝
     * @return 结果
     */
    int deleteByFansId(AppUserFans appUserFans);

    /**
     * 用户的粉丝置为已读
     *
     * @param appUserFans 用户
     * @return 结果
     */
    int updateReadStatus(AppUserFans appUserFans);
}
