/* Stand-in for the channel SDK's payment request (com.cgamex.usdk.api). */
package com.cgamex.usdk.api;

public class PayParams {
	String orderId, productName, roleId, roleName, roleLevel, serverId, serverName, ext1;
	int price;

	public void setPrice(int price) { this.price = price; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setExt1(String ext1) { this.ext1 = ext1; }
	public void setProductName(String productName) { this.productName = productName; }
}
