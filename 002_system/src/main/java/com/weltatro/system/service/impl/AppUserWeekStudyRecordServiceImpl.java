/*
 * Builds a user's weekly study dashboard and records, for the current week, how far the user has
 * got with each study item. The list method loads this week's records for the user once. It then
 * walks three content sources: topics under the grade's navigation bar, experimental-class topics
 * from another service, and synced schedule lessons with their courseware. Each item gets a study
 * status and is counted, with record type 2 counted as completed. Records are matched by target id
 * plus a target type of 0, 1 or 2, one per source. The two counts become a rounded percentage, and
 * updateStatus upserts one record per user, week, target type and target id.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.enums.CourseEnum;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppBlockEveryday;
import com.weltatro.system.domain.AppBlockTopic;
import com.weltatro.system.domain.AppBlockTopicContent;
import com.weltatro.system.domain.AppNavigationBar;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.AppUserWeekStudyDuration;
import com.weltatro.system.domain.AppUserWeekStudyRecord;
import com.weltatro.system.domain.NewExperimentalClassTopicContent;
import com.weltatro.system.domain.ScheduleLesson;
import com.weltatro.system.domain.ScheduleLessonWare;
import com.weltatro.system.domain.ScheduleRecLesson;
import com.weltatro.system.domain.vo.AppBlockTopicVo;
import com.weltatro.system.domain.vo.AppUserStudyDurationVo;
import com.weltatro.system.domain.vo.NewExperimentalClassTopicVo;
import com.weltatro.system.domain.vo.ScheduleLessonVO;
import com.weltatro.system.domain.vo.ScheduleVO;
import com.weltatro.system.mapper.AppBlockEverydayMapper;
import com.weltatro.system.mapper.AppBlockTopicContentMapper;
import com.weltatro.system.mapper.AppBlockTopicMapper;
import com.weltatro.system.mapper.AppNavigationBarMapper;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.mapper.AppUserMomNotifyMapper;
import com.weltatro.system.mapper.AppUserWeekStudyDurationMapper;
import com.weltatro.system.mapper.AppUserWeekStudyRecordMapper;
import com.weltatro.system.mapper.ScheduleLessonMapper;
import com.weltatro.system.mapper.ScheduleLessonWareMapper;
import com.weltatro.system.mapper.ScheduleRecLessonMapper;
import com.weltatro.system.service.IAppUserWeekStudyRecordService;
import com.weltatro.system.service.INewExperimentalClassTopicService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户每周上课的记录和班级动态记录Service业务层处理
 *
 */
@Service
public class AppUserWeekStudyRecordServiceImpl implements IAppUserWeekStudyRecordService {

    @Autowired
    private AppUserWeekStudyRecordMapper appUserWeekStudyRecordMapper;

    /**
     * Used to read the user's grade and edition, which choose the navigation bar, the synced
     * lessons and the grade stored on new records.
     */
    @Autowired
    private AppUserMapper appUserMapper;

    @Autowired
    private AppNavigationBarMapper appNavigationBarMapper;

    @Autowired
    private AppBlockTopicMapper appBlockTopicMapper;

    @Autowired
    private AppBlockTopicContentMapper appBlockTopicContentMapper;

    @Autowired
    private AppUserWeekStudyDurationMapper appUserWeekStudyDurationMapper;

    @Autowired
    private AppUserMomNotifyMapper appUserMomNotifyMapper;

    @Autowired
    private AppBlockEverydayMapper appBlockEverydayMapper;

    @Autowired
    private INewExperimentalClassTopicService newExperimentalClassTopicService;

    @Autowired
    private ScheduleRecLessonMapper scheduleRecLessonMapper;

    @Autowired
    private ScheduleLessonMapper scheduleLessonMapper;

    @Autowired
    private ScheduleLessonWareMapper scheduleLessonWareMapper;

    /**
     * 查询用户每周上课的记录和班级动态记录
     *
     * @param id 用户每周上课的记录和班级动态记录主键
     * @return 用户每周上课的记录和班级动态记录
     */
    @Override
    public AppUserWeekStudyRecord selectAppUserWeekStudyRecordById(Long id) {
        return appUserWeekStudyRecordMapper.selectAppUserWeekStudyRecordById(id);
    }

