/*
 * Serves the app's user task module: plain create, read, update and delete calls pass straight to
 * the task mapper, and two read-only reports are built from task definitions, reward records and
 * the sign-in log. list matches tasks of status 0 against the user's reward records and groups
 * them into new-user tasks, daily tasks and a sign-in summary. rewardStatistics sums what the user
 * claimed today, this week and in total, and estimates what can still be claimed today. Sign-in
 * data is read for today first, falling back to yesterday. Each call runs fresh queries; the only
 * shared state is the three injected mappers.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.common.utils.TimeUtil;
import com.weltatro.system.domain.AppUserRewardRecord;
import com.weltatro.system.domain.AppUserSignInLog;
import com.weltatro.system.domain.AppUserTask;
import com.weltatro.system.domain.vo.AppUserInfoTaskVo;
import com.weltatro.system.domain.vo.AppUserSignInTaskVo;
import com.weltatro.system.domain.vo.AppUserTaskVo;
import com.weltatro.system.mapper.AppUserRewardRecordMapper;
import com.weltatro.system.mapper.AppUserSignInLogMapper;
import com.weltatro.system.mapper.AppUserTaskMapper;
import com.weltatro.system.service.IAppUserTaskService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户任务列Service业务层处理
 *
 */
@Service
public class AppUserTaskServiceImpl implements IAppUserTaskService
{
    /**
     * Task definitions: used by the CRUD methods, and queried with status 0 as the task catalogue
     * for both reports.
     */
    @Autowired
    private AppUserTaskMapper appUserTaskMapper;
    /**
     * Reward records, filtered by user, record type, task type and day to find what has already
     * been claimed.
     */
    @Autowired
    private AppUserRewardRecordMapper appUserRewardRecordMapper;
    /**
     * Sign-in log, read by day to derive the current streak.
     */
    @Autowired
    private AppUserSignInLogMapper appUserSignInLogMapper;

    /**
     * 查询用户任务列
     * 
     * @param id 用户任务列ID
     * @return 用户任务列
     */
    @Override
    public AppUserTask selectAppUserTaskById(Long id)
    {
        return appUserTaskMapper.selectAppUserTaskById(id);
    }

    /**
     * 查询用户任务列列表
     * 
     * @param appUserTask 用户任务列
     * @return 用户任务列
     */
    @Override
    public List<AppUserTask> selectAppUserTaskList(AppUserTask appUserTask)
    {
        return appUserTaskMapper.selectAppUserTaskList(appUserTask);
    }

    /**
     * 新增用户任务列
     * 
     * @param appUserTask 用户任务列
     * @return 结果
     */
    @Override
    public int insertAppUserTask(AppUserTask appUserTask)
    {
        // The creation time is always set here, so any value the caller put on the object is
        // overwritten before the insert.
        appUserTask.setCreateTime(DateUtils.getNowDate());
        return appUserTaskMapper.insertAppUserTask(appUserTask);
    }

    /**
     * 修改用户任务列
     * 
     * @param appUserTask 用户任务列
     * @return 结果
     */
    @Override
    public int updateAppUserTask(AppUserTask appUserTask)
    {
        // The update time is likewise overwritten with the current time before the update.
        appUserTask.setUpdateTime(DateUtils.getNowDate());
        return appUserTaskMapper.updateAppUserTask(appUserTask);
    }

    /**
     * 批量删除用户任务列
     * 
     * @param ids 需要删除的用户任务列ID
     * @return 结果
     */
    @Override
    public int deleteAppUserTaskByIds(Long[] ids)
    {
        return appUserTaskMapper.deleteAppUserTaskByIds(ids);
    }

