package com.weltatro.system.domain;

import java.util.Date;

import lombok.Data;

/**
 * 日报对象 daily_report
 *
 */
@Data
public class DailyReport {
    /** 日期 */
    private String day;

    /** 渠道编码 */
    private String channel;

    /** 渠道名称 */
    private String channelName;

    /** UV */
    private Integer uv;

    /** 播放数VV */
    private Integer vv;

    /** 月付费数 */
    private Integer monthlyPayment;

    /** 年付费数 */
    private Integer yearlyPayment;

    /** 连月付费数 */
    private Integer consecutiveMonthly;

    /** 永久付费数 */
    private Integer lifeLongPayment;

    /** 单月付费数 */
    private Integer oneMonthlyPayment;

    /** 总付费数 */
    private Integer totalPayment;

    /** 年VIP转化率 */
    private String yearlyConversion;

    /** 月VIP转化率 */
    private String monthlyConversion;

    /** 连月VIP转化率 */
    private String consecutiveConversion;

    /** 永久VIP转化率 */
    private String lifeLongConversion;

    /** 单月VIP转化率 */
    private String oneMonthlyConversion;

    /** 日UV转VIP数 */
    private Integer vipUv;

    /** 日可转VIP数 */
    private Integer waitVipUv;

    /** 日VIP转化率 */
    private String vipProportion;

    /** 存量VIP数 */
    private Integer vipCount;

    /** 活动VIP转化率 */
    private String aliveVipProportion;

    /** 日注册数 */
    private Integer registerAmount;

    /** 累计注册数 */
    private Integer totalRegisterAmount;

    /** 截止总转化率 */
    private String totalConversion;

    /** 播放数 */
    private Integer totalPlay;

    /** 人均播放数 */
    private String perCapitaPlay;

    /** 创建时间 */
    private Date gmtCreated;
}
