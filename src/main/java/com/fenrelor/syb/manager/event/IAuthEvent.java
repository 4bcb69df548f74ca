/*
 * The sign-in state after the change.
 */
package com.fenrelor.syb.manager.event;

/** Notified through EventCenter when the user signs in or out (a register signs in too). */
public interface IAuthEvent {
    /**
     * loggedIn is the new state.
     */
    void onUserLoginStateChange(boolean loggedIn, boolean fromUser);
}
