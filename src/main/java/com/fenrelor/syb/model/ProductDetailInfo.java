/*
 * Gson reads three nested parts of a product page: the product as a TradeGameInfo, the seller's
 * stats, and the game.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** A product for sale with its seller's stats and its game. */
public class ProductDetailInfo {
    @SerializedName("product") private TradeGameInfo product;
    @SerializedName("userStat") private UserStat userStat;
    @SerializedName("game") private GameInfo game;

    public TradeGameInfo getProduct() { return product; }
    public UserStat getUserStat() { return userStat; }
    public GameInfo getGame() { return game; }

    /**
     * Only the seller's user id is mapped; Gson skips any other stat keys in the JSON.
     */
    public static class UserStat {
        @SerializedName("userID") private int userID;

        public int getUserID() { return userID; }
    }
}
