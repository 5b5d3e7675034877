/*
 * Connects the game's integer request codes to the CGamexSDK library. create fills the base
 * class's static registry first, so getContext(), which must be an Activity, is set when the SDK
 * is initialised. handlePlatformRequest turns codes into SDK calls for login, logout, payment,
 * role reporting and exit, and most of these calls are posted to the UI thread. SDK events arrive
 * in mIEventHandler and are translated into response codes that go through handlePlatformResponse
 * to the registered ThirdpartyResponse. Role data from reporting requests is cached in fields and
 * reused when exit is requested. Codes this class does not handle fall through to the base class.
 */
package com.valroza.support.meizusdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.cgamex.usdk.api.CGamexSDK;
import com.cgamex.usdk.api.GameInfo;
import com.cgamex.usdk.api.IEventHandler;
import com.cgamex.usdk.api.IExitGameListener;
import com.cgamex.usdk.api.PayParams;
import com.cgamex.usdk.api.SDKConfig;
import com.cgamex.usdk.api.UserInfo;
import com.valroza.thirdparty.join.ThirdpartyHandler;
import com.valroza.thirdparty.join.ThirdpartyHelper;
import com.valroza.thirdparty.join.ThirdpartyResponse;
import com.valroza.thirdparty.join.ThirdpartySupporter;

/**
 * 魅族SDK接入
 */
public class ValroZaSupportmeizuSDK extends ThirdpartySupporter{
    /**
     * This flag is static, so it outlives the instance. It becomes true as soon as the posted
     * initialisation task starts, not when the SDK reports that it is ready.
     * CC_INIT_PLATFORM_PARAM reads it.
     */
    public static boolean initSDK=false;
    public static String sResult;
    public String Free_gold;
    public String come_gold;
    private String cpOrderId;
    public String gameId;
    public String[] initData;
    public String payINfo;
    public String twodata;
    final int OPEN_URL = CC_OPEN_URL;
    int currentMessageCode = -1;
    
    /**
     * 创建该插件
     * @param context Ativity的上下晚
     * @param sThirdpartyResponse 第三方Response的响应类
     * @param sThirdpartyHandler 第三方Handler的响应类
     * @param sThirdpartyHelper 第三方Helper的助手类 
     * @param initData 初始化的时候应该带入的参数
     * */
    @Override
    public void create(Context context, ThirdpartyResponse sThirdpartyResponse, ThirdpartyHandler sThirdpartyHandler, ThirdpartyHelper sThirdpartyHelper, String[] initData) {
    	// super.create must run first. initPlatformSDK reads the Activity through the static
    	// getContext(), not through its context parameter, and handlePlatformResponse needs the
    	// registered response object.
    	super.create(context, sThirdpartyResponse, sThirdpartyHandler, sThirdpartyHelper, initData);
    	initPlatformSDK(context, initData);
    }
    
    /**
     * 处理第三方业务其他信息
     * @param platform 魔趣渠道
     * @param request 跳转标志(第三方CODE)
     * @param readText 文件内容(第三方)
     */
    @Override
    public void handlePlatformRequest(int platform, int request, String readText) {
    	// Every case handled here returns without calling super, so the base class's default echo
    	// does not happen for these codes.
    	switch(request) {
    	case ThirdpartySupporter.LOGIN://登录
			platformAccountLogin();//登录
			break;
		case ThirdpartySupporter.LOGOUT://注销
			platformAccountLogout();//注销
			break;
		case ThirdpartySupporter.PLATFORMRECHARGE://充值
			platformRecharge(readText);//充值
			break;
		case ThirdpartySupporter.REGISTER://注册
			platformRegister(readText);//注册
			break;
		case ThirdpartySupporter.PLATFORM_ACCOUNT_MANAGER://账号管理
		case ThirdpartySupporter.ENTERPLATFORM://进入游戏平台
			platformAccountManager();//账号管理or赤壁公社
			break;
		case ThirdpartySupporter.SYS_EXIT_APPLICATION://退出游戏
			platformApplicationExit();//游戏退出
			break;
		// This code is swallowed here. The base class would otherwise echo it back as a response.
		case ThirdpartySupporter.ENTERED_THE_GAME://已进入游戏,不做处理
			break;
		// The only answer is ENTERED_THE_GAME, and only once initialisation has started. Before
		// that, this request gets no response at all.
		case ThirdpartySupporter.CC_INIT_PLATFORM_PARAM://初始化渠道,SDK已初始化时回调
			if(initSDK){
				handlePlatformResponse(ThirdpartySupporter.ENTERED_THE_GAME, "", 0);
			}
			break;
		case ThirdpartySupporter.LOGIN_AGAIN://账户重新登陆
			platformAccountAgainLogin();
			break;
		case ThirdpartySupporter.CC_GAME_DAYA_TRACKING://角色数据追踪
			play800LoginSDK(readText);
			break;
		case ThirdpartySupporter.CC_ROLE_UPGRADE://角色升级
			gameRoleUpgrade(readText);
			break;
		// LOGIN_SUCCESS is consumed here, so the base class's echo of LOGIN_SUCCESS does not occur
		// for this plugin.
		case ThirdpartySupporter.LOGIN_SUCCESS:
		    callExtendInfoSubmit(readText);
		    break;
    	default:
    		//其他请求
    		super.handlePlatformRequest(platform, request, readText);
			break;	
    	}
    }

