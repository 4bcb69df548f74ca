/*
 * Pairs an order read from the "trade" key with its game listing read from "inventory". The
 * getters return both as parsed.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/**
 * 包含订单与游戏实体
 */
public class OrderDetailInfo {
    @SerializedName("trade") public OrderInfo mOrderInfo;
    @SerializedName("inventory") public TradeGameInfo mTradeGameInfo;

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public TradeGameInfo getTradeGameInfo() {
        return mTradeGameInfo;
    }
}
