/*
 * Records daily sign-ins and builds the weekly sign-in calendar for a user. insertAppUserSignInLog
 * takes the same per-user Redis lock as the task reward service and refuses a second sign-in on
 * the same day. It works out the streak from yesterday's log and stores a reward record of type 2
 * whose award is the streak, capped at 5. It then inserts the log and credits the flowers through
 * IAppUserService. signIn returns a seven-entry calendar, the current streak taken from today's or
 * yesterday's log, and today's sign-in reward when there is one.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.common.utils.RedisHelper;
import com.weltatro.common.utils.TimeUtil;
import com.weltatro.system.domain.AppUserRewardRecord;
import com.weltatro.system.domain.AppUserSignInLog;
import com.weltatro.system.domain.vo.SignInVo;
import com.weltatro.system.domain.vo.SignInfoVO;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.mapper.AppUserRewardRecordMapper;
import com.weltatro.system.mapper.AppUserSignInLogMapper;
import com.weltatro.system.service.IAppUserService;
import com.weltatro.system.service.IAppUserSignInLogService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户签到日志Service业务层处理
 */
@Service
public class AppUserSignInLogServiceImpl implements IAppUserSignInLogService
{
    @Autowired
    private AppUserSignInLogMapper appUserSignInLogMapper;
    @Autowired
    private AppUserRewardRecordMapper appUserRewardRecordMapper;
    @Autowired
    private AppUserMapper appUserMapper;
    @Autowired
    private IAppUserService appUserService;
    /**
     * Its lock key uses the same prefix as the task reward service, so one uid cannot sign in and
     * claim a task award at the same moment.
     */
    @Autowired
    RedisHelper redisHelper;


    /**
     * 查询用户签到日志
     * 
     * @param id 用户签到日志主键
     * @return 用户签到日志
     */
    @Override
    public AppUserSignInLog selectAppUserSignInLogById(Long id)
    {
        return appUserSignInLogMapper.selectAppUserSignInLogById(id);
    }

    /**
     * 查询用户签到日志列表
     * 
     * @param appUserSignInLog 用户签到日志
     * @return 用户签到日志
     */
    @Override
    public List<AppUserSignInLog> selectAppUserSignInLogList(AppUserSignInLog appUserSignInLog)
    {
        return appUserSignInLogMapper.selectAppUserSignInLogList(appUserSignInLog);
    }

    /**
     * 新增用户签到日志
     * 
     * @param appUserSignInLog 用户签到日志
     * @return 结果
     */
    @Override
    public AjaxResult insertAppUserSignInLog(AppUserSignInLog appUserSignInLog)
    {
        String redisKey = BaseConstant.USER_REDIS_LOCK_KEY + appUserSignInLog.getUid();
        // If the lock is already held for this uid, the call returns an empty success and records
        // nothing.
        boolean lock = redisHelper.lock(redisKey, String.valueOf(System.currentTimeMillis()));
        if(!lock){
            return AjaxResult.success();
        }
        // The passed entity itself serves as the query filter, so its loginDay is set to today,
        // then to yesterday, and then back to today before the insert; the order of these
        // setLoginDay calls matters.
        appUserSignInLog.setLoginDay(DateUtils.getDate());
        //今天签到过？
        List<AppUserSignInLog> appUserSignInLogs = appUserSignInLogMapper.selectAppUserSignInLogList(appUserSignInLog);
        if (CollectionUtils.isNotEmpty(appUserSignInLogs)){
            redisHelper.unLock(redisKey);
            return  AjaxResult.success();
        }
        // A log for yesterday continues the streak (yesterday's continuousDay 3 gives 4 today);
        // with no log yesterday the streak restarts at 1.
        appUserSignInLog.setLoginDay(DateUtils.getPreDateStr());
        List<AppUserSignInLog> appUserSignInLogs1 = appUserSignInLogMapper.selectAppUserSignInLogList(appUserSignInLog);
        if (CollectionUtils.isNotEmpty(appUserSignInLogs1)){
            // When several rows match, only the first one returned is used.
            AppUserSignInLog appUserSignInLog1 = appUserSignInLogs1.get(0);
            appUserSignInLog.setContinuousDay(appUserSignInLog1.getContinuousDay()+1);
        } else {
            appUserSignInLog.setContinuousDay(1);
        }
        AppUserRewardRecord appUserRewardRecord = new AppUserRewardRecord();
        appUserRewardRecord.setUid(appUserSignInLog.getUid());
        appUserRewardRecord.setDay(DateUtils.getDate());
        // Type 2 with task type 0 marks a sign-in reward, apart from the types 0 and 1 used for
        // task awards; getAppUserRewardRecords finds today's sign-in by this type.
        appUserRewardRecord.setType(2);
        appUserRewardRecord.setTaskType(0);
        // The award equals the streak capped at 5: a 2-day streak gives 2 flowers, and a 7-day
        // streak gives 5.
        appUserRewardRecord.setAward(appUserSignInLog.getContinuousDay());
        if (appUserSignInLog.getContinuousDay() >= 5){
            appUserRewardRecord.setAward(5);
        }
        // The reward record is written before the sign-in log, and the log's day is set back to
        // today just before its own insert.
        appUserRewardRecordMapper.insertAppUserRewardRecord(appUserRewardRecord);
        appUserSignInLog.setLoginDay(DateUtils.getDate());
        appUserSignInLogMapper.insertAppUserSignInLog(appUserSignInLog);
        // The map returned by the flower credit is passed back as the response data.
        Map map = appUserService.addRedFlowerCount(appUserRewardRecord.getUid(), appUserRewardRecord.getAward());
        redisHelper.unLock(redisKey);
        return AjaxResult.success("操作成功",map);
    }

