package com.fenrelor.syb.model;

/** A game on the upcoming rank: a bookable game like BookingGameInfo. */
public class UpComingRankGameInfo extends BookingGameInfo {
}
