// Stands in for the cloud-gaming SDK's game status listener (com.tencent.tcgsdk.api.IGameStatusListener).
package com.tencent.tcgsdk.api;

public interface IGameStatusListener {
    void onGameStarted();

    void onGamePaused(boolean paused);
}
