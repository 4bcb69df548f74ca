// Stands in for the cloud-gaming SDK's render view (com.tencent.tcgsdk.api.GameView): a plain view.
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class GameView extends View {
    private ITcgSdk sdk;
    private CursorType.TouchClickKey touchClickKey;

    public GameView(Context context) {
        super(context);
    }

    public void setTouchClickKey(CursorType.TouchClickKey key) {
        touchClickKey = key;
    }

    /** The renderer the SDK draws the stream with (nothing is drawn here). */
    public IViewRenderer getSurfaceRenderer() {
        return null;
    }

    public void setSDK(ITcgSdk sdk) {
        this.sdk = sdk;
    }

    /** A touch on the stream: a tap presses the touch-click mouse key. */
    public boolean handleMotion(MotionEvent event) {
        return sdk != null && touchClickKey != null;
    }
}
