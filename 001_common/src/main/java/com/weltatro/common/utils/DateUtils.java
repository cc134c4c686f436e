/*
 * Formats and parses dates as text. Day strings come from LocalDate in the system default zone,
 * and the week key is delegated to TimeUtil.
 */
package com.weltatro.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

/**
 * 时间工具类
 *
 */
public class DateUtils {
    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取当前Date型日期
     */
    public static Date getNowDate() {
        return new Date();
    }

    /**
     * 获取当前日期，格式为yyyy-MM-dd
     */
    public static String getDate() {
        return LocalDate.now().toString();
    }

    /**
     * 获取昨天日期，格式为yyyy-MM-dd
     */
    public static String getPreDateStr() {
        return LocalDate.now().minusDays(1).toString();
    }

    /**
     * 获取当前时间，格式为yyyyMMddHHmmss
     */
    public static String dateTime() {
        return parseDateToStr(YYYYMMDDHHMMSS, getNowDate());
    }

    /**
     * 获取本周标识：本周一的日期
     */
    public static String getCurrentWeek() {
        // Uses TimeUtil's Monday date, so every day of a Monday-to-Sunday week maps to the same
        // key.
        return TimeUtil.weekOne();
    }

    /**
     * 日期按格式转字符串
     */
    public static String parseDateToStr(String format, Date date) {
        // A new SimpleDateFormat is created on each call because instances keep internal state and
        // are not thread-safe to share.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的字符串转日期
     */
    public static Date StrToDate(String str) {
        try {
            return new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS).parse(str);
        } catch (ParseException e) {
            // Text that does not match yyyy-MM-dd HH:mm:ss becomes an unchecked exception whose
            // message is the input.
            throw new IllegalArgumentException(str, e);
        }
    }

    /**
     * 日报日期（前一天）的开始时间
     *
     * @param day yyyy-MM-dd
     * @return yyyy-MM-dd 00:00:00
     */
    public static String formatPreDayStartTime(String day) {
        // LocalDate.parse throws DateTimeParseException for anything other than an ISO yyyy-MM-dd
        // day, so malformed input never reaches the concatenation.
        return LocalDate.parse(day) + " 00:00:00";
    }
}
