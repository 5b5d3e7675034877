/*
 * A runnable harness rather than a check: it launches GameActivity, replays the requests given in
 * a system property and prints what happens, stopping at the game's first System.exit.
 */
package com.velnelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.velnelix.cgamex.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start (see README): launches GameActivity as the host would, then hands it each
 * request of -Drequests="code[:data];code[:data];..." as the game's scripts would; "ok" or
 * "cancel" there taps that button of the dialog on screen. The log, with each answer that reaches
 * the game (Cocos2dxHelper), goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		// Every log line, the game's answers included, is printed as it is written.
		ShadowLog.stream = System.out;
		// Installed before launch so an exit at any point lands in the catch below instead of
		// ending the JVM.
		ExitTrap.install();
		GameActivity activity = null;
		try {
			activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().get();
			// An unset property splits into one empty entry and ';;' leaves one between; blank
			// entries are skipped.
			for (String request : System.getProperty("requests", "").split(";")) {
				if (request.trim().isEmpty()) {
					continue;
				}
				// Taken before the request so a dialog it opens can be told apart from one already
				// on screen.
				AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				if (request.equals("ok") || request.equals("cancel")) {
					System.out.println("> tap " + request);
					dialog.getButton(request.equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
					shadowOf(Looper.getMainLooper()).idle();
					continue;
				}
				// Split at the first colon only, so '190:a:b' sends code 190 with data 'a:b'; a
				// code that is not a number throws and ends the run.
				int colon = request.indexOf(':');
				int code = Integer.parseInt((colon < 0 ? request : request.substring(0, colon)).trim());
				System.out.println("> request " + code);
				activity.handlePlatformRequest(0, code, colon < 0 ? "" : request.substring(colon + 1));
				shadowOf(Looper.getMainLooper()).idle();
				AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				if (shown != dialog && shown.isShowing()) {
					ShadowAlertDialog d = shadowOf(shown);
					System.out.println("> dialog: " + d.getTitle() + " / " + d.getMessage() + " ["
							+ shown.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
							+ shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
				}
			}
		} catch (ExitTrap.Exit e) {
			// Shows an activity the game started before quitting, such as the view intent of
			// request 190.
			Intent started = shadowOf(activity).getNextStartedActivity();
			System.out.println((started != null ? "> started " + started + "\n" : "") + "> the game quit: " + e.getMessage());
		} finally {
			ExitTrap.remove();
		}
	}
}
