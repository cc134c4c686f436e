/*
 * Manages follow relations between users, where a row's uid is the followed user and its fansId is
 * the follower. insertAppUserFans toggles a relation under a Redis lock keyed by uid: an existing
 * pair is deleted, and a new pair is inserted together with a reward record. myFansList and
 * myInterestList page through the relation rows and swap each page's rows for the other users'
 * profile data. isInterest checks whether a given pair exists.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.common.utils.PageUtils;
import com.weltatro.common.utils.RedisHelper;
import com.weltatro.system.domain.AppUserFans;
import com.weltatro.system.domain.AppUserRewardRecord;
import com.weltatro.system.domain.vo.UserInfoVo;
import com.weltatro.system.mapper.AppUserFansMapper;
import com.weltatro.system.service.IAppUserFansService;
import com.weltatro.system.service.IAppUserRewardRecordService;
import com.weltatro.system.service.IAppUserService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppUserFansServiceImpl implements IAppUserFansService {
    @Autowired
    private AppUserFansMapper appUserFansMapper;
    @Autowired
    private IAppUserService appUserService;
    @Autowired
    RedisHelper redisHelper;
    @Autowired
    private IAppUserRewardRecordService appUserRewardRecordService;

    /**
     * 新增关注用户，如果用户已关注则取消
     *
     * @param appUserFans 用户点击关注用户
     * @return 结果
     */
    @Override
    public int insertAppUserFans(AppUserFans appUserFans) {
        // The lock key is built per followed uid, so concurrent toggles aimed at the same user are
        // serialised while different users proceed independently.
        String redisKey = BaseConstant.ADD_USER_FANS_LOCK_KEY+"_"+appUserFans.getUid();
        boolean lock = redisHelper.lock(redisKey, String.valueOf(System.currentTimeMillis()));
        // If the lock is already held, the call returns 1 without inserting or deleting anything,
        // so callers cannot tell this case from a completed toggle by the return value.
        if (!lock) {
            return 1;
        }
        appUserFans.setReadStatus(0);
        appUserFans.setCreateTime(DateUtils.getNowDate());
        // The lookup filter carries only uid and fansId, so the existence check ignores read
        // status and timestamps.
        AppUserFans userFans = new AppUserFans();
        userFans.setUid(appUserFans.getUid());
        userFans.setFansId(appUserFans.getFansId());
        List<AppUserFans> appUserFansList = appUserFansMapper.selectAppUserFansList(userFans);
        // An existing pair is removed, which makes a repeated call act as an unfollow. The reward
        // record is written only on the insert path.
        if(appUserFansList != null && appUserFansList.size() > 0){
            appUserFansMapper.deleteByFansId(userFans);
        }else{
            appUserFansMapper.insertAppUserFans(appUserFans);
            AppUserRewardRecord appUserRewardRecord = new AppUserRewardRecord();
            appUserRewardRecord.setUid(appUserFans.getUid());
            // Task type 13 is the reward category recorded for a new follow.
            appUserRewardRecord.setTaskType(13);
            appUserRewardRecordService.insertAppUserRewardRecord(appUserRewardRecord);
        }
        // The lock is released only after the database work is done; the early return above never
        // reaches this line.
        redisHelper.unLock(redisKey);
        return 1;
    }

    /**
     * 修改用户管理
     *
     * @param appUserFans 用户管理
     * @return 结果
     */
    @Override
    public int updateAppUserFans(AppUserFans appUserFans) {
        appUserFans.setUpdateTime(DateUtils.getNowDate());
        return appUserFansMapper.updateAppUserFans(appUserFans);
    }

    /**
     * 批量删除用户管理
     *
     * @param ids 需要删除的用户管理ID
     * @return 结果
     */
    @Override
    public int deleteAppUserFansByIds(Long[] ids) {
        return appUserFansMapper.deleteAppUserFansByIds(ids);
    }

    /**
     * 删除用户管理信息
     *
     * @param id 用户管理ID
     * @return 结果
     */
    @Override
    public int deleteAppUserFansById(Long id) {
        return appUserFansMapper.deleteAppUserFansById(id);
    }

    /**
     * 查询用户的粉丝列表
     * @param uid 用户ID
     * @return 分页的粉丝用户信息
     */
    @Override
    public AjaxResult myFansList(String uid) {
        // Filtering on uid selects the rows where this user is the one followed, so each fansId in
        // the result is a follower.
        AppUserFans appUserFans = new AppUserFans();
        appUserFans.setUid(uid);
        PageUtils.startPage();
        List<AppUserFans> appUserFansList = appUserFansMapper.selectAppUserFansList(appUserFans);
        // The table is built from the relation rows before its rows are replaced, so its paging
        // data reflects the relation query while its rows become profile data.
        TableDataInfo dataTable = PageUtils.getDataTable(appUserFansList);
        List<String> uids = appUserFansList.stream().map(AppUserFans::getFansId).collect(Collectors.toList());
        List<UserInfoVo> userInfoVos = new ArrayList<>();
        if(uids != null && uids.size() > 0){
            for (String otherUid : uids) {
                //获取对方用户信息
                UserInfoVo userInfoVo = appUserService.userInfo(uid, otherUid);
                userInfoVos.add(userInfoVo);
            }
        }
        dataTable.setRows(userInfoVos);
        // Adds read status 0 to the uid filter before calling updateReadStatus, after the page has
        // been read.
        appUserFans.setReadStatus(0);
        appUserFansMapper.updateReadStatus(appUserFans);
        return AjaxResult.success(dataTable);
    }
    /**
     * 查询用户的关注列表
     * @param uid 用户ID
     * @return 分页的关注用户信息
     */
    @Override
    public AjaxResult myInterestList(String uid) {
        AppUserFans appUserFans = new AppUserFans();
        // Filtering on fansId selects the rows where this user is the follower, so each uid in the
        // result is someone they follow. Unlike myFansList, read status is not touched here.
        appUserFans.setFansId(uid);
        PageUtils.startPage();
        List<AppUserFans> appUserFansList = appUserFansMapper.selectAppUserFansList(appUserFans);
        TableDataInfo dataTable = PageUtils.getDataTable(appUserFansList);
        List<String> uids = appUserFansList.stream().map(AppUserFans::getUid).collect(Collectors.toList());
        List<UserInfoVo> userInfoVos = new ArrayList<>();
        if(uids != null && uids.size() > 0){
            if(uids != null && uids.size() > 0){
                for (String otherUid : uids) {
                    //获取对方用户信息
                    UserInfoVo userInfoVo = appUserService.userInfo(uid, otherUid);
                    userInfoVos.add(userInfoVo);
                }
            }
        }
        dataTable.setRows(userInfoVos);
        return AjaxResult.success(dataTable);
    }

    @Override
    public int deleteByFansId(AppUserFans appUserFans) {
        return appUserFansMapper.deleteByFansId(appUserFans);
    }
    @Override
    public Boolean isInterest(String fansId,String uid) {
        AppUserFans appUserFans = createAppUserFans(fansId, uid);
        List<AppUserFans> isInterest = appUserFansMapper.selectAppUserFansList(appUserFans);
        if(null != isInterest && isInterest.size() > 0){
            return true;
        }
        return false;
    }

    private AppUserFans createAppUserFans(String fansId,String uid){
        AppUserFans appUserFans = new AppUserFans();
        appUserFans.setFansId(fansId);
        appUserFans.setUid(uid);
        return appUserFans;
    }
}
