package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonName;

/** The upcoming games page: games open for booking, and the ranking of the most booked. */
public class UpComingRankInfo {
    @JsonName("bookingGameList") private List<BookingGameInfo> bookingGameList;
    @JsonName("rankGameList") private List<UpComingRankGameInfo> rankGameList;

    public List<BookingGameInfo> getBookingGameList() { return bookingGameList; }
    public List<UpComingRankGameInfo> getRankGameList() { return rankGameList; }
}
