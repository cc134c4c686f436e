/*
 * Serves the daily recommended lessons: the CRUD methods pass straight through to
 * ScheduleRecLessonMapper, and recommend builds a per-user recommendation payload. recommend looks
 * up the user by uid and loads the recommendations for the user's grade with edition 0, plus those
 * for the user's own edition when it is nonzero. It keeps those whose course is not MATH, or whose
 * edition equals the user's. It then fetches all their lessons in one batch query, fetches
 * status-0 wares lesson by lesson, and wraps the result in ScheduleVO and ScheduleLessonVO objects
 * inside AjaxResult.success.
 */
package com.weltatro.system.service.impl;

import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.enums.CourseEnum;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.ScheduleLesson;
import com.weltatro.system.domain.ScheduleLessonWare;
import com.weltatro.system.domain.ScheduleRecLesson;
import com.weltatro.system.domain.vo.ScheduleLessonVO;
import com.weltatro.system.domain.vo.ScheduleVO;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.mapper.ScheduleLessonMapper;
import com.weltatro.system.mapper.ScheduleLessonWareMapper;
import com.weltatro.system.mapper.ScheduleRecLessonMapper;
import com.weltatro.system.service.IScheduleRecLessonService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 每日一课Service业务层处理
 */
@Service
public class ScheduleRecLessonServiceImpl implements IScheduleRecLessonService {
    /**
     * The four injected mappers are the only fields, and recommend reads through three of them.
     */
    @Autowired
    private ScheduleRecLessonMapper scheduleRecLessonMapper;
    @Autowired
    private AppUserMapper appUserMapper;
    @Autowired
    private ScheduleLessonMapper scheduleLessonMapper;
    @Autowired
    private ScheduleLessonWareMapper scheduleLessonWareMapper;

    /**
     * 查询每日一课
     *
     * @param id 每日一课ID
     * @return 每日一课
     */
    @Override
    public ScheduleRecLesson selectScheduleRecLessonById(Long id) {
        // Like the other CRUD methods below, this passes its argument unchanged to the mapper and
        // returns the mapper's result.
        return scheduleRecLessonMapper.selectScheduleRecLessonById(id);
    }

    /**
     * 查询每日一课列表
     *
     * @param scheduleRecLesson 每日一课
     * @return 每日一课
     */
    @Override
    public List<ScheduleRecLesson> selectScheduleRecLessonList(ScheduleRecLesson scheduleRecLesson) {
        return scheduleRecLessonMapper.selectScheduleRecLessonList(scheduleRecLesson);
    }

    /**
     * 新增每日一课
     *
     * @param scheduleRecLesson 每日一课
     * @return 结果
     */
    @Override
    public int insertScheduleRecLesson(ScheduleRecLesson scheduleRecLesson) {
        return scheduleRecLessonMapper.insertScheduleRecLesson(scheduleRecLesson);
    }

    /**
     * 修改每日一课
     *
     * @param scheduleRecLesson 每日一课
     * @return 结果
     */
    @Override
    public int updateScheduleRecLesson(ScheduleRecLesson scheduleRecLesson) {
        return scheduleRecLessonMapper.updateScheduleRecLesson(scheduleRecLesson);
    }

    /**
     * 批量删除每日一课
     *
     * @param ids 需要删除的每日一课ID
     * @return 结果
     */
    @Override
    public int deleteScheduleRecLessonByIds(Long[] ids) {
        return scheduleRecLessonMapper.deleteScheduleRecLessonByIds(ids);
    }

    /**
     * 删除每日一课信息
     *
     * @param id 每日一课ID
     * @return 结果
     */
    @Override
    public int deleteScheduleRecLessonById(Long id) {
        return scheduleRecLessonMapper.deleteScheduleRecLessonById(id);
    }

