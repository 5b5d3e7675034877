/*
 * Base class and static registry for a platform plugin. It defines the integer request and
 * response codes shared by the game and the plugins, all of which have distinct values. It keeps
 * the context, the active plugin, the response object, the handler and the helper in static
 * fields, so the static getters return whatever was last stored, usually by create.
 * handlePlatformRequest gives default answers: most codes are echoed back through
 * handlePlatformResponse with empty text, which forwards them to the registered
 * ThirdpartyResponse. Subclasses override handlePlatformRequest and pass unknown codes to super.
 * The lifecycle hooks are empty defaults for subclasses.
 */
package com.valroza.thirdparty.join;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 第三方SDK支持
*/
public abstract class ThirdpartySupporter implements ThirdpartyRequest {
//-------------------------------------第三方独立静态变量---------------------------------------------------------------//

	
		/**
		 * 操作标志
		 * */
		/**显示提示框*/
		public final static int SHOW_EXIT_DIALOG = -1;
		/**系统显示提示框*/
		public final static int SHOW_SYS_EXIT_DIALOG = -2;
		/**系统退出游戏*/
		public final static int SYS_EXIT_APPLICATION = -200;
		/**显示编辑框*/
		public final static int SHOW_EDITBOX = -100;
		/**初始化接口*/
		public final static int INIT_PLATFORM_EXTRAS = 160;
		/**进入游戏主页面，可在此调用第三方后台*/
		public final static int ENTERED_THE_GAME = 130;
		/**注册接口*/
		public final static int REGISTER = 60;
		/**账号注册成功*/
		public final static int REGISTER_SUCCESS = 62;
		/**账号注册失败*/
		public final static int REGISTER_LOSE = 63;
		/**账号已存在*/
		public final static int REGISTER_USER_ALREADER_EXIST = 61;
		/**账号注册(整合版)*/
		public final static int REGISTER_ONEREGISTER = 90;
		/**账号注册成功(整合版)*/
		public final static int REGISTER_ONEREGISTER_SUCCESS = 91;
		/**账号注册失败(整合版)*/
		public final static int REGISTER_ONEREGISTER_LOSE = 92;
		/**检测账号是否存在*/
		public final static int CHECK_USER = 70;
		/**账号已存在*/
		public final static int CHECK_USER_ALREADER_EXIST = 71;
		/**账号不存在*/
		public final static int CHECK_USER_NONEXISTENT = 72;
		/**接收token*/
		public final static int SAVE_RECEIPT = 81; 
		/**清除token即删除当前token*/
		public final static int CLEAR_RECEIPT = 82;
		/**token接收成功*/
		public final static int VERIFY_RECEIPT_SOUCCESS = 80;
		/**检测是否云版本更新*/
		public final static int UPDATEVERSION = 0;
		/**没有新版本*/
		public final static int UPDATE_NO_NEW_VERSION = 1;
		/**用户取消强制更新*/
		public final static int UPDATE_FORCE_UPDATE_CANCEL_BY_USER = 2;
		/**用户取消普通更新*/
		public final static int UPDATE_NORMAL_UPDATE_CANCEL_BY_USER = 3;
		/**新版本下载失败*/
		public final static int UPDATE_NEW_VERSION_DOWNLOAD_FAIL = 4;
		/**检测新版本失败*/
		public final static int UPDATE_CHECK_NEW_VERSION_FAIL = 5;
		/**登录*/
		public final static int LOGIN = 10;
		/**登录成功(其他渠道全部用此进入平台)*/
		public final static int LOGIN_SUCCESS = 11;
		/**取消登录*/
		public final static int LOGIN_CANCEL = 12;
		/**登录失败*/
		public final static int LOGIN_LOSE = 13;
		/**重新登录*/
		public final static int LOGIN_AGAIN = 14;
		/**注销*/
		public final static int LOGOUT = 20;
		/**注销成功*/
		public final static int LOGOUT_SUCCESS = 21;
		/**进入平台界面*/
		public final static int ENTERPLATFORM = 30;
		/**分享*/
		public final static int PLATFORM_SHARE = 31;
		/**邀请好友*/
		public final static int PLATFORM_INVITE_FRIENDS  = 32;
		/**弹出广告*/
		public final static int PLATFORM_POP_UP_AD = 33;
		/**充值*/
		public final static int PLATFORMRECHARGE = 40;
		/**充值成功*/
		public final static int RECHARGESUCCESS = 41;
		/**充值失败*/
		public final static int RECHARGELOSE = 42;
		/**打开平台回调*/
		public final static int RETURNLOGINFACE = 50;
		/**游戏数据追踪*/
		public final static int CC_GAME_DAYA_TRACKING = 3000;
		/**支付成功数据追踪*/
		public final static int CC_GAME_PAYSUCCESS_TRACKING = 3001;
		/**游戏数据上报(角色创建)*/
		public final static int CC_ROLE_CREATION = 3002;
		/**游戏数据上报(角色升级)*/
		public final static int CC_ROLE_UPGRADE = 3003;
		/**市场好评*/
		public final static int CC_MARKETPLACE_REVIEW_TASK = 180;
		/**退出平台*/
		public final static int CC_EXIT_PLATFORM = 200;
		/**注销*/
		public final static int CC_LOGOUTGAME = 210;
		/**打开URL*/
		public final static int CC_OPEN_URL = 190;
		/**打开URL界面*/
		public final static int CC_OPEN_URL_LAYOUT = 192;
		/**初始化式渠道类型*/
		public final static int CC_PLATFORM_TYPE = 193;
		/**初始化渠道*/
		public final static int CC_INIT_PLATFORM_PARAM= 220;
		/**已进入游戏*/
		public final static int CC_PLATFORM_RESUME= 250;
		/**已离开游戏*/
		public final static int CC_PLATFORM_PAUSE= 240;
		/**清除第三方数据*/
		public final static int CC_CLEAN_PLATFORM_PARAM= 230;
		/**销毁平台*/
		public final static int CC_DESTORY_PLATFORM = 260;
		/**初始化充值参数(用户id，用户名，渠道标志(支付宝,网银),GAME_URL_PAY,充值ID,产品id，产品数量,实际支付金额、TformID、数据类型)*/
		public final static int CC_INITIALIZE_RECHARGE_PARAM= 43;
		/***游戏离开充值时工会调用*/
		public final static int CC_RESUME_TALKINGDATA = 331;
		/***游戏进入充值时工会调用*/
		public final static int CC_PAUSE_TALKINGDATA = 332;
		/**显示游戏中心*/
		public final static int CC_SHOW_GAME_CENTER = 290;
		/**显示游戏排行榜*/
		public final static int CC_SHOW_GLEADERBOARD = 300;
		/**显示成就*/
		public final static int CC_SHOWACHIEVEMENT = 310;
		/**加下载路径*/
		public final static int CC_ADD_DOWNLOAD_URL= 320;
		/**删除下载路径*/
		public final static int CC_DELETE_DOWNLOAD_FOLDER= 321;
		/**传输进度信息*/
		public final static int CC_TRANSFER_PROGRESS= 322;
		/***显示浮动按钮*/
		public final static int CC_PLATFORM_SHOW_BUOY = 2600;
		/***隐藏浮动按钮*/
		public final static int CC_PLATFORM_HIDE_BUOY = 2601;
		/***开启退出按钮(包含退出提示会)(一般游戏使用)*/
		public final static int CC_GAME_OPEN_EXIT = 2602;
		/***游戏退出(系统提供的退出会)(一般游戏使用)*/
		public final static int CC_GAME_EXIT_DETERMINE = 2603;
		//*************************下载工会使用*********************//
		/***传输错误回馈*/
		public final static int CC_TRANSFER_ERROR= 323;
		/***压缩包解压结束*/
		public final static int CC_TRANSFER_FILE_UNZIP= 324;
		/***结束游戏调用*/
		public final static int CC_SYSTEM_PAUSE= 325;
		/***安卓平台退出游戏线程(一般游戏使用)*/
		public final static int CC_EXIT_APPLICATION = 326;
		/***初始化TalkingData数据(游戏支持)*/
		public final static int CC_INIT_TALKINGDATA = 330;
		/**系统调用GC垃圾清理*/
		public final static int CC_CALL_SYSTEM_GC_COLLECT= -300;
		/**打开官方社区*/
		public final static int CC_ENTER_PLATFORM_BBS= 270;
		/**查看应用详细信息*/
		public final static int CC_MARKETPLACE_DETAIL_TASK= 280;
		//****************************支付参数使用******************************//
		/**获取支付信息*/
		public final static int CC_GET_PAY_INFO= 2500;
		/**信息领取结束*/
		public final static int CC_PAY_INFO_OVER= 2501;
		/**崩溃报告*/
		public final static int COLLECT_CRASH_REPORT = 110;
		/**崩溃报告完成*/
		public final static int COLLECT_CRASH_REPORT_END = 111;
		/**OurPalm获取唯一值*/
		public final static int OURPALM_FINDONEUSER = 120;
		/**OurPalm注册*/
		public final static int OURPALM_JUDGEUSER = 121;
		/**绑定帐号*/
		public final static int BINDACCOUNT = 100;
		/**绑定帐号成功*/
		public final static int BINDACCOUNT_SUCCESS = 101;
		/**绑定帐号失败*/
		public final static int BINDACCOUNT_LOSE = 102;
		/**BUG反馈*/
		public final static int BUG_FEEDBACK = 150;
		/**91平台BUG反馈*/
		public final static int BUG_SUBMIT_TO_91PLATFORM = 151;
		/**平台账号管理*/
		public final static int PLATFORM_ACCOUNT_MANAGER = 170;
		/**初始化应用名*/
		public final static int INIT_APP_NAME = 140;
		/**初始化渠道名*/
		public final static int FOUND_ROLE = 191;
		/***闪宝图标*/
		public final static int CC_FACEBOOK_CLOSE = 400;
		/***获取服务器ID*/
		public final static int CC_GET_SERVERS_ID = 401;
		/** 崩溃报告: Testin */
		public final static int COLLECT_CRASH_REPORT_TESTIN = 500;
		//-----------------------------TalkingData----------------------------------//
		/**TalkingData 自定义事件*/
		public final static int CC_TALKINGDATA_CUSTOM_EVENT = 348;
		/**TalkingData: 支付*/
		public static final int CC_TALKINGDATA_PURCHASE = 343;
		/**TalkingData: 角色使用虚拟币*/
		public static final int CC_TALKINGDATA_USE = 344;
		/**TalkingData: 任务开始*/
		public static final int CC_TALKINGDATA_TASK_BEGIN = 345;
		/**TalkingData: 任务完成*/
		public static final int CC_TALKINGDATA_TASK_COMPLETED = 346;
		/**TalkingData: 任务失败*/
		public final static int CC_TALKINGDATA_TASK_FAILED = 347;
		/**TalkingData: 进入/退出TD_Scene充值界面*/
		public final static int CC_TALKINGDATA_RECHARGE_CHANGE_REQUEST = 340;
		/**TalkingData: 充值成功*/
		public final static int CC_TALKINGDATA_RECHARGE_CHANGE_SUCCESS = 341;
		/**TalkingData: 赠送虚拟币*/
		public final static int CC_TALKINGDATA_REWARD_GOLD = 342;
		/**TalkingData: 设置帐号*/
		public final static int CC_TALKINGDATA_SET_ACCOUNT = 333;
		/**TalkingData: 设置帐号类型*/
		public final static int CC_TALKINGDATA_SET_ACCOUNT_TYPE = 334;
		/**TalkingData: 设置角色名字*/
		public final static int CC_TALKINGDATA_SET_ACCOUNT_NAME = 335;
		/**TalkingData: 设置等级*/
		public final static int CC_TALKINGDATA_SET_LEVEL = 336;
		/**TalkingData: 设置性别*/
		public final static int CC_TALKINGDATA_SET_GENDER = 337;
		/**TalkingData: 设置年龄*/
		public final static int CC_TALKINGDATA_SET_AGE = 338;
		/**TalkingData: 设置游戏主服*/
		public final static int CC_TALKINGDATA_SET_GAME_SERVER = 339;