    /**
     * 删除用户任务列信息
     * 
     * @param id 用户任务列ID
     * @return 结果
     */
    @Override
    public int deleteAppUserTaskById(Long id)
    {
        return appUserTaskMapper.deleteAppUserTaskById(id);
    }
    /**
     * Runs three reward queries: new-user claims (type 0, any day), today's daily claims (type 1,
     * today's date) and sign-in claims (type 2, task type 0). The task catalogue is then routed by
     * task type into the "newTask", "dailyTask" and "signInTask" entries of the result map.
     */
    @Override
    public AjaxResult list(String uid) {

        //获取已领取的新人任务列表
        List<AppUserRewardRecord> appUserRewardRecords = this.getRewardList(uid,0,null,null);

        //获取今天的每日任务列表
        List<AppUserRewardRecord> appUserRewardRecords1 = this.getRewardList(uid,1,null, DateUtils.getDate());

        //连续签到信息
        List<AppUserRewardRecord> appUserRewardRecords2 = this.getRewardList(uid,2, 0,null);

        AppUserSignInTaskVo appUserSignInTaskVo=new AppUserSignInTaskVo();
        appUserSignInTaskVo.setContinuousDay(getContinuousDay(uid));
        // The sign-in total sums the award of every type-2 record returned, not only today's.
        appUserSignInTaskVo.setTotal(appUserRewardRecords2.stream().mapToInt(AppUserRewardRecord::getAward).sum());

        AppUserTask appUserTask=new AppUserTask();
        appUserTask.setStatus(0);
        List<AppUserTask> appUserTasks=appUserTaskMapper.selectAppUserTaskList(appUserTask);
        //用户信息完善奖励
        AppUserInfoTaskVo appUserInfoTaskVo = new AppUserInfoTaskVo();
        //每日任务奖励
        List<AppUserTaskVo> taskVoList = new ArrayList<>();

        List<AppUserTaskVo> userInfoList = new ArrayList<>();

        //手机认证
        AppUserTaskVo appUserPhoneTaskVo=new AppUserTaskVo();
        for (AppUserTask userTask : appUserTasks) {

            // Task type 1 copies its definition into a single phone VO. That VO is marked complete
            // with count 1, and its claimed amount is set from the first type-0 reward record with
            // task type 1, when one exists.
            if(userTask.getTaskType() ==1){
                //1 手机认证
                BeanUtils.copyProperties(userTask,appUserPhoneTaskVo);
                appUserInfoTaskVo.setPhoneCount(userTask.getAward());

                Optional<AppUserRewardRecord> first = appUserRewardRecords.stream().filter(p -> p.getTaskType().equals(1)).findFirst();
                if(first.isPresent()) {
                    appUserPhoneTaskVo.setGetCount(first.get().getAward());
                    appUserPhoneTaskVo.setCompleteCount(1l);
                }
                userInfoList.add(appUserPhoneTaskVo);
            }
            else if(userTask.getTaskType() >=2 && userTask.getTaskType() <=6){
                //2-6 完善个人信息，2 上传头像

                if(userTask.getTaskType() == 2) {
                    BeanUtils.copyProperties(userTask, appUserInfoTaskVo);
                    appUserInfoTaskVo.setAvatarCount(userTask.getAward());
                }
                // Only the first matching record per task type is counted, so one task type adds
                // at most one completion.
                Optional<AppUserRewardRecord> first = appUserRewardRecords.stream().filter(p -> p.getTaskType().equals(userTask.getTaskType())).findFirst();
                if(first.isPresent()) {
                    AppUserRewardRecord userRewardRecord = first.get();
                    appUserInfoTaskVo.setGetCount(appUserInfoTaskVo.getGetCount()+userRewardRecord.getAward());
                    appUserInfoTaskVo.setCompleteCount(appUserInfoTaskVo.getCompleteCount()+1);
                }
            }
            else if (userTask.getTaskType() >=7){
                AppUserTaskVo appUserTaskVo= new AppUserTaskVo();
                //7及以上 每日任务
                BeanUtils.copyProperties(userTask,appUserTaskVo);
                appUserTaskVo.setGetCount(appUserRewardRecords1.stream().filter(p -> p.getTaskType().equals(userTask.getTaskType())).mapToInt(AppUserRewardRecord::getAward).sum());
                appUserTaskVo.setCompleteCount(appUserRewardRecords1.stream().filter(p -> p.getTaskType().equals(userTask.getTaskType())).count());
                taskVoList.add(appUserTaskVo);
            }
        }

        // The merged profile entry is always appended after any phone entry, even when no task of
        // type 2 to 6 exists.
        AppUserTaskVo userInfoVo = getAppUserTaskVo(appUserInfoTaskVo);
        userInfoList.add(userInfoVo);

        Map<String,Object> map =new HashMap<>();
        map.put("newTask",userInfoList);
        map.put("dailyTask",taskVoList);
        map.put("signInTask",appUserSignInTaskVo);
        return AjaxResult.success(map);
    }

