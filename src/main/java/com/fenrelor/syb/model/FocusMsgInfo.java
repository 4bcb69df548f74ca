package com.fenrelor.syb.model;

import unnamed.JsonName;

public class FocusMsgInfo {
    @JsonName("messageID") private int messageID;
    @JsonName("title") private String title;
    @JsonName("content") private String content;
    @JsonName("time") private String time;
    @JsonName("status") private int status;
    @JsonName("type") private int mType;
    @JsonName("extra") private String extra;

    public int getMessageID() { return messageID; }
    public void setMessageID(int messageID) { this.messageID = messageID; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getmType() { return mType; }
    public void setmType(int mType) { this.mType = mType; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
