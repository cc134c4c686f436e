/*
 * Builds weekly leaderboards once per week, from an hourly job. It takes a Redis lock and works
 * out the previous Monday-to-Sunday week, then skips the run if rows labelled with that week
 * already exist. Otherwise it asks the use-log mapper for three top-100 lists: type 0, type 1, and
 * all types. Each list is stored as week-rank rows with ranks counted from 1 and type 0, 1 or 2,
 * all inside one transaction.
 */
package com.weltatro.web.scheduler;

import com.weltatro.common.constant.BaseConstant;
import com.weltatro.common.utils.RedisHelper;
import com.weltatro.system.domain.AppWeekRank;
import com.weltatro.system.domain.PublicUseLog;
import com.weltatro.system.domain.vo.WeekRankVo;
import com.weltatro.system.mapper.AppWeekRankMapper;
import com.weltatro.system.mapper.PublicUseLogMapper;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Component
@SuppressWarnings("ALL")
public class WeekRankScheduler {

    private static final Logger log = LoggerFactory.getLogger(WeekRankScheduler.class);
    @Autowired
    private PublicUseLogMapper publicUseLogMapper;

    @Autowired
    private AppWeekRankMapper appWeekRankMapper;

    @Autowired
    RedisHelper redisHelper;

    /**
     * Fires at minute zero of every hour, so the same week is seen about 168 times; the
     * existing-rows check below makes all but the first run a no-op.
     */
    @Scheduled(cron = "0 0 0/1 * * ?")
    @Transactional
    public void weekRank() {
        try {
            log.info("week rank enter");
            String redisKey = BaseConstant.WEEK_RANK_LOCK_KEY;
            // The lock value is the current epoch millis; a false result means the key is already
            // held, so this run returns without doing anything.
            boolean lock = redisHelper.lock(redisKey, String.valueOf(System.currentTimeMillis()));
            if (!lock) {
                return;
            }
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy.MM.dd");
            // Monday to Sunday of the previous week
            LocalDate d1 = LocalDate.now().minusWeeks(1).with(TemporalAdjusters.previous(DayOfWeek.SUNDAY)).plusDays(1);
            // Traced for a Wednesday: a week back is last Wednesday, the strictly previous Sunday
            // plus one is last Monday, and the strictly next Monday minus one is last Sunday. On a
            // Sunday the same steps yield the Monday to Sunday ending seven days ago, since the
            // current week is unfinished.
            LocalDate d2 = LocalDate.now().minusWeeks(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).minusDays(1);
            Date date1 = Date.from(d1.atStartOfDay(ZoneId.systemDefault()).toInstant());
            // Both bounds are midnight at the start of their day in the system zone, so date2
            // marks the start of Sunday.
            Date date2 = Date.from(d2.atStartOfDay(ZoneId.systemDefault()).toInstant());
            // This "yyyy.MM.dd - yyyy.MM.dd" label is the only thing tying stored rows to their
            // week, and it is used both for the existence check and on every inserted row.
            String time = formatter2.format(date1) + " - " + formatter2.format(date2);
            AppWeekRank awr = new AppWeekRank();
            awr.setTime(time);
            // Any row already carrying this week's label means the week was computed, so nothing
            // is recounted or duplicated.
            List<AppWeekRank> appWeekRanks = appWeekRankMapper.selectAppWeekRankList(awr);
            if (appWeekRanks != null && appWeekRanks.size() > 0) {
                return;
            }
            WeekRankVo weekRankVo = new WeekRankVo();
            weekRankVo.setStartTime(date1);
            weekRankVo.setEndTime(date2);
            weekRankVo.setType(0);
            List<PublicUseLog> publicUseLogs = publicUseLogMapper.excellentListTop100(weekRankVo);
            // Ranks follow the mapper's list order, 1 for the first entry up to at most 100.
            int rank = 1;
            for (PublicUseLog publicUseLog : publicUseLogs) {
                AppWeekRank appWeekRank = new AppWeekRank();
                appWeekRank.setUid(publicUseLog.getUid());
                appWeekRank.setRank(rank);
                appWeekRank.setCount(publicUseLog.getCount());
                appWeekRank.setTime(time);
                appWeekRank.setType(0);
                appWeekRankMapper.insertAppWeekRank(appWeekRank);
                rank++;
            }
            WeekRankVo weekRankVo1 = new WeekRankVo();
            weekRankVo1.setStartTime(date1);
            weekRankVo1.setEndTime(date2);
            weekRankVo1.setType(1);
            List<PublicUseLog> publicUseLogs1 = publicUseLogMapper.excellentListTop100(weekRankVo1);
            int rank1 = 1;
            for (PublicUseLog publicUseLog : publicUseLogs1) {
                AppWeekRank appWeekRank = new AppWeekRank();
                appWeekRank.setUid(publicUseLog.getUid());
                appWeekRank.setRank(rank1);
                appWeekRank.setCount(publicUseLog.getCount());
                appWeekRank.setTime(time);
                appWeekRank.setType(1);
                appWeekRankMapper.insertAppWeekRank(appWeekRank);
                rank1++;
            }
            WeekRankVo weekRankVo2 = new WeekRankVo();
            weekRankVo2.setStartTime(date1);
            weekRankVo2.setEndTime(date2);
            // This query takes no type, and its results are stored under type 2.
            List<PublicUseLog> publicUseLogs2 = publicUseLogMapper.excellentListTop100All(weekRankVo2);
            int rank2 = 1;
            for (PublicUseLog publicUseLog : publicUseLogs2) {
                AppWeekRank appWeekRank = new AppWeekRank();
                appWeekRank.setUid(publicUseLog.getUid());
                appWeekRank.setRank(rank2);
                appWeekRank.setCount(publicUseLog.getCount());
                appWeekRank.setTime(time);
                appWeekRank.setType(2);
                appWeekRankMapper.insertAppWeekRank(appWeekRank);
                rank2++;
            }
            redisHelper.unLock(redisKey);
        } catch (Exception e) {
            log.error("scheduler refreshAccessToken is error：{} ", e);
            // The exception is caught and not rethrown, so the transaction is marked rollback-only
            // here; without this, any ranks already inserted for this week would be committed.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
    }
}
