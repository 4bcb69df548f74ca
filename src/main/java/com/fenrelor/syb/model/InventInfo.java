/*
 * Describes one inventory listing for a game: id, name, icon, price, total amount and trade count.
 * Each value is mapped from a JSON key and marked JsonRequired, and the second constructor fills
 * every field directly.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import unnamed.StringUtil;
import unnamed.JsonRequired;

public class InventInfo {

    @JsonRequired
    @SerializedName("inventoryID")
    public int inventoryID;
    @JsonRequired @SerializedName("gameName") public String gameName;
    @JsonRequired @SerializedName("gameID") public int gameId;
    @JsonRequired @SerializedName("iconUrl") public String iconUrl;
    @JsonRequired @SerializedName("price") public int price;
    @JsonRequired @SerializedName("totalAmount") public int totalAmount;
    /**
     * The Java name differs from the JSON key "gameTradeCount".
     */
    @JsonRequired @SerializedName("gameTradeCount") public int tradeCount;

    public int getInventoryID() {
        return inventoryID;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGameId() {
        return gameId;
    }

    /**
     * Returns the stored iconUrl passed through StringUtil.formatIconUrl rather than the raw
     * field, so callers get the formatted form.
     */
    public String getIconUrl() {
        return StringUtil.formatIconUrl(iconUrl);
    }

    public int getPrice() {
        return price;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    /**
     * The empty constructor leaves the numbers at 0 and the strings null until the fields are set.
     */
    public InventInfo() {}

    public InventInfo(int inventoryID, String gameName, int gameId, String iconUrl, int price,
            int totalAmount, int tradeCount) {
        this.inventoryID = inventoryID;
        this.gameName = gameName;
        this.gameId = gameId;
        this.iconUrl = iconUrl;
        this.price = price;
        this.totalAmount = totalAmount;
        this.tradeCount = tradeCount;
    }
}
