/*
 * Base class that turns channel results into JSON for the game. A channel subclass supplies the
 * abstract login, role, logout, pay and activity-lifecycle hooks. When its SDK answers, it calls
 * back into login(token, user_id, ext) or one of the send_ helpers. Those methods build joData or
 * joPay and pass them to the listeners that the game registered. The user, token, role and current
 * order stay in fields shared with the subclass, and getRemark reads them back out.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.LogoutListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.superutil.Constant;
import com.mellerel.superutil.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The game-facing calls, which each channel class maps onto its SDK, and the state that the channel
 * results fill: the user, the role data, the order, and the JSON handed to the game's listeners.
 */
public abstract class DoHandle {

	protected Activity activity;
	/**
	 * SuperHelper.init sets this only after the constructor has returned, so it is still false
	 * while a subclass constructor runs.
	 */
	protected boolean isOpen;
	protected String super_user_id;
	protected String super_token;
	/**
	 * Built again on every channel login; the tests expect the same string to come back to the
	 * LogoutListen when that user logs out.
	 */
	protected JSONObject joData;
	protected JSONObject joPay;
	/**
	 * A new value on every pay call, so a repeated purchase of the same goods gets a different
	 * order id, as TianyuyouDoTest checks.
	 */
	protected String order_id;
	protected GameInfor gameInfor;

	/**
	 * These stay null until the game registers them; the send_ helpers call them directly, so all
	 * three must be set before any channel result arrives.
	 */
	private LoginListen loginListen;
	private PayListen payListen;
	private LogoutListen logoutListen;

	public DoHandle(Activity activity) {
		this.activity = activity;
	}

	public abstract void set_game_id(String game_id);

	public abstract void set_package_name(String package_name);

	public abstract void login();

	public abstract void game_info(GameInfor info);

	public abstract void logout();

	public abstract void logout_game(LogoutGameListen listen);

	protected abstract void child_pay(MellerelPay pay);

	public abstract void activity_creat(Activity activity, Bundle savedInstanceState);

	public abstract void activity_newIntent(Intent newIntent);

	public abstract void activity_restart();

	public abstract void activity_restore_instance_state(Bundle savedInstanceState);

	public abstract void activity_resume();

	public abstract void activity_configurationChanged(Configuration newConfig);

	public abstract void activity_start();

	public abstract void activity_save_instance_state(Bundle outState);

	public abstract void activity_pause();

	public abstract void activity_RequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults);

	public abstract void activity_stop();

	public abstract void activity_Result(int requestCode, int resultCode, Intent data);

	public abstract void activity_destroy();

	/** The game's pay call: a new order, whose joPay the pay listener gets back. */
	public void pay(MellerelPay pay) {
		// A random UUID with its dashes removed, 32 hex characters; for example
		// 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
		order_id = UUID.randomUUID().toString().replace("-", "");
		// A new object for each call, so no field from an earlier order carries over into this
		// one.
		joPay = new JSONObject();
		try {
			joPay.put("order_id", order_id);
			joPay.put("good_id", pay.getGood_id());
			joPay.put("money", pay.getMoney());
		} catch (JSONException e) {
			// A failed put is only logged, and child_pay still runs with whatever fields were
			// already added.
			LogUtil.w(Constant.tagWarn, "pay:" + e);
		}
		// Runs last, after order_id and joPay are in place, so the subclass can read both while it
		// starts the channel payment and then report through send_pay_listen_success or
		// send_pay_listen_defeat.
		child_pay(pay);
	}

	public void setData(GameInfor info) {
		// getRemark takes super_role_id from this; passing null makes that key drop out again.
		gameInfor = info;
	}

	/** The channel's login result, handed to the game as joData. */
	public void login(String token, String user_id, String ext) {
		// Both values stay in the fields after the listener has fired, so getRemark and later
		// calls can still read them.
		super_token = token;
		super_user_id = user_id;
		joData = new JSONObject();
		try {
			joData.put("super_user_id", super_user_id);
			joData.put("super_token", super_token);
		} catch (JSONException e) {
			LogUtil.w(Constant.tagWarn, "login:" + e);
		}
		// Concatenating with an empty string gives joData.toString(), for example
		// {"super_user_id":"u1","super_token":"t1"} with the keys in the order they were put,
		// which is the order MainActivityTest's pattern expects.
		send_login_listen_success("" + joData);
	}

	/** The pass-through JSON that ReflectionUtil reads; a value not known is left out. */
	public String getRemark() {
		// Putting a null value removes the key, so the remark is {} before login and has no
		// super_role_id until role data is set; after login alone it is
		// {"super_user_id":…,"super_token":…}.
		JSONObject remark = new JSONObject();
		try {
			remark.put("super_user_id", super_user_id);
			remark.put("super_role_id", gameInfor == null ? null : gameInfor.getRole_id());
			remark.put("super_token", super_token);
		} catch (JSONException e) {
			LogUtil.w(Constant.tagWarn, "getRemark:" + e);
		}
		return remark.toString();
	}

	public void set_login_listen(LoginListen listen) {
		loginListen = listen;
	}

	public void set_pay_listen(PayListen listen) {
		payListen = listen;
	}

	public void set_logout_listen(LogoutListen listen) {
		logoutListen = listen;
	}

	protected void send_login_listen_success(String data) {
		// Each send_ helper forwards straight to the listener on the caller's thread, without any
		// copy or queue in between.
		loginListen.success(data);
	}

	protected void send_pay_listen_success(String data) {
		payListen.success(data);
	}

	protected void send_pay_listen_defeat(String data) {
		payListen.defeat(data);
	}

	protected void send_logout_listen_success(String data) {
		logoutListen.success(data);
	}

}