    /**
     * 初始化
     * @param context Ativity的上下晚
     * @param initData 初始化的时候应该带入的参数
     * */
    public void initPlatformSDK(Context context, String[] initData) {
    	//初始化SDK  
    	((Activity)getContext()).runOnUiThread(new Runnable(){  
            @Override  
            public void run() {  
            	// The flag is set before the SDK calls below run on the UI thread.
            	initSDK=true;
            	// The SDK's onCreate is called before init, with the Activity registered in
            	// create.
            	CGamexSDK.onCreate((Activity)getContext());
    			SDKConfig config = new SDKConfig();
    			config.setAppId(0L); //appId
    			config.setAppKey("YOUR_APP_KEY");//appKey
    			config.setOrientation(Configuration.ORIENTATION_PORTRAIT);//SDK横竖屏
    			// mIEventHandler is a field initialiser, so it is already set when create runs
    			// after construction.
    			CGamexSDK.init(config, mIEventHandler);
            }
        });
    }
    private IEventHandler mIEventHandler = new IEventHandler() {
		/**
		 * SDK事件监听
		 */
		@Override
		public void handleEvent(int eventType, Bundle eventData) {
			// Event codes 21 and 22 both map to RECHARGELOSE. Of event 17's data, only the user id
			// is passed on, as pText. Any other event type produces no response.
			switch (eventType) {
			case 20://支付回调
				String orderId = eventData.getString("key_out_order_id");//返回的result值
				handlePlatformResponse(ThirdpartySupporter.RECHARGESUCCESS, "", 0);//支付成功
				break;
			case 21://支付失败
				String errmsg = eventData.getString("key_msg");//返回errMsg信息
				handlePlatformResponse(ThirdpartySupporter.RECHARGELOSE, "", 0);//支付失败
				break;
			case 22://取消支付
				handlePlatformResponse(ThirdpartySupporter.RECHARGELOSE, "", 0);//支付失败
				break;
			case 17://登录回调
				UserInfo userInfo = (UserInfo) eventData.getSerializable("key_user");
				String uid= userInfo.getUserId();//用户ID
				String tocken = userInfo.getToken();//token
				// The user id travels as the response text with value 0.
				handlePlatformResponse(ThirdpartySupporter.LOGIN_SUCCESS, uid, 0);
				break;
			case 23://退出登录回调
				handlePlatformResponse(ThirdpartySupporter.LOGOUT_SUCCESS, "", 0);
				break;
			}
		}
	};
    private String mUid;
	/**
	 * myRoleId, myRoleName, myRoleLevel, myServerId and myServerame hold the last role reported
	 * through CC_GAME_DAYA_TRACKING or CC_ROLE_UPGRADE. They stay null until one of those arrives,
	 * so an earlier exit request submits null role fields.
	 */
	private String myRoleName;
	private String myRoleLevel;
	private String myServerId;
	private String money;
	private String myServerame;  
	/**
	 * These lifecycle overrides only call the base hooks, whose bodies are empty.
	 */
	@Override
	public void start() {
		super.start();
	}
	@Override
	public void resume() {
		super.resume();
	}
	@Override
	public void restart() {
		super.restart();
	}
	@Override
	public void stop() {
		super.stop();
	}
	@Override
	public void pause() {
		super.pause();
	}
	@Override
	public void destroy() {
		super.destroy();
	}
    /**
     * 登录
     * */
    private void platformAccountLogin(){
    	((Activity)getContext()).runOnUiThread(new Runnable() {
			
			// The login result comes back later as event 17 in mIEventHandler, which reports
			// LOGIN_SUCCESS with the user id.
			@Override
			public void run() {
				//登陆SDK
		    	CGamexSDK.login((Activity)getContext());
			}
		});
    }
    
