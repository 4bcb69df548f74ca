/*
 * Groups what the invitation data holds: a coupon count, the coupons themselves, the invited
 * friends, the number of invites still allowed and rolling messages. Gson maps all of them from
 * keys of the same name. Coupon and Friend are nested static classes, so they need no outer
 * InvitationInfo instance to exist. Each is a plain field holder with setters and getters. Getters
 * return the stored list references, so changes made through a returned list reach this object.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitationInfo {

    /**
     * 已获得优惠券数
     */
    @SerializedName("amount")
    public int amount;
    /**
     * 已获得优惠券
     */
    @SerializedName("coupons")
    public List<Coupon> coupons;
    /**
     * 已邀请好友
     */
    @SerializedName("invitees")
    public List<Friend> invitees;
    /**
     * 还可邀请好友数
     */
    @SerializedName("remained")
    public int remained;
    /**
     * 优惠券停留商店界面时消息
     */
    @SerializedName("rollMsg")
    public List<String> rollMsg;

    /**
     * The setters and getters below touch only their own field; none checks or copies its
     * argument.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setInvitees(List<Friend> invitees) {
        this.invitees = invitees;
    }

    public void setRemained(int remained) {
        this.remained = remained;
    }

    public void setRollMsg(List<String> rollMsg) {
        this.rollMsg = rollMsg;
    }

    public int getAmount() {
        return amount;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public List<Friend> getInvitees() {
        return invitees;
    }

    public int getRemained() {
        return remained;
    }

    public List<String> getRollMsg() {
        return rollMsg;
    }

    /**
     * Field names keep the capitalized JSON keys "CouponsID" and "CouponsName", and the accessors
     * mirror them in their parameter names.
     */
    public static class Coupon {
        /**
         * 优惠券ID
         */
        @SerializedName("CouponsID")
        public int CouponsID;
        /**
         * 优惠券名字
         */
        @SerializedName("CouponsName")
        public String CouponsName;

        public void setCouponsID(int CouponsID) {
            this.CouponsID = CouponsID;
        }

        public void setCouponsName(String CouponsName) {
            this.CouponsName = CouponsName;
        }

        public int getCouponsID() {
            return CouponsID;
        }

        public String getCouponsName() {
            return CouponsName;
        }
    }

    /**
     * Records one invitation: both user ids and names, the invite key, the state as text, the
     * points, and the times kept as unparsed strings.
     */
    public static class Friend {
        /**
         * 奖励时间
         */
        @SerializedName("createTime")
        public String createTime;
        /**
         * 过期时间
         */
        @SerializedName("expireTime")
        public String expireTime;
        /**
         * 已邀请好友数
         */
        @SerializedName("invitedCount")
        public int invitedCount;
        /**
         * 邀请码
         */
        @SerializedName("inviteeKey")
        public String inviteeKey;
        /**
         * 好友uid
         */
        @SerializedName("inviteeUserID")
        public int inviteeUserID;
        /**
         * 好友昵称
         */
        @SerializedName("inviteeUserName")
        public String inviteeUserName;
        /**
         * 自己UID
         */
        @SerializedName("inviterUserID")
        public int inviterUserID;
        /**
         * 自己昵称
         */
        @SerializedName("inviterUserName")
        public String inviterUserName;
        /**
         * 结果状态
         */
        @SerializedName("state")
        public String state;
        /**
         * 积分
         */
        @SerializedName("points")
        public int points;
        /**
         * 邀请时间
         */
        @SerializedName("registerTime")
        public String registerTime;


        /**
         * Setters assign directly with no checks, so a Friend can be filled by hand as well as by
         * Gson.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setInvitedCount(int invitedCount) {
            this.invitedCount = invitedCount;
        }

        public void setInviteeKey(String inviteeKey) {
            this.inviteeKey = inviteeKey;
        }

        public void setInviteeUserID(int inviteeUserID) {
            this.inviteeUserID = inviteeUserID;
        }

        public void setInviteeUserName(String inviteeUserName) {
            this.inviteeUserName = inviteeUserName;
        }

        public void setInviterUserID(int inviterUserID) {
            this.inviterUserID = inviterUserID;
        }

        public void setInviterUserName(String inviterUserName) {
            this.inviterUserName = inviterUserName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setPoints(int points) {
            this.points = points;
        }


        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getInvitedCount() {
            return invitedCount;
        }

        public String getInviteeKey() {
            return inviteeKey;
        }

        public int getInviteeUserID() {
            return inviteeUserID;
        }

        public String getInviteeUserName() {
            return inviteeUserName;
        }

        public int getInviterUserID() {
            return inviterUserID;
        }

        public String getInviterUserName() {
            return inviterUserName;
        }

        public String getState() {
            return state;
        }

        public int getPoints() {
            return points;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
