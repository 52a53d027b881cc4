// Stand-in for the Facebook SDK's entry point: Facebook's sign-in service can't be had here, so
// there is nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	/**
	 * Does nothing here; the SDK's sets itself up.
	 */
	public static void sdkInitialize(Context context) {
	}
}