    /**
     * 查询用户每周上课的记录和班级动态记录列表
     *
     * @param appUserWeekStudyRecord 用户每周上课的记录和班级动态记录
     * @return 用户每周上课的记录和班级动态记录
     */
    @Override
    public List<AppUserWeekStudyRecord> selectAppUserWeekStudyRecordList(AppUserWeekStudyRecord appUserWeekStudyRecord) {
        return appUserWeekStudyRecordMapper.selectAppUserWeekStudyRecordList(appUserWeekStudyRecord);
    }

    /**
     * 新增用户每周上课的记录和班级动态记录
     *
     * @param appUserWeekStudyRecord 用户每周上课的记录和班级动态记录
     * @return 结果
     */
    @Override
    public int insertAppUserWeekStudyRecord(AppUserWeekStudyRecord appUserWeekStudyRecord) {
        return appUserWeekStudyRecordMapper.insertAppUserWeekStudyRecord(appUserWeekStudyRecord);
    }

    /**
     * 修改用户每周上课的记录和班级动态记录
     *
     * @param appUserWeekStudyRecord 用户每周上课的记录和班级动态记录
     * @return 结果
     */
    @Override
    public int updateAppUserWeekStudyRecord(AppUserWeekStudyRecord appUserWeekStudyRecord) {
        // updateStatus calls the mapper directly rather than this method, so records it changes do
        // not get an update time from here.
        appUserWeekStudyRecord.setUpdateTime(DateUtils.getNowDate());
        return appUserWeekStudyRecordMapper.updateAppUserWeekStudyRecord(appUserWeekStudyRecord);
    }

    /**
     * 删除用户每周上课的记录和班级动态记录对象
     *
     * @param ids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteAppUserWeekStudyRecordByIds(Long[] ids) {
        return appUserWeekStudyRecordMapper.deleteAppUserWeekStudyRecordByIds(ids);
    }

    /**
     * 删除用户每周上课的记录和班级动态记录对象信息
     *
     * @param id 用户每周上课的记录和班级动态记录主键
     * @return 结果
     */
    @Override
    public int deleteAppUserWeekStudyRecordById(Long id) {
        return appUserWeekStudyRecordMapper.deleteAppUserWeekStudyRecordById(id);
    }

