/*
 * Derives yyyy-MM-dd strings for days of the current Monday-to-Sunday week, and converts day
 * strings to other forms.
 */
package com.weltatro.common.utils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * 周、日相关的时间工具类，日期格式为yyyy-MM-dd
 *
 */
public class TimeUtil {
    /**
     * 本周第i天的日期，0为周一，-1为上周日
     */
    public static String dayOfWeek(int i) {
        // with(MONDAY) stays within the ISO week, so from a Sunday it goes back six days. Passing
        // i = 6 gives this week's Sunday.
        return LocalDate.now().with(DayOfWeek.MONDAY).plusDays(i).toString();
    }

    /**
     * 本周一的日期
     */
    public static String weekOne() {
        return dayOfWeek(0);
    }

    /**
     * 今天的日期
     */
    public static String getDateStr() {
        return DateUtils.getDate();
    }

    /**
     * yyyy-MM-dd 转为 MM.dd
     */
    public static String formatMonthDay(String day) {
        return LocalDate.parse(day).format(DateTimeFormatter.ofPattern("MM.dd"));
    }

    /**
     * yyyy-MM-dd 转为当天零点的日期
     */
    public static Date strToDate(String day) {
        // Converts to midnight in the JVM's default time zone, so the resulting instant depends on
        // the server's zone setting.
        return Date.from(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
