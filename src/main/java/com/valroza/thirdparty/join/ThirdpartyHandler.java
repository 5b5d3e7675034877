package com.valroza.thirdparty.join;

/**
 * 第三方特殊处理器
 * */
public interface ThirdpartyHandler {
	/**
	 * 显示退出提示框
	 * */
	public void showExitDialog();
}
