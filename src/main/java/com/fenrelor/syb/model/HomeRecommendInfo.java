package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** Home recommend row: the games recommended today. */
public class HomeRecommendInfo {
    @JsonName("recommendList") private List<HomeMixRecommendInfo> recommendList;

    public List<HomeMixRecommendInfo> getRecommendList() { return recommendList; }
}
