/*
 * Describes one trade order: amounts, fee, game, inventory, buyer, seller and child user, a status
 * code, and time strings. Each value is mapped from a same-named JSON key. getStatusFriendly turns
 * the numeric status into a Chinese label, and the other members are plain accessors.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {
    /**
     * Amounts and fees are ints with no unit stated here. Nothing in this class relates
     * amountToPay, fee and feeRate.
     */
    @SerializedName("amountToPay") public int amountToPay;
    /**
     * childUserID and childUserName sit beside userID and userName as separate fields, and this
     * class does not tie them together.
     */
    @SerializedName("childUserID") public int childUserID;
    @SerializedName("childUserName") public String childUserName;
    @SerializedName("fee") public int fee;
    @SerializedName("feeRate") public int feeRate;
    @SerializedName("gameID") public int gameID;
    @SerializedName("gameName") public String gameName;
    @SerializedName("inventoryID") public int inventoryID;
    /**
     * orderID is a string, and both getId and getOrderID return it.
     */
    @SerializedName("orderID") public String orderID;
    /**
     * payTime and time are kept as unparsed strings.
     */
    @SerializedName("payTime") public String payTime;
    @SerializedName("payType") public String payType;
    @SerializedName("sellerID") public int sellerID;
    @SerializedName("sellerName") public String sellerName;
    /**
     * Codes 1 to 9 have labels in getStatusFriendly. Any other value, including the default 0,
     * reads as unknown.
     */
    @SerializedName("status") public int status;
    @SerializedName("time") public String time;
    @SerializedName("userID") public int userID;
    @SerializedName("userName") public String userName;

    /**
     * Alias of getOrderID that returns the same field.
     */
    public String getId() {
        return orderID;
    }

    public int getAmountToPay() {
        return amountToPay;
    }

    public int getChildUserID() {
        return childUserID;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public int getFee() {
        return fee;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public int getGameID() {
        return gameID;
    }

    public String getGameName() {
        return gameName;
    }

    public int getInventoryID() {
        return inventoryID;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public int getSellerID() {
        return sellerID;
    }

    public String getSellerName() {
        return sellerName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 获取对用户友好的状态
     */
    public String getStatusFriendly() {
        // Checks codes in order: 1 unpaid, 2 paid, 3 transferring, 4 refunding, 5 transfer failed,
        // 6 refund failed, 7 completed, 8 cancelled, 9 refunded. For example, status 4 fails three
        // tests and returns the refunding label, while 0 or 10 falls through to the unknown-status
        // label.
        if (status == 1)
            return "未支付";
        else if (status == 2)
            return "已支付";
        else if (status == 3)
            return "转账中";
        else if (status == 4)
            return "退款中";
        else if (status == 5)
            return "转账失败";
        else if (status == 6)
            return "退款失败";
        else if (status == 7)
            return "已完成";
        else if (status == 8)
            return "已取消";
        else if (status == 9)
            return "已退款";
        else return "未知状态";
    }

    public String getTime() {
        return time;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters assign without range checks, so setStatus accepts any int and getStatusFriendly
     * later decides its label.
     */
    public void setAmountToPay(int amountToPay) {
        this.amountToPay = amountToPay;
    }

    public void setChildUserID(int childUserID) {
        this.childUserID = childUserID;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setInventoryID(int inventoryID) {
        this.inventoryID = inventoryID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSellerID(int sellerID) {
        this.sellerID = sellerID;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
