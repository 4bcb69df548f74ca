package com.fenrelor.syb.model;

import unnamed.StringUtil;
import unnamed.JsonRequired;
import unnamed.JsonName;

public class InventInfo {

    @JsonRequired
    @JsonName("inventoryID")
    public int inventoryID;
    @JsonRequired @JsonName("gameName") public String gameName;
    @JsonRequired @JsonName("gameID") public int gameId;
    @JsonRequired @JsonName("iconUrl") public String iconUrl;
    @JsonRequired @JsonName("price") public int price;
    @JsonRequired @JsonName("totalAmount") public int totalAmount;
    /**
     * The JSON key "gameTradeCount" binds to tradeCount.
     */
    @JsonRequired @JsonName("gameTradeCount") public int tradeCount;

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
     * Returns the value passed through StringUtil.formatIconUrl, not the raw field. Read iconUrl
     * directly to get the stored value.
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
     * Leaves every field at its default: 0 for numbers and null for strings.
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
