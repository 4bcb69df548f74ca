/*
 * Holds the home banner row as Gson's list of BannerItem under bannerList.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.BannerItem;

/** Home banner row: pictures, each opening its page. */
public class BannerInfoList {
    @SerializedName("bannerList") public List<BannerItem> bannerList;
}
