/*
 * Holds a bookable game together with the user's booking state and its like count. The setters
 * change the state and count in place.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

/** A game open for booking, with the user's booking and its like count. */
public class BookingGameInfo {
    @SerializedName("gameInfo") private GameInfo gameInfo;
    @SerializedName("userBookingStatus") private boolean userBookingStatus;
    @SerializedName("totalLike") private int totalLike;

    public GameInfo getGameInfo() { return gameInfo; }
    public boolean getUserBookingStatus() { return userBookingStatus; }
    public void setUserBookingStatus(boolean userBookingStatus) { this.userBookingStatus = userBookingStatus; }
    public int getTotalLike() { return totalLike; }
    public void setTotalLike(int totalLike) { this.totalLike = totalLike; }
}
