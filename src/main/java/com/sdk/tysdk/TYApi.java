/*
 * Adds the channel's single floating view to an activity window and removes it again. A
 * FloatWindowManager is kept between calls, and its added flag decides whether showFloatView
 * builds a new one, so a resume after a stop adds the view again. FloatWindowManagerTest expects
 * resume to add the view and stop to remove it.
 */
package com.sdk.tysdk;

import android.app.Activity;

import com.sdk.tysdk.ui.FloatWindowManager;
import com.sdk.tysdk.ui.FloatWindowView;

/** The channel's floating icon, shown while the game's activity is visible. */
public class TYApi {

    private FloatWindowManager floatWindowManager;

    /** Adds the float view to the activity's window, once: a view still added stays as it is. */
    public void showFloatView(Activity activity) {
        // A new manager is built when there is none yet or when its view was removed; while the
        // view is still added, repeated calls do nothing.
        if (floatWindowManager == null || !floatWindowManager.isAddedWindow()) {
            floatWindowManager = new FloatWindowManager(activity, activity.getWindowManager());
            // FloatWindowView.getInstance hands out the same view every time, so it keeps its icon
            // and text state from one manager to the next.
            floatWindowManager.addWindowView(FloatWindowView.getInstance(activity));
        }
    }

    public void removeFloatView(Activity activity) {
        // Does nothing when no view is added; the manager is kept, and its added flag tells the
        // next showFloatView to build a new manager.
        if (floatWindowManager != null && floatWindowManager.isAddedWindow()) {
            floatWindowManager.clearAllMessage();
            floatWindowManager.removeWindowView(FloatWindowView.getInstance(activity));
        }
    }

}
