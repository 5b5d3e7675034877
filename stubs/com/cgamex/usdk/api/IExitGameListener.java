/* Stand-in for the channel SDK's exit callback (com.cgamex.usdk.api). */
package com.cgamex.usdk.api;

public interface IExitGameListener {
	void onSdkExit();
}
