/*
 * Reports a gift package that has been received.
 */
package com.fenrelor.syb.manager.event;

public interface IPkgEvent {
    /** The gift package pkgId of the game bundleId was received; code is its redeem code. */
    void onPkgReceived(String bundleId, String pkgId, String code);
}
