/*
 * Runs a Cocos2d-x game activity that loads the native library "jt" and connects itself to
 * ThirdpartyResponseSupporter as both handler and helper. Each lifecycle callback first calls
 * super, then the ThirdpartySupporter singleton where it has a matching method, then CGamexSDK.
 * Requests go out through handlePlatformRequest to the supporter, and responses come back through
 * thirdpartyPlatformResponse into Cocos2dxHelper. toBack kills the process after a logout notice,
 * and finish runs destory, which sends an exit request, waits, and ends the process with
 * System.exit. The system info getters return whatever Cocos2dxHelper.SystemInfoHelper gives.
 */
package com.velnelix.cgamex;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.cgamex.usdk.api.CGamexSDK;
import com.valroza.support.ThirdpartyResponseSupporter;
import com.valroza.thirdparty.join.ThirdpartyHandler;
import com.valroza.thirdparty.join.ThirdpartyHelper;
import com.valroza.thirdparty.join.ThirdpartySupporter;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GameActivity extends Cocos2dxActivity implements ThirdpartyHandler, ThirdpartyHelper {

	static {
		// The static block runs when the class loads, before any instance exists, so the library
		// is loaded before onCreate.
		System.loadLibrary("jt");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This activity is passed twice, once as ThirdpartyHandler and once as ThirdpartyHelper;
		// the last argument is null.
		new ThirdpartyResponseSupporter(this, this, this, null);
		
		CGamexSDK.onCreate((Activity) getContext());
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView( ) {
		LuaGLSurfaceView glSurfaceView = new LuaGLSurfaceView(this);
		// Requests a 5-6-5 RGB surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// The supporter is notified before CGamexSDK; the other lifecycle methods keep the same
		// order.
		ThirdpartySupporter.getSupporter().start();

		CGamexSDK.onStart((Activity) getContext());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		ThirdpartySupporter.getSupporter().resume();

		CGamexSDK.onResume((Activity) getContext());
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
		ThirdpartySupporter.getSupporter().restart();

		CGamexSDK.onRestart((Activity) getContext());
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		CGamexSDK.onBackPressed((Activity) getContext());
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		ThirdpartySupporter.getSupporter().pause();

		CGamexSDK.onPause((Activity) getContext());
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		ThirdpartySupporter.getSupporter().stop();

		CGamexSDK.onStop((Activity) getContext());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		CGamexSDK.onNewIntent((Activity) getContext(),intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Both are notified only after super.onDestroy has returned.
		ThirdpartySupporter.getSupporter().destroy();
		CGamexSDK.onDestroy((Activity) getContext());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CGamexSDK.onActivityResult((Activity) getContext(), requestCode, resultCode, data);
	}

	/**
	 * Left empty; the interface requires these methods.
	 */
	@Override
	public void handleOpenURL(String url) {
	}

	@Override
	public void sendMessage(int arg0) {
	}

	@Override
	public void toBack(boolean nonRoot) {
		// The base behavior runs first, then the game is told of the logout before the process is
		// killed.
		super.toBack(nonRoot);
		Cocos2dxHelper.handlePlatformResponse(ThirdpartySupporter.CC_LOGOUTGAME, "", 0);
		// Sends CC_LOGOUTGAME to the game side first, because killing the process ends everything
		// after it.
		int pid = android.os.Process.myPid(); 
		android.os.Process.killProcess(pid); 
	  }
	
	@Override
	public void destory() {
		
		// SYS_EXIT_APPLICATION goes to the platform before super.destory() tears down. The 500 ms sleep
		// leaves time for it. An interrupted sleep only prints a trace and shutdown still
		// continues.
		handlePlatformRequest(0, ThirdpartySupporter.SYS_EXIT_APPLICATION, "");
		
		// The exit request above is sent before super.destory, and the process is ended after the
		// wait.
		super.destory();
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}catch(Exception e){}

		// restartPackage is asked for this package, then System.exit(0) ends the process, so
		// nothing after it runs.
		ActivityManager am = (ActivityManager) getSystemService (Context.ACTIVITY_SERVICE);
		
		am.restartPackage(getPackageName());
		
		System.exit(0);
	}
	

	@Override
	public void finish() {
		super.finish();
		// Every finish goes through destory, so closing this activity ends the whole process.
		destory() ;
	}

	
	@Override
	public void handleUncaughtException(Thread thread, Throwable ex) {
		super.handleUncaughtException(thread, ex);
	}

	@Override
	public void handlePlatformRequest(int platform,int request,String data){
		// Forwards unchanged; destory uses platform 0.
		ThirdpartySupporter.getSupporter().handlePlatformRequest(platform,
				request, data);
	}

	@Override
	public void showExitDialog() {
		// Uses fixed Chinese strings for the title, the exit question, and the confirm and cancel
		// buttons.
		showExitDialog("提示", "是否退出游戏？", "确定", "取消");
	}

	@Override
	public void thirdpartyPlatformResponse(int response, String pText,
			int value) {
		// Relays the response, text and value unchanged to the game side.
		Cocos2dxHelper.handlePlatformResponse(response, pText, value);
	}

	@Override
	public String getApplicationName() {
		return Cocos2dxHelper.SystemInfoHelper.getApplicationName();
	}

	@Override
	public String getDisplayMetrics() {
		return Cocos2dxHelper.SystemInfoHelper.getDisplayMetrics();
	}

	@Override
	public String getIMEI() {
		return Cocos2dxHelper.SystemInfoHelper.getIMEI();
	}

	@Override
	public String[] getVersion() {
		return Cocos2dxHelper.SystemInfoHelper.getVersion();
	}
}