    /**
     * 修改用户签到日志
     * 
     * @param appUserSignInLog 用户签到日志
     * @return 结果
     */
    @Override
    public int updateAppUserSignInLog(AppUserSignInLog appUserSignInLog)
    {
        appUserSignInLog.setUpdateTime(DateUtils.getNowDate());
        return appUserSignInLogMapper.updateAppUserSignInLog(appUserSignInLog);
    }

    /**
     * 批量删除用户签到日志
     * 
     * @param ids 需要删除的用户签到日志主键
     * @return 结果
     */
    @Override
    public int deleteAppUserSignInLogByIds(Long[] ids)
    {
        return appUserSignInLogMapper.deleteAppUserSignInLogByIds(ids);
    }

    /**
     * 删除用户签到日志信息
     * 
     * @param id 用户签到日志主键
     * @return 结果
     */
    @Override
    public int deleteAppUserSignInLogById(Long id)
    {
        return appUserSignInLogMapper.deleteAppUserSignInLogById(id);
    }

    @Override
    public AjaxResult signIn(String uid) {

        AppUserSignInLog appUserSignInLog = new AppUserSignInLog();
        appUserSignInLog.setUid(uid);
        // Offset -1 is the day before the calendar's first entry (offset 0), which getSignInfoVOS
        // reads as that entry's yesterday.
        appUserSignInLog.setLoginDay(TimeUtil.dayOfWeek(-1));
        List<AppUserSignInLog> weekSignInLog = appUserSignInLogMapper.selectAppUserSignInLogByWeekOne(appUserSignInLog);
        SignInVo signInVo = new SignInVo();
        List<SignInfoVO> signInfoVOList = getSignInfoVOS(weekSignInLog);
        signInVo.setSignInfoList(signInfoVOList);
        // The streak comes from today's log, or from yesterday's when today has none; with
        // neither, continuousDay is left unset.
        AppUserSignInLog appUserSignInLog1 = getAppUserSignInLog(uid);
        if (appUserSignInLog1 != null) {
            signInVo.setContinuousDay(appUserSignInLog1.getContinuousDay());
        }
        // todaySignIn is set only when a type 2 reward record exists for today.
        AppUserRewardRecord appUserRewardRecord = getAppUserRewardRecords(uid);
        if (appUserRewardRecord != null){
            signInVo.setTodaySignIn(appUserRewardRecord);
        }
        return AjaxResult.success(signInVo);
    }

    /**
     * Returns the first type 2 reward record dated today for the uid, or null when there is none.
     */
    private AppUserRewardRecord getAppUserRewardRecords(String uid) {
        AppUserRewardRecord appUserRewardRecord = new AppUserRewardRecord();
        appUserRewardRecord.setUid(uid);
        appUserRewardRecord.setType(2);
        appUserRewardRecord.setDay(DateUtils.getDate());
        List<AppUserRewardRecord> appUserRewardRecords = appUserRewardRecordMapper.selectAppUserRewardRecordList(appUserRewardRecord);
        if (CollectionUtils.isNotEmpty(appUserRewardRecords)){
            return appUserRewardRecords.get(0);
        }
        return null;
    }

