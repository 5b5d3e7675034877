/*
 * Runs a service that lays a small overlay window over other apps with "+", a number and "-", and
 * passes the number to SoManager.update on each change. The static helpers showSuspend and
 * hideSuspend send start intents carrying ACTION, and onStart reads it and sets isShouldShow
 * before calling show or hide. The overlay and its window params are built together on the first
 * show and reused afterwards, while isShow keeps the view from being added or removed twice.
 * logData and mainHandler are static and shared by every instance, and hideSuspend clears logData.
 */
package com;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.plugin.SoManager;

import java.util.ArrayList;
import java.util.List;

public class ShowFloatWindowService extends Service {
	public static final int ACTION_SHOW = 0;
	public static final int ACTION_HIDE = 1;
	private static final int PERIOD = 500;
	
	/**
	 * Intent extra key whose int value is ACTION_SHOW or ACTION_HIDE.
	 */
	public static final String ACTION ="action" ;
	
	
	/**
	 * 显示悬浮窗
	 * @param context
	 */
	public static void showSuspend(Context context){
		// startService delivers the intent to onStart; if the service is already running, the same
		// instance gets it.
		Intent showIntent = new Intent(context, ShowFloatWindowService.class) ;
		showIntent.putExtra(ACTION, ACTION_SHOW) ;
		context.startService(showIntent) ;
	}
	
	/**
	 * 隐藏悬浮窗并清空日志
	 * @param context
	 */
	public static void hideSuspend(Context context){
		Intent hideIntent = new Intent(context, ShowFloatWindowService.class) ;
		hideIntent.putExtra(ACTION, ACTION_HIDE) ;
		context.startService(hideIntent) ;
		// logData is static, so it is cleared at once, without waiting for the service to handle
		// the hide intent.
		if(logData != null){
			logData.clear() ;
		}
	}
	
	public int getStatusBarHeight(){
		int result = 0;
		// getIdentifier returns 0 when the platform has no such dimen, so the method then returns
		// 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
		"android");
		if (resourceId > 0) {
		result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
		}
	
	
	
	
	/**
	 * isShow is whether the overlay is attached now; isShouldShow is the last state a start intent
	 * asked for.
	 */
	private boolean isShow ;
	private boolean isShouldShow ;
	private WindowManager.LayoutParams params ;
	private Handler handler ;
	private View suspendContent ;
	private LinearLayout suspendLayout  ;
	private TextView tv;
	private TextView tvJia;
	private TextView tvjian;
	/**
	 * Kept between 0 and 10 by the click handlers; its start value 1 matches the label's initial
	 * text.
	 */
	int curSpeed = 1 ;

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// A null intent is ignored, so neither flag changes.
		if(intent != null){
			// An intent without the extra counts as a show request.
			switch (intent.getIntExtra(ACTION, ACTION_SHOW)) {
			case ACTION_SHOW:
				isShouldShow = true ;
				show() ;
				break;
			case ACTION_HIDE:
				isShouldShow = false ;
				hide() ;
				break ;
			}
		}
	}
	
	public boolean isFloatWindowShow() {
		return isShow ;
	}
	
	protected void show(){
		Log.d("info", "\u748b\u51aa\u6564show()\u93c2\u89c4\u7876");
		// WindowManager rejects adding a view that is already attached, so the isShow guard makes
		// repeated show requests harmless.
		if(!isShow){
			isShow = true  ;
			if(suspendLayout == null){
				initSuspendLayout() ;
			}
			// params is created in initSuspendLayout together with suspendLayout, so it is set
			// whenever this line runs.
			getWindowManager().addView(suspendLayout, params) ;
		}
	}
	
	protected void hide(){
		if(isShow){
			isShow = false ;
			if(suspendLayout != null){
				getWindowManager().removeView(suspendLayout) ;
				// The service stops itself only after an explicit hide request, since onStart sets
				// isShouldShow before calling hide; it does so too when nothing was showing.
				if(!isShouldShow){
					stopSelf() ;
				}
			}
		}else if(!isShouldShow){
			stopSelf() ;
		}
	}
	
	private void initSuspendLayout(){
		
		// The window wraps its content and is not focusable, so key input keeps going to the
		// window underneath; TRANSLUCENT allows a transparent background.
		params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_SYSTEM_ALERT,
				  LayoutParams.FLAG_NOT_FOCUSABLE,PixelFormat.TRANSLUCENT);
		
		params.gravity = Gravity.LEFT |Gravity.CENTER ;
		
		//适应4.4,非系统级别，区别对待4.4以上和4.4以下
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			// The flag is added with +, which equals a bitwise OR because the two flags are
			// different bits and this code runs only once per layout.
			params.type = LayoutParams.TYPE_TOAST ;
			params.flags = params.flags + LayoutParams.FLAG_LAYOUT_IN_SCREEN ;
		}
		
		suspendLayout = new LinearLayout(this) ;
		// These sizes are raw pixels, not dp.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(500, 200) ;
		suspendLayout.setLayoutParams(layoutParams) ;
		suspendLayout.setOrientation(LinearLayout.HORIZONTAL) ;
		
		
		// Children are added left to right: "+", the value, then "-".
		tvJia = new TextView(this) ;
		tvJia.setText("+") ;
		tvJia.setTextSize(20f) ;
		tvJia.setTextColor(Color.BLACK) ;
		tvJia.setPadding(20, 20, 20, 20) ;
		suspendLayout.addView(tvJia) ;
		
		
		tv = new TextView(this) ;
		
		tv.setText("1") ;
		tv.setTextSize(20f) ;
		tv.setPadding(20, 20, 20, 20) ;
		tv.setTextColor(Color.BLACK) ;
		suspendLayout.addView(tv) ;
		
		
		tvjian = new TextView(this) ;
		
		tvjian.setTextSize(20f) ;
		tvjian.setText("-") ;
		tvjian.setTextColor(Color.BLACK) ;
		tvjian.setPadding(20, 20, 20, 20) ;
		suspendLayout.addView(tvjian) ;
		
		
		// Fades the children in when the layout first shows them.
		LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));  
		
		suspendLayout.setLayoutAnimation(controller) ;
		
		tvJia.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stops at 10: from 9 a click gives 10, and further clicks change nothing. The
				// label and SoManager always get the same new value.
				if(curSpeed <10){
					curSpeed++ ;
					tv.setText(String.valueOf(curSpeed)) ;
					SoManager.update(ShowFloatWindowService.this, curSpeed) ;
				}
			
			}
		}) ;
		

		tvjian.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Allows 0: from 1 a click gives 0, and further clicks do nothing.
				if(curSpeed >0){
					curSpeed-- ;
					tv.setText(String.valueOf(curSpeed)) ;
					SoManager.update(ShowFloatWindowService.this, curSpeed) ;
				}
			}
		}) ;
	}
	
	protected WindowManager getWindowManager(){

		return (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
		
	}
	
	public int dip2px(float dpValue) {  
        // Rounds to the nearest pixel; for example, density 2.0 and 10.3 dp give 20.6 + 0.5 =
        // 21.1, which becomes 21.
        final float scale = getResources().getDisplayMetrics().density;  
        return (int) (dpValue * scale + 0.5f);  
    } 
	
	/**
	 * Created when the class loads and bound to the main looper, so it can post to the UI thread
	 * from any thread.
	 */
	static Handler mainHandler = new Handler(Looper.getMainLooper());
	static List<String> logData = new ArrayList<String>();  
	
}
