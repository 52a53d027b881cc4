package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.Profile;
import com.facebook.login.widget.ProfilePictureView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Menu of the Facebook player: the profile's name and picture, the daily bonus and the way into
 * Gameview.
 */
public class Play extends Activity {

	TextView uname, btnplay;
	ProfilePictureView profilepicture;
	View vg;

	static SharedPreferences score;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.play);

		vg = findViewById(R.id.vg);
		uname = findViewById(R.id.lblname);
		profilepicture = findViewById(R.id.propic);
		btnplay = findViewById(R.id.btnplay);

		score = getApplicationContext().getSharedPreferences("score",
				MODE_PRIVATE);

		// Expects a current Profile, as a finished Facebook login sets it.
		final Profile prof = Profile.getCurrentProfile();

		// Gameview shows this name in its lblname.
		SharedPreferences.Editor editer = score.edit();
		editer.putString("name", prof.getName());
		editer.commit();

		btnplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Play.this, Gameview.class));
			}
		});

		// Both popups take vg's size and need the window: a posted action runs once vg is
		// attached and laid out.
		vg.post(new Runnable() {

			@Override
			public void run() {
				Fetchdada.showPopup(Play.this, uname, profilepicture, prof);

				// The bonus is credited at most once a calendar day.
				String today = DateFormat.getDateInstance().format(new Date());
				if (!today.equals(score.getString("bonusday", ""))) {
					SharedPreferences.Editor editer = score.edit();
					// Stored before the popup, so a restart while it shows pays no second bonus.
					editer.putString("bonusday", today);
					editer.commit();
					Deaily.showPopup(Play.this);
				}
			}
		});
	}
}