    /**
     * Builds a query example from the given fields and hands it to the reward mapper; any null
     * argument is passed through as a null field.
     */
    private List<AppUserRewardRecord> getRewardList(String uid, Integer type,Integer taskType, String day) {
        AppUserRewardRecord appUserRewardRecord=new AppUserRewardRecord();
        appUserRewardRecord.setUid(uid);
        appUserRewardRecord.setType(type);
        appUserRewardRecord.setTaskType(taskType);
        appUserRewardRecord.setDay(day);
        return appUserRewardRecordMapper.selectAppUserRewardRecordList(appUserRewardRecord);
    }

    /**
     * Copies icon, description and progress from the merged VO under a fixed title. The number is
     * fixed at 5, equal to the count of task types 2 through 6 routed into this summary.
     */
    private AppUserTaskVo getAppUserTaskVo(AppUserInfoTaskVo appUserInfoTaskVo) {
        AppUserTaskVo userInfoVo =new AppUserTaskVo();
        userInfoVo.setTitle("完善个人信息");
        userInfoVo.setIcon(appUserInfoTaskVo.getIcon());
        userInfoVo.setDescription(appUserInfoTaskVo.getDescription());
        userInfoVo.setNumber(5);
        userInfoVo.setGetCount(appUserInfoTaskVo.getGetCount());
        userInfoVo.setCompleteCount(appUserInfoTaskVo.getCompleteCount());
        return userInfoVo;
    }

    /**
     * todayCanGet is built from three parts: the value of unclaimed new-user tasks, the remaining
     * daily quota and the sign-in value from getSignIn. The week and total figures come from
     * selectAppUserRewardRecordByWeekOne.
     */
    @Override
    public AjaxResult rewardStatistics(String uid) {
        //本日签到
       int signIn = getSignIn(uid);

        //今日已领取
        AppUserRewardRecord appUserRewardRecord=new AppUserRewardRecord();
        appUserRewardRecord.setUid(uid);
        appUserRewardRecord.setDay(DateUtils.getDate());
        List<AppUserRewardRecord> appUserRewardRecords = appUserRewardRecordMapper.selectAppUserRewardRecordList(appUserRewardRecord);
        int todayGet = appUserRewardRecords.stream().mapToInt(AppUserRewardRecord::getAward).sum();

        //未领取新人任务
        AppUserTask appUserTask=new AppUserTask();
        appUserTask.setStatus(0);
        List<AppUserTask> appUserTasks=appUserTaskMapper.selectAppUserTaskList(appUserTask);
        AppUserRewardRecord appUserRewardRecord1=new AppUserRewardRecord();
        appUserRewardRecord1.setUid(uid);
        //新人任务 0
        appUserRewardRecord1.setType(0);
        List<AppUserRewardRecord> appUserRewardRecords1 = appUserRewardRecordMapper.selectAppUserRewardRecordList(appUserRewardRecord1);
        List<Integer> taskTypeList = appUserRewardRecords1.stream().map(AppUserRewardRecord::getTaskType).collect(Collectors.toList());
        //未领取的新人任务
        List<AppUserTask> collect = appUserTasks.stream().filter(a -> !taskTypeList.contains(a.getTaskType()) && a.getType() == 0).collect(Collectors.toList());

        //获取未领取的新人任务的价值
        int sum = collect.stream().mapToInt(AppUserTask::getAward).sum();

        //剩余未领取的每日任务
        //每日已领取
        int dailyCanGet = 0;
        // This reuses today's query object and adds type 1, so only today's daily claims are
        // counted here.
        appUserRewardRecord.setType(1);
        List<AppUserRewardRecord> appUserRewardRecords2 = appUserRewardRecordMapper.selectAppUserRewardRecordList(appUserRewardRecord);
        int dailyGet = appUserRewardRecords2.stream().mapToInt(AppUserRewardRecord::getAward).sum();

        // The daily quota is award times number for each task of type 1. For example, 10×3 plus
        // 5×2 gives 40, and with 15 already claimed, dailyNotGet is 25.
        for (AppUserTask appUserTask1 : appUserTasks) {
            if (appUserTask1.getType() ==1){
                int i = appUserTask1.getAward()*appUserTask1.getNumber();
                dailyCanGet+=i;
            }
        }
        int dailyNotGet=dailyCanGet-dailyGet;
        //今日可领
        int todayCanGet=sum+signIn+dailyNotGet;

        //本周已领 累计已领
        AppUserRewardRecord appUserRewardRecord2=new AppUserRewardRecord();
        appUserRewardRecord2.setUid(uid);
        // The first query runs with only the user set, giving totalGet. The same object then gets
        // day set to TimeUtil.weekOne() for the weekly query, so swapping these two steps would
        // change the total.
        List<AppUserRewardRecord> appUserRewardRecords4 = appUserRewardRecordMapper.selectAppUserRewardRecordByWeekOne(appUserRewardRecord2);
        int totalGet = appUserRewardRecords4.stream().mapToInt(AppUserRewardRecord::getAward).sum();
        appUserRewardRecord2.setDay(TimeUtil.weekOne());
        List<AppUserRewardRecord> appUserRewardRecords3 = appUserRewardRecordMapper.selectAppUserRewardRecordByWeekOne(appUserRewardRecord2);

        int weekGet = appUserRewardRecords3.stream().mapToInt(AppUserRewardRecord::getAward).sum();
        Map map =new HashMap();
        map.put("todayGet",todayGet);
        map.put("todayCanGet",todayCanGet);
        map.put("weekGet",weekGet);
        map.put("totalGet",totalGet);
        return AjaxResult.success(map);
    }

