/*
 * Covers rewards, daily sign-in, the task list and statistics, levels, avatars and the device
 * endpoints for one user, sending the uid in the header. Before each test a fresh user in grade 1,
 * edition 0 is created, and its flower count and reward records are read straight from the tables
 * to check the totals. Data rolls back after each test.
 */
package com.weltatro.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * 小红花奖励、签到、任务与统计、等级、头像、集和码设备
 */
class RewardJobsTest extends JobTest {
    private String uid;

    /**
     * Also called partway through signInRules to switch to a second, untouched user.
     */
    @BeforeEach
    void newUser() {
        uid = unique("u");
        user(uid, 1, 0);
    }

    /**
     * The task type is placed into the JSON unquoted, so passing the string "null" sends a JSON
     * null.
     */
    private String claim(Object taskType) throws Exception {
        return call(post("/app/reward/record").header("uid", uid).contentType(MediaType.APPLICATION_JSON)
                .content("{\"taskType\":" + taskType + "}"));
    }

    private int redFlowers() {
        return jdbc.queryForObject("select red_flower_count from app_user where uid = ?", Integer.class, uid);
    }

    private int records() {
        return jdbc.queryForObject("select count(*) from app_user_reward_record where uid = ?", Integer.class, uid);
    }

    @Test
    void rewardRecords() throws Exception {
        // Task 2 pays 5 flowers. The null request fails with a message and adds no record, which
        // is why the list below holds one row.
        assertEquals(5, (int) read(claim(2), "$.data.redFlowerCount"));
        assertEquals("任务类型不能为空", read(claim("null"), "$.msg"));

        String list = call(get("/app/reward/record/list").header("uid", uid));
        assertEquals(1, (int) read(list, "$.data.total"));
        // The day is shown as yyyy年MM月dd, for example 2024年03月07.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd")), read(list, "$.data.rows[0].day"));
    }

    @Test
    void taskRewardRules() throws Exception {
        claim(1);
        // Task 1 pays only once; a second claim returns no data.
        assertNull(read(claim(1), "$.data"));
        for (int i = 0; i < 4; i++) {
            claim(7);
        }
        claim(12);
        assertEquals(4, records());
        // Written as 10 + 3 * 2: ten for task 1 plus three paid claims of task 7 at two flowers
        // each. With four records in all, only three of the five later claims left a record.
        assertEquals(10 + 3 * 2, redFlowers());
    }

    @Test
    void signIn() throws Exception {
        assertEquals(1, (int) read(call(post("/app/signIn").header("uid", uid)), "$.data.redFlowerCount"));

        String week = call(get("/app/signIn/list").header("uid", uid));
        // The week view always has seven days, and today's entry, matched by its MM.dd date, is
        // marked signed.
        assertEquals(7, (int) read(week, "$.data.signInfoList.length()"));
        assertEquals(List.of(true), read(week, "$.data.signInfoList[?(@.date == '" + LocalDate.now().format(DateTimeFormatter.ofPattern("MM.dd")) + "')].isSign"));
        assertEquals(1, (int) read(week, "$.data.continuousDay"));
        assertEquals(1, (int) read(week, "$.data.todaySignIn.award"));
    }

    @Test
    void signInRules() throws Exception {
        // A sign-in yesterday with a streak of 4 makes today day 5, worth 5 flowers. The repeat on
        // the same day returns no data and adds nothing.
        jdbc.update("insert into app_user_sign_in_log (uid, login_day, continuous_day) values (?, ?, 4)", uid, LocalDate.now().minusDays(1).toString());
        call(post("/app/signIn").header("uid", uid));
        assertNull(read(call(post("/app/signIn").header("uid", uid)), "$.data"));
        assertEquals(5, redFlowers());

        newUser();
        // Day 6 of a streak still pays 5 flowers while the streak count rises to 6.
        jdbc.update("insert into app_user_sign_in_log (uid, login_day, continuous_day) values (?, ?, 5)", uid, LocalDate.now().minusDays(1).toString());
        call(post("/app/signIn").header("uid", uid));
        assertEquals(5, redFlowers());
        assertEquals(6, (int) read(call(get("/app/signIn/list").header("uid", uid)), "$.data.continuousDay"));
    }

    @Test
    void tasksAndStatistics() throws Exception {
        claim(7);
        String tasks = call(get("/app/task/list").header("uid", uid));
        // A single claim of task 7 counts once for that task and leaves task 8 at 0.
        assertEquals(List.of(1), read(tasks, "$.data.dailyTask[?(@.taskType == 7)].completeCount"));
        assertEquals(List.of(0), read(tasks, "$.data.dailyTask[?(@.taskType == 8)].completeCount"));

        String statistics = call(get("/app/task/statistics").header("uid", uid));
        // The day's and the week's totals both equal the 2 flowers from that one claim.
        assertEquals(2, (int) read(statistics, "$.data.todayGet"));
        assertEquals(2, (int) read(statistics, "$.data.weekGet"));
    }

    @Test
    void levels() throws Exception {
        String levels = call(get("/app/task/level/list"));
        // The level thresholds must come back in this order.
        assertEquals(List.of(0, 50, 200, 500), read(levels, "$.data[*].number"));
    }

    @Test
    void avatars() throws Exception {
        String avatars = call(get("/app/user/avatar/list"));
        assertEquals(3, (int) read(avatars, "$.data.length()"));
    }

    @Test
    void device() throws Exception {
        String code = unique("JH");
        jdbc.update("insert into jihe_device (uid, device_code, name) values (?, ?, '小耳')", uid, code);
        assertEquals(code, read(call(get("/app/jihe/device/info").header("uid", uid)), "$.data.deviceCode"));

        // The body carries only the new name; the row is chosen by the uid header and then read
        // back by its device code.
        call(put("/app/jihe/device").header("uid", uid).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"我的小耳\"}"));
        assertEquals("我的小耳", read(call(get("/app/jihe/device/deviceCode/" + code)), "$.data.name"));
    }
}
