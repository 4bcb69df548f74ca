/*
 * Holds an image, a jump target, a title and a subtitle for one display item, filled from JSON or
 * by the four-argument constructor.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import unnamed.StringUtil;

public class Mix1to2Info {
    @SerializedName("imageUrl") public String imageUrl;
    @SerializedName("jumpUrl") public String jumpUrl;
    @SerializedName("subtitle") public String subtitle;
    @SerializedName("title") public String title;

    public Mix1to2Info() {
    }
    public Mix1to2Info(String imageUrl, String jumpUrl, String subtitle, String title) {
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns imageUrl after StringUtil.formatImageUrl. jumpUrl and the text fields come back
     * unchanged.
     */
    public String getImageUrl() {
        return StringUtil.formatImageUrl(imageUrl);
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
