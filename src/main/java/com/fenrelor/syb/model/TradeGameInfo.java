/*
 * Gson reads a sale listing, and Serializable lets it be put into an Intent. Java serialization
 * needs every object reachable from it to be Serializable as well. That is why Material, its only
 * nested custom type, implements Serializable too.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import unnamed.StringUtil;

/** An account (inventory) for sale; travels in Intents as a Serializable. */
public class TradeGameInfo implements Serializable {
    @SerializedName("inventoryID") private int inventoryID;
    @SerializedName("gameID") private int gameID;
    @SerializedName("gameName") private String gameName;
    @SerializedName("bundleID") private String bundleID;
    @SerializedName("title") private String title;
    @SerializedName("desc") private String desc;
    @SerializedName("price") private int price;
    /**
     * Each element's picture comes out formatted through getPicURLFull.
     */
    @SerializedName("materiales") private List<Material> materiales;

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
        @SerializedName("picURL") private String picURL;

        /**
         * Formats on each call; the raw picURL has no getter, so callers always receive the
         * formatted value.
         */
        public String getPicURLFull() { return StringUtil.formatImageUrl(picURL); }
    }
}
