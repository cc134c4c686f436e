/*
 * Runs the weekly rank job over last week's public_use_log and checks the app_week_rank rows it
 * writes under a label for that Monday-to-Sunday week. Ranks are kept per use type 0 and 1 and, as
 * type 2, over both types together; a second run must not add rows. The failure test swaps the
 * job's mapper for one that throws partway, expects no rows for the week, and puts the real mapper
 * back afterwards.
 */
package com.weltatro.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;

import com.weltatro.common.constant.BaseConstant;
import com.weltatro.system.mapper.PublicUseLogMapper;
import com.weltatro.web.scheduler.WeekRankScheduler;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.RecoverableDataAccessException;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 上周使用最多的用户周排行
 */
class WeekRankJobTest extends JobTest {
    @Autowired
    private WeekRankScheduler weekRankScheduler;

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * Writes times separate log rows, so the count the job computes equals times.
     */
    private void use(String uid, int type, LocalDateTime time, int times) {
        for (int i = 0; i < times; i++) {
            jdbc.update("insert into public_use_log (uid, type, create_time) values (?, ?, ?)", uid, type, time);
        }
    }

    /**
     * Each rank row as rank:uid:count, ordered by rank, so whole lists can be compared.
     */
    private List<String> ranks(String time, int type) {
        return jdbc.queryForList("select concat(`rank`, ':', uid, ':', count) from app_week_rank where time = ? and type = ? order by `rank`",
                String.class, time, type);
    }

    @Test
    void lastWeeksRanking() {
        // Monday of the previous week; the label joins it and the Sunday six days later in
        // yyyy.MM.dd form, the form the job's rows are expected to carry.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        String time = monday.format(format) + " - " + monday.plusDays(6).format(format);
        // 只看本测试的数据
        jdbc.update("delete from public_use_log");
        jdbc.update("delete from app_week_rank where time = ?", time);
        // Clears the lock key so a key left from an earlier run cannot block this one.
        redisTemplate.delete(BaseConstant.WEEK_RANK_LOCK_KEY);

        String a = unique("a");
        String b = unique("b");
        String c = unique("c");
        // Monday 00:00 and Sunday 23:59:59 fall inside the week and the following Monday 00:00
        // does not, so c counts 1 for type 0, not 2.
        use(a, 0, monday.atStartOfDay(), 4);
        use(b, 0, monday.plusDays(3).atTime(12, 0), 2);
        use(c, 0, monday.plusDays(6).atTime(23, 59, 59), 1);
        use(c, 1, monday.plusDays(2).atTime(8, 0), 3);
        use(a, 1, monday.plusDays(5).atTime(8, 0), 1);
        use(c, 0, monday.plusWeeks(1).atStartOfDay(), 1);

        weekRankScheduler.weekRank();
        assertEquals(List.of("1:" + a + ":4", "2:" + b + ":2", "3:" + c + ":1"), ranks(time, 0));
        assertEquals(List.of("1:" + c + ":3", "2:" + a + ":1"), ranks(time, 1));
        // Type 2 adds both types: a has 4 + 1 = 5, c has 1 + 3 = 4, and b has 2.
        assertEquals(List.of("1:" + a + ":5", "2:" + c + ":4", "3:" + b + ":2"), ranks(time, 2));

        // A second run with the lock still set; the week still holds 3 + 2 + 3 = 8 rows.
        weekRankScheduler.weekRank();
        assertEquals(8, jdbc.queryForObject("select count(*) from app_week_rank where time = ?", Integer.class, time));
        redisTemplate.delete(BaseConstant.WEEK_RANK_LOCK_KEY);
    }

    /** 排行写到一半出错时整周回滚，不留下半份排行 */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void aFailureHalfwayLeavesNoRows() {
        // The test runs with no test transaction, so the count sees only what the job committed,
        // and the finally block must undo the setup by hand.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        String time = monday.format(format) + " - " + monday.plusDays(6).format(format);
        String a = unique("a");
        // The mapper field is read and replaced on the bean behind any Spring proxy.
        Object scheduler = AopTestUtils.getTargetObject(weekRankScheduler);
        PublicUseLogMapper real = (PublicUseLogMapper) ReflectionTestUtils.getField(scheduler, "publicUseLogMapper");
        // Every call goes through to the real mapper except excellentListTop100All, which throws a
        // data-access error.
        PublicUseLogMapper failing = mock(PublicUseLogMapper.class, delegatesTo(real));
        doThrow(new RecoverableDataAccessException("连接中断")).when(failing).excellentListTop100All(any());
        jdbc.update("delete from app_week_rank where time = ?", time);
        redisTemplate.delete(BaseConstant.WEEK_RANK_LOCK_KEY);
        use(a, 0, monday.atTime(9, 0), 1);
        use(a, 1, monday.atTime(9, 0), 1);
        ReflectionTestUtils.setField(scheduler, "publicUseLogMapper", failing);
        try {
            // weekRank is expected to return without throwing and to write nothing for the week.
            weekRankScheduler.weekRank();
            assertEquals(0, jdbc.queryForObject("select count(*) from app_week_rank where time = ?", Integer.class, time));
        } finally {
            // Puts the real mapper back, since the scheduler bean outlives this test in the Spring
            // context, then removes this test's rows and lock key.
            ReflectionTestUtils.setField(scheduler, "publicUseLogMapper", real);
            jdbc.update("delete from app_week_rank where time = ?", time);
            jdbc.update("delete from public_use_log where uid = ?", a);
            redisTemplate.delete(BaseConstant.WEEK_RANK_LOCK_KEY);
        }
    }
}
