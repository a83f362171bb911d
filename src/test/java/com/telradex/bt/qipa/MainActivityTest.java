package com.telradex.bt.qipa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the screen and clicks through it, printing what tv_userInfo shows after each button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	private String click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String shown = ((TextView) activity.findViewById(R.id.tv_userInfo)).getText().toString();
		System.out.println(activity.getResources().getResourceEntryName(id) + " -> " + shown);
		return shown;
	}

	@Test
	public void buttonsRunEachJob() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();

		assertTrue(click(R.id.btn_login).matches("login: \\{\"super_user_id\":\"\\w+\",\"super_token\":\"[\\w-]+\"\\}"));
		assertEquals("role: 1001", click(R.id.btn_uploadUserInfo));
		assertTrue(click(R.id.btn_pay).matches("pay defeat: \\{\"order_id\":\"\\w+\",\"good_id\":\"gold\",\"money\":6\\}"));
		assertTrue(click(R.id.btn_logout).startsWith("logout: {\"super_user_id\""));
		assertNotNull(activity.getFragmentManager().findFragmentByTag("warnDialog"));
		System.out.println("warn dialog shown");

		click(R.id.btn_finish);
		assertTrue(activity.isFinishing());
		System.out.println("finished");
		controller.pause().stop().destroy();
	}

}
