/*
 * Stand-in for the game engine's GL view (org.cocos2dx.lib). The engine's renderer is not part of
 * this project, so the view has none and draws nothing.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(Context context) {
		// Only calls super; the cocos2d-x constructor also sets the GL context version and
		// initialises the view.
		super(context);
	}
}