    /**
     * Returns 0 if the user already signed in today. Otherwise it returns yesterday's first log
     * continuousDay plus 1, capped at 5 (4 gives 5, 7 gives 5), or 1 when there is no log for
     * yesterday either.
     */
    private int getSignIn(String uid) {
        int signIn=0;
        AppUserSignInLog appUserSignInLog = new AppUserSignInLog();
        appUserSignInLog.setUid(uid);
        appUserSignInLog.setLoginDay(DateUtils.getDate());
        List<AppUserSignInLog> appUserSignInLogs = appUserSignInLogMapper.selectAppUserSignInLogList(appUserSignInLog);
        if(CollectionUtils.isEmpty(appUserSignInLogs)){
            appUserSignInLog.setLoginDay(DateUtils.getPreDateStr());
            List<AppUserSignInLog> appUserSignInLogs1 = appUserSignInLogMapper.selectAppUserSignInLogList(appUserSignInLog);
            if (CollectionUtils.isNotEmpty(appUserSignInLogs1)){
                AppUserSignInLog appUserSignInLog1 = appUserSignInLogs1.get(0);
                signIn=appUserSignInLog1.getContinuousDay()+1;
                if (signIn>=5){
                    signIn=5;
                }
            }else{
                signIn=1;
            }
        }
        return signIn;
    }

    /**
     * Returns today's first log continuousDay, else yesterday's without adding 1, so an unbroken
     * streak shows before today's sign-in. It returns 0 when neither day has a log.
     */
    private int getContinuousDay(String uid) {
        AppUserSignInLog appUserSignInLog=new AppUserSignInLog();
        appUserSignInLog.setUid(uid);
        appUserSignInLog.setLoginDay(DateUtils.getDate());
        List<AppUserSignInLog> appUserSignInLogs=appUserSignInLogMapper.selectAppUserSignInLogList(appUserSignInLog);
        if (CollectionUtils.isNotEmpty(appUserSignInLogs)){
            return appUserSignInLogs.get(0).getContinuousDay();
        }else {
            appUserSignInLog.setLoginDay(DateUtils.getPreDateStr());
            List<AppUserSignInLog> appUserSignInLogs1 = appUserSignInLogMapper.selectAppUserSignInLogList(appUserSignInLog);
            if (CollectionUtils.isNotEmpty(appUserSignInLogs1)){
                return appUserSignInLogs1.get(0).getContinuousDay();
            }
        }
        return 0;
    }
}
