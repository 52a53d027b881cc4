// Stand-in for the Facebook SDK's login button: a click asks Facebook for the login with
// startActivityForResult, and the answer comes back through the activity's onActivityResult
// into CallbackManager.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {

	public static final String LOGIN_ACTION = "com.facebook.LOGIN";

	private List<String> permissions = new ArrayList<String>();

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The SDK's button logs in through LoginManager, not with this intent.
				Intent login = new Intent(LOGIN_ACTION)
						.putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
				((Activity) getContext()).startActivityForResult(login, CallbackManager.LOGIN_REQUEST);
			}
		});
	}

	public void setReadPermissions(List<String> permissions) {
		this.permissions = permissions;
	}

	public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
		manager.registerLogin(callback);
	}
}
