/*
 * Guest menu. The name field starts with the guest name saved under "guestname", and Play stores
 * the typed name with "which" set to true, then opens Gestview. Other controls open the settings
 * or instruction popups or the Facelogin screen. The exit control and the back key both show one
 * dialog offering Yes, No and Rate Us.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Guestm extends Activity {

	EditText gtxt;

	TextView btnplay, face, exit;
	ImageView settg, instg;

	static SharedPreferences score;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.guestmenu);

		gtxt = findViewById(R.id.gtxt);

		btnplay = findViewById(R.id.btnplay);

		settg = findViewById(R.id.settg);
		instg = findViewById(R.id.insg);
		face = findViewById(R.id.face);
		exit = findViewById(R.id.btngexit);

		score = getApplicationContext().getSharedPreferences("score",
				MODE_PRIVATE);

		String guestname2 = score.getString("guestname", "");

		gtxt.setText("" + guestname2);

		btnplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The name is stored as typed, even when blank, and Gestview reads the same key
				// for its name label.
				String guestname = gtxt.getText().toString();

				SharedPreferences.Editor editer = score.edit();

				editer.putString("guestname", guestname);
				editer.putBoolean("which", true);

				// commit writes synchronously before startActivity, so Gestview's onCreate reads
				// the new name.
				editer.commit();

				Intent intent = new Intent(Guestm.this, Gestview.class);
				startActivity(intent);

			}
		});

		settg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Settings.showPopup(Guestm.this);
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Exitdialog_message("Do you want to exit?");
			}
		});

		instg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Instruction.showPopup(Guestm.this);
			}
		});

		face.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent fb = new Intent(Guestm.this, Facelogin.class);
				startActivity(fb);
			}
		});

	}

	@Override
	public void onBackPressed() {
		
		// Back goes through the same exit dialog instead of closing the activity directly.
		Exitdialog_message("Do you want to exit?");
		
		
		
		
	}

	public void Exitdialog_message(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setMessage(message);
		// setButton, setButton2 and setButton3 fill the positive, negative and neutral buttons.
		alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				// Yes sends the task to the background and finishes this activity; the device's
				// screen-off timeout is left alone.
				moveTaskToBack(true);
				finish();
			}
		});
		alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});

		alertDialog.setButton3("Rate Us", new DialogInterface.OnClickListener() {

			
			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Builds the store link from this app's own package name; when no app can handle
				// the market link, a toast is shown instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(Guestm.this,
							"You don't have Google Play installed",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		alertDialog.show();
	}

}
