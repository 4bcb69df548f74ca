/*
 * A single-callback event about the search page's promotion list.
 */
package com.fenrelor.syb.manager.event;

public interface IGameSearchPromoteMsgEvent {
    /** The search page's promoted games came back empty. */
    void onSearchPromoteDataEmpty();
}
