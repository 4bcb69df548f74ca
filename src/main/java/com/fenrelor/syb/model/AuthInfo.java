/*
 * Holds the signed-in user as Gson reads it from the login reply, including the access and refresh
 * tokens and the access token's expiry. Only phone and hasPayPassword have setters, so they are
 * the only fields that can be changed after parsing. TradeVerifyFragment masks and sends
 * getPhone().
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import unnamed.StringUtil;

/** The signed-in user as the server gives it at login, with its tokens; expireTime is the access token's end (ms). */
public class AuthInfo {
    @SerializedName("userID") private String userID;
    @SerializedName("userName") private String userName;
    @SerializedName("nickName") private String nickName;
    @SerializedName("phone") private String phone;
    @SerializedName("accessToken") private String accessToken;
    @SerializedName("refreshToken") private String refreshToken;
    /**
     * Milliseconds, per the class comment. It is 0 if the key is missing.
     */
    @SerializedName("expireTime") private long expireTime;
    @SerializedName("channel") private String channel;
    @SerializedName("hasPayPassword") private boolean hasPayPassword;
    /** Local file of the avatar. */
    @SerializedName("imgURL") private String imgURL;
    @SerializedName("avatarURL") private String avatarURL;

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
    /**
     * The raw avatarURL is kept as received and is formatted through StringUtil.formatIconUrl on
     * each call.
     */
    public String getAvatarURL() { return StringUtil.formatIconUrl(avatarURL); }
}