    @Override
    public AjaxResult list(String uid) {
        // Running totals shared by all three sources. They are AtomicInteger because the schedule
        // section increments them inside forEach lambdas, which cannot reassign a plain local int.
        AtomicInteger count = new AtomicInteger();
        AtomicInteger completeCount = new AtomicInteger();
        //定义变量
        List<AppBlockTopicVo> appBlockTopicVos = new ArrayList<>();

        //获取用户每周上课记录
        AppUserWeekStudyRecord appUserWeekStudyRecord = new AppUserWeekStudyRecord();
        appUserWeekStudyRecord.setUid(uid);
        // Only this week's records are loaded, and every item below is matched against this one
        // list, so a record from an earlier week never marks anything as studied.
        appUserWeekStudyRecord.setWeek(DateUtils.getCurrentWeek());
        List<AppUserWeekStudyRecord> appUserWeekStudyRecords = appUserWeekStudyRecordMapper.selectAppUserWeekStudyRecordList(appUserWeekStudyRecord);


        //获取当前的导航条目
        AppNavigationBar appNavigationBar = getAppNavigationBar(uid);
        // Without a navigation bar the topic list stays empty, but the experimental and schedule
        // sections still run and still add to the counts.
        if(appNavigationBar != null) {
            //获取导航下的课程主题
            AppBlockTopic appBlockTopic = new AppBlockTopic();
            appBlockTopic.setBarId(appNavigationBar.getId());
            appBlockTopic.setStatus("0");
            appBlockTopic.setDel("0");
            appBlockTopic.setCurrentTime(new Date());
            List<AppBlockTopic> appBlockTopics = appBlockTopicMapper.selectAppBlockTopicList(appBlockTopic);
            for (AppBlockTopic appBlockTopic1 : appBlockTopics) {
                AppBlockTopicVo appBlockTopicVo = new AppBlockTopicVo();
                appBlockTopicVo.setId(appBlockTopic1.getId());
                appBlockTopicVo.setTitle(appBlockTopic1.getTitle());
                appBlockTopicVo.setSort(appBlockTopic1.getSort());
                appBlockTopicVo.setBgImg(appBlockTopic1.getBgImg());

                List<AppBlockTopicContent> appBlockTopicContents = this.getAppBlockTopicContentList(appBlockTopic1.getId());
                for (AppBlockTopicContent appBlockTopicContent1 : appBlockTopicContents) {
                    count.getAndIncrement();
                    // Status defaults to 0, so content with no record this week shows as not
                    // studied. A matching record copies its type in, and only type 2 adds to
                    // completeCount: a topic with contents A (type 2), B (type 1) and C (no
                    // record) adds 3 to count and 1 to completeCount.
                    appBlockTopicContent1.setStudyStatus(0);
                    // A linear scan per item, and the first match wins if there are duplicates.
                    // Target type 0 keeps topic-content ids apart from the other sources, whose
                    // ids are matched with types 1 and 2.
                    Optional<AppUserWeekStudyRecord> first = appUserWeekStudyRecords.stream().filter(p -> p.getTargetId().equals(appBlockTopicContent1.getId()) && p.getTargetType() == 0).findFirst();
                    if (first.isPresent()) {
                        AppUserWeekStudyRecord appUserWeekStudyRecord1 = first.get();
                        appBlockTopicContent1.setStudyStatus(appUserWeekStudyRecord1.getType());
                        if (appUserWeekStudyRecord1.getType() == 2) {
                            completeCount.getAndIncrement();
                        }
                    }
                }

                appBlockTopicVo.setAppBlockTopicContentList(appBlockTopicContents);
                appBlockTopicVos.add(appBlockTopicVo);
            }
        }

        //获取新实验班数据
        List<NewExperimentalClassTopicVo> newExperimentalClassTopicVos = newExperimentalClassTopicService.info1(uid);
        // A null or empty result skips the counting, but the service result is still put into the
        // response as it came back.
        if (CollectionUtils.isNotEmpty(newExperimentalClassTopicVos)) {
            for (NewExperimentalClassTopicVo newExperimentalClassTopicVo : newExperimentalClassTopicVos) {
                List<NewExperimentalClassTopicContent> appBlockTopicContentList = newExperimentalClassTopicVo.getAppBlockTopicContentList();
                for (NewExperimentalClassTopicContent newExperimentalClassTopicContent : appBlockTopicContentList) {
                    count.getAndIncrement();
                    newExperimentalClassTopicContent.setStudyStatus(0);
                    // Same matching as for topic content, but with target type 1.
                    Optional<AppUserWeekStudyRecord> first = appUserWeekStudyRecords.stream().filter(p -> p.getTargetId().equals(newExperimentalClassTopicContent.getId()) && p.getTargetType() == 1).findFirst();
                    if (first.isPresent()) {
                        AppUserWeekStudyRecord appUserWeekStudyRecord1 = first.get();
                        newExperimentalClassTopicContent.setStudyStatus(appUserWeekStudyRecord1.getType());
                        if (appUserWeekStudyRecord1.getType() == 2) {
                            completeCount.getAndIncrement();
                        }
                    }
                }
            }
        }

        List<ScheduleVO> scheduleVOS = new ArrayList<>();
        //获取同步课程
        AppUser appUser = appUserMapper.selectAppUserByUid(uid);
        // With no user row the schedule section is skipped, and scheduleList is returned empty.
        if (appUser != null) {
            ScheduleRecLesson scheduleRecLesson = new ScheduleRecLesson();
            scheduleRecLesson.setGrade(appUser.getGrade());
            scheduleRecLesson.setEdition(appUser.getEdition());
            List<ScheduleRecLesson> list = scheduleRecLessonMapper.list1(scheduleRecLesson);
            List<ScheduleRecLesson> lessons = scheduleRecLessonMapper.list2(scheduleRecLesson);
            // The two mapper queries are merged and then ordered by sort ascending. Every sort
            // value must be non-null, because Comparator.comparing does not accept null keys.
            list.addAll(lessons);
            list.sort(Comparator.comparing(ScheduleRecLesson::getSort));
            List<String> lessonIds = new ArrayList<>();
            list.forEach(recLesson -> {
                // The condition reduces to: not a MATH course, or a MATH course whose edition
                // equals the user's. A MATH entry for another edition adds no lesson ids. The same
                // test is repeated in the next loop so that the ids queried and the VOs built
                // cover the same entries.
                if ((!Objects.equals(CourseEnum.MATH.name(), recLesson.getCourse()) || (Objects.equals(CourseEnum.MATH.name(), recLesson.getCourse()) && Objects.equals(recLesson.getEdition(),
                        appUser.getEdition())))) {
                    lessonIds.addAll(recLesson.getLessonIdList());
                }
            });

            // Skips the bulk lesson query when no entry passed the filter.
            if (lessonIds.size() > 0) {
                List<ScheduleLesson> scheduleLessons = scheduleLessonMapper.selectScheduleLessonByIds(lessonIds);
                // Collectors.toMap throws if two lessons share an id. An id that the query did not
                // return later gives a null ScheduleLesson in its VO.
                Map<Long, ScheduleLesson> lessonMap = scheduleLessons.stream().collect(Collectors.toMap(ScheduleLesson::getId, lesson -> lesson));

                list.forEach(recLesson -> {
                    if (!Objects.equals(CourseEnum.MATH.name(), recLesson.getCourse()) || (Objects.equals(CourseEnum.MATH.name(), recLesson.getCourse()) && Objects.equals(recLesson.getEdition(),
                            appUser.getEdition()))) {
                        ScheduleVO scheduleVO = new ScheduleVO();
                        scheduleVO.setScheduleRecLesson(recLesson);
                        List<ScheduleLessonVO> scheduleLessonVOS = new ArrayList<>();
                        List<String> lessonIdList = recLesson.getLessonIdList();
                        // Each lesson id must parse with Long.valueOf, or a NumberFormatException
                        // ends the whole request. Courseware is queried once per lesson id, with
                        // status 0 only.
                        lessonIdList.forEach(lessonId -> {
                            ScheduleLessonVO scheduleLessonVO = new ScheduleLessonVO();
                            scheduleLessonVO.setScheduleLesson(lessonMap.get(Long.valueOf(lessonId)));

                            ScheduleLessonWare scheduleLessonWare = new ScheduleLessonWare();
                            scheduleLessonWare.setLessonId(Long.valueOf(lessonId));
                            scheduleLessonWare.setStatus(0);
                            List<ScheduleLessonWare> scheduleLessonWareList = scheduleLessonWareMapper.selectScheduleLessonWareList(scheduleLessonWare);
                            for (ScheduleLessonWare lessonWare : scheduleLessonWareList) {
                                count.getAndIncrement();
                                lessonWare.setStudyStatus(0);
                                // Courseware is matched with target type 2, and it is counted in
                                // the same totals as the other two sources.
                                Optional<AppUserWeekStudyRecord> first = appUserWeekStudyRecords.stream().filter(p -> p.getTargetId().equals(lessonWare.getId()) && p.getTargetType() == 2).findFirst();
                                if (first.isPresent()) {
                                    AppUserWeekStudyRecord appUserWeekStudyRecord1 = first.get();
                                    lessonWare.setStudyStatus(appUserWeekStudyRecord1.getType());
                                    if (appUserWeekStudyRecord1.getType() == 2) {
                                        completeCount.getAndIncrement();
                                    }
                                }
                            }
                            scheduleLessonVO.setScheduleLessonWareList(scheduleLessonWareList);
                            scheduleLessonVOS.add(scheduleLessonVO);
                        });
                        scheduleVO.setScheduleLessonVOS(scheduleLessonVOS);
                        scheduleVOS.add(scheduleVO);
                    }
                });
            }
        }


        // These are defaults for a user with no duration row this week; the progress default is
        // always replaced by the percent call that follows.
        AppUserStudyDurationVo appUserStudyDurationVo = new AppUserStudyDurationVo();
        appUserStudyDurationVo.setStudyDuration(0);
        appUserStudyDurationVo.setStudyNum(0);
        appUserStudyDurationVo.setStudyProgress("0%");

        // Progress covers items from all three sources: 3 completed out of 8 gives 37.5, which
        // rounds to "38%".
        appUserStudyDurationVo.setStudyProgress(percent(completeCount.get(), count.get()));
        //获取学习时长
        AppUserWeekStudyDuration appUserWeekStudyDuration = new AppUserWeekStudyDuration();
        appUserWeekStudyDuration.setUid(uid);
        appUserWeekStudyDuration.setWeek(DateUtils.getCurrentWeek());
        List<AppUserWeekStudyDuration> appUserWeekStudyDurations = appUserWeekStudyDurationMapper.selectAppUserWeekStudyDurationList(appUserWeekStudyDuration);
        // Only the first duration row for this user and week is used.
        if (CollectionUtils.isNotEmpty(appUserWeekStudyDurations)) {
            AppUserWeekStudyDuration appUserWeekStudyDuration1 = appUserWeekStudyDurations.get(0);
            appUserStudyDurationVo.setStudyDuration(appUserWeekStudyDuration1.getStudyDuration());
            appUserStudyDurationVo.setStudyNum(appUserWeekStudyDuration1.getStudyNum());
        }


        // LinkedHashMap keeps the four sections in the order they are put.
        Map map = new LinkedHashMap();
        map.put("appBlockTopicList", appBlockTopicVos);
        map.put("newExperimentalClassTopicList", newExperimentalClassTopicVos);
        map.put("scheduleList", scheduleVOS);
        map.put("appUserStudyDuration", appUserStudyDurationVo);
        return AjaxResult.success(map);
    }

