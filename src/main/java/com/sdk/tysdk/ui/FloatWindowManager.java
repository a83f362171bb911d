/*
 * Shows a draggable floating view in a window over the app and snaps it to a screen edge. A view
 * added through addWindowView uses this object as its touch listener. Touches and a main-looper
 * Handler then drive a timed sequence. Holding a press for 100 ms enables dragging, and releasing
 * snaps the view to the left or right edge. One second later the edge style is applied, and three
 * seconds after that the view fades to 70% opacity. isActivated returns false once those timers
 * have run with no drag since, and reading it sets it back to true.
 */
package com.sdk.tysdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class FloatWindowManager implements Handler.Callback, View.OnTouchListener {

    private static final String TAG = FloatWindowManager.class.getSimpleName();

    private static final int MSG_ADSORB_FLOAT_WINDOW = 1, MSG_HIDE_FLOAT_WINDOW = 0, MSG_START_MOVE_WINDOW = 2;

    /**
     * A release counts as a drag, not a click, when the window ends at least 5 pixels from where
     * the press began on either axis.
     */
    private static final int MAX_OFFSET = 5;
    private static final int MAX_SHOW_TIMEOUT = 3000;
    private static final int MAX_START_MOVE_TIMEOUT = 100;
    private static final int MAX_ADSORB_EDGE_TIMEOUT = 1000;

    private FloatWindowView mWindowView;

    private volatile boolean isActivated = true;

    private volatile boolean isAddedWindow = false;

    private volatile boolean isCanMove = false;

    /**
     * True when the last edge-snap message found the window at the left edge (x is 0), false for
     * the right edge.
     */
    private boolean isLeftOrRight = true;

    /**
     * A zero-length array used only as the monitor that guards adding and removing the window.
     */
    private byte[] mLock = new byte[0];

    private final WindowManager.LayoutParams mLayoutParams;

    private final WindowManager mWindowManager;

    private Point mOldPoint = new Point();

    private final Handler mHandler;
    private Context mContext;

    public FloatWindowManager(Context context, WindowManager windowManager) {
        mContext = context;
        mWindowManager = windowManager;
        mLayoutParams = new WindowManager.LayoutParams();
        // Bound to the main looper, so the timer messages always run on the UI thread, whichever
        // thread schedules them.
        mHandler = new Handler(Looper.getMainLooper(), this);
        initWindowManagerValues();
    }

    void initWindowManagerValues() {
        DisplayMetrics metric = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metric);
        int screenHeight = metric.heightPixels;

        mLayoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        // FLAG_NOT_FOCUSABLE lets key input pass to the window beneath. The start position is the
        // left edge at a quarter of the screen height, for example y = 480 on a 1920-pixel-tall
        // display.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLayoutParams.x = 0;
        mLayoutParams.y = screenHeight / 4;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Has an effect only after addWindowView has stored a view.
        if (mWindowView != null) {
            mWindowView.setOnClickListener(listener);
            mWindowView.showOrCloseYyyIcon();
        }
    }

    public void addWindowView(FloatWindowView windowView) {
        addWindowView(windowView, MAX_ADSORB_EDGE_TIMEOUT);
    }

    public void addWindowView(FloatWindowView windowView, long adsorbEdgeTimeout) {
        synchronized (mLock) {
            mWindowView = windowView;
            mWindowView.setOnTouchListener(this);
            mWindowManager.addView(mWindowView, mLayoutParams);
            isAddedWindow = true;
        }
        // Schedules the first edge snap outside the lock, after the given delay (1000 ms by
        // default).
        mHandler.sendEmptyMessageDelayed(MSG_ADSORB_FLOAT_WINDOW, adsorbEdgeTimeout);
    }

    public void removeWindowView(View view) {
        synchronized (mLock) {
            mWindowManager.removeView(view);
            isAddedWindow = false;
        }
    }

    public boolean isAddedWindow() {
        return isAddedWindow;
    }

    public final boolean isActivated() {
        // Read-and-reset: the result reflects the state since the last call, and the flag is true
        // again afterwards.
        boolean flag = isActivated;
        isActivated = true;
        return flag;
    }

    public void clearAllMessage() {
        // The start-move timer is not cleared here; onTouch handles that timer itself.
        mHandler.removeMessages(MSG_ADSORB_FLOAT_WINDOW);
        mHandler.removeMessages(MSG_HIDE_FLOAT_WINDOW);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Cancels any pending snap, fade or start-move so the view stays unchanged while
                // it is held. It then starts a fresh 100 ms timer and records the start position,
                // which is used to measure the drag distance.
                mHandler.removeMessages(MSG_ADSORB_FLOAT_WINDOW);
                mHandler.removeMessages(MSG_HIDE_FLOAT_WINDOW);
                mHandler.removeMessages(MSG_START_MOVE_WINDOW);
                mHandler.sendEmptyMessageDelayed(MSG_START_MOVE_WINDOW, MAX_START_MOVE_TIMEOUT);
                mOldPoint.x = mLayoutParams.x;
                mOldPoint.y = mLayoutParams.y;
                mWindowView.setImageResource();
                break;
            case MotionEvent.ACTION_MOVE:
                // Centres the view under the finger. For example, a width of 120 with rawX 500
                // gives x = 440.
                if (isCanMove) {
                    final int offsetX = v.getMeasuredWidth() / 2;
                    final int offsetY = v.getMeasuredHeight() / 2;
                    final int x = (int) event.getRawX();
                    final int y = (int) event.getRawY();
                    mLayoutParams.x = x - offsetX;
                    mLayoutParams.y = y - offsetY;
                    mWindowManager.updateViewLayout(mWindowView, mLayoutParams);
                    if (mWindowView != null) {
                        mWindowView.showOrCloseYyyIcon();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // A tap released within 100 ms cancels the start-move timer, so isCanMove never
                // becomes true and the window does not follow the finger.
                mHandler.removeMessages(MSG_START_MOVE_WINDOW);
                isCanMove = false;
                DisplayMetrics metric = new DisplayMetrics();
                mWindowManager.getDefaultDisplay().getMetrics(metric);
                int screenWidth = metric.widthPixels;

                // snap to the nearer horizontal edge
                int dx = v.getMeasuredWidth() / 2 + mLayoutParams.x;
                if (dx <= screenWidth / 2) {
                    mLayoutParams.x = 0;
                } else {
                    int screenHeight = metric.heightPixels;
                    mLayoutParams.x = Math.max(screenWidth, screenHeight);
                }
                mWindowManager.updateViewLayout(mWindowView, mLayoutParams);
                mHandler.sendEmptyMessageDelayed(MSG_ADSORB_FLOAT_WINDOW, MAX_ADSORB_EDGE_TIMEOUT);

                // The distance is measured after snapping. A window that starts at x 0 and is
                // dragged on the left half snaps back to 0, so for it only the vertical movement
                // can reach 5.
                int distanceX = Math.abs(mOldPoint.x - mLayoutParams.x);
                int distanceY = Math.abs(mOldPoint.y - mLayoutParams.y);
                if (distanceX >= MAX_OFFSET || distanceY >= MAX_OFFSET) {
                    isActivated = true;
                }
                // Returning true consumes the event, so a drag does not also fire the view's click
                // listener.
                return distanceX >= MAX_OFFSET || distanceY >= MAX_OFFSET;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START_MOVE_WINDOW:
                isCanMove = true;
                break;
            case MSG_ADSORB_FLOAT_WINDOW:
                isActivated = false;
                // After snapping, x is either 0 or a positive edge value, so any x above 0 means
                // the right edge.
                if (mLayoutParams.x > 0) {
                    mWindowView.setRightImageResource();
                    FloatWindowView.getInstance(mContext).showRightStyle();
                    isLeftOrRight = false;
                } else {
                    FloatWindowView.getInstance(mContext).showLeftStyle();
                    mWindowView.setLeftImageResource();
                    isLeftOrRight = true;
                }
                mHandler.removeMessages(MSG_ADSORB_FLOAT_WINDOW);
                mHandler.removeMessages(MSG_HIDE_FLOAT_WINDOW);
                // Each snap restarts a single 3-second fade timer. Removing both messages first
                // ensures that only one snap and one fade are ever pending.
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_FLOAT_WINDOW, MAX_SHOW_TIMEOUT);
                break;
            case MSG_HIDE_FLOAT_WINDOW:
                mWindowView.setAlpha(0.7f);
                isActivated = false;
                break;
        }
        return true;
    }

    public boolean isLeftOrRight() {
        return isLeftOrRight;
    }

}