    @Override
    public AjaxResult recommend(String uid) {
        // An unknown uid skips all the work and falls through to the data-less success at the end.
        AppUser appUser = appUserMapper.selectAppUserByUid(uid);
        if (appUser != null) {
            ScheduleRecLesson scheduleRecLesson = new ScheduleRecLesson();
            // A single probe object serves as the query filter for both lookups: its grade comes
            // from the user, and only its edition changes between the two queries.
            scheduleRecLesson.setGrade(appUser.getGrade());
            //版本为0的推荐
            scheduleRecLesson.setEdition(0);
            List<ScheduleRecLesson> list = scheduleRecLessonMapper.list(scheduleRecLesson);
            // A user with edition 0 gets only the first query, since a second one would repeat it.
            // Otherwise the user-edition rows are appended after the edition-0 rows, and the
            // output keeps that order.
            if (appUser.getEdition().intValue() != 0) {
                //用户所选版本的推荐
                scheduleRecLesson.setEdition(appUser.getEdition());
                List<ScheduleRecLesson> lessons = scheduleRecLessonMapper.list(scheduleRecLesson);
                list.addAll(lessons);
            }

            //获取课程id
            List<String> lessonIds = new ArrayList<>();
            list.forEach(recLesson -> {
                // Non-MATH rows pass whatever their edition, but a MATH row passes only if its
                // edition equals the user's. For example, a user with edition 2 drops edition-0
                // MATH rows but keeps edition-0 rows of other courses.
                if (!Objects.equals(CourseEnum.MATH.name(), recLesson.getCourse()) ||
                        ((Objects.equals(CourseEnum.MATH.name(), recLesson.getCourse())) && Objects.equals(recLesson.getEdition(), appUser.getEdition()))) {
                    lessonIds.addAll(recLesson.getLessonIdList());
                }
            });
            // With no lesson ids collected, the method returns the same data-less success as for
            // an unknown user.
            if (lessonIds.size() > 0) {
                //课程
                List<ScheduleLesson> scheduleLessons = scheduleLessonMapper.selectScheduleLessonByIds(lessonIds);
                // The lessons are indexed by id so that each string id can be looked up after
                // Long.valueOf. An id missing from the batch result leaves a null lesson in its
                // VO.
                Map<Long, ScheduleLesson> lessonMap = scheduleLessons.stream().collect(Collectors.toMap(ScheduleLesson::getId, (lesson) -> lesson));
                List<ScheduleVO> scheduleVOS = new ArrayList<>();
                list.forEach(recLesson -> {
                    // This repeats the filter above, so only recommendations whose lesson ids went
                    // into the batch query are expanded here.
                    if ((!Objects.equals(CourseEnum.MATH.name(), recLesson.getCourse())) || ((Objects.equals(CourseEnum.MATH.name(), recLesson.getCourse())) && Objects.equals(recLesson.getEdition(), appUser.getEdition()))) {
                        ScheduleVO scheduleVO = new ScheduleVO();
                        scheduleVO.setScheduleRecLesson(recLesson);
                        List<ScheduleLessonVO> scheduleLessonVOS = new ArrayList<>();
                        List<String> lessonIdList = recLesson.getLessonIdList();
                        lessonIdList.forEach(lessonId -> {
                            ScheduleLessonVO scheduleLessonVO = new ScheduleLessonVO();
                            // Lesson ids are stored as strings and parsed to Long both here and
                            // for the ware filter below.
                            scheduleLessonVO.setScheduleLesson(lessonMap.get(Long.valueOf(lessonId)));
                            ScheduleLessonWare scheduleLessonWare = new ScheduleLessonWare();
                            scheduleLessonWare.setLessonId(Long.valueOf(lessonId));
                            scheduleLessonWare.setStatus(0);
                            // One ware query runs per lesson id, filtered by that lesson id and
                            // status 0. A lesson listed in two recommendations is therefore
                            // queried twice.
                            List<ScheduleLessonWare> scheduleLessonWareList = scheduleLessonWareMapper.selectScheduleLessonWareList(scheduleLessonWare);
                            scheduleLessonVO.setScheduleLessonWareList(scheduleLessonWareList);
                            scheduleLessonVOS.add(scheduleLessonVO);
                        });
                        scheduleVO.setScheduleLessonVOS(scheduleLessonVOS);
                        scheduleVOS.add(scheduleVO);
                    }
                });
                return AjaxResult.success(scheduleVOS);
            }
        }
        return AjaxResult.success();
    }
}
