/*
 * Gives a platform bridge one way back into the game, a response call, and string getters for
 * device and app facts.
 */
package com.valroza.thirdparty.join;

/**
 * 第三方助手: 把响应交给游戏, 并提供设备与应用信息
 * */
public interface ThirdpartyHelper {
	/**
	 * 把响应交给游戏
	 * */
	public void thirdpartyPlatformResponse(int response, String pText, int value);

	public String getIMEI();

	/**
	 * @return 至少三项的版本信息
	 * */
	public String[] getVersion();

	public String getDisplayMetrics();

	public String getApplicationName();
}
