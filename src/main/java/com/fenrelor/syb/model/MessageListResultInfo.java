/*
 * Wraps one page of MessageInfo results with a flag for whether more pages follow and two anchor
 * flags. All are read from JSON keys of the same name.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResultInfo {

    @SerializedName("anchorSetOnlineStatus")
    public boolean anchorSetOnlineStatus;

    @SerializedName("hasNext")
    public boolean hasNext;

    /**
     * The field isAnchor is read by isAnchor() and written by setAnchor(), which drop the "is"
     * prefix from the field name.
     */
    @SerializedName("isAnchor")
    public boolean isAnchor;

    @SerializedName("list")
    public List<MessageInfo> list;

    public List<MessageInfo> getList() {
        return list;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public boolean isAnchorSetOnlineStatus() {
        return anchorSetOnlineStatus;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public void setAnchorSetOnlineStatus(boolean anchorSetOnlineStatus) {
        this.anchorSetOnlineStatus = anchorSetOnlineStatus;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<MessageInfo> list) {
        this.list = list;
    }
}