    /**
     * Tries today's log first and falls back to yesterday's, so a streak is still shown before the
     * user has signed in today.
     */
    private AppUserSignInLog getAppUserSignInLog(String uid) {
        AppUserSignInLog appUserSignInLog = new AppUserSignInLog();
        appUserSignInLog.setUid(uid);
        appUserSignInLog.setLoginDay(DateUtils.getDate());
        AppUserSignInLog appUserSignInLog1 = appUserSignInLogMapper.selectAppUserSignInLogByUidAndLoginDay(appUserSignInLog);
        if (appUserSignInLog1 == null){
            appUserSignInLog.setLoginDay(DateUtils.getPreDateStr());
            appUserSignInLog1 = appUserSignInLogMapper.selectAppUserSignInLogByUidAndLoginDay(appUserSignInLog);
        }
        return appUserSignInLog1;
    }

    /**
     * Builds entries for week offsets 0 to 6. A signed day shows its stored streak capped at 5. An
     * unsigned day shows 1 if it is before today, and otherwise yesterday's streak plus 1, capped
     * at 5. A synthetic log carrying that streak is put into the map so that the next day can
     * build on it.
     */
    private List<SignInfoVO> getSignInfoVOS(List<AppUserSignInLog> weekSignInLog) {
        // Collectors.toMap throws IllegalStateException if two logs share a loginDay; placeholder
        // entries are added to this map during the loop.
        Map<String, AppUserSignInLog> loginLogMap = weekSignInLog.stream().collect(Collectors.toMap(AppUserSignInLog::getLoginDay, loginLog -> loginLog));

        List<SignInfoVO> signInfoVOList = new ArrayList<>();
        for (int i = 0; i < 7 ; i++) {
            SignInfoVO signInfoVO = new SignInfoVO();
            //设置是否签到
            signInfoVO.setIsSign(false);
            //设置当前日期
            String currentDay = TimeUtil.dayOfWeek(i);
            signInfoVO.setDate(TimeUtil.formatMonthDay(currentDay));
            //设置当前日期签到信息
            AppUserSignInLog today = loginLogMap.get(currentDay);
            //获取现在时间
            String dateStr = TimeUtil.getDateStr();
            Date date1 = TimeUtil.strToDate(dateStr);
            Date date = TimeUtil.strToDate(currentDay);
            // result is negative when the calendar day comes before today's date, zero for today
            // and positive for later days.
            int result = date.compareTo(date1);
            //获取昨日
            AppUserSignInLog yesterday = loginLogMap.get(TimeUtil.dayOfWeek(i - 1));
            if (today == null){
                if (yesterday!=null) {
                    // Example: yesterday was signed with streak 4 and today is unsigned, so result
                    // is 0 and the count is 5; a later day then builds on the synthetic today and
                    // stays capped at 5.
                    if (result < 0) {
                        signInfoVO.setCount(1);
                    } else {
                        signInfoVO.setCount(yesterday.getContinuousDay() + 1);
                    }
                    if (signInfoVO.getCount() >= 5){
                        signInfoVO.setCount(5);
                    }
                } else {
                    // When there is no real or synthetic log for yesterday, a placeholder with
                    // streak 0 is stored so the synthetic today below can read it.
                    yesterday = new AppUserSignInLog();
                    yesterday.setContinuousDay(0);
                    yesterday.setLoginDay(TimeUtil.dayOfWeek(i-1));
                    loginLogMap.put(TimeUtil.dayOfWeek(i - 1),yesterday);
                    signInfoVO.setCount(1);
                }
                // The synthetic today repeats the count rule so that the next iteration can use it
                // as yesterday.
                today = new AppUserSignInLog();
                if (result < 0) {
                    today.setContinuousDay(1);
                } else {
                    today.setContinuousDay(yesterday.getContinuousDay() + 1);
                }
                if (today.getContinuousDay() >= 5){
                    today.setContinuousDay(5);
                }
                today.setLoginDay(currentDay);
                loginLogMap.put(currentDay,today);
            } else {
                // A day with a real log is marked as signed and shows its stored streak, with 5 as
                // the largest count shown.
                signInfoVO.setIsSign(true);
                //如果今日是已签到状态，设置當前签到数量为连续签到数量
                signInfoVO.setCount(today.getContinuousDay());
                if (today.getContinuousDay() >= 5){
                    signInfoVO.setCount(5);
                }

            }

            signInfoVOList.add(signInfoVO);

        }
        return signInfoVOList;
    }
}
