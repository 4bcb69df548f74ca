/*
 * Turns vertical drags at a list's edge into an over-scroll: onTouch decides when to take over
 * from the list, setOffset moves the view through translationY and notifies update listeners,
 * setState notifies state listeners, and a ValueAnimator returns the offset to zero after release.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a list be dragged past its start or end (at half the finger's pace) and springs it back on
 * release, reporting the drag state and offset to its listeners.
 */
public class OverScrollDecoratorImpl implements OverScrollDecorator, View.OnTouchListener {
    private final RecyclerViewAccessor accessor;
    private final List<OverScrollStateListener> stateListeners = new ArrayList<>();
    private final List<OverScrollUpdateListener> updateListeners = new ArrayList<>();
    private int state;
    /**
     * Raw Y the drag is measured from; it follows the finger while the list scrolls itself, so dy
     * counts only from the moment an edge is reached.
     */
    private float startY;

    public OverScrollDecoratorImpl(RecyclerViewAccessor accessor) {
        this.accessor = accessor;
        accessor.view.setOnTouchListener(this);
    }

    @Override
    public void addStateListener(OverScrollStateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void addUpdateListener(OverScrollUpdateListener listener) {
        updateListeners.add(listener);
    }

    private void setState(int newState) {
        // Listeners also get the old state, so a release (1 or 2 to 3) can be told apart from the
        // finger undoing the drag (1 or 2 to 0).
        int old = state;
        state = newState;
        for (OverScrollStateListener l : stateListeners) l.onOverScrollStateChange(this, old, newState);
    }

    private void setOffset(float offset) {
        accessor.view.setTranslationY(offset);
        for (OverScrollUpdateListener l : updateListeners) l.onOverScrollUpdate(this, state, offset);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - startY;
                if (state == 0 || state == 3) {
                    if (dy > 0 && accessor.isAtStart()) setState(1);
                    else if (dy < 0 && accessor.isAtEnd()) setState(2);
                    else {
                        startY = event.getRawY();
                        return false;
                    }
                }
                // The finger is back at or past where the over-scroll began: offset 0 is reported
                // before state 0, and the list gets the events again.
                if (state == 1 ? dy <= 0 : dy >= 0) {
                    setOffset(0);
                    setState(0);
                    startY = event.getRawY();
                    return false;
                }
                // Half the finger's travel: a 200px drag moves the view 100px; returning true
                // keeps the list from scrolling as well.
                setOffset(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == 1 || state == 2) {
                    setState(3);
                    ValueAnimator back = ValueAnimator.ofFloat(accessor.view.getTranslationY(), 0);
                    back.setDuration(200);
                    back.addUpdateListener(a -> {
                        // Frames write only while still bouncing; a new edge drag changes the
                        // state and stops the animation from moving the view.
                        if (state == 3) setOffset((float) a.getAnimatedValue());
                        if (a.getAnimatedFraction() == 1 && state == 3) setState(0);
                    });
                    back.start();
                    return true;
                }
        }
        return false;
    }
}