	//========================================静态变量===========================================//
	private static ThirdpartySupporter sSupporter;
	/**
	 * 设置支持对象(sSupporter为JNI内部类,建议不要使用) 
	 * @param supporter 第三方SDK对象
	 * */
	public static void setSupporter(ThirdpartySupporter supporter) {
		// The field is static, so a later create call or setter call replaces the previous plugin
		// for all callers.
		sSupporter = supporter;
	}
	
	/**
	 * 获取支持对象(sSupporter为JNI内部类,建议不要使用) 
	 * @return 第三方SDK对象(JNI内部类,建议不要使用)
	 * */
	public static ThirdpartySupporter getSupporter() {
		// Returns null until create or setSupporter has run.
		return sSupporter;
	}
	
	/**第三方插件上下文*/
	private static Context sContext;
	/**
	 * Stays null unless the six-argument create or setContextClass sets it.
	 */
	private static Class<?> sContextClass = null;
	/**
	 * 设置工程上下文
	 * @param context 工程上下文
	 * */
	public static void setContext(Context context) {
		// Code in this class and in the plugin casts this context to Activity, so it must be an
		// Activity for those paths.
		sContext = context;
	}
	/**
	 * 设置Class<T>类
	 * @param cl class<T>
	 * */
	public static void setContextClass(Class<?> cl) {
		// Only the six-argument create overload calls this setter among the shown code.
		sContextClass = cl;
	}
	
