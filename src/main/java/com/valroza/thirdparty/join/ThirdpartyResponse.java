package com.valroza.thirdparty.join;

/**
 * 第三方响应接口
 * */
public interface ThirdpartyResponse {
	/**
	 * 处理第三方SDK的响应
	 * */
	public void handlePlatformResponse(int response, String pText, int value);
}
