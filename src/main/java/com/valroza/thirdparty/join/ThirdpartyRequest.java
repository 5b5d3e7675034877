package com.valroza.thirdparty.join;

/**
 * 第三方请求接口
 * */
public interface ThirdpartyRequest {
	/**
	 * 处理第三方请求
	 * */
	public void handlePlatformRequest(int platform, int request, String readText);
}
