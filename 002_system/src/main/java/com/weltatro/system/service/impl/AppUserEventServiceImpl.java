/*
 * Builds and stores a per-channel daily statistics report, and also offers plain lookup, insert,
 * update and delete operations on user event records. dailyReport first loads the day's order
 * counts per product id and the view and visitor counts per channel. It then walks every channel
 * with status 0, resolving one product per pay type 0 to 4 to read its order count, and combines
 * these with VIP, registration and play counts from the repositories and mappers. The resulting
 * rows are written only if none exist yet for that day. The percent and division helpers turn the
 * raw counts into the formatted ratio strings stored on each row.
 */
package com.weltatro.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.weltatro.common.core.domain.AjaxResult;
import com.weltatro.common.repo.AuthRepo;
import com.weltatro.common.repo.OrderRepo;
import com.weltatro.common.utils.DateUtils;
import com.weltatro.system.domain.AppChannel;
import com.weltatro.system.domain.AppProduct;
import com.weltatro.system.domain.AppUser;
import com.weltatro.system.domain.AppUserEvent;
import com.weltatro.system.domain.DailyReport;
import com.weltatro.system.domain.vo.AppOrderVo;
import com.weltatro.system.domain.vo.AppUserEventVo;
import com.weltatro.system.mapper.AppChannelMapper;
import com.weltatro.system.mapper.AppOrderMapper;
import com.weltatro.system.mapper.AppProductMapper;
import com.weltatro.system.mapper.AppUserEventMapper;
import com.weltatro.system.mapper.AppUserMapper;
import com.weltatro.system.mapper.DailyReportMapper;
import com.weltatro.system.service.IAppUserEventService;
import com.weltatro.system.service.IAppUserWeekStudyDurationService;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class AppUserEventServiceImpl implements IAppUserEventService {
    private static final Logger log = LoggerFactory.getLogger(AppUserEventServiceImpl.class);
    @Autowired
    private AppUserEventMapper appUserEventMapper;
    @Autowired
    private OrderRepo orderRepo;
    @Autowired
    private AppChannelMapper appChannelMapper;
    @Autowired
    private AppProductMapper appProductMapper;
    @Autowired
    private AuthRepo authRepo;
    @Autowired
    private AppOrderMapper appOrderMapper;
    @Autowired
    private DailyReportMapper dailyReportMapper;
    @Autowired
    private AppUserMapper appUserMapper;
    /**
     * Used only by insertAppUserEvent, to bump the weekly study count when an event with target
     * type 0 is recorded.
     */
    @Autowired
    private IAppUserWeekStudyDurationService appUserWeekStudyDurationService;

    /**
     * 查询用户事件日志
     *
     * @param id 用户事件日志ID
     * @return 用户事件日志
     */
    @Override
    public AppUserEvent selectAppUserEventById(Long id) {
        return appUserEventMapper.selectAppUserEventById(id);
    }

    /**
     * 查询用户事件日志列表
     *
     * @param appUserEvent 用户事件日志
     * @return 用户事件日志
     */
    @Override
    public List<AppUserEvent> selectAppUserEventList(AppUserEvent appUserEvent) {
        return appUserEventMapper.selectAppUserEventList(appUserEvent);
    }

    /**
     * 新增用户事件日志
     *
     * @param appUserEvent 用户事件日志
     * @return 结果
     */
    @Override
    public int insertAppUserEvent(AppUserEvent appUserEvent) {
        // The server clock supplies both the creation timestamp and the day column, so any
        // caller-provided values for these are overwritten.
        appUserEvent.setCreateTime(DateUtils.getNowDate());
        appUserEvent.setDay(DateUtils.getDate());
        // Only events of target type 0 feed the weekly study counter; the counter is updated
        // before the event row is inserted.
        if (appUserEvent.getTargetType() == 0){
            appUserWeekStudyDurationService.updateNum(appUserEvent.getUid());
        }
        return appUserEventMapper.insertAppUserEvent(appUserEvent);
    }

    /**
     * 修改用户事件日志
     *
     * @param appUserEvent 用户事件日志
     * @return 结果
     */
    @Override
    public int updateAppUserEvent(AppUserEvent appUserEvent) {
        appUserEvent.setUpdateTime(DateUtils.getNowDate());
        return appUserEventMapper.updateAppUserEvent(appUserEvent);
    }

    /**
     * 批量删除用户事件日志
     *
     * @param ids 需要删除的用户事件日志ID
     * @return 结果
     */
    @Override
    public int deleteAppUserEventByIds(Long[] ids) {
        return appUserEventMapper.deleteAppUserEventByIds(ids);
    }

    /**
     * 删除用户事件日志信息
     *
     * @param id 用户事件日志ID
     * @return 结果
     */
    @Override
    public int deleteAppUserEventById(Long id) {
        return appUserEventMapper.deleteAppUserEventById(id);
    }


    @Override
    public AjaxResult dailyReport(String day) {
        // Order counts for the day, keyed by product id as a string so they can be matched against
        // AppProduct ids converted with toString later.
        List<AppOrderVo> appOrderVos = appOrderMapper.orderCount(day);
        // Collectors.toMap throws IllegalStateException if two rows share the same product id, so
        // the query is expected to return one row per product.
        Map<String, Integer> productOrderCount = appOrderVos.stream().collect(Collectors.toMap(AppOrderVo::getPid, AppOrderVo::getCount));
        log.info("product order count info : {}", JSONObject.toJSONString(productOrderCount));
        // Per-channel counts are copied into maps so that channels with no rows for the day fall
        // back to 0 through getOrDefault further down.
        List<AppUserEventVo> vvObj = appUserEventMapper.dailyVv(day);
        Map<String, Integer> vvMap = new HashMap<>();
        vvObj.forEach(p -> {
            vvMap.put(p.getChannel(), p.getCount());
        });
        List<AppUserEventVo> uvObj = appUserEventMapper.dailyUv(day);
        Map<String, Integer> uvMap = new HashMap<>();
        uvObj.forEach(u -> {
            uvMap.put(u.getChannel(), u.getCount());
        });
        // Reassigned by each of the five pay-type lookups below and read only inside those blocks.
        AppProduct product = null;
        List<DailyReport> dailyReportList = new ArrayList<>();
        // The status 0 filter decides which channels get a report row; channels seen in events but
        // not in this list produce no row.
        AppChannel appChannel = new AppChannel();
        appChannel.setStatus(0);
        List<AppChannel> appChannels = appChannelMapper.selectAppChannelList(appChannel);
        for (AppChannel channel : appChannels) {
            DailyReport dailyReport = new DailyReport();
            dailyReport.setDay(day);
            // For example, if uvMap has no entry for this channel code, uv is 0, and every ratio
            // that divides by uv below becomes "0.00%" or "0".
            Integer uv = uvMap.getOrDefault(channel.getCode(), 0);
            dailyReport.setUv(uv);
            Integer vv = vvMap.getOrDefault(channel.getCode(), 0);
            dailyReport.setVv(vv);
            dailyReport.setChannel(channel.getCode());
            dailyReport.setChannelName(channel.getName());
            // One query per pay type 0 to 4, filtered by this channel and status 0. Only the first
            // matching product is used. If no product matches, that pay type's count stays 0, and
            // a product with no orders on the day also counts 0.
            AppProduct appProduct = new AppProduct();
            appProduct.setChannel(channel.getCode());
            appProduct.setPayType(0);
            appProduct.setStatus(0);
            List<AppProduct> appProducts = appProductMapper.selectAppProductList(appProduct);
            int monthCount = 0;
            if (appProducts != null && appProducts.size() > 0) {
                product = appProducts.get(0);
                monthCount = productOrderCount.getOrDefault(product.getId().toString(), 0);
            }
                dailyReport.setMonthlyPayment(monthCount);
            AppProduct appProduct1 = new AppProduct();
            appProduct1.setChannel(channel.getCode());
            appProduct1.setPayType(1);
            appProduct1.setStatus(0);
            List<AppProduct> appProducts1 = appProductMapper.selectAppProductList(appProduct1);
              int yearCount = 0;
            if (appProducts1 != null && appProducts1.size() > 0) {
                product = appProducts1.get(0);
                yearCount = productOrderCount.getOrDefault(product.getId().toString(), 0);
            }
                dailyReport.setYearlyPayment(yearCount);
            AppProduct appProduct2 = new AppProduct();
            appProduct2.setChannel(channel.getCode());
            appProduct2.setPayType(2);
            appProduct2.setStatus(0);
            List<AppProduct> appProducts2 = appProductMapper.selectAppProductList(appProduct2);
               int consecutiveCount = 0;
            if (appProducts2 != null && appProducts2.size() > 0) {
                product = appProducts2.get(0);
                consecutiveCount = productOrderCount.getOrDefault(product.getId().toString(), 0);
            }
                dailyReport.setConsecutiveMonthly(consecutiveCount);
            AppProduct appProduct3 = new AppProduct();
            appProduct3.setChannel(channel.getCode());
            appProduct3.setPayType(3);
            appProduct3.setStatus(0);
            List<AppProduct> appProducts3 = appProductMapper.selectAppProductList(appProduct3);
                  int  lifeLongPaymentCount= 0;
            if (appProducts3 != null && appProducts3.size() > 0) {
                product = appProducts3.get(0);
                lifeLongPaymentCount = productOrderCount.getOrDefault(product.getId().toString(), 0);
            }
                dailyReport.setLifeLongPayment(lifeLongPaymentCount);
            AppProduct appProduct4 = new AppProduct();
            appProduct4.setChannel(channel.getCode());
            appProduct4.setPayType(4);
            appProduct4.setStatus(0);
            List<AppProduct> appProducts4 = appProductMapper.selectAppProductList(appProduct4);
                   int oneMonthCount= 0;
            if (appProducts4 != null && appProducts4.size() > 0) {
                product = appProducts4.get(0);
                oneMonthCount = productOrderCount.getOrDefault(product.getId().toString(), 0);
            }
                dailyReport.setOneMonthlyPayment(oneMonthCount);
            // For example, counts 2, 1, 0, 0 and 1 give a total of 4. The yearly conversion is
            // then percent(1, 4) = "25.00%" and the monthly conversion is percent(2, 4) =
            // "50.00%".
            int totalCount = monthCount + yearCount + consecutiveCount + lifeLongPaymentCount + oneMonthCount;
            dailyReport.setTotalPayment(totalCount);//累计-总付费	累计付费VIP数的总数
            dailyReport.setYearlyConversion(this.percent(yearCount, totalCount));//年VIP转化率
            dailyReport.setMonthlyConversion(this.percent(monthCount, totalCount)); //月VIP转化率
            dailyReport.setConsecutiveConversion(this.percent(consecutiveCount, totalCount));//连月VIP转化率
            dailyReport.setLifeLongConversion(this.percent(lifeLongPaymentCount, totalCount));//永久VIP转化率
            dailyReport.setOneMonthlyConversion(this.percent(oneMonthCount, totalCount));//单月VIP转化率
            Integer dailyVipCount = 0;
            AppUserEvent appUserEvent = new AppUserEvent();
            appUserEvent.setDay(day);
            appUserEvent.setChannel(channel.getCode());
            // Users with events on this day in this channel. The VIP purchase lookup is skipped
            // when the list is empty, leaving dailyVipCount at 0.
            List<String> dailyUser = appUserEventMapper.dailyUser(appUserEvent);
            if (!CollectionUtils.isEmpty(dailyUser)){
                // Both this call and the stock VIP count below use the same cut-off date, which
                // DateUtils.formatPreDayStartTime derives from the report day.
                dailyVipCount = authRepo.userBuyCountByBizCode(dailyUser, DateUtils.StrToDate(DateUtils.formatPreDayStartTime(day)));
            }
            dailyReport.setVipUv(dailyVipCount);//日UV转VIP数(vip_uv)
            // The difference is not clamped, so it goes negative if the VIP buyer count exceeds
            // the day's uv.
            int waitVipUv = uv - dailyVipCount;
            dailyReport.setWaitVipUv(waitVipUv);//日可转VIP数
            // percent caps the ratio at 1.0, so 12 VIP buyers against a uv of 10 is stored as
            // "100.00%".
            dailyReport.setVipProportion(this.percent(dailyVipCount, uv));//日VIP转化率(1-2)   vipProportion
            Integer allVipCount = authRepo.vipCountByBizCode(DateUtils.StrToDate(DateUtils.formatPreDayStartTime(day)),channel.getCode());
            dailyReport.setVipCount(allVipCount);//存量Vip数
            dailyReport.setAliveVipProportion(this.percent(dailyVipCount, allVipCount));//活动Vip转化率(1-3)aliveVipPercent
            // The day and channel on this filter scope both registration queries: the day's new
            // registrations and the running total.
            AppUser appUser = new AppUser();
            appUser.setDay(day);
            appUser.setChannel(channel.getCode());
            //今日注册人数
            int newRegisterAmount = appUserMapper.newRegisterAmount(appUser);
            //截止注册人数
            int totalRegisterAmount = appUserMapper.totalRegisterAmount(appUser);
            dailyReport.setRegisterAmount(newRegisterAmount);
            dailyReport.setTotalRegisterAmount(totalRegisterAmount);
            dailyReport.setTotalConversion(this.percent(totalCount, waitVipUv));//截止总转化率
            // The play count reuses the event filter built for dailyUser, so it is scoped to the
            // same day and channel. It also replaces the vv value taken from vvMap earlier in the
            // loop.
            int playCount = appUserEventMapper.dailyPlayCount(appUserEvent);
            dailyReport.setTotalPlay(playCount);
            dailyReport.setVv(playCount); // 当日播放数(VV)
            // For example, 25 plays over 10 uv gives division(25, 10) = "2.50".
            dailyReport.setPerCapitaPlay(this.division(playCount, uv)); //人均播放数
            dailyReportList.add(dailyReport);
        }
        // Rows are inserted only when no report exists yet for this day. Re-running for a day that
        // was already saved leaves the stored rows unchanged and does not refresh them.
        DailyReport dailyReport = new DailyReport();
        dailyReport.setDay(day);
        List<DailyReport> isSave = dailyReportMapper.selectDailyReportList(dailyReport);
        if(CollectionUtils.isEmpty(isSave)){
            for(DailyReport report : dailyReportList){
                report.setGmtCreated(new Date());
                dailyReportMapper.insertDailyReport(report);
            }
        }
        // Returns success whether or not rows were inserted.
        return AjaxResult.success();
    }
    /**
     * Returns "0.00%" whenever either argument is 0, which also avoids division by zero. Otherwise
     * the ratio is capped at 1.0 and rendered as a percentage with two decimals and HALF_UP
     * rounding, for example 1 of 3 gives "33.33%" and 2 of 3 gives "66.67%".
     */
    private String percent(int count,int total){
        if(count == 0||total == 0 ){
            return "0.00%";
        }
        // Multiplying by 1.0 forces floating-point division; plain int division would truncate 1/3
        // to 0.
        Double aDouble = count * 1.0 / total * 1.0;
        if(aDouble > 1.0){
            aDouble = 1.0;
        }
        DecimalFormat df = new DecimalFormat("0.00%");
        df.setMaximumFractionDigits(2);
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(aDouble);
    }
    /**
     * Returns "0" without decimals when either argument is 0, and otherwise the quotient with two
     * decimals, for example 7 over 3 gives "2.33".
     */
    private String division(int count,int total){
        if(count == 0||total == 0 ){
            return "0";
        }
        // Casting to float before dividing keeps the fraction that int division would drop.
        float num=(float) count / total;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

}
