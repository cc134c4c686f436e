/*
 * Serves user data for the app. It builds another user's profile from the user row, the follow
 * rows and the level table, and it adds to a user's red-flower count and then reads the count
 * back. Follow relations are rows holding a uid and a fansId, queried through one helper that
 * fills a filter object. Building a profile issues four such queries plus one level lookup. The
 * mappers are injected by Spring, and the service holds no other state.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.AppUserFans;
import com.weltatro.system.domain.AppUserTaskLevel;
import com.weltatro.system.domain.vo.LoginVo;
import com.weltatro.system.domain.vo.MobileReq;
import com.weltatro.system.domain.vo.UserInfoVo;
import com.weltatro.system.domain.vo.UserVo;
import com.weltatro.system.mapper.AppUserFansMapper;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.mapper.AppUserTaskLevelMapper;
import com.weltatro.system.service.IAppUserService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户Service业务层处理
 *
 */
@Service
public class AppUserServiceImpl implements IAppUserService {
    @Autowired
    private AppUserMapper appUserMapper;
    @Autowired
    private AppUserFansMapper appUserFansMapper;
    @Autowired
    private AppUserTaskLevelMapper appUserTaskLevelMapper;

    @Override
    public AppUser selectAppUserByUid(String uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AppUser> selectAppUserList(AppUser appUser) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult userSearch(String userId, String keyword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int insertAppUser(AppUser appUser) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult updateAppUser(AppUser appUser) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int deleteAppUserByUids(String[] uids) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int deleteAppUserByUid(String uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult userLoginOrRegist(LoginVo loginVo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult deviceLoginOrRegist(LoginVo loginVo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult extOpenIdLoginOrRegister(LoginVo loginVo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult wechartBind(LoginVo loginVo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult mobileNoBind(String mobile, String code) {
        throw new UnsupportedOperationException();
    }

    @Override
    public UserVo getUserInfoByUid(String uid, String token) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult quit(String uid, String token) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult logout(String uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult deviceCode(String uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult openId(String uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult updatePopNumber(String uid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult getDateBydeviceCode(String deviceCode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult getMobile(MobileReq mobileReq) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AjaxResult bindPhone(String uid, String phone) {
        throw new UnsupportedOperationException();
    }

    /**
     * 对方用户的信息：粉丝数、关注数、当前用户看到的关注状态、等级图标
     *
     * @param uid      当前用户ID
     * @param otherUid 对方用户ID
     * @return 用户信息，用户不存在时为null
     */
    @Override
    public UserInfoVo userInfo(String uid, String otherUid) {
        // The lookup is on the other user, so a missing other user yields null regardless of the
        // current uid.
        AppUser appUser = appUserMapper.selectAppUserByUid(otherUid);
        if (appUser == null) {
            return null;
        }
        UserInfoVo userInfoVo = new UserInfoVo();
        // Copies same-named readable properties from the user row into the view before the counts
        // and status are added.
        BeanUtils.copyProperties(appUser, userInfoVo);
        // Fans are rows whose uid is the other user, and interests are rows whose fansId is the
        // other user.
        userInfoVo.setFansCount(selectFansList(otherUid, null).size());
        userInfoVo.setInterestCount(selectFansList(null, otherUid).size());
        //当前用户是否关注对方、对方是否关注当前用户
        boolean interest = !selectFansList(otherUid, uid).isEmpty();
        boolean fans = !selectFansList(uid, otherUid).isEmpty();
        // Status codes: 2 when both follow each other, 1 when only the current user follows, 3
        // when only the other user follows, and 0 for neither. For example, interest true and fans
        // false gives 1.
        userInfoVo.setInterestStatus(interest ? (fans ? 2 : 1) : (fans ? 3 : 0));
        // The level is looked up by the user's red-flower count, and a missing level leaves the
        // icon unset.
        AppUserTaskLevel appUserTaskLevel = appUserTaskLevelMapper.selectAppUserTaskLeveByNumber(appUser.getRedFlowerCount());
        if (appUserTaskLevel != null) {
            userInfoVo.setLevelIcon(appUserTaskLevel.getIcon());
        }
        return userInfoVo;
    }

    /**
     * 增加红花数量
     *
     * @param uid   用户ID
     * @param count 增加数量
     * @return 用户现有的红花数量 redFlowerCount
     */
    @Override
    public Map addRedFlowerCount(String uid, Integer count) {
        // The increment travels to the mapper in an AppUser that holds only the uid and the
        // amount.
        AppUser appUser = new AppUser();
        appUser.setUid(uid);
        appUser.setRedFlowerCount(count);
        appUserMapper.addRedFlowerCount(appUser);
        // Reads the row again after the update so the map holds the stored total. A missing user
        // gives a null value under redFlowerCount.
        AppUser user = appUserMapper.selectAppUserByUid(uid);
        Map<String, Object> map = new HashMap<>();
        map.put("redFlowerCount", user == null ? null : user.getRedFlowerCount());
        return map;
    }

    /**
     * Fills a filter object with the given uid and fansId and returns the mapper's matching rows.
     * Callers pass null for one side when counting fans or interests.
     */
    private List<AppUserFans> selectFansList(String uid, String fansId) {
        AppUserFans appUserFans = new AppUserFans();
        appUserFans.setUid(uid);
        appUserFans.setFansId(fansId);
        return appUserFansMapper.selectAppUserFansList(appUserFans);
    }
}
