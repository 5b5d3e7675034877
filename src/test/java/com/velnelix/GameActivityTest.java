/*
 * Robolectric tests of GameActivity's request routing: each launches the activity, hands it a
 * request code and data as the game's scripts do, and compares the answers logged by the
 * Cocos2dxHelper stub and the calls logged by the CGamexSDK stub. Tests that end in System.exit
 * run under ExitTrap through quit().
 */
package com.velnelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.cgamex.usdk.api.CGamexSDK;
import com.valroza.support.meizusdk.ValroZaSupportmeizuSDK;
import com.valroza.thirdparty.join.ThirdpartySupporter;
import com.velnelix.cgamex.GameActivity;
import com.velnelix.cgamex.LuaGLSurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private GameActivity activity;

	@Before
	public void launch() {
		// Driven through resume so onCreate has set the GL view and initialised the SDK before any
		// request.
		activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().get();
	}

	@After
	public void payUnpaid() {
		// The pay result is static in the SDK stub and outlives a test; 21, unpaid, is its
		// starting value.
		CGamexSDK.setPayResult(21);
	}

	/** Sends the request as the game's scripts do; returns the answers that reached the game. */
	private List<String> request(int code, String data) {
		// Cleared first so earlier answers stay out; the main looper is then run dry because some
		// answers are posted to it.
		ShadowLog.clear();
		activity.handlePlatformRequest(0, code, data);
		shadowOf(Looper.getMainLooper()).idle();
		return log("Cocos2dxHelper");
	}

	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> answer(int response, String text) {
		// Matches the line the Cocos2dxHelper stub logs; value is 0 in every answer these tests
		// expect.
		return List.of("handlePlatformResponse(" + response + ", \"" + text + "\", 0)");
	}

	@Test
	public void launchSetsTheGlViewAndInitsTheSdk() {
		assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof LuaGLSurfaceView);
		assertTrue(ThirdpartySupporter.getSupporter() instanceof ValroZaSupportmeizuSDK);
		assertTrue(ValroZaSupportmeizuSDK.initSDK);
	}

	@Test
	public void initHandshakeAnswersOnlyOnceTheSdkIsInitialised() {
		assertEquals(answer(130, ""), request(220, ""));
		ValroZaSupportmeizuSDK.initSDK = false;
		try {
			// Restored in finally because the flag is static and later tests need the SDK marked
			// as initialised.
			assertEquals(List.of(), request(220, ""));
		} finally {
			ValroZaSupportmeizuSDK.initSDK = true;
		}
	}

	@Test
	public void extrasAreEightLinesInOrderWithSpacesAsNbsp() {
		// With the permission granted, getIMEI returns the set id instead of an empty string.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("35 0001");
		ShadowBuild.setModel("Pixel 9");
		String density = String.valueOf(activity.getResources().getDisplayMetrics().densityDpi);
		// Eight lines, each ending in CRLF, the last included; spaces inside a value become
		// &nbsp;, so '35 0001' is sent as '35&nbsp;0001'.
		assertEquals(answer(160, "cgamex\r\ncgamex\r\nAndroid\r\n35&nbsp;0001\r\nPixel&nbsp;9\r\n" + density
				+ "\r\n" + android.os.Build.VERSION.RELEASE + "\r\nAndroidMacNil\r\n"), request(160, ""));
	}

	@Test
	public void appNameIsTheApplicationsLabel() {
		assertEquals(answer(140, "Game"), request(140, ""));
	}

	@Test
	public void loginAndReloginAnswerTheUid() {
		// The SDK stub signs in 'guest', so login (10) and relogin (14) both answer 11 with that
		// uid.
		assertEquals(answer(11, "guest"), request(10, ""));
		assertEquals(answer(11, "guest"), request(14, ""));
	}

	@Test
	public void logoutAnswers21() {
		assertEquals(answer(21, ""), request(20, ""));
	}

	@Test
	public void rechargePaysWithTheOrdersFieldsAndAnswersItsResult() {
		// Fields by position: 0 order id, 1 price, 2 product name, 5 role level, 6 role name, 7
		// role id, 8 server id, 9 server name; the order id also goes out as ext1, and fields 3
		// and 4 appear nowhere in the pay line.
		String order = "o1|600|Gems|100 gems|u1|5|Hero|r1|s1|Server 1";
		assertEquals(answer(42, ""), request(40, order));
		assertEquals(List.of("pay o1 600 Gems r1 Hero 5 s1 Server 1 o1"), log("CGamexSDK"));
		// Failed (21) and cancelled (22) both answer 42; only paid (20) answers 41.
		CGamexSDK.setPayResult(22);
		assertEquals(answer(42, ""), request(40, order));
		CGamexSDK.setPayResult(20);
		assertEquals(answer(41, ""), request(40, order));
	}

	@Test
	public void sdkExitReportsTheLastRoleReported() {
		// 3003 sends the game nothing; the exit at -200 names the role from the later 3000
		// request.
		assertEquals(List.of(), request(3003, "r1|Hero|5|s1|Server 1"));
		request(3000, "r2|Mage|9|s2|Server 2");
		assertEquals(List.of("submitGameInfo r2 Mage 9 s2 Server 2"), log("CGamexSDK"));
		request(-200, "");
		assertEquals(List.of("exit r2 Mage 9 s2 Server 2"), log("CGamexSDK"));
	}

	@Test
	public void exitDialogsOkQuitsTheGame() {
		request(-2, "");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The exit happens while the main looper runs after the tap, so the idle goes inside quit.
		assertEquals(0, quit(() -> shadowOf(Looper.getMainLooper()).idle()));
		assertTrue(activity.isFinishing());
		assertEquals(1, log("CGamexSDK").size());
	}

	@Test
	public void openUrlViewsItThenQuits() {
		// The view intent is recorded before the exit, so it can still be read after quit returns.
		assertEquals(0, quit(() -> request(190, "https://example.org/a?b=1")));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/a?b=1", view.getDataString());
	}

	/** Runs the action until the game calls System.exit; returns its status. */
	private static int quit(Runnable action) {
		// Installed only around the action and always removed, so an exit elsewhere is not caught.
		ExitTrap.install();
		try {
			action.run();
		} catch (ExitTrap.Exit e) {
			return e.status;
		} finally {
			ExitTrap.remove();
		}
		throw new AssertionError("the game did not quit");
	}

	@Test
	public void otherRequestsAreEchoedOrSwallowedAsRouted() {
		// 0 and the unrouted 9999 come back as their own code with empty text; the listed codes
		// give no answer even with data.
		assertEquals(answer(0, ""), request(0, ""));
		assertEquals(answer(9999, ""), request(9999, ""));
		for (int code : new int[] { 330, 11, 30, 60, 130 }) {
			assertEquals("code " + code, List.of(), request(code, "x"));
		}
	}

	@Test
	public void toBackAnswers210AndKillsTheProcess() {
		ShadowLog.clear();
		activity.toBack(true);
		assertEquals(answer(210, ""), log("Cocos2dxHelper"));
		// ShadowProcess records the kill of the own pid rather than ending the test process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