    /**
     * Returns the everyday block for the user's grade bar, or a success with no data when no bar
     * is found.
     */
    @Override
    public AjaxResult everyday(String uid) {
        //获取当前的导航条目
        AppNavigationBar appNavigationBar = getAppNavigationBar(uid);
        if(appNavigationBar != null) {
            AppBlockEveryday appBlockEveryday = new AppBlockEveryday();
            appBlockEveryday.setBarId(appNavigationBar.getId());
            appBlockEveryday.setDel("0");
            appBlockEveryday.setStatus("0");
            AppBlockEveryday appBlockEveryday1 = appBlockEverydayMapper.selectAppBlockEverydayByBarId(appBlockEveryday);
            return AjaxResult.success(appBlockEveryday1);
        }
        return AjaxResult.success();
    }

    /**
     * Upsert keyed by the caller's uid, targetType and targetId, plus the current week. An
     * existing record only gets its type changed. A new one takes the caller's object and adds
     * create time, week, type and the user's grade.
     */
    @Override
    public int updateStatus(AppUserWeekStudyRecord appUserWeekStudyRecord, Integer type) {
        //查找是否存在
        AppUserWeekStudyRecord appUserWeekStudyRecord1 = this.getAppUserWeekStudyRecord(appUserWeekStudyRecord);

        if (appUserWeekStudyRecord1 != null) {
            appUserWeekStudyRecord1.setType(type);
            return appUserWeekStudyRecordMapper.updateAppUserWeekStudyRecord(appUserWeekStudyRecord1);
        } else {
            appUserWeekStudyRecord.setCreateTime(DateUtils.getNowDate());
            appUserWeekStudyRecord.setWeek(DateUtils.getCurrentWeek());
            appUserWeekStudyRecord.setType(type);
            AppUser appUser = appUserMapper.selectAppUserByUid(appUserWeekStudyRecord.getUid());
            // Grade falls back to 0 when the uid matches no user, the same fallback
            // getAppNavigationBar uses.
            Integer grade = 0;
            if(appUser != null) {
                grade = appUser.getGrade();
            }
            appUserWeekStudyRecord.setGrade(grade);
            return appUserWeekStudyRecordMapper.insertAppUserWeekStudyRecord(appUserWeekStudyRecord);
        }
    }


