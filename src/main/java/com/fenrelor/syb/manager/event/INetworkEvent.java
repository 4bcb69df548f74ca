/*
 * A single-method network change event.
 */
package com.fenrelor.syb.manager.event;

/** Notified through EventCenter when the network changes; state as DebugServiceConfig.currentNetworkState(). */
public interface INetworkEvent {
    /**
     * state is an int code, read the same way as DebugServiceConfig.currentNetworkState().
     */
    void onNetworkChanged(int state);
}
