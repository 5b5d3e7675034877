/*
 * Robolectric tests of the floating speed overlay that ShowFloatWindowService manages. showSuspend
 * and hideSuspend only queue a start intent, so each is followed by delivering that intent to the
 * same service controller with a new start id. The overlay is read back from the shadow window
 * manager as a group of three text views, the plus button, the speed and the minus button, and
 * clicks are checked against the speed text and the lines logged under the SoManager tag.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowFloatWindowServiceTest {
	private Application app;
	private ServiceController<ShowFloatWindowService> controller;

	/**
	 * Two shows delivered to one controller, so the single overlay the tests expect shows that a
	 * second show adds no second window.
	 */
	@Before
	public void showTwice() {
		app = RuntimeEnvironment.getApplication();
		ShowFloatWindowService.showSuspend(app);
		controller = Robolectric.buildService(ShowFloatWindowService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		ShowFloatWindowService.showSuspend(app);
		controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
	}

	private List<View> overlays() {
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	private TextView child(int index) {
		return (TextView) ((ViewGroup) overlays().get(0)).getChildAt(index);
	}

	@Test
	public void showStepsTheSpeedThenHideRemovesTheOverlay() {
		assertEquals(1, overlays().size());
		assertEquals("+1-", "" + child(0).getText() + child(1).getText() + child(2).getText());
		// Cleared so the log holds only these clicks: '+' from 1 logs 'speed 2', then '-' logs
		// 'speed 1' at index 1.
		ShadowLog.clear();
		child(0).performClick();
		assertEquals("2", child(1).getText().toString());
		child(2).performClick();
		assertEquals("1", child(1).getText().toString());
		assertEquals("speed 1", ShadowLog.getLogsForTag("SoManager").get(1).msg);

		// Puts a line in the shared static list so the hide can be seen to empty it.
		ShowFloatWindowService.logData.add("line");
		ShowFloatWindowService.hideSuspend(app);
		controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
		assertEquals(0, overlays().size());
		assertTrue(ShowFloatWindowService.logData.isEmpty());
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
	}

	@Test
	public void speedStaysWithinZeroToTen() {
		ShadowLog.clear();
		for (int i = 0; i < 12; i++) {
			child(0).performClick();
		}
		assertEquals("10", child(1).getText().toString());
		for (int i = 0; i < 12; i++) {
			child(2).performClick();
		}
		assertEquals("0", child(1).getText().toString());
		// From 1, nine clicks reach 10 and ten clicks reach 0, so 19 lines means clicks at a limit
		// log nothing.
		assertEquals(19, ShadowLog.getLogsForTag("SoManager").size());
	}
}