    /**
     * 获取用户本周对应目标的上课记录
     * @param appUserWeekStudyRecord 含用户、目标类型和目标ID的查询条件
     * @return 第一条匹配记录，没有则返回null
     */
    private AppUserWeekStudyRecord getAppUserWeekStudyRecord(AppUserWeekStudyRecord appUserWeekStudyRecord){
        // A fresh criteria object is built so that only uid, week, target type and target id
        // filter the query, whatever else the caller's record holds.
        AppUserWeekStudyRecord appUserWeekStudyRecord1 = new AppUserWeekStudyRecord();
        appUserWeekStudyRecord1.setUid(appUserWeekStudyRecord.getUid());
        appUserWeekStudyRecord1.setWeek(DateUtils.getCurrentWeek());
        appUserWeekStudyRecord1.setTargetType(appUserWeekStudyRecord.getTargetType());
        appUserWeekStudyRecord1.setTargetId(appUserWeekStudyRecord.getTargetId());
        List<AppUserWeekStudyRecord> appUserWeekStudyRecords = appUserWeekStudyRecordMapper.selectAppUserWeekStudyRecordList(appUserWeekStudyRecord1);
        if (CollectionUtils.isNotEmpty(appUserWeekStudyRecords)) {
            // If several rows match, the first one returned is treated as the record and the rest
            // are ignored.
            return appUserWeekStudyRecords.get(0);
        }
        return null;
    }

