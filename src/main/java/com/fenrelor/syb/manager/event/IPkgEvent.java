package com.fenrelor.syb.manager.event;

public interface IPkgEvent {
    /** A gift package was received; code is its redeem code. */
    void onPkgReceived(int pkgId, String code);
}
