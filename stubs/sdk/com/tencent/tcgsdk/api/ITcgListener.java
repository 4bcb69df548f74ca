// Stands in for the cloud-gaming SDK's session listener (com.tencent.tcgsdk.api.ITcgListener).
package com.tencent.tcgsdk.api;

public interface ITcgListener {
    /** The SDK is ready; the app's server turns clientSession into the server session for start. */
    void onInitSuccess(String clientSession);

    void onConnectionSuccess();
}
