/*
 * Gson reads the cloud game list and its banners into two lists. Either list is null when its key
 * is missing.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.BannerItem;

/** The cloud game list, shown as one item by TCGListFragment, with the banners above it (if any). */
public class CGGameList {
    @SerializedName("gameList") private List<TcgGameInfo> gameList;
    @SerializedName("bannerList") private List<BannerItem> bannerList;

    public List<TcgGameInfo> getGameList() { return gameList; }
    public List<BannerItem> getBannerList() { return bannerList; }
}
