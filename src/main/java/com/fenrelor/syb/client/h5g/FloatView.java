/*
 * Keeps a floating TextView under the finger while it is dragged and stores its position in
 * PrefsUtil when a drag ends. Each new instance reads that position back, and a touch with no
 * movement becomes a click.
 */
package com.fenrelor.syb.client.h5g;

import android.content.Context;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.TextView;

import unnamed.FloatPositionTypeToken;
import unnamed.PrefsUtil;

/** The floating button over an H5 game: it can be dragged, and keeps its place across games. */
public class FloatView extends TextView {
    private static final String KEY_POSITION = "h5_float_view_position";
    private float lastX, lastY;
    private boolean moved;

    public FloatView(Context context) {
        super(context);
        Pair<Integer, Integer> position = PrefsUtil.getObject(KEY_POSITION, new FloatPositionTypeToken(this).getType());
        if (position != null) {
            setX(position.first);
            setY(position.second);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                // The view moves by the raw screen delta since the last event: raw x going from
                // 100 to 130 shifts it 30 pixels right.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
                if (moved) PrefsUtil.putObject(KEY_POSITION, new Pair<>((int) getX(), (int) getY()));
                else performClick();
                break;
        }
        // These are recorded after the switch, so the first move is measured from the down
        // position.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
