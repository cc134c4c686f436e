package com.weltatro.system.service;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.vo.LoginVo;
import com.weltatro.system.domain.vo.MobileReq;
import com.weltatro.system.domain.vo.UserInfoVo;
import com.weltatro.system.domain.vo.UserVo;

import java.util.List;
import java.util.Map;

/**
 * 用户Service接口
 *
 */
public interface IAppUserService {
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
     * 用户搜索
     *
     * @param userId  编号、昵称、手机号码
     * @param keyword 耳机code
     * @return 用户
     */
    public AjaxResult userSearch(String userId, String keyword);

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
    public AjaxResult updateAppUser(AppUser appUser);

    /**
     * 批量删除用户
     *
     * @param uids 需要删除的用户主键集合
     * @return 结果
     */
    public int deleteAppUserByUids(String[] uids);

    /**
     * 删除用户信息
     *
     * @param uid 用户主键
     * @return 结果
     */
    public int deleteAppUserByUid(String uid);

    /**
     * 用户注册/登录
     *
     * @param loginVo
     * @return
     */
    public AjaxResult userLoginOrRegist(LoginVo loginVo);

    /**
     * 耳机添加用户
     *
     * @param loginVo
     * @return
     */
    AjaxResult deviceLoginOrRegist(LoginVo loginVo);

    /**
     * 基于extOpenId 登录或注册
     *
     * @param loginVo
     * @return
     */
    AjaxResult extOpenIdLoginOrRegister(LoginVo loginVo);

    /**
     * 微信绑定
     *
     * @param loginVo
     * @return
     */
    AjaxResult wechartBind(LoginVo loginVo);

    /**
     * 手机号登录
     *
     * @param mobile
     * @return
     */
    AjaxResult mobileNoBind(String mobile, String code);

    /**
     * 用户信息
     *
     * @param uid
     * @param token
     * @return
     */
    UserInfoVo userInfo(String uid, String token);

    /**
     * 用户信息
     * @param uid
     * @param token
     * @return
     */
    public UserVo getUserInfoByUid(String uid, String token);

    /**
     * 注销
     * @param uid
     * @param token
     * @return
     */
    public AjaxResult quit(String uid, String token);
    /**
     * 用户日志
     * @param uid
     * @return
     */
    public AjaxResult logout(String uid);

    /**
     * 根据用户编号获取绑定的耳机
     *
     * @param uid
     * @return
     */
    AjaxResult deviceCode(String uid);

    /**
     * 获取用户openId
     *
     * @param uid
     * @return
     */
    public AjaxResult openId(String uid);

    /**
     * 小耳弹窗
     *
     * @param uid
     * @return
     */
    public AjaxResult updatePopNumber(String uid);

    /**
     * 获取用户注册时间
     *
     * @param deviceCode
     */
    AjaxResult getDateBydeviceCode(String deviceCode);

    /**
     * 获取手机号
     *
     * @param mobileReq
     * @return
     */
    AjaxResult getMobile(MobileReq mobileReq);

    /**
     * 绑定手机号
     *
     * @param phone
     */
    AjaxResult bindPhone(String uid, String phone);

    /**
     * 增加红花数量
     * @param uid
     * @param count
     * @return
     */
    Map addRedFlowerCount(String uid, Integer count);
}
