package com.fenrelor.syb.model;

import java.io.Serializable;

import unnamed.JsonRequired;
import unnamed.JsonName;

/**
 * Every field is a primitive or a String, so default serialization covers the whole object.
 * Renaming a field or changing its type changes the serialized form.
 */
public class MessageInfo implements Serializable {
    @JsonRequired @JsonName("userId") public int userId;
    @JsonRequired @JsonName("nickName") public String nickName;
    @JsonRequired @JsonName("totalInstallGame") public int totalInstallGame;
    /**
     * totalFlow, lastLoginTime, activeTime and totalPay are long, so large values do not overflow
     * an int.
     */
    @JsonRequired @JsonName("totalFlow") public long totalFlow;
    /**
     * bindPhone and account are Strings, so leading zeros and non-digit characters are kept.
     */
    @JsonRequired @JsonName("bindPhone") public String bindPhone;
    @JsonRequired @JsonName("account") public String account;
    @JsonRequired @JsonName("lastLoginTime") public long lastLoginTime;
    @JsonRequired @JsonName("activeTime") public long activeTime;
    @JsonRequired @JsonName("totalPay") public long totalPay;
    @JsonRequired @JsonName("avatarUrl") public String avatarUrl;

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
