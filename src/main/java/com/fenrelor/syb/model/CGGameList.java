package com.fenrelor.syb.model;

import java.util.List;

import unnamed.BannerItem;
import unnamed.JsonName;

/** The cloud game list, shown as one item by TCGListFragment, with the banners above it (if any). */
public class CGGameList {
    @JsonName("gameList") private List<TcgGameInfo> gameList;
    @JsonName("bannerList") private List<BannerItem> bannerList;

    public List<TcgGameInfo> getGameList() { return gameList; }
    public List<BannerItem> getBannerList() { return bannerList; }
}