	/**第三方主类*/
	private static ThirdpartyResponse sThirdpartyResponse;

	/**
	 * 设置第三方响应接口类
	 * @param thirdpartyResponse
	 * */
	public static void setsThirdpartyResponse(ThirdpartyResponse thirdpartyResponse) {
		// Must be set before handlePlatformResponse is used, because that method dereferences this
		// field without a null check.
		sThirdpartyResponse = thirdpartyResponse;
	}
	/**第三方处理器*/
	private static ThirdpartyHandler sThirdpartyHandler;
	/**
	 * 设置第三方特殊处理助手类
	 * @param thirdpartyHandler
	 * */
	public static void setThirdpartyHandler(ThirdpartyHandler thirdpartyHandler) {
		// May stay null. handlePlatformRequest checks for null before calling showExitDialog.
		sThirdpartyHandler = thirdpartyHandler;
	}
	/**第三方助手*/
	private static ThirdpartyHelper sThirdpartyHelper;
	
	/**
	 * 设置第三方助手类
	 * @param thirdpartyHelper
	 * */
	public static void setThirdpartyHelper(ThirdpartyHelper thirdpartyHelper) {
		// May stay null. Callers in the shown code check for null before each use.
		sThirdpartyHelper = thirdpartyHelper;
	}
	
