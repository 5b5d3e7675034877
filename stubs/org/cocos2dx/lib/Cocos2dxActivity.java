/*
 * Stand-in for the game engine's activity (org.cocos2dx.lib), which this project does not ship.
 * It only carries what GameActivity overrides or calls: the content view, the exit dialog, the
 * move to the background and the hooks the game's platform requests come through.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

public abstract class Cocos2dxActivity extends Activity {
	private static final String TAG = "Cocos2dxActivity";
	private static Context sContext;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		Cocos2dxHelper.init(this);
		// The view from onCreateView becomes the whole content view here; the cocos2d-x activity
		// places it inside a FrameLayout together with an edit text.
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	/** Asks the player to confirm; confirming quits the game through finish(). */
	public void showExitDialog(String title, String message, String ok, String cancel) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton(cancel, null).show();
	}

	public void toBack(boolean nonRoot) {
		moveTaskToBack(nonRoot);
	}

	/** Tears the engine down before the process ends. */
	public void destory() {
		Log.i(TAG, "destory");
	}

	public void handleUncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
	}

	public abstract void handlePlatformRequest(int platform, int request, String data);

	public abstract void handleOpenURL(String url);

	public abstract void sendMessage(int what);
}
