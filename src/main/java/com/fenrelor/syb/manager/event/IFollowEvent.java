/*
 * Reports a booking change for one game.
 */
package com.fenrelor.syb.manager.event;

/** Notified through EventCenter when the user books (follows) a game or drops the booking. */
public interface IFollowEvent {
    /**
     * followed is the booking state after the change.
     */
    void onFollow(int gameId, boolean followed);
}
