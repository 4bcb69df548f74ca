/*
 * Combines a range string, a message count, a list of bookable games and a list of NewGameInfo
 * entries, all read from JSON. It also carries a locally set display flag.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新游剧透带预约数据类
 */

public class NewGameInfoList {

    @SerializedName("range")
    public String range;
    @SerializedName("msgCount")
    public int msgCount;
    @SerializedName("bookingGameList")
    public List<BookingGameInfo>bookingGameList;
    /**
     * The Java name newGameInfoList differs from the JSON key "newGameList".
     */
    @SerializedName("newGameList")
    public List<NewGameInfo>newGameInfoList;

    /**
     * Has no SerializedName, so Gson matches it by its field name. When the JSON lacks it, it
     * stays false until setShowDownloadBtn is called.
     */
    public boolean showDownloadBtn;

    public String getRange() {
        return range;
    }

    public boolean isShowDownloadBtn() {
        return showDownloadBtn;
    }

    public void setShowDownloadBtn(boolean showDownloadBtn) {
        this.showDownloadBtn = showDownloadBtn;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public List<BookingGameInfo> getBookingGameList() {
        return bookingGameList;
    }

    public void setBookingGameList(List<BookingGameInfo> bookingGameList) {
        this.bookingGameList = bookingGameList;
    }

    public List<NewGameInfo> getNewGameInfoList() {
        return newGameInfoList;
    }

    public void setNewGameInfoList(List<NewGameInfo> newGameInfoList) {
        this.newGameInfoList = newGameInfoList;
    }
}
