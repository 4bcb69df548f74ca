/*
 * Holds one reply to a game comment: its comment id, reply id, like flag, review status, author
 * nickname, text and like count. It is read by Gson and has getters only.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** A reply to a game comment. */
public class CommentReplyInfo {
    @SerializedName("cid") private long cid;
    @SerializedName("replyId") private long replyId;
    /**
     * An int, not a boolean, because the JSON sends it that way.
     */
    @SerializedName("isLike") private int isLike;
    /** 3: the reply may not be liked. */
    @SerializedName("reviewStatus") private int reviewStatus;
    @SerializedName("nickName") private String nickName;
    @SerializedName("content") private String content;
    @SerializedName("likeCount") private int likeCount;

    public long getCid() { return cid; }
    public long getReplyId() { return replyId; }
    public int getIsLike() { return isLike; }
    public int getReviewStatus() { return reviewStatus; }
    public String getNickName() { return nickName; }
    public String getContent() { return content; }
    public int getLikeCount() { return likeCount; }
}