	/**
	 * 获取工程上下文
	 * @return 上下文
	 * */
	public static Context getContext() {
		// Returns null before create or setContext.
		return sContext;
	}
	
	/**
	 * 获取class<T>类
	 * @return class<T>
	 * */
	public static Class<?> getContextClass() {
		// Returns null unless the six-argument create or setContextClass has stored a class.
		return sContextClass;
	}
	
	/**
	 * 获取第三方实现响应类(Class<T>实现的调用)
	 * */
	public static ThirdpartyResponse getThirdpartyResponse() {
		// Returns the object that receives every handlePlatformResponse call from any plugin
		// instance.
		return sThirdpartyResponse;
	}
	
	/**
	 * 获取第三方修改Message的处理类
	 * */
	public static ThirdpartyHandler getThirdpartyHandler() {
		// The returned handler may be null.
		return sThirdpartyHandler;
	}
	
	/**
	 * 获取第三方处理助手
	 * @return 第三方处理助手
	 * */
	public static ThirdpartyHelper getThirdpartyHelper() {
		// May return null. ThirdpartyResponseSupporter and handlePlatformRequest both check for
		// null first.
		return sThirdpartyHelper;
	}

//==========================================================工程自定义初始化响应=============================//
	/**
	 * 传递初始化参数(可自行扩展)initData{} 格式
	 * @param initData 初始化的时候应该带入的参数
	 * */
	public void create(Context context,ThirdpartyResponse sThirdpartyResponse,ThirdpartyHandler sThirdpartyHandler,ThirdpartyHelper sThirdpartyHelper,String[] initData) {
		// Registers this instance and the shared collaborators. initData is not stored here, so
		// subclasses must read it from their own parameter, as ValroZaSupportmeizuSDK does.
		setSupporter(this);
		setContext(context);
		setsThirdpartyResponse(sThirdpartyResponse);
		setThirdpartyHandler(sThirdpartyHandler);
		setThirdpartyHelper(sThirdpartyHelper);
	}
	
