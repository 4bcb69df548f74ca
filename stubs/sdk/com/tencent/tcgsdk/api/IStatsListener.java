// Stands in for the cloud-gaming SDK's stream statistics listener (com.tencent.tcgsdk.api.IStatsListener).
package com.tencent.tcgsdk.api;

public interface IStatsListener {
    /** packetLoss in percent, netSpeed in kbit/s. */
    void onStats(double packetLoss, double fps, double netSpeed);
}
