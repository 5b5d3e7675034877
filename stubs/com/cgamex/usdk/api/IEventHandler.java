/* Stand-in for the channel SDK's event callback (com.cgamex.usdk.api). */
package com.cgamex.usdk.api;

import android.os.Bundle;

public interface IEventHandler {
	void handleEvent(int eventType, Bundle eventData);
}
