package com.fenrelor.syb.model;

import unnamed.JsonName;
import unnamed.StringUtil;

/** The signed-in user. */
public class AuthInfo {
    @JsonName("userID") private String userID;
    @JsonName("userName") private String userName;
    @JsonName("nickName") private String nickName;
    @JsonName("phone") private String phone;
    @JsonName("accessToken") private String accessToken;
    @JsonName("channel") private String channel;
    @JsonName("hasPayPassword") private boolean hasPayPassword;
    /** Local file of the avatar. */
    @JsonName("imgURL") private String imgURL;
    @JsonName("avatarURL") private String avatarURL;

    public String getUserID() { return userID; }
    public String getUserName() { return userName; }
    public String getNickName() { return nickName; }
    public String getPhone() { return phone; }
    public String getAccessToken() { return accessToken; }
    public String getChannel() { return channel; }
    public boolean getHasPayPassword() { return hasPayPassword; }
    public String getImgURL() { return imgURL; }
    public String getAvatarURL() { return StringUtil.formatIconUrl(avatarURL); }
}
