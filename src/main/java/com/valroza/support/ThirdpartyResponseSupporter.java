/*
 * Builds the platform plugin when constructed and routes the responses that come back from it. The
 * constructor creates a ValroZaSupportmeizuSDK and passes itself as the response object, so that
 * plugin's handlePlatformResponse calls reach this class's handlePlatformResponse.
 * INIT_PLATFORM_EXTRAS is answered here by building a device-information string. Every other code
 * is forwarded to the registered helper when one is set.
 */
package com.valroza.support;

import android.content.Context;
import android.util.Log;

import com.valroza.support.meizusdk.ValroZaSupportmeizuSDK;
import com.valroza.thirdparty.join.ThirdpartyHandler;
import com.valroza.thirdparty.join.ThirdpartyHelper;
import com.valroza.thirdparty.join.ThirdpartyResponse;
import com.valroza.thirdparty.join.ThirdpartySupporter;

/**
 * 这是一个响应的实现类
 * */
public class ThirdpartyResponseSupporter implements ThirdpartyResponse {
	/**
	 * 初始解
	 * @param context
	 * @param sThirdpartyHandler
	 * @param sThirdpartyHelper
	 * @param initData
	 * */
	public ThirdpartyResponseSupporter(Context context,ThirdpartyHandler sThirdpartyHandler,ThirdpartyHelper sThirdpartyHelper,String[] initData) {
		ValroZaSupportmeizuSDK meizuSDK = new ValroZaSupportmeizuSDK();
		// A null initData becomes an empty array, so create never receives null. create registers
		// this object as the static response target before the SDK is initialised.
		meizuSDK.create(context, this, sThirdpartyHandler, sThirdpartyHelper, initData != null ? initData : new String[]{});
	}
	
	/**
	 * 处理第三方SDK的响应
	 * */
	public void handlePlatformResponse(int response,String pText,int value) {
		// A request for INIT_PLATFORM_EXTRAS (160) that reaches the base handlePlatformRequest is
		// echoed back here and answered by requestPlatformExtras. Other codes go straight through
		// to the helper and are dropped when no helper is registered.
		switch(response) {
		case ThirdpartySupporter.INIT_PLATFORM_EXTRAS:
			requestPlatformExtras();
			break;	
			default:
				//调用服务器助手的响应
				if(ThirdpartySupporter.getThirdpartyHelper() != null) {
					ThirdpartySupporter.getThirdpartyHelper().thirdpartyPlatformResponse(response, pText, value);
				}
			break;
		}
	}
	
	/**
	 * 请求第三方平台特殊数据
	 * */
	public void requestPlatformExtras() {
		String IMEI = "";
		// The three-element default keeps version[1] and version[2] readable when no helper is
		// registered.
		String[] version = new String[]{"","",""};
		String densityDpi = "";
		if(ThirdpartySupporter.getThirdpartyHelper() != null) {
			IMEI = ThirdpartySupporter.getThirdpartyHelper().getIMEI();
			version = ThirdpartySupporter.getThirdpartyHelper().getVersion();
			densityDpi = ThirdpartySupporter.getThirdpartyHelper().getDisplayMetrics();
		}
		// Eight lines, each ending in "\r\n", with version[2] placed before version[1]. For
		// example, IMEI "123", version {"a","1.0","2"} and density "480" give
		// "cgamex\r\ncgamex\r\nAndroid\r\n123\r\n2\r\n480\r\n1.0\r\nAndroidMacNil\r\n".
		String extras = "";
		extras +="cgamex\r\n";
		extras +="cgamex\r\n";
		extras +="Android" + "\r\n";
		extras += IMEI + "\r\n";
		extras += version[2] + "\r\n";
		extras += densityDpi + "\r\n";
		extras += version[1] + "\r\n";
		extras += "AndroidMacNil" + "\r\n";
		// Every space becomes "&nbsp;", including spaces inside the IMEI, version or density
		// values. The "\r\n" separators are left unchanged.
		extras = extras.replaceAll(" ", "&nbsp;");
		Log.i("extras : ",extras);
		if(ThirdpartySupporter.getThirdpartyHelper() != null) {
			// The string goes back to the helper under the same code, 160, with value 0. Without a
			// helper, nothing is sent.
			ThirdpartySupporter.getThirdpartyHelper().thirdpartyPlatformResponse(ThirdpartySupporter.INIT_PLATFORM_EXTRAS, extras, 0);
		}
	}
}
