/*
 * Stand-in for the channel's sign-in and billing SDK (com.cgamex.usdk.api), which cannot be had
 * here. It answers through the IEventHandler given to init: login signs in a guest (event 17),
 * logout gives event 23, and pay answers unpaid (event 21) unless a test sets another result.
 * The lifecycle calls do nothing.
 */
package com.cgamex.usdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class CGamexSDK {
	private static final String TAG = "CGamexSDK";
	private static IEventHandler sHandler;
	private static int sPayResult = 21;

	/** For tests only: the event pay answers with (20 paid, 21 failed, 22 cancelled). */
	public static void setPayResult(int eventType) {
		sPayResult = eventType;
	}

	public static void init(SDKConfig config, IEventHandler handler) {
		sHandler = handler;
		Log.i(TAG, "init appId=" + config.appId);
	}

	public static void login(Activity activity) {
		Bundle data = new Bundle();
		data.putSerializable("key_user", new UserInfo("guest", UUID.randomUUID().toString()));
		sHandler.handleEvent(17, data);
	}

	public static void logout(Activity activity) {
		sHandler.handleEvent(23, new Bundle());
	}

	public static void pay(Activity activity, PayParams p) {
		Log.i(TAG, "pay " + p.orderId + " " + p.price + " " + p.productName + " " + p.roleId + " "
				+ p.roleName + " " + p.roleLevel + " " + p.serverId + " " + p.serverName + " " + p.ext1);
		Bundle data = new Bundle();
		if (sPayResult == 20) {
			data.putString("key_out_order_id", p.orderId);
		} else if (sPayResult == 21) {
			data.putString("key_msg", "unpaid: no billing service");
		}
		sHandler.handleEvent(sPayResult, data);
	}

	public static void submitGameInfo(GameInfo info) {
		Log.i(TAG, "submitGameInfo " + info);
	}

	public static void exit(Activity activity, GameInfo info, IExitGameListener listener) {
		Log.i(TAG, "exit " + info);
		listener.onSdkExit();
	}

	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onRestart(Activity activity) {}
	public static void onBackPressed(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onNewIntent(Activity activity, Intent intent) {}
	public static void onDestroy(Activity activity) {}
	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
}