	/**
	 * 传递初始化参数(可自行扩展)initData{} 格式
	 * @param initData 初始化的时候应该带入的参数
	 * */
	public void create(Context context,Class<?> cl,ThirdpartyResponse sThirdpartyResponse,ThirdpartyHandler sThirdpartyHandler,ThirdpartyHelper sThirdpartyHelper,String[] initData) {
		// Same as the five-argument overload, but also records the class. It leaves sContextClass
		// untouched in the other overload.
		setSupporter(this);
		setContext(context);
		setContextClass(cl);
		setsThirdpartyResponse(sThirdpartyResponse);
		setThirdpartyHandler(sThirdpartyHandler);
		setThirdpartyHelper(sThirdpartyHelper);	
	}
	
	/**
	 * These hooks have empty default bodies. activityResult and onActivityResult are separate
	 * methods, as are onNewIntent and newIntent, and neither member of a pair calls the other.
	 */
	public void onCreate(Bundle SaveInstanceState) {
		
	}
	public void onNewIntent(Intent intent) {
		
	}
	
	public void onSaveInstanceState(Bundle outState) {

	}
	
	/**
	 * 来自于第三方Activity<br/>
	 * 请自行调用
	 * */
	public void activityResult(int requestCode, int resultCode, Intent data) {

	}
	
	public void newIntent(Intent intent) {
		
	}

	/**
	 * ValroZaSupportmeizuSDK overrides start, restart, stop, resume, pause and destroy only to
	 * call these empty defaults.
	 */
	public void start() {
		
	}
	
	public void restart() {
		
	}
	
	public void stop() {
		
	}
	
	public void resume() {
		
	}
	
	public void pause() {
		
	}
	
	public void finish() {
		
	}
	
