package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

public class MessageListResultInfo {

    @JsonName("anchorSetOnlineStatus")
    public boolean anchorSetOnlineStatus;

    @JsonName("hasNext")
    public boolean hasNext;

    @JsonName("isAnchor")
    public boolean isAnchor;

    @JsonName("list")
    public List<MessageInfo> list;

    public List<MessageInfo> getList() {
        return list;
    }

    /**
     * The field is isAnchor. Its accessors are isAnchor() and setAnchor(), not isIsAnchor().
     */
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
