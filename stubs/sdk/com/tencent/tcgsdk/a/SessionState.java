// Stands in for the cloud-gaming SDK's local SDP state (com.tencent.tcgsdk.a.SessionState).
package com.tencent.tcgsdk.a;

import org.twebrtc.SessionDescription;

public class SessionState {
    public SessionDescription localOffer;
    public SessionDescription localDescription;
}
