/*
 * Drives the weekly study record, user event, daily report and mom-notify services for one new
 * user per test. Results are checked as fastjson-serialised JSON or as rows read over jdbc. A
 * grade number drawn per test instance scopes the navigation bar, topics and recommended lessons
 * the tests insert, so the weekly list sees only those rows. studied feeds a target type, an id
 * and a status into updateStatus, and the list later reads that status back as studyStatus per
 * item. The daily report test seeds its own channel and day, runs the report twice and expects a
 * single row of fixed figures.
 */
package com.weltatro.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppUserEvent;
import com.weltatro.system.domain.AppUserMomNotify;
import com.weltatro.system.domain.AppUserWeekStudyRecord;
import com.weltatro.system.service.IAppUserEventService;
import com.weltatro.system.service.IAppUserMomNotifyService;
import com.weltatro.system.service.IAppUserWeekStudyRecordService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 每周学习记录、用户事件与渠道日报、妈妈同步通知，通过程序的服务调用
 */
class StudyJobsTest extends JobTest {
    @Autowired
    private IAppUserWeekStudyRecordService recordService;

    @Autowired
    private IAppUserEventService eventService;

    @Autowired
    private IAppUserMomNotifyService momNotifyService;

    /**
     * Grade falls between 1000 and 1000999 and is taken fresh for each test instance; a nanoTime
     * ending in 789012 gives 789012 + 1000 = 790012.
     */
    private final int grade = (int) (System.nanoTime() % 1000000) + 1000;

    private String uid;

    @BeforeEach
    void newUser() {
        uid = unique("u");
        user(uid, grade, 2);
    }

    /** 用户年级的导航条目 */
    private long bar() {
        // The generated id becomes bar_id for the topic and everyday rows.
        return insert("insert into app_navigation_bar (title, grade_type, type) values ('学习', ?, '1')", grade);
    }

    /**
     * targetType 0, 1 and 2 point at block-topic content, new-experimental-class content and
     * lesson ware, as weekStudyList uses them; type is the status the list reports back.
     */
    private void studied(int targetType, long targetId, int type) {
        AppUserWeekStudyRecord record = new AppUserWeekStudyRecord();
        record.setUid(uid);
        record.setTargetType(targetType);
        record.setTargetId(targetId);
        recordService.updateStatus(record, type);
    }

    /**
     * Creates one lesson, a recommendation for this grade, edition and course that lists only that
     * lesson, and one ware in the lesson, and returns the ware id; sort is set to the edition.
     */
    private long recommend(int edition, String course, String lessonTitle) {
        long lesson = insert("insert into schedule_lesson (title, status) values (?, 0)", lessonTitle);
        insert("insert into schedule_rec_lesson (title, grade, edition, course, lesson_ids, sort) values (?, ?, ?, ?, ?, ?)",
                lessonTitle, grade, edition, course, String.valueOf(lesson), edition);
        return insert("insert into schedule_lesson_ware (lesson_id, title, sort, status) values (?, ?, 1, 0)", lesson, lessonTitle + "1");
    }

    @Test
    void weekStudyList() {
        // The topic's window runs from yesterday to tomorrow, so it is current when the list is
        // built.
        long topic = insert("insert into app_block_topic (bar_id, title, sort, start_time, end_time) values (?, '主题', 1, ?, ?)",
                bar(), LocalDateTime.now().minusDays(1), LocalDateTime.now().plusDays(1));
        long done = insert("insert into app_block_topic_content (block_topic_id, title, sort) values (?, '已学完', 1)", topic);
        insert("insert into app_block_topic_content (block_topic_id, title, sort) values (?, '未学', 2)", topic);
        long newTopic = insert("insert into new_experimental_class_topic (grade, title, sort) values (?, '新实验班', 1)", grade);
        long learning = insert("insert into new_experimental_class_topic_content (topic_id, title, sort) values (?, '学习中', 1)", newTopic);
        long ware = recommend(0, "CHINESE", "识字");
        // The first block content gets status 2, the experimental content 1 and the ware 2; the
        // second block content is never touched and is expected to report 0.
        studied(0, done, 2);
        studied(1, learning, 1);
        studied(2, ware, 2);
        // A duration row for the current week, which the list is expected to return with a
        // progress of 50%.
        jdbc.update("insert into app_user_week_study_duration (uid, week, study_duration, study_num) values (?, ?, 30, 2)", uid, DateUtils.getCurrentWeek());

        String list = JSON.toJSONString(recordService.list(uid));
        assertEquals(List.of(2, 0), read(list, "$.data.appBlockTopicList[0].appBlockTopicContentList[*].studyStatus"));
        assertEquals(List.of(1), read(list, "$.data.newExperimentalClassTopicList[0].appBlockTopicContentList[*].studyStatus"));
        assertEquals(List.of(2), read(list, "$.data.scheduleList[0].scheduleLessonVOS[0].scheduleLessonWareList[*].studyStatus"));
        assertEquals("50%", read(list, "$.data.appUserStudyDuration.studyProgress"));
        assertEquals(30, (int) read(list, "$.data.appUserStudyDuration.studyDuration"));
        assertEquals(2, (int) read(list, "$.data.appUserStudyDuration.studyNum"));
    }

