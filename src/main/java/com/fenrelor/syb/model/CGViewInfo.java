/*
 * A plain holder of four strings for one cloud game view.
 */
package com.fenrelor.syb.model;

/** Cloud game view state that the cloud-game helper reports for a client id. */
public class CGViewInfo {
    public String clientId, fps, netSpeed, ping;
}
