// Stand-in for the Facebook SDK's callback manager. Facebook's answer to a login comes back as an
// activity result: RESULT_OK carries the user's "id" and "name" in its extras, which become the
// current AccessToken and Profile; RESULT_CANCELED is a cancel; any other code is an error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {

	/** The request code of the login that LoginButton asks for. */
	public static final int LOGIN_REQUEST = 1000;

	private FacebookCallback<LoginResult> login;

	public void registerLogin(FacebookCallback<LoginResult> callback) {
		login = callback;
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != LOGIN_REQUEST || login == null) {
			return false;
		}
		if (resultCode == Activity.RESULT_OK) {
			// The SDK builds its token from Facebook's reply, not from these extras.
			AccessToken token = new AccessToken(data.getStringExtra("id"));
			AccessToken.setCurrentAccessToken(token);
			Profile.setCurrentProfile(new Profile(token.getUserId(), data.getStringExtra("name")));
			login.onSuccess(new LoginResult(token));
		} else if (resultCode == Activity.RESULT_CANCELED) {
			login.onCancel();
		} else {
			login.onError(new FacebookException("login failed: " + resultCode));
		}
		return true;
	}

	public static class Factory {

		public static CallbackManager create() {
			return new CallbackManager();
		}
	}
}