    @Test
    void mathLessonOfAnotherEditionIsLeftOut() {
        // The list is expected to drop the edition 0 math lesson yet keep edition 0 Chinese and
        // edition 2 math, in that order.
        recommend(0, "MATH", "通用数学");
        recommend(0, "CHINESE", "通用语文");
        recommend(2, "MATH", "版本数学");
        String list = JSON.toJSONString(recordService.list(uid));
        assertEquals(List.of("通用语文", "版本数学"), read(list, "$.data.scheduleList[*].scheduleRecLesson.title"));
    }

    @Test
    void everyday() {
        insert("insert into app_block_everyday (bar_id, title) values (?, '今日一练')", bar());
        assertEquals("今日一练", read(JSON.toJSONString(recordService.everyday(uid)), "$.data.title"));
    }

    @Test
    void updateStatus() {
        // Two updates of one target in the same week are expected to leave a single row holding
        // the last status, 2, and the user's grade.
        studied(2, 5, 1);
        studied(2, 5, 2);
        assertEquals(List.of(Map.of("type", 2, "grade", grade)), jdbc.queryForList(
                "select type, grade from app_user_week_study_record where uid = ? and week = ?", uid, DateUtils.getCurrentWeek()));
    }

    private void event(int targetType) {
        AppUserEvent event = new AppUserEvent();
        event.setUid(uid);
        event.setChannel("app");
        event.setTargetType(targetType);
        eventService.insertAppUserEvent(event);
    }

    @Test
    void studyEvents() {
        // Three events on one day give one distinct day, today, and a study_num of 2, which
        // matches the two events with targetType 0.
        event(0);
        event(0);
        event(1);
        assertEquals(List.of(DateUtils.getDate()), jdbc.queryForList("select distinct day from app_user_event where uid = ?", String.class, uid));
        assertEquals(2, jdbc.queryForObject("select study_num from app_user_week_study_duration where uid = ?", Integer.class, uid));
    }

    @Test
    void dailyReport() {
        // An offset of up to 9999 days from the fixed start picks a day per run, so the report
        // rows for it belong to this test alone.
        String day = LocalDate.of(1990, 1, 1).plusDays(System.nanoTime() % 10000).toString();
        String channel = unique("c");
        jdbc.update("insert into app_channel (code, name) values (?, '测试渠道')", channel);
        // One monthly product with pay_type 0 and one yearly product with pay_type 1 on the new
        // channel; the four orders below split into one monthly and three yearly.
        long monthly = insert("insert into app_product (channel, pay_type) values (?, 0)", channel);
        long yearly = insert("insert into app_product (channel, pay_type) values (?, 1)", channel);
        jdbc.update("insert into app_order (pid, create_time) values (?, ?), (?, ?), (?, ?), (?, ?)",
                monthly, day + " 09:00:00", yearly, day + " 10:00:00", yearly, day + " 11:00:00", yearly, day + " 12:00:00");
        // x1 has two events with target type 0 and x2 has one with target type 1.
        jdbc.update("insert into app_user_event (uid, channel, target_type, day) values (?, ?, 0, ?), (?, ?, 0, ?), (?, ?, 1, ?)",
                "x1", channel, day, "x1", channel, day, "x2", channel, day);
        // Two users register on the day and one the day before, so register_amount is 2 and
        // total_register_amount is 3.
        jdbc.update("insert into app_user (uid, channel, create_time) values (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                unique("r"), channel, day + " 08:00:00", unique("r"), channel, day + " 20:00:00", unique("r"), channel, "1989-12-31 08:00:00");

        // Running the report twice must still leave one row for the day and channel.
        eventService.dailyReport(day);
        eventService.dailyReport(day);
        List<Map<String, Object>> reports = jdbc.queryForList("select uv, vv, total_play, per_capita_play, monthly_payment, yearly_payment, "
                + "total_payment, monthly_conversion, yearly_conversion, one_monthly_conversion, wait_vip_uv, vip_proportion, register_amount, "
                + "total_register_amount, total_conversion from daily_report where day = ? and channel = ?", day, channel);
        assertEquals(1, reports.size());
        // Values come in the select's column order; payments of 1, 3 and 4 give conversions of 1/4
        // = 25.00% and 3/4 = 75.00%.
        assertEquals(List.of(2, 2, 2, "1.00", 1, 3, 4, "25.00%", "75.00%", "0.00%", 2, "0.00%", 2, 3, "100.00%"), List.copyOf(reports.get(0).values()));
    }

    @Test
    void momNotify() {
        AppUserMomNotify notify = new AppUserMomNotify();
        notify.setUid(uid);
        notify.setContent("今天学完了识字");
        // The insert fills in the notify id that the queries below use, and a new notify starts at
        // status 0.
        momNotifyService.insertAppUserMomNotify(notify);
        assertEquals(0, jdbc.queryForObject("select status from app_user_mom_notify where id = ?", Integer.class, notify.getId()));

        // Updating by id is expected to move the status to 1.
        momNotifyService.updateAppUserMomNotifyById(notify.getId());
        assertEquals(1, jdbc.queryForObject("select status from app_user_mom_notify where id = ?", Integer.class, notify.getId()));
    }
}
