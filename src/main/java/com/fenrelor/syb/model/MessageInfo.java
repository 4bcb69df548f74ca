/*
 * Holds one user's profile and usage figures, each mapped by Gson from a same-named JSON key and
 * marked JsonRequired. It implements Serializable so instances can be written with Java
 * serialization. No serialVersionUID is declared, so the default one is computed from the class
 * structure, and adding or removing fields changes it.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.JsonRequired;

public class MessageInfo implements Serializable {
    @JsonRequired @SerializedName("userId") public int userId;
    @JsonRequired @SerializedName("nickName") public String nickName;
    @JsonRequired @SerializedName("totalInstallGame") public int totalInstallGame;
    /**
     * totalFlow, lastLoginTime, activeTime and totalPay are long, so values past the int range are
     * kept.
     */
    @JsonRequired @SerializedName("totalFlow") public long totalFlow;
    /**
     * The phone, account and avatar fields are plain strings that no getter reformats.
     */
    @JsonRequired @SerializedName("bindPhone") public String bindPhone;
    @JsonRequired @SerializedName("account") public String account;
    @JsonRequired @SerializedName("lastLoginTime") public long lastLoginTime;
    @JsonRequired @SerializedName("activeTime") public long activeTime;
    @JsonRequired @SerializedName("totalPay") public long totalPay;
    /**
     * avatarUrl is returned raw, unlike the InventInfo and Mix1to2Info getters that pass URLs
     * through StringUtil.
     */
    @JsonRequired @SerializedName("avatarUrl") public String avatarUrl;

    /**
     * Getters and setters map one to one onto the fields, with no conversion.
     */
    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getTotalInstallGame() {
        return totalInstallGame;
    }

    public long getTotalFlow() {
        return totalFlow;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public String getAccount() {
        return account;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public long getTotalPay() {
        return totalPay;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTotalInstallGame(int totalInstallGame) {
        this.totalInstallGame = totalInstallGame;
    }

    public void setTotalFlow(long totalFlow) {
        this.totalFlow = totalFlow;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public void setTotalPay(long totalPay) {
        this.totalPay = totalPay;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
