package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A product for sale with its seller's stats and its game. */
public class ProductDetailInfo {
    @JsonName("product") private TradeGameInfo product;
    @JsonName("userStat") private UserStat userStat;
    @JsonName("game") private GameInfo game;

    public TradeGameInfo getProduct() { return product; }
    public UserStat getUserStat() { return userStat; }
    public GameInfo getGame() { return game; }

    public static class UserStat {
        @JsonName("userID") private int userID;

        public int getUserID() { return userID; }
    }
}
