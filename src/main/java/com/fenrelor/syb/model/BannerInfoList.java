package com.fenrelor.syb.model;

import java.util.List;

import unnamed.BannerItem;
import unnamed.JsonName;

/** Home banner row: pictures, each opening its page. */
public class BannerInfoList {
    @JsonName("bannerList") public List<BannerItem> bannerList;
}