	public void destroy() {
		
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	
	
	/**
	 * 处理第三方请求
	 * */
	public void handlePlatformRequest(int platform, int request,String readText) {
		// The default handling answers a request with the same code. For example,
		// INIT_PLATFORM_EXTRAS (160) is echoed with "" and 0, and ThirdpartyResponseSupporter then
		// builds the extras string and sends it to the helper under 160.
		switch(request) {
			case SHOW_SYS_EXIT_DIALOG:
				// Without a handler, SHOW_SYS_EXIT_DIALOG produces neither a dialog nor a
				// response.
				if(getThirdpartyHandler() != null) {
					getThirdpartyHandler().showExitDialog();
				}
				break;
			case SHOW_EXIT_DIALOG:
			case SHOW_EDITBOX:
			case SYS_EXIT_APPLICATION:
			case ThirdpartySupporter.UPDATEVERSION:
			case ThirdpartySupporter.LOGIN:
			case ThirdpartySupporter.LOGIN_SUCCESS:
			case ThirdpartySupporter.LOGOUT_SUCCESS:
			case ThirdpartySupporter.REGISTER_ONEREGISTER:
			case ThirdpartySupporter.REGISTER_ONEREGISTER_SUCCESS:
			case ThirdpartySupporter.REGISTER_ONEREGISTER_LOSE:	
			case ThirdpartySupporter.CHECK_USER_ALREADER_EXIST:
			case ThirdpartySupporter.CHECK_USER_NONEXISTENT:
			case ThirdpartySupporter.RETURNLOGINFACE:
			case ThirdpartySupporter.VERIFY_RECEIPT_SOUCCESS:
			case ThirdpartySupporter.CLEAR_RECEIPT:
			case ThirdpartySupporter.SAVE_RECEIPT:
			case ThirdpartySupporter.BINDACCOUNT:
			case ThirdpartySupporter.BINDACCOUNT_SUCCESS:
			case ThirdpartySupporter.BINDACCOUNT_LOSE:
			case ThirdpartySupporter.ENTERED_THE_GAME://已进入游戏
			case ThirdpartySupporter.CC_PLATFORM_PAUSE://暂无此操作标志
			case ThirdpartySupporter.CC_PLATFORM_RESUME://暂无此操作标志
			case ThirdpartySupporter.CC_TRANSFER_FILE_UNZIP:
			case ThirdpartySupporter.CC_ADD_DOWNLOAD_URL:
			case ThirdpartySupporter.CC_CLEAN_PLATFORM_PARAM:
			case ThirdpartySupporter.INIT_PLATFORM_EXTRAS:
			case ThirdpartySupporter.CC_TRANSFER_ERROR:
			case ThirdpartySupporter.UPDATE_FORCE_UPDATE_CANCEL_BY_USER:
			case ThirdpartySupporter.UPDATE_NO_NEW_VERSION:
			case ThirdpartySupporter.UPDATE_NORMAL_UPDATE_CANCEL_BY_USER:
			case ThirdpartySupporter.UPDATE_CHECK_NEW_VERSION_FAIL:
			case ThirdpartySupporter.UPDATE_NEW_VERSION_DOWNLOAD_FAIL:
			case ThirdpartySupporter.CC_EXIT_APPLICATION:
				//默认失败返回
				handlePlatformResponse(request, "", 0);
				break;
			// The CC_TALKINGDATA_* codes and the TalkingData init, resume and pause codes get no
			// response at all.
			case ThirdpartySupporter.CC_INIT_TALKINGDATA:
			case ThirdpartySupporter.CC_RESUME_TALKINGDATA:
			case ThirdpartySupporter.CC_PAUSE_TALKINGDATA:
			case ThirdpartySupporter.CC_TALKINGDATA_SET_ACCOUNT:
			case ThirdpartySupporter.CC_TALKINGDATA_SET_ACCOUNT_TYPE:
			case ThirdpartySupporter.CC_TALKINGDATA_SET_ACCOUNT_NAME:
			case ThirdpartySupporter.CC_TALKINGDATA_SET_LEVEL:
			case ThirdpartySupporter.CC_TALKINGDATA_SET_GENDER:
			case ThirdpartySupporter.CC_TALKINGDATA_SET_AGE:
			case ThirdpartySupporter.CC_TALKINGDATA_SET_GAME_SERVER:
			case ThirdpartySupporter.CC_TALKINGDATA_RECHARGE_CHANGE_REQUEST:
			case ThirdpartySupporter.CC_TALKINGDATA_RECHARGE_CHANGE_SUCCESS:
			case ThirdpartySupporter.CC_TALKINGDATA_REWARD_GOLD:
			case ThirdpartySupporter.CC_TALKINGDATA_PURCHASE:
			case ThirdpartySupporter.CC_TALKINGDATA_USE:
			case ThirdpartySupporter.CC_TALKINGDATA_TASK_BEGIN:
			case ThirdpartySupporter.CC_TALKINGDATA_TASK_COMPLETED:
			case ThirdpartySupporter.CC_TALKINGDATA_TASK_FAILED:
			case ThirdpartySupporter.CC_TALKINGDATA_CUSTOM_EVENT:
				//TalkingData请求不做响应
				break;
			case ThirdpartySupporter.CC_OPEN_URL://打开URL
				Intent urlOpen=new Intent();  
				urlOpen.setAction(Intent.ACTION_VIEW); 
				// readText must hold the URL. Uri.parse throws on null, and the view Intent is
				// started from the registered context.
				Uri url=Uri.parse(readText);  
				urlOpen.setData(url);  
				getContext().startActivity(urlOpen);  
				((Activity)getContext()).finish();
				break;
			case ThirdpartySupporter.INIT_APP_NAME:
				String appName = "";
				if(getThirdpartyHelper() != null) {
					// The application name comes from the helper. Without a helper, the response
					// carries "".
					appName = getThirdpartyHelper().getApplicationName();
				}
				handlePlatformResponse(request, appName, 0);
				break;
			default://其他标志直接返回
				// Unlisted codes, including plugin-specific ones a subclass passes to super, are
				// echoed with empty text and 0.
				handlePlatformResponse(request, "", 0);
				break;
		
		}
	}
	
	/**
	 * 第三方SDK相应处理(直接使用)
	 * @param response 平台标示符
	 * @param pText msg信息
	 * @param pResult result值
	 * */
	protected void handlePlatformResponse(int response,String pText,int pResult) {
		// Goes through the static response object, so every plugin instance answers to whatever
		// create registered last. If no response object was registered, this throws
		// NullPointerException.
		sThirdpartyResponse.handlePlatformResponse(response, pText, pResult);
	}
	
	
}
