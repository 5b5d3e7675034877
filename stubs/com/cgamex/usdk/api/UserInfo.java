/* Stand-in for the channel SDK's signed-in user (com.cgamex.usdk.api). */
package com.cgamex.usdk.api;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private final String userId;
	private final String token;

	UserInfo(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() { return userId; }
	public String getToken() { return token; }
}
