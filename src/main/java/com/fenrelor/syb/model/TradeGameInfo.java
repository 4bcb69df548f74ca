package com.fenrelor.syb.model;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonName;
import unnamed.StringUtil;

/** An account (inventory) for sale; travels in Intents as a Serializable. */
public class TradeGameInfo implements Serializable {
    @JsonName("inventoryID") private int inventoryID;
    @JsonName("gameID") private int gameID;
    @JsonName("gameName") private String gameName;
    @JsonName("bundleID") private String bundleID;
    @JsonName("title") private String title;
    @JsonName("desc") private String desc;
    @JsonName("price") private int price;
    @JsonName("materiales") private List<Material> materiales;

    public int getInventoryID() { return inventoryID; }
    public int getGameID() { return gameID; }
    public String getGameName() { return gameName; }
    public String getBundleID() { return bundleID; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public int getPrice() { return price; }
    public List<Material> getMateriales() { return materiales; }

    /** A picture of the account for sale. */
    public static class Material implements Serializable {
        @JsonName("picURL") private String picURL;

        public String getPicURLFull() { return StringUtil.formatImageUrl(picURL); }
    }
}
