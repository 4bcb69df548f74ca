/*
 * Builds every control once, in the constructor, from the JSON, then acts only as a relay. Pad
 * button events go out through onKey(int, int, boolean), soft keyboard presses and releases go to
 * the SDK, and plain touches go to the delegate. The two listeners can be set or replaced at any
 * time; while one is null, its events are dropped.
 */
package com.fenrelor.syb.client.home.gameyun;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.tencent.tcgsdk.api.ITcgSdk;
import com.tencent.tcgui.keyboard.IKeyboardListener;
import com.tencent.tcgui.keyboard.KeyboardView;
import com.tencent.tcgui.listener.ControllerEventListener;
import com.tencent.tcgui.model.ButtonViewModel;
import com.tencent.tcgui.view.ButtonView;
import com.tencent.tcgui.view.DpadView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogUtil;
import unnamed.Logger;

/**
 * The virtual controls over a cloud game: the game's pad buttons, laid out from its keyboard JSON
 * (an array of {key, value, left, top, width, height, dpad}, sizes in dp), and a soft keyboard
 * behind the "键盘" button. Pad keys go to the virtual control listener, typed keys to the SDK, and a
 * touch elsewhere to the game pad touch delegate.
 */
public class ControlView extends FrameLayout implements ControllerEventListener, IKeyboardListener {
    /**
     * Gets each pad button's key and value from its JSON entry, with pressed true on press and
     * false on release.
     */
    public interface OnVirtualControlListener {
        void onControlKey(int key, int value, boolean pressed);
    }

    private final ITcgSdk sdk;
    private final KeyboardView keyboardView;
    /**
     * Both can stay null; the handlers below check for it.
     */
    private OnVirtualControlListener controlListener;
    private OnTouchListener touchDelegate;

    public ControlView(Context context, ITcgSdk sdk, String keyboardJson) {
        super(context);
        this.sdk = sdk;
        try {
            // A null or empty string parses as no buttons. A bad entry ends the loop, keeping the
            // buttons added before it, and the keyboard is still built.
            JSONArray buttons = new JSONArray(keyboardJson == null || keyboardJson.isEmpty() ? "[]" : keyboardJson);
            for (int i = 0; i < buttons.length(); i++) addButton(buttons.getJSONObject(i));
        } catch (JSONException e) {
            Logger.warn("ControlView", "bad keyboard json: %s", e.getMessage());
        }
        keyboardView = new KeyboardView(context);
        keyboardView.setOnKeyboardListener(this);
        // Hidden until the 键盘 button shows it.
        keyboardView.setVisibility(GONE);
        // Added after the pad buttons, so it draws over them along the bottom edge.
        addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView keyboardButton = new TextView(context);
        keyboardButton.setText("键盘");
        // Each tap flips the keyboard between VISIBLE and GONE.
        keyboardButton.setOnClickListener(v -> keyboardView.setVisibility(keyboardView.getVisibility() == VISIBLE ? GONE : VISIBLE));
        addView(keyboardButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private void addButton(JSONObject json) {
        ButtonViewModel model = new ButtonViewModel(R.drawable.pad_key_normal, R.drawable.pad_key_hover);
        model.setKey(json.optInt("key"));
        model.setValue(json.optInt("value"));
        // A missing width or height falls back to 48 dp before conversion to pixels.
        model.setWidth(DialogUtil.dp2px(getContext(), json.optInt("width", 48)));
        model.setHeight(DialogUtil.dp2px(getContext(), json.optInt("height", 48)));
        // An entry with "dpad": true gets a DpadView and any other gets a ButtonView; both report
        // to this view.
        ButtonView button = json.optBoolean("dpad") ? new DpadView(getContext()) : new ButtonView(getContext());
        button.init(model);
        button.setEventListener(this);
        // Size and margins are in pixels, and the margins place the button from the frame's
        // top-left corner.
        LayoutParams params = new LayoutParams((int) model.getWidth(), (int) model.getHeight());
        params.leftMargin = (int) DialogUtil.dp2px(getContext(), json.optInt("left"));
        params.topMargin = (int) DialogUtil.dp2px(getContext(), json.optInt("top"));
        addView(button, params);
    }

    public void setOnVirtualControlListener(OnVirtualControlListener listener) {
        controlListener = listener;
    }

    public void setGamePadTouchDelegate(OnTouchListener delegate) {
        touchDelegate = delegate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a delegate it returns false, so the touch is not consumed.
        return touchDelegate != null && touchDelegate.onTouch(this, event);
    }

    @Override
    public void onKey(int key, int value, boolean pressed) {
        if (controlListener != null) controlListener.onControlKey(key, value, pressed);
    }

    /** The keyboard's own keys (9003 and up) stay here; 9003 hides the keyboard. */
    @Override
    public void onPress(int keyCode, boolean group) {
        // Codes below KEYCODE_GAME are sent to the SDK with true on press and false on release.
        if (keyCode < KeyboardView.KEYCODE_GAME) sdk.sendKeyboardEvent(keyCode, true);
    }

    @Override
    public void onRelease(int keyCode, boolean group) {
        if (keyCode < KeyboardView.KEYCODE_GAME) sdk.sendKeyboardEvent(keyCode, false);
    }

    @Override
    public void onKey(int keyCode, boolean group) {
        if (keyCode == KeyboardView.KEYCODE_GAME) keyboardView.setVisibility(GONE);
    }
}
