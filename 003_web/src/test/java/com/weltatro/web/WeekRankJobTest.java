package com.weltatro.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.weltatro.common.constant.BaseConstant;
import com.weltatro.web.scheduler.WeekRankScheduler;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * 上周使用最多的用户周排行（J15）
 */
class WeekRankJobTest extends JobTest {
    @Autowired
    private WeekRankScheduler weekRankScheduler;

    @Autowired
    private StringRedisTemplate redisTemplate;

    private void use(String uid, int type, LocalDateTime time, int times) {
        for (int i = 0; i < times; i++) {
            jdbc.update("insert into public_use_log (uid, type, create_time) values (?, ?, ?)", uid, type, time);
        }
    }

    private List<String> ranks(String time, int type) {
        return jdbc.queryForList("select concat(`rank`, ':', uid, ':', count) from app_week_rank where time = ? and type = ? order by `rank`",
                String.class, time, type);
    }

    @Test
    void lastWeeksRanking() {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        String time = monday.format(format) + " - " + monday.plusDays(6).format(format);
        // 只看本测试的数据
        jdbc.update("delete from public_use_log");
        jdbc.update("delete from app_week_rank where time = ?", time);
        redisTemplate.delete(BaseConstant.WEEK_RANK_LOCK_KEY);

        String a = unique("a");
        String b = unique("b");
        String c = unique("c");
        use(a, 0, monday.atStartOfDay(), 4);
        use(b, 0, monday.plusDays(3).atTime(12, 0), 2);
        use(c, 0, monday.plusDays(6).atTime(23, 59, 59), 1);
        use(c, 1, monday.plusDays(2).atTime(8, 0), 3);
        use(a, 1, monday.plusDays(5).atTime(8, 0), 1);
        use(c, 0, monday.plusWeeks(1).atStartOfDay(), 1);

        weekRankScheduler.weekRank();
        assertEquals(List.of("1:" + a + ":4", "2:" + b + ":2", "3:" + c + ":1"), ranks(time, 0));
        assertEquals(List.of("1:" + c + ":3", "2:" + a + ":1"), ranks(time, 1));
        assertEquals(List.of("1:" + a + ":5", "2:" + c + ":4", "3:" + b + ":2"), ranks(time, 2));

        weekRankScheduler.weekRank();
        assertEquals(8, jdbc.queryForObject("select count(*) from app_week_rank where time = ?", Integer.class, time));
        redisTemplate.delete(BaseConstant.WEEK_RANK_LOCK_KEY);
    }
}
