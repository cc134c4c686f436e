package com.weltatro.system.mapper;

import com.weltatro.system.domain.AppUser;

import java.util.List;

/**
 * 用户Mapper接口
 * 
 */
public interface AppUserMapper 
{
    /**
     * 查询用户
     * 
     * @param uid 用户主键
     * @return 用户
     */
    public AppUser selectAppUserByUid(String uid);

    /**
     * 查询用户列表
     * 
     * @param appUser 用户
     * @return 用户集合
     */
    public List<AppUser> selectAppUserList(AppUser appUser);

    /**
     * 新增用户
     * 
     * @param appUser 用户
     * @return 结果
     */
    public int insertAppUser(AppUser appUser);

    /**
     * 修改用户
     * 
     * @param appUser 用户
     * @return 结果
     */
    public int updateAppUser(AppUser appUser);

    /**
     * 删除用户
     * 
     * @param uid 用户主键
     * @return 结果
     */
    public int deleteAppUserByUid(String uid);

    /**
     * 批量删除用户
     * 
     * @param uids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAppUserByUids(String[] uids);

    /**
     * Returns a single AppUser rather than a list, so one openid is expected to match at most one
     * user.
     */
    AppUser selectAppUserByOpenId(String openid);

    /**
     * uid/昵称/手机号模糊查询
     *
     * @param keyword
     * @return
     */
    List<AppUser> userSearch(String keyword);

    /**
     * Batch lookup that takes the uids as a List, while deleteAppUserByUids takes a String array;
     * callers must convert between the two.
     */
    List<AppUser> selectAppUserByUids(List<String> uids);

    /**
     * Returns a single user, so one mobile number is expected to belong to at most one user.
     */
    AppUser selectAppUserByMobile(String mobile);

    /**
     * 日注册量
     *
     * @param appUser
     * @return
     */
    int newRegisterAmount(AppUser appUser);

    /**
     * 总注册量
     *
     * @param appUser
     * @return
     */
    int totalRegisterAmount(AppUser appUser);

    /**
     * Looks users up by extOpenId, kept apart from the openid lookup above.
     */
    AppUser selectAppUserByExtOpenId(String extOpenId);

    /**
     * Takes the whole AppUser, while IAppUserService.addRedFlowerCount takes uid and count as
     * separate arguments.
     */
    int addRedFlowerCount(AppUser appUser);
}
