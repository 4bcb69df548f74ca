// Stands in for the cloud-gaming SDK's session (com.tencent.tcgsdk.api.ITcgSdk).
package com.tencent.tcgsdk.api;

public interface ITcgSdk {
    void registerStatsListener(IStatsListener listener);

    void registerGameStatusListener(IGameStatusListener listener);

    /** Starts the stream of the session the app's server created. */
    void start(String serverSession);

    /** Ends the session. */
    void stop();

    /** Draws into view from now on; null draws nowhere. */
    void replaceRenderer(GameView view);

    void pause(Runnable done);

    void resume(Runnable done);

    void sendKeyboardEvent(int keyCode, boolean down);

    void sendGamepadEvent(int key, int value, boolean down);
}
