/*
 * Sample game screen that drives the SDK through SuperHelper's handle. onCreate starts the handle,
 * registers listeners that write every login, pay and logout result into one text view, and then
 * forwards creation. Buttons call login, game_info, pay, logout and logout_game, and every
 * lifecycle callback is passed on to the handle after super has run.
 */
package com.telradex.bt.qipa;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.LogoutListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.presenter.DoHandle;
import com.mellerel.presenter.SuperHelper;
import com.mellerel.superutil.ReflectionUtil;

/** The game's screen: starts the SDK, forwards its lifecycle, and shows each result in tv_userInfo. */
public class MainActivity extends Activity implements View.OnClickListener {

	private TextView tvUserInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tvUserInfo = (TextView) findViewById(R.id.tv_userInfo);
		// All five buttons share this activity as their click listener, and onClick tells them
		// apart by view id.
		for (int id : new int[] { R.id.btn_login, R.id.btn_uploadUserInfo, R.id.btn_pay, R.id.btn_logout, R.id.btn_finish }) {
			findViewById(id).setOnClickListener(this);
		}

		// init has to come before any handle() call, because getGameHandle returns null until
		// then; true lets WarnDialog show.
		SuperHelper.geApi().init(this, true);
		// The listeners are set on the handle that init just created; a later init would need them
		// registered again.
		handle().set_login_listen(new LoginListen() {

			@Override
			public void success(String data) {
				tvUserInfo.setText("login: " + data);
			}
		});
		handle().set_pay_listen(new PayListen() {

			@Override
			public void success(String data) {
				tvUserInfo.setText("pay success: " + data);
			}

			@Override
			public void defeat(String data) {
				tvUserInfo.setText("pay defeat: " + data);
			}
		});
		handle().set_logout_listen(new LogoutListen() {

			@Override
			public void success(String data) {
				tvUserInfo.setText("logout: " + data);
			}
		});
		// Forwarded last, so the channel starts with the listeners already in place.
		handle().activity_creat(this, savedInstanceState);
	}

	private DoHandle handle() {
		// Read fresh every time, so every call reaches the handle from the most recent init.
		return SuperHelper.geApi().getGameHandle();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			handle().login();
			break;
		case R.id.btn_uploadUserInfo:
			// A fixed sample role; after game_info, ReflectionUtil reads role id 1001 back out of
			// the remark.
			GameInfor info = new GameInfor();
			info.setRole_id("1001");
			info.setRole_name("hero");
			info.setRole_level("1");
			info.setService_id("1");
			info.setService_name("server 1");
			info.setMoney(100);
			info.setVip("0");
			info.setPartyName("");
			info.setRole_type("enterserver");
			handle().game_info(info);
			tvUserInfo.setText("role: " + new ReflectionUtil().getRoleId());
			break;
		case R.id.btn_pay:
			String amount = ((EditText) findViewById(R.id.edit_pay)).getText().toString();
			// An empty field would make parseInt throw, and this check gives that case its own
			// message first.
			if (amount.isEmpty()) {
				tvUserInfo.setText("pay: no amount");
				break;
			}
			MellerelPay pay = new MellerelPay();
			pay.setRole_id("1001");
			pay.setRole_name("hero");
			pay.setRole_level("1");
			pay.setService_id("1");
			pay.setService_name("server 1");
			pay.setGood_id("gold");
			pay.setGood_name("gold");
			pay.setCount(1);
			try {
				// Text beyond int range, such as 99999999999, makes parseInt throw, and pay is
				// then skipped.
				pay.setMoney(Integer.parseInt(amount));
			} catch (NumberFormatException e) {
				tvUserInfo.setText("pay: amount too large");
				break;
			}
			// pay creates the order id, and the result comes back through the PayListen registered
			// in onCreate.
			handle().pay(pay);
			break;
		case R.id.btn_logout:
			handle().logout();
			break;
		case R.id.btn_finish:
			// The activity finishes only if the channel answers confirm; cancel leaves the game
			// running.
			handle().logout_game(new LogoutGameListen() {

				@Override
				public void confirm() {
					finish();
				}

				@Override
				public void cancel() {
				}
			});
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each lifecycle callback runs super first and then forwards, relying on the handle that
		// onCreate's init created.
		handle().activity_start();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		handle().activity_restart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// FloatWindowManagerTest shows that resume adds the channel's float view and stop removes
		// it.
		handle().activity_resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		handle().activity_pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		handle().activity_stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handle().activity_destroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handle().activity_newIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		handle().activity_Result(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// MainActivityTest expects this callback, not re-creation, on rotation, and a warning
		// logged under the shared tag.
		handle().activity_configurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Called after super has saved the activity's own state, so the channel adds its data to
		// the same bundle.
		handle().activity_save_instance_state(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		handle().activity_restore_instance_state(savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		handle().activity_RequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