    /**
     * 获取用户年级对应的导航条目
     * @param uid 用户ID
     * @return 第一条匹配的导航条目，没有则返回null
     */
    private AppNavigationBar getAppNavigationBar(String uid){
        // The user's grade, or 0 when there is no user, is matched against the bar's gradeType
        // along with type "1" and status and del of "0"; the first bar returned is used.
        AppUser appUser = appUserMapper.selectAppUserByUid(uid);
        Integer grade = 0;
        if(appUser != null) {
            grade = appUser.getGrade();
        }
        AppNavigationBar appNavigationBar = new AppNavigationBar();
        appNavigationBar.setGradeType(grade);
        appNavigationBar.setType("1");
        appNavigationBar.setDel("0");
        appNavigationBar.setStatus("0");
        List<AppNavigationBar> appNavigationBars = appNavigationBarMapper.selectAppNavigationBarList(appNavigationBar);
        if (CollectionUtils.isNotEmpty(appNavigationBars)) {
            return appNavigationBars.get(0);
        }
        return null;
    }

    /**
     * 获取课程主题下的内容列表
     * @param blockTopicId 课程主题ID
     * @return 主题内容列表
     */
    private List<AppBlockTopicContent> getAppBlockTopicContentList(Long blockTopicId){
        // Uses the same status "0" and del "0" filter as the topic query in list.
        AppBlockTopicContent appBlockTopicContent = new AppBlockTopicContent();
        appBlockTopicContent.setBlockTopicId(blockTopicId);
        appBlockTopicContent.setStatus("0");
        appBlockTopicContent.setDel("0");
        return appBlockTopicContentMapper.selectAppBlockTopicContentList(appBlockTopicContent);
    }

    /**
     * Turns completed and total counts into a whole-number percent string.
     */
    private static String percent(int completed, int total) {
        // Returns "0%" when either count is zero, which also avoids dividing by a total of 0.
        if(completed == 0 || total == 0){
            return "0%";
        }
        // 计算完成百分比
        double percentage = (double) completed / total * 100;

        // 四舍五入并格式化为百分比字符串
        int roundedPercentage = (int) Math.round(percentage);
        return roundedPercentage + "%";
    }

}
