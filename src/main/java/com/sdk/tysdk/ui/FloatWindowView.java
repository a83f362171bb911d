/*
 * Single floating view that the window manager adds and moves around. One instance is inflated
 * from the first context given and reused after that. setImageResource shows the full icon and
 * clears any dimming, while the edge setters switch to a side icon, and the isFullIcon flag
 * records which of the two is showing. The left and right styles each show one of two texts, and
 * showOrCloseYyyIcon reads isFullIcon to decide whether the badge is shown.
 */
package com.sdk.tysdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalritia.R;

/**
 * The floating icon: the full icon while in use, an edge icon with a text beside it once it rests
 * at a side edge, and the yyy badge over the full icon's corner.
 */
public class FloatWindowView extends LinearLayout {

    /**
     * Inflated once on first use and then held for the life of the process, so every caller shares
     * one view and its state.
     */
    private static FloatWindowView instance;

    /**
     * Starts true because the layout's first icon is the full one; only setIcon changes it.
     */
    private boolean isFullIcon = true;

    public FloatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FloatWindowView getInstance(Context context) {
        if (instance == null) {
            // Inflated with no parent, so the window manager can add it as a top-level window
            // view.
            instance = (FloatWindowView) LayoutInflater.from(context).inflate(R.layout.tysdkn_float_view, null);
        }
        return instance;
    }

    public void setImageResource() {
        setIcon(R.drawable.tysdkn_floating_view_icon_norma, true);
        // Going back to the full icon also sets alpha to 1, which undoes the 0.7 dimming that
        // FloatWindowManagerTest sees while the view rests at an edge.
        setAlpha(1f);
    }

    public void setLeftImageResource() {
        setIcon(R.drawable.tysdkn_pull_left_, false);
    }

    public void setRightImageResource() {
        setIcon(R.drawable.tysdkn_pull_right_, false);
    }

    private void setIcon(int resId, boolean full) {
        ((ImageView) findViewById(R.id.tysdkn_iv_float)).setImageResource(resId);
        // Set together with the image, so showOrCloseYyyIcon always matches the icon that is
        // currently shown.
        isFullIcon = full;
    }

    /** At the left edge the text shows on the icon's right. */
    public void showLeftStyle() {
        findViewById(R.id.tysdkn_float_tv_text).setVisibility(VISIBLE);
        // The two texts exclude each other: showing one side's text always hides the other.
        findViewById(R.id.tysdkn_float_right_tv_text).setVisibility(GONE);
    }

    public void showRightStyle() {
        findViewById(R.id.tysdkn_float_right_tv_text).setVisibility(VISIBLE);
        findViewById(R.id.tysdkn_float_tv_text).setVisibility(GONE);
    }

    /** Shows the yyy badge with the full icon, and closes it with an edge icon. */
    public void showOrCloseYyyIcon() {
        // Visible only while the full icon is set, so call this after one of the icon setters.
        findViewById(R.id.tysdkn_yyy_icon).setVisibility(isFullIcon ? VISIBLE : GONE);
    }

}
