package com.fenrelor.syb.model;

import unnamed.JsonName;

/**
 * 包含订单与游戏实体
 */
public class OrderDetailInfo {
    /**
     * The JSON key "trade" binds to mOrderInfo, and "inventory" binds to mTradeGameInfo.
     */
    @JsonName("trade") public OrderInfo mOrderInfo;
    @JsonName("inventory") public TradeGameInfo mTradeGameInfo;

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public TradeGameInfo getTradeGameInfo() {
        return mTradeGameInfo;
    }
}
