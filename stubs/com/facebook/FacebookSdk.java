// Stand-in for the Facebook SDK's entry point: Facebook's sign-in service can't be had here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	static Context applicationContext;

	public static void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
	}
}
