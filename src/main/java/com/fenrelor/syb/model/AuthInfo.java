package com.fenrelor.syb.model;

import unnamed.JsonName;
import unnamed.StringUtil;

/** The signed-in user as the server gives it at login, with its tokens; expireTime is the access token's end (ms). */
public class AuthInfo {
    @JsonName("userID") private String userID;
    @JsonName("userName") private String userName;
    @JsonName("nickName") private String nickName;
    @JsonName("phone") private String phone;
    @JsonName("accessToken") private String accessToken;
    @JsonName("refreshToken") private String refreshToken;
    @JsonName("expireTime") private long expireTime;
    @JsonName("channel") private String channel;
    @JsonName("hasPayPassword") private boolean hasPayPassword;
    /** Local file of the avatar. */
    @JsonName("imgURL") private String imgURL;
    @JsonName("avatarURL") private String avatarURL;

    public String getUserID() { return userID; }
    public String getUserName() { return userName; }
    public String getNickName() { return nickName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAccessToken() { return accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public long getExpireTime() { return expireTime; }
    public String getChannel() { return channel; }
    public boolean getHasPayPassword() { return hasPayPassword; }
    public void setHasPayPassword(boolean hasPayPassword) { this.hasPayPassword = hasPayPassword; }
    public String getImgURL() { return imgURL; }
    public String getAvatarURL() { return StringUtil.formatIconUrl(avatarURL); }
}