    /**
     * 账号重新登陆
     * */
    private void platformAccountAgainLogin(){
    	// Logging in again repeats the plain login request without logging out first.
    	platformAccountLogin();
    }
    /**
     * 注销
     * */
    private void platformAccountLogout(){
    	((Activity)getContext()).runOnUiThread(new Runnable() {
			// Completion arrives as event 23, which mIEventHandler reports as LOGOUT_SUCCESS.
			@Override
			public void run() {
				//注销
				CGamexSDK.logout((Activity)getContext());
			}
		});
    }
    /**
     * 账号管理
     * */
    private void platformAccountManager(){
    	
    }
    
    /**
     * 充值接口(服务器传递)
     * @param amount 以"|"分隔的充值参数
     */
    public static String ordereInfo;
    private String myRoleId;
    /**
     * The split and the parsing run inside the posted task, so a malformed string fails on the UI
     * thread, not in the caller.
     */
    private void platformRecharge(final String amount){
    	((Activity)getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				/**
				 * cpOrderId,price,productName,pdesc,uid,roleLevel,rolemame,roleId,serverId,serverName
				 */
				String[] s=amount.split("\\|");
				PayParams payParams = new PayParams();
				// A non-numeric price throws NumberFormatException here.
				payParams.setPrice(Integer.valueOf(s[1]));//价格
				payParams.setOrderId(s[0]);//订单号
				payParams.setServerId(s[8]);//服务器ID
				payParams.setServerName(s[9]);//服务器名称
				payParams.setRoleId(s[7]);//角色ID
				payParams.setRoleName(s[6]);//角色名称
				payParams.setRoleLevel(s[5]);//角色等级
				payParams.setExt1(s[0]);//CP透传参数
				payParams.setProductName(s[2]);//商品名称
				CGamexSDK.pay((Activity)getContext(), payParams);//充值或充币
			}
		});
    }
    /**
     * 注册
     * @param data
     * */
    private void platformRegister(final String data){
    	
    }
    /**
     * 打开URL
     * @param url
     * */
    private void platformOpenUrl(final String url){
    	
    }
    
    private void callRateKebiPayment(final String ratekebi){
    	
    }
    
    /**
     * 游戏角色信息上报(角色升级)
     */
    private void gameRoleUpgrade(final String roleInfor){
    	// The expected format is roleId|roleName|level|serverId|serverName. Fewer than five
    	// non-trailing-empty fields make an index throw before anything is cached. Unlike login
    	// and pay, this runs on the caller's thread.
    	String[] s = roleInfor.split("\\|");
    	myRoleId=s[0];
    	myRoleName=s[1];
    	myRoleLevel=s[2];
    	myServerId=s[3];
    	myServerame=s[4];
    	GameInfo gameInfo = new GameInfo();
    	gameInfo.setRoleId(s[0]);
    	gameInfo.setRoldName(s[1]);
    	gameInfo.setRoleLevel(s[2]);
    	gameInfo.setServerId(s[3]);
    	gameInfo.setServerName(s[4]);
    	CGamexSDK.submitGameInfo(gameInfo);//提交用户角色信息到SDK
    }
    
    /**
     * 退出游戏
     */
    private void platformApplicationExit(){
    	// The exit call sends the cached role fields from the last role report, not data from this
    	// request.
    	GameInfo gameInfo = new GameInfo();
    	gameInfo.setRoleId(myRoleId);
    	gameInfo.setRoldName(myRoleName);
    	gameInfo.setRoleLevel(myRoleLevel);
    	gameInfo.setServerId(myServerId);
    	gameInfo.setServerName(myServerame);
    	// This call is made on the caller's thread. The listener's onSdkExit is empty, so no
    	// response code follows an exit.
    	CGamexSDK.exit((Activity)getContext(), gameInfo, new IExitGameListener() {
			@Override
			public void onSdkExit() {
			}
		});//提交用户角色信息到SDK
    }
    
    /***
     * 提交用户角色信息
     * @param extendInfo
     */
    private void callExtendInfoSubmit(final String extendInfo){
    }
    
    /**
     * Uses the same five-field format and the same caching as gameRoleUpgrade, and does the same
     * work for CC_GAME_DAYA_TRACKING.
     */
    private void play800LoginSDK(String roleInfo){
        String[] s=roleInfo.split("\\|");
		myRoleId=s[0];
		myRoleName=s[1];
		myRoleLevel=s[2];
		myServerId=s[3];
		myServerame=s[4];
        
    	GameInfo gameInfo = new GameInfo();
    	gameInfo.setRoleId(s[0]);
    	gameInfo.setRoldName(s[1]);
    	gameInfo.setRoleLevel(s[2]);
    	gameInfo.setServerId(s[3]);
    	gameInfo.setServerName(s[4]);
    	CGamexSDK.submitGameInfo(gameInfo);//提交用户角色信息到SDK
    }

}
