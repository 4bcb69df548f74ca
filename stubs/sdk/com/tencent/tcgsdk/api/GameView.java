// Stands in for the cloud-gaming SDK's render view (com.tencent.tcgsdk.api.GameView): a plain view that is
// its own renderer and draws no frames.
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.twebrtc.EglBase;
import org.twebrtc.RendererCommon;
import org.twebrtc.VideoFrame;

public class GameView extends View implements IViewRenderer {
    private ITcgSdk sdk;
    private CursorType.TouchClickKey touchClickKey;

    public GameView(Context context) {
        super(context);
    }

    public void setTouchClickKey(CursorType.TouchClickKey key) {
        touchClickKey = key;
    }

    /** The renderer the SDK draws the stream with. */
    public IViewRenderer getSurfaceRenderer() {
        return this;
    }

    public void setSDK(ITcgSdk sdk) {
        this.sdk = sdk;
    }

    /** A touch on the stream: a tap presses the touch-click mouse key. */
    public boolean handleMotion(MotionEvent event) {
        return sdk != null && touchClickKey != null;
    }

    @Override
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
    }

    @Override
    public void release() {
    }

    @Override
    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
