// Stand-in for the Facebook SDK's access token: the one current login, none at the start.
package com.facebook;

public class AccessToken {

	private static AccessToken current;

	private final String userId;

	public AccessToken(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/**
	 * Held in memory only; the SDK also stores the current token across launches.
	 */
	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}
}
