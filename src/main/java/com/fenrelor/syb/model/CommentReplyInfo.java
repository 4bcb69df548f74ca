package com.fenrelor.syb.model;

import unnamed.JsonName;

/** A reply to a game comment. */
public class CommentReplyInfo {
    @JsonName("cid") private long cid;
    @JsonName("replyId") private long replyId;
    @JsonName("isLike") private int isLike;
    /** 3: the reply may not be liked. */
    @JsonName("reviewStatus") private int reviewStatus;
    @JsonName("nickName") private String nickName;
    @JsonName("content") private String content;
    @JsonName("likeCount") private int likeCount;

    public long getCid() { return cid; }
    public long getReplyId() { return replyId; }
    public int getIsLike() { return isLike; }
    public int getReviewStatus() { return reviewStatus; }
    public String getNickName() { return nickName; }
    public String getContent() { return content; }
    public int getLikeCount() { return likeCount; }
}
