package com.fenrelor.syb.manager.event;

public interface IPkgEvent {
    /** A gift package of the game bundleId was received; code is its redeem code. */
    void onPkgReceived(String bundleId, String code);
}
