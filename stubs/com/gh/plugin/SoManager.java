/*
 * Stand-in for the speed plugin (com.gh.plugin), a native library this project does not ship.
 * It logs the speed it is given.
 */
package com.gh.plugin;

import android.content.Context;
import android.util.Log;

public class SoManager {
	public static void update(Context context, int speed) {
		Log.i("SoManager", "speed " + speed);
	}
}
