/*
 * Gson reads two lists for the page. The rankGameList elements are UpComingRankGameInfo, which
 * extends BookingGameInfo, so elements of either list can be read as BookingGameInfo.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The upcoming games page: games open for booking, and the ranking of the most booked. */
public class UpComingRankInfo {
    @SerializedName("bookingGameList") private List<BookingGameInfo> bookingGameList;
    @SerializedName("rankGameList") private List<UpComingRankGameInfo> rankGameList;

    public List<BookingGameInfo> getBookingGameList() { return bookingGameList; }
    public List<UpComingRankGameInfo> getRankGameList() { return rankGameList; }
}
