/*
 * Carries a notice title and an HTML-formatted body, as the example in the field comment shows.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class OperationNoticeInfo {
    /**
     * "title":"独家资源",
     * "htmlText"："下载该游戏在领取礼包<br> 或者在 <b>"游戏资讯"</b> 中领取口令"
     */
    @SerializedName("title")
    public String title;
    /**
     * htmlText contains markup such as <br> and <b>, which shows up literally if the text is
     * displayed as plain text.
     */
    @SerializedName("htmlText")
    public String htmlText;

    public String getTitle() {
        return title;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }
}
