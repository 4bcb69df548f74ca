// Stands in for the cloud-gaming SDK's entry (com.tencent.tcgsdk.api.TcgSdk2): a session without a stream
// that reports to the listeners it is given.
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class TcgSdk2 implements ITcgSdk {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ITcgListener listener;
    private IStatsListener statsListener;
    private IGameStatusListener statusListener;

    TcgSdk2(ITcgListener listener) {
        this.listener = listener;
        final String clientSession = UUID.randomUUID().toString();
        handler.post(() -> listener.onInitSuccess(clientSession));
    }

    public static class Builder {
        private final ITcgListener listener;

        public Builder(Context context, long appId, ITcgListener listener, IViewRenderer renderer) {
            this.listener = listener;
        }

        public Builder logLevel(LogLevel level) {
            return this;
        }

        public ITcgSdk build() {
            return new TcgSdk2(listener);
        }
    }

    @Override
    public void registerStatsListener(IStatsListener listener) {
        statsListener = listener;
    }

    @Override
    public void registerGameStatusListener(IGameStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void start(String serverSession) {
        handler.post(() -> {
            listener.onConnectionSuccess();
            if (statusListener != null) statusListener.onGameStarted();
            if (statsListener != null) statsListener.onStats(0, 0, 0);
        });
    }

    @Override
    public void replaceRenderer(GameView view) {
    }

    @Override
    public void pause(Runnable done) {
        paused(true, done);
    }

    @Override
    public void resume(Runnable done) {
        paused(false, done);
    }

    private void paused(boolean paused, Runnable done) {
        if (statusListener != null) statusListener.onGamePaused(paused);
        if (done != null) done.run();
    }

    @Override
    public void sendKeyboardEvent(int keyCode, boolean down) {
    }

    @Override
    public void sendGamepadEvent(int key, int value, boolean down) {
    }
}
