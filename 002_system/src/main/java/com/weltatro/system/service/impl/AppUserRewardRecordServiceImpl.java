/*
 * Awards flowers to a user for completing tasks, and forwards plain mapper calls to read, update,
 * delete and page those award records. insertAppUserRewardRecord takes a per-user Redis lock and
 * treats task types 1 to 6 as one-off tasks and 7 to 13 as daily tasks. It reads the award and the
 * daily limit from the task definitions with status 0, inserts the record, then credits the user
 * through IAppUserService.addRedFlowerCount before it releases the lock. list pages one user's
 * records with PageUtils and rewrites each record's day field for display.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.core.page.TableDataInfo;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.common.utils.PageUtils;
import com.weltatro.common.utils.RedisHelper;
import com.weltatro.system.domain.AppUserRewardRecord;
import com.weltatro.system.domain.AppUserTask;
import com.weltatro.system.mapper.AppUserRewardRecordMapper;
import com.weltatro.system.mapper.AppUserTaskMapper;
import com.weltatro.system.service.IAppUserRewardRecordService;
import com.weltatro.system.service.IAppUserService;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户赠送花总和Service业务层处理
 */
@Service
public class AppUserRewardRecordServiceImpl implements IAppUserRewardRecordService 
{
    @Autowired
    private AppUserRewardRecordMapper appUserRewardRecordMapper;
    @Autowired
    private AppUserTaskMapper appUserTaskMapper;
    @Autowired
    private IAppUserService appUserService;
    /**
     * Source of the per-user lock; the sign-in service builds its key from the same
     * USER_REDIS_LOCK_KEY prefix plus uid, so task awards and sign-ins for one uid wait on each
     * other.
     */
    @Autowired
    RedisHelper redisHelper;



    /**
     * 查询用户赠送花总和
     * 
     * @param id 用户赠送花总和主键
     * @return 用户赠送花总和
     */
    @Override
    public AppUserRewardRecord selectAppUserRewardRecordById(Long id)
    {
        return appUserRewardRecordMapper.selectAppUserRewardRecordById(id);
    }

    /**
     * 查询用户赠送花总和列表
     * 
     * @param appUserRewardRecord 用户赠送花总和
     * @return 用户赠送花总和
     */
    @Override
    public List<AppUserRewardRecord> selectAppUserRewardRecordList(AppUserRewardRecord appUserRewardRecord)
    {
        return appUserRewardRecordMapper.selectAppUserRewardRecordList(appUserRewardRecord);
    }

