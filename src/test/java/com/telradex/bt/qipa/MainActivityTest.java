/*
 * Each test builds the activity through setup and clicks buttons through click, which runs pending
 * looper work before reading tv_userInfo. The tests also cover rotation without re-creation, the
 * WarnDialog text surviving recreate, amount checks in the pay button, and paying before any role
 * data is sent.
 */
package com.telradex.bt.qipa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.mellerel.superutil.ReflectionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the screen and clicks through it, printing what tv_userInfo shows after each button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// setup runs the lifecycle through resume, so onCreate has already called init and
		// registered the listeners.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private String click(int id) {
		activity.findViewById(id).performClick();
		// Lets posted work, such as a dialog commit, finish before the text is read.
		shadowOf(Looper.getMainLooper()).idle();
		String shown = ((TextView) activity.findViewById(R.id.tv_userInfo)).getText().toString();
		// Prints the button's resource name and the text now shown, such as "btn_login -> login:
		// {…}".
		System.out.println(activity.getResources().getResourceEntryName(id) + " -> " + shown);
		return shown;
	}

	@Test
	public void buttonsRunEachJob() {
		// The user id must be word characters, and the token may also contain dashes.
		assertTrue(click(R.id.btn_login).matches("login: \\{\"super_user_id\":\"\\w+\",\"super_token\":\"[\\w-]+\"\\}"));
		assertEquals("role: 1001", click(R.id.btn_uploadUserInfo));
		// money 6 comes from the amount field's starting text, and the channel has not marked the
		// order paid, so the answer is defeat.
		assertTrue(click(R.id.btn_pay).matches("pay defeat: \\{\"order_id\":\"\\w+\",\"good_id\":\"gold\",\"money\":6\\}"));
		assertTrue(click(R.id.btn_logout).startsWith("logout: {\"super_user_id\""));
		assertNotNull(activity.getFragmentManager().findFragmentByTag("warnDialog"));
		System.out.println("warn dialog shown");

		click(R.id.btn_finish);
		// The exit question answers confirm, so MainActivity's finish runs.
		assertTrue(activity.isFinishing());
		System.out.println("finished");
		// Runs the remaining lifecycle, so the handle also gets pause, stop and destroy.
		controller.pause().stop().destroy();
	}

	@Test
	public void rotationKeepsTheActivityAndTheLogin() {
		click(R.id.btn_login);
		String userId = new ReflectionUtil().getUserId();
		assertNotNull(userId);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

		controller.configurationChange(landscape);

		// The same instance means the change reached onConfigurationChanged instead of re-creating
		// the activity.
		assertSame(activity, controller.get());
		// The user id survives rotation because the handle and its fields were never rebuilt.
		assertEquals(userId, new ReflectionUtil().getUserId());
		assertTrue(ShadowLog.getLogsForTag("mellerel").stream()
				.anyMatch(log -> log.type == Log.WARN && log.msg.equals("activity_configurationChanged")));
	}

	@Test
	public void recreateBringsBackTheWarnDialogWithItsText() {
		click(R.id.btn_login);
		click(R.id.btn_logout);
		String text = warnDialogText();
		assertTrue(text.startsWith("注销成功{\"super_user_id\""));

		// Unlike rotation, recreate builds a new activity, and the dialog fragment is restored
		// from saved state.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();

		assertNotSame(activity, controller.get());
		activity = controller.get();
		// The restored dialog reads its text back from its arguments.
		assertEquals(text, warnDialogText());
	}

	private String warnDialogText() {
		DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("warnDialog");
		return ((TextView) dialog.getDialog().findViewById(R.id.super_warn_dialog_text)).getText().toString();
	}

	@Test
	public void emptyOrTooLargeAmountPaysNothing() {
		click(R.id.btn_login);
		click(R.id.btn_uploadUserInfo);
		((EditText) activity.findViewById(R.id.edit_pay)).setText("");
		// An empty amount stops before parsing and shows its own message.
		assertEquals("pay: no amount", click(R.id.btn_pay));

		((EditText) activity.findViewById(R.id.edit_pay)).setText("99999999999");
		// The amount is beyond int range, so parseInt throws and nothing is paid.
		assertEquals("pay: amount too large", click(R.id.btn_pay));
	}

	@Test
	public void payBeforeTheRoleReportAnswersDefeat() {
		click(R.id.btn_login);

		// Paying with no role data sent still yields a defeat answer with an order id rather than
		// a failure.
		assertTrue(click(R.id.btn_pay).startsWith("pay defeat: {\"order_id\""));
	}

}
