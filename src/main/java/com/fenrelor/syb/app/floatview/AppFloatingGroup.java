/*
 * A draggable floating layout inflated from floating_group_view. It is hidden for guest users and
 * whenever a LeaveRoomEvent arrives on the main thread through EventBus. Touch handling works in
 * raw screen coordinates: each move shifts the view by the finger's delta, clamped to the screen.
 * A release counts as a tap that calls toAnchorKitsPage unless a move came more than 200 ms after
 * the press. EventBus registration follows window attach and detach, so events reach the view only
 * while it is attached.
 */
package com.fenrelor.syb.app.floatview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DensityUtil;
import unnamed.LeaveRoomEvent;
import unnamed.ServiceLocator;
import unnamed.UserManager;

/**
 * 顶层APP应用浮窗
 */
public class AppFloatingGroup  extends ConstraintLayout {
    public final int edgeMargin = 10;
    /** 屏幕高度 */
    public int screenHeight;
    /**
     * Read once in the constructor from the display metrics and used only as drag bounds.
     */
    public int screenWidth;
    /**
     * Raw coordinates of the previous touch event. They are written after every event, so each
     * MOVE applies only the delta since the last event.
     */
    public int lastTouchX;
    public int lastTouchY;
    public long touchDownTime;
    public long lastMoveTime;
    /**
     * Becomes true once a MOVE arrives more than 200 ms after the press, and suppresses the tap
     * navigation on release.
     */
    public boolean dragging = false;
    /**
     * The view's position on screen, refreshed in onSizeChanged. It turns screen-edge bounds into
     * offsets for setX and setY.
     */
    public int[] screenLocation = new int[2];
    public AppFloatingGroup(@NonNull Context context) {
        this(context, null);
    }

    public AppFloatingGroup(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppFloatingGroup(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        LayoutInflater.from(context).inflate(R.layout.floating_group_view, this, true);
        // Applies the guest check at construction, so the initial visibility already matches the
        // user state.
        updateVisibility();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public final void refreshGuestVisibility() {
        UserManager userManager = ServiceLocator.get(UserManager.class);
        if (userManager.isGuest()) {
            hide();
        } else {
            setVisibility(VISIBLE);
        }
    }

    public final void updateVisibility() {
        refreshGuestVisibility();
    }

    public void showIfAllowed() {
        refreshGuestVisibility();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveRoom(LeaveRoomEvent event) {
        hide();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Captured on a size change, not during drags, so the clamping bounds stay relative to the
        // position the view had then.
        getLocationOnScreen(screenLocation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int rawX = (int) event.getRawX();
        final int rawY = (int) event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                lastMoveTime = System.currentTimeMillis();
                // The test is on time, not distance. With a press at t=0, a move at t=150 is not a
                // drag but a move at t=250 is. A quick swipe released within 200 ms still
                // navigates on UP.
                dragging = lastMoveTime - touchDownTime > 200;
                int dx = (rawX - lastTouchX);
                int dy = (rawY - lastTouchY);
                int targetX = (int) (getX() + dx);
                int targetY = (int) (getY() + dy);
                // Example: with screenLocation (0, 100), a 1080 px screen width and a view 150 px
                // wide, X is clamped to 0..930. Y has a minimum of -100 plus 25 dp converted to
                // pixels.
                int minX = -screenLocation[0];
                int maxX = screenWidth - screenLocation[0] - getMeasuredWidth();
                int minY = -screenLocation[1] + DensityUtil.dip2px(getContext(), 25.0F);
                int maxY = screenHeight - screenLocation[1] - getMeasuredHeight();

                if (targetX < minX) {
                    targetX = minX;
                }
                if (targetX > maxX) {
                    targetX = maxX;
                }
                if (targetY < minY) {
                    targetY = minY;
                }
                if (targetY > maxY) {
                    targetY = maxY;
                }
                setX(targetX);
                setY(targetY);
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    NavigationUtil.getInstance().toAnchorKitsPage(getContext(), 0);
                }
                break;
        }
        // Updated for every action, including DOWN, so the first MOVE measures its delta from the
        // press point.
        lastTouchX = rawX;
        lastTouchY = rawY;
        // Consumes every event so the whole gesture stays with this view.
        return true;
    }
}
