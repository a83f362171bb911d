/* Stand-in for the channel's login and billing SDK (com.tygrm.sdk), which can't be had: only the members that this project calls. */
package com.tygrm.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import java.util.UUID;

/**
 * Answers at once, on the caller's thread: init succeeds (1), each login succeeds (2) with a new
 * token and user id, and a pay is unpaid (5) unless a test has called setPaid(true) (4). It has no
 * screens: a caller raises onSwitchAccount and onLogout on getListener().
 */
public class TYRSDK {

    private static final TYRSDK instance = new TYRSDK();

    private TYRSDKListener listener;
    private TYRUploadInfo roleInfo;
    private boolean paid;
    private int logins;

    public static TYRSDK getInstance() {
        return instance;
    }

    public void TYRInit(Activity activity, TYRSDKListener listener) {
        this.listener = listener;
        listener.onInitChange(1, "init");
    }

    public void login() {
        logins++;
        listener.onLoginChange(2, new TYRLoginBean(UUID.randomUUID().toString(), "user" + logins));
    }

    public void pay(TYRPayGameParams params) {
        if (paid) {
            listener.onPayResult(4, new TYRPayBean("paid"));
        } else {
            listener.onPayResult(5, new TYRPayBean("unpaid"));
        }
    }

    /** Only a test calls this. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public TYRSDKListener getListener() {
        return listener;
    }

    public void reportedRoleInfo(TYRUploadInfo info) {
        roleInfo = info;
    }

    public TYRUploadInfo getRoleInfo() {
        return roleInfo;
    }

    /** No exit dialog of its own: the game's exit goes ahead. */
    public void onKeyDown(Activity activity, ITYRBackCallBack callback) {
        callback.onGameExcit();
    }

    public void onCreate(Activity activity) {
    }

    public void onNewIntent(Intent intent, Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onConfigurationChanged(Configuration newConfig, Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
