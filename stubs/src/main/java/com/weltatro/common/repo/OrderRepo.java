/*
 * STAND-IN for the VIP/billing centre's order client, which can't be had here.
 * The program only wires it in and calls none of its members: it holds no orders.
 */
package com.weltatro.common.repo;

import org.springframework.stereotype.Component;

/**
 * VIP/计费中心订单接口的替身
 *
 */
@Component
public class OrderRepo {
}
