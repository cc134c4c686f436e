package com.weltatro.system.mapper;

import com.weltatro.system.domain.vo.AppOrderVo;

import java.util.List;

/**
 * 订单Mapper接口
 *
 */
public interface AppOrderMapper {
    /**
     * 当日各产品的订单数
     *
     * @param day 日期
     * @return 产品订单数
     */
    List<AppOrderVo> orderCount(String day);
}
