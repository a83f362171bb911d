/*
 * Robolectric tests of the floating view's behaviour. setUp resumes the handle so that TYApi adds
 * the shared view, tearDown stops it so the view is removed, and every test starts with the view
 * added. Touches go straight to the view, and the looper clock is advanced to fire delayed work.
 * The helpers read the window x, the icon resource and the text visibility.
 */
package com.sdk.tysdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalritia.R;
import com.mellerel.presenter.DoHandle;
import com.mellerel.presenter.SuperHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowManagerTest {

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private Activity activity;
    private DoHandle handle;
    private FloatWindowView view;
    private int clicks;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperHelper.geApi().init(activity, true);
        handle = SuperHelper.geApi().getGameHandle();
        // Resume is what makes TYApi add the float view.
        handle.activity_resume();
        view = FloatWindowView.getInstance(activity);
        // Counts taps, so a drag can be told apart from a click.
        view.setOnClickListener(v -> clicks++);
        looper.idle();
    }

    @After
    public void tearDown() {
        // Removes the shared view so that the next test's resume adds it afresh.
        handle.activity_stop();
        looper.idle();
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Event and down time are both now, and meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void wait(int millis) {
        // Advances the looper clock and runs only the delayed posts that fall due within the given
        // time.
        looper.idleFor(Duration.ofMillis(millis));
    }

    private int x() {
        // The view's window x position.
        return ((WindowManager.LayoutParams) view.getLayoutParams()).x;
    }

    private int icon() {
        ImageView icon = view.findViewById(R.id.tysdkn_iv_float);
        // The resource id that the icon's current drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private int visibility(int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void resumeAddsTheViewOnceAndStopRemovesIt() {
        assertNotNull(view.getParent());
        // A second resume while the view is added leaves it as it is.
        handle.activity_resume();
        handle.activity_stop();
        looper.idle();
        assertNull(view.getParent());
        handle.activity_resume();
        assertNotNull(view.getParent());
    }

    @Test
    public void restingViewTakesTheEdgeStyleThenDims() {
        touch(MotionEvent.ACTION_DOWN, 10, 200);
        touch(MotionEvent.ACTION_UP, 10, 200);
        // At 999 ms after release the full icon is still showing; the edge style arrives at
        // exactly 1000 ms.
        wait(999);
        assertEquals(R.drawable.tysdkn_floating_view_icon_norma, icon());
        wait(1);
        // Resting near the left edge gives the left icon with the text on its right.
        assertEquals(R.drawable.tysdkn_pull_left_, icon());
        assertEquals(View.VISIBLE, visibility(R.id.tysdkn_float_tv_text));
        assertEquals(View.GONE, visibility(R.id.tysdkn_float_right_tv_text));
        assertEquals(1f, view.getAlpha(), 0f);
        wait(3000);
        // 3000 ms after the edge style the view dims to 0.7.
        assertEquals(0.7f, view.getAlpha(), 0f);

        touch(MotionEvent.ACTION_DOWN, 10, 200);
        // A new touch brings back full alpha and the full icon straight away.
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(R.drawable.tysdkn_floating_view_icon_norma, icon());
    }

    @Test
    public void dragSnapsToTheNearerEdgeAndATapClicks() {
        // The badge is hidden first, so seeing it again shows that the drag restored the full-icon
        // state.
        view.findViewById(R.id.tysdkn_yyy_icon).setVisibility(View.GONE);
        touch(MotionEvent.ACTION_DOWN, 10, 200);
        touch(MotionEvent.ACTION_MOVE, 300, 300);
        // A move within 100 ms of the down is ignored, so the view has not moved yet.
        assertEquals(0, x());
        wait(100);
        touch(MotionEvent.ACTION_MOVE, 300, 300);
        // After 100 ms the view centres on the finger horizontally, for example x = 300 - width/2.
        assertEquals(300 - view.getMeasuredWidth() / 2, x());
        assertEquals(View.VISIBLE, visibility(R.id.tysdkn_yyy_icon));
        touch(MotionEvent.ACTION_UP, 300, 300);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // On release it snaps to the nearer side; here that sets x to the larger display
        // dimension.
        assertEquals(Math.max(metrics.widthPixels, metrics.heightPixels), x());
        looper.idle();
        // A drag is not a tap, so the click listener never fires.
        assertEquals(0, clicks);

        wait(1000);
        assertEquals(View.VISIBLE, visibility(R.id.tysdkn_float_right_tv_text));
        assertEquals(View.GONE, visibility(R.id.tysdkn_float_tv_text));
        // Resting at the right edge gives the right icon and the right-hand text.
        assertEquals(R.drawable.tysdkn_pull_right_, icon());

        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        looper.idle();
        // A down and an up at the same spot count as exactly one click.
        assertEquals(1, clicks);
    }

}
