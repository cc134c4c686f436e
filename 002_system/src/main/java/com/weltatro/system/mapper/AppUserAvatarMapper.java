package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUserAvatar;

import java.util.List;

/**
 * 头像库Mapper接口
 *
 */
public interface AppUserAvatarMapper {
    /**
     * 查询头像库
     *
     * @param id 头像库主键
     * @return 头像库
     */
    public AppUserAvatar selectAppUserAvatarById(Long id);

    /**
     * 查询头像库列表
     *
     * @param appUserAvatar 头像库
     * @return 头像库集合
     */
    public List<AppUserAvatar> selectAppUserAvatarList(AppUserAvatar appUserAvatar);

    /**
     * 新增头像库
     *
     * @param appUserAvatar 头像库
     * @return 结果
     */
    public int insertAppUserAvatar(AppUserAvatar appUserAvatar);

    /**
     * 修改头像库
     *
     * @param appUserAvatar 头像库
     * @return 结果
     */
    public int updateAppUserAvatar(AppUserAvatar appUserAvatar);

    /**
     * 删除头像库
     *
     * @param id 头像库主键
     * @return 结果
     */
    public int deleteAppUserAvatarById(Long id);

    /**
     * 批量删除头像库
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserAvatarByIds(Long[] ids);
}