    /**
     * 新增用户赠送花总和
     * 
     * @param appUserRewardRecord 用户赠送花总和
     * @return 结果
     */
    @Override
    public AjaxResult insertAppUserRewardRecord(AppUserRewardRecord appUserRewardRecord)
    {

        // The lock value is the current time in milliseconds; if another request for this uid
        // already holds the lock, the method returns an empty success and awards nothing.
        String redisKey = BaseConstant.USER_REDIS_LOCK_KEY + appUserRewardRecord.getUid();
        boolean lock = redisHelper.lock(redisKey, String.valueOf(System.currentTimeMillis()));
        if(!lock){
            return AjaxResult.success();
        }

        // Task type 12 lies inside the daily range 7 to 13 but is turned away before any lookup,
        // so it never produces a record here; every early return below also releases the lock
        // first.
        if (appUserRewardRecord.getTaskType() == 12){
            redisHelper.unLock(redisKey);
            return AjaxResult.success();
        }
        // Today's date string is stored on the record so that later daily-limit queries can match
        // it by day.
        appUserRewardRecord.setDay(DateUtils.getDate());
        AppUserTask appUserTask = new AppUserTask();
        // Only task definitions with status 0 are loaded, and a task type with no matching
        // definition gets no award.
        appUserTask.setStatus(0);
        List<AppUserTask> appUserTasks = appUserTaskMapper.selectAppUserTaskList(appUserTask);

        // Query template holding uid and task type only; the daily branch adds today's day to it,
        // while the one-off branch leaves day unset so its duplicate check covers all days.
        AppUserRewardRecord userRewardRecord = new AppUserRewardRecord();
        userRewardRecord.setUid(appUserRewardRecord.getUid());
        userRewardRecord.setTaskType(appUserRewardRecord.getTaskType());
        // 新手任务
        if (appUserRewardRecord.getTaskType() >= 1 && appUserRewardRecord.getTaskType() <= 6){
            appUserRewardRecord.setType(0);

            //某个用户某种新手任务只能领取一次
            List<AppUserRewardRecord> appUserRewardRecords = appUserRewardRecordMapper.selectAppUserRewardRecordList(userRewardRecord);
            if (CollectionUtils.isNotEmpty(appUserRewardRecords)){
                redisHelper.unLock(redisKey);
                return AjaxResult.success();
            }

            // The award comes from the first status-0 definition whose task type equals the
            // requested one.
            Optional<AppUserTask> first = appUserTasks.stream()
                    .filter(a -> a.getTaskType().equals(appUserRewardRecord.getTaskType()))
                    .findFirst();
            if (!first.isPresent()) {
                redisHelper.unLock(redisKey);
                return AjaxResult.success();
            }
            AppUserTask userTask = first.get();
            appUserRewardRecord.setAward(userTask.getAward());

            //每日任务
        } else if (appUserRewardRecord.getTaskType() >= 7 && appUserRewardRecord.getTaskType() <= 13){
            // Type 1 marks a daily-task record, type 0 a one-off task record.
            appUserRewardRecord.setType(1);
            userRewardRecord.setDay(DateUtils.getDate());
            List<AppUserRewardRecord> appUserRewardRecords = appUserRewardRecordMapper.selectAppUserRewardRecordList(userRewardRecord);

            Optional<AppUserTask> first = appUserTasks.stream()
                    .filter(a -> a.getTaskType().equals(appUserRewardRecord.getTaskType()))
                    .findFirst();
            if (!first.isPresent()) {
                redisHelper.unLock(redisKey);
                return AjaxResult.success();
            }
            AppUserTask userTask = first.get();
            // Daily cap: if the definition's number is 3 and three records already exist for
            // today, the fourth request returns success without inserting; with no records yet the
            // cap is not checked.
            if (CollectionUtils.isNotEmpty(appUserRewardRecords) && appUserRewardRecords.size() >= userTask.getNumber()){
                redisHelper.unLock(redisKey);
                return AjaxResult.success();
            }
            appUserRewardRecord.setAward(userTask.getAward());
        } else {
            // Task types below 1 or above 13 are not awarded.
            redisHelper.unLock(redisKey);
            return AjaxResult.success();
        }
        // The record is inserted before the flowers are credited, and the map returned by
        // addRedFlowerCount becomes the response data.
        appUserRewardRecordMapper.insertAppUserRewardRecord(appUserRewardRecord);
        Map map = appUserService.addRedFlowerCount(appUserRewardRecord.getUid(), appUserRewardRecord.getAward());
        redisHelper.unLock(redisKey);
        return AjaxResult.success("操作成功",map);
    }

    /**
     * 修改用户赠送花总和
     * 
     * @param appUserRewardRecord 用户赠送花总和
     * @return 结果
     */
    @Override
    public int updateAppUserRewardRecord(AppUserRewardRecord appUserRewardRecord)
    {
        appUserRewardRecord.setUpdateTime(DateUtils.getNowDate());
        return appUserRewardRecordMapper.updateAppUserRewardRecord(appUserRewardRecord);
    }

    /**
     * 批量删除用户赠送花总和
     * 
     * @param ids 需要删除的用户赠送花总和主键
     * @return 结果
     */
    @Override
    public int deleteAppUserRewardRecordByIds(Long[] ids)
    {
        return appUserRewardRecordMapper.deleteAppUserRewardRecordByIds(ids);
    }

    /**
     * 删除用户赠送花总和信息
     * 
     * @param id 用户赠送花总和主键
     * @return 结果
     */
    @Override
    public int deleteAppUserRewardRecordById(Long id)
    {
        return appUserRewardRecordMapper.deleteAppUserRewardRecordById(id);
    }

    @Override
    public AjaxResult list(String uid) {
        AppUserRewardRecord appUserRewardRecord = new AppUserRewardRecord();
        appUserRewardRecord.setUid(uid);
        // startPage has to come directly before the mapper query so that the paging applies to
        // that query.
        PageUtils.startPage();
        List<AppUserRewardRecord> list = appUserRewardRecordMapper.list(appUserRewardRecord);
        for (AppUserRewardRecord userRewardRecord : list) {
            // The day field is replaced, in the returned objects only, by the creation time in the
            // pattern yyyy年MM月dd.
            String dateToStr = DateUtils.parseDateToStr("yyyy年MM月dd", userRewardRecord.getCreateTime());
            userRewardRecord.setDay(dateToStr);
        }
        // getDataTable reads the paging totals from the list that the paged query returned.
        TableDataInfo dataTable = PageUtils.getDataTable(list);
        return AjaxResult.success(dataTable);
    }
}
