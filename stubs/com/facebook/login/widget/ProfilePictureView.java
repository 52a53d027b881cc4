// Stand-in for the Facebook SDK's profile picture: no picture is fetched, it keeps the id only.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {

	private String profileId;

	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}
}
