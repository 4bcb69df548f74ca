/*
 * Holds one message as Gson reads it: id, title, content, a time string, a status, a type and an
 * extra string. Every field has a getter and a setter, so a message can be changed in place. The
 * Java field mType maps to the JSON key type, and its accessors are named getmType and setmType.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class FocusMsgInfo {
    @SerializedName("messageID") private int messageID;
    @SerializedName("title") private String title;
    @SerializedName("content") private String content;
    @SerializedName("time") private String time;
    @SerializedName("status") private int status;
    @SerializedName("type") private int mType;
    @SerializedName("extra") private String extra;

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
