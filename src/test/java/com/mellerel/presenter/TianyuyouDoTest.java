/*
 * Robolectric tests of the channel handle built by SuperHelper.init. Each test records every
 * listener call as "kind:data" in one list and checks the newest entry with last. It then reads
 * the user, token and role back through ReflectionUtil. The tests cover login and role data, party
 * and report type mapping, pay defeat and success, logout with its WarnDialog, SDK-side logouts,
 * and the exit question.
 */
package com.mellerel.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.superutil.ReflectionUtil;
import com.telradex.bt.qipa.R;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TianyuyouDoTest {

	/**
	 * Filled in call order by the listeners that start registers; tests read only its last entry.
	 */
	private final List<String> events = new ArrayList<>();
	private final ReflectionUtil reflection = new ReflectionUtil();
	private Activity activity;
	private DoHandle handle;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Uses isOpen true, so logout dialogs show unless a test calls start(false).
		start(true);
	}

	private void start(boolean isOpen) {
		// init makes a fresh handle, so the listeners have to be registered again after it.
		SuperHelper.geApi().init(activity, isOpen);
		handle = SuperHelper.geApi().getGameHandle();
		handle.set_login_listen(data -> events.add("login:" + data));
		handle.set_logout_listen(data -> events.add("logout:" + data));
		handle.set_pay_listen(new PayListen() {

			@Override
			public void success(String data) {
				events.add("success:" + data);
			}

			@Override
			public void defeat(String data) {
				events.add("defeat:" + data);
			}
		});
	}

	private String last(String kind) {
		// An empty list makes get(-1) throw; otherwise only the newest event is checked, and its
		// prefix is stripped, so "login:{…}" gives "{…}".
		String event = events.get(events.size() - 1);
		assertTrue(event, event.startsWith(kind + ":"));
		return event.substring(kind.length() + 1);
	}

	private static GameInfor role(String roleType, String partyName) {
		GameInfor info = new GameInfor();
		info.setRole_id("1001");
		info.setMoney(50);
		info.setPartyName(partyName);
		info.setRole_type(roleType);
		return info;
	}

	private WarnDialog shownDialog() {
		// Runs pending main-looper work, so a committed show or dismiss has taken effect before
		// the lookup.
		shadowOf(Looper.getMainLooper()).idle();
		return (WarnDialog) activity.getFragmentManager().findFragmentByTag("warnDialog");
	}

	@Test
	public void loginWaitsForTheGameAndHandsJoDataOn() throws Exception {
		assertTrue(events.isEmpty());
		// Nothing is known before login, so the remark has none of these keys.
		assertNull(reflection.getUserId());
		assertNull(reflection.getToken());

		handle.login();
		JSONObject joData = new JSONObject(last("login"));
		assertEquals(joData.getString("super_user_id"), reflection.getUserId());
		assertEquals(joData.getString("super_token"), reflection.getToken());
		// No role has been sent yet, so super_role_id is still missing.
		assertNull(reflection.getRoleId());

		handle.game_info(role("enterserver", "guild"));
		assertEquals("1001", reflection.getRoleId());
	}

	@Test
	public void gameInfoReportsPartyAndUploadType() {
		// Each row holds role_type, partyName, the expected party and the expected report type; an
		// empty or a null party both map to the same fixed text, and an unknown role_type leaves
		// the type null.
		String[][] cases = { { "enterserver", "", "\u65e0\u5e2e\u6d3e", "JOIN_SERVER" },
				{ "createrole", "guild", "guild", "CREATE_ROLE" }, { "levelup", null, "\u65e0\u5e2e\u6d3e", "UPGRADE" },
				{ "other", "guild", "guild", null } };
		for (String[] c : cases) {
			handle.game_info(role(c[0], c[1]));
			TYRUploadInfo info = TYRSDK.getInstance().getRoleInfo();
			assertEquals(c[2], info.getPartyname());
			assertEquals(c[3] == null ? null : UserUploadType.valueOf(c[3]), info.getType());
		}
	}

	@Test
	public void payAnswersDefeatWhileUnpaidAndSuccessOncePaid() throws Exception {
		handle.login();
		handle.game_info(role("enterserver", "guild"));
		MellerelPay pay = new MellerelPay();
		pay.setGood_id("gold");
		pay.setMoney(6);

		handle.pay(pay);
		JSONObject defeat = new JSONObject(last("defeat"));
		assertEquals("gold", defeat.getString("good_id"));
		assertEquals(6, defeat.getInt("money"));

		// Reset in finally so that later tests start unpaid even if pay throws.
		TYRSDK.getInstance().setPaid(true);
		try {
			handle.pay(pay);
		} finally {
			TYRSDK.getInstance().setPaid(false);
		}
		JSONObject success = new JSONObject(last("success"));
		// Each pay call makes a new order id, even for identical goods.
		assertNotEquals(defeat.getString("order_id"), success.getString("order_id"));
	}

	@Test
	public void logoutClearsTheUserAndTheNextLoginReinits() throws Exception {
		handle.login();
		String joData = last("login");
		handle.game_info(role("enterserver", "guild"));

		handle.logout();
		// The logout listener gets back the exact joData string from the login.
		assertEquals(joData, last("logout"));
		assertNull(reflection.getUserId());
		assertNull(reflection.getRoleId());
		assertNull(reflection.getToken());
		WarnDialog dialog = shownDialog();
		TextView text = dialog.getDialog().findViewById(R.id.super_warn_dialog_text);
		// The dialog text is a fixed prefix followed by the logout JSON.
		assertEquals("注销成功" + joData, text.getText().toString());
		dialog.getDialog().findViewById(R.id.super_warn_dialog_ok).performClick();
		assertNull(shownDialog());

		handle.login();
		String next = new JSONObject(last("login")).getString("super_user_id");
		// Logging in after a logout yields a different user id, which shows the channel started
		// again.
		assertNotEquals(new JSONObject(joData).getString("super_user_id"), next);
		assertEquals(next, reflection.getUserId());
	}

	@Test
	public void closedWarnDialogShowsNothing() {
		// A handle made with isOpen false shows no WarnDialog, even on logout.
		start(false);
		handle.login();
		handle.logout();
		assertNull(shownDialog());
	}

	@Test
	public void switchAccountAndSdkLogoutReachTheGame() {
		handle.login();
		// Switching accounts from the SDK side also reaches the game's logout listener and clears
		// the user.
		TYRSDK.getInstance().getListener().onSwitchAccount(null);
		last("logout");
		assertNull(reflection.getUserId());
		assertTrue(shownDialog().isAdded());

		handle.login();
		TYRSDK.getInstance().getListener().onLogout();
		last("logout");
		assertNull(reflection.getToken());
	}

	@Test
	public void logoutGameConfirms() {
		List<String> answers = new ArrayList<>();
		handle.logout_game(new LogoutGameListen() {

			@Override
			public void confirm() {
				answers.add("confirm");
			}

			@Override
			public void cancel() {
				answers.add("cancel");
			}
		});
		// logout_game answers confirm at once, and finishing is left to the game, so the activity
		// is not finishing.
		assertEquals(List.of("confirm"), answers);
		assertFalse(activity.isFinishing());
	}

}
