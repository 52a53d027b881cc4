/*
 * Lets a player earn coins when the player balance ("score", 10000 if unset) or the guest balance
 * ("guestsc", 25000 if unset) is below 10000. Both balances are read once in onCreate. The button,
 * enabled only in that case, starts a 200-second countdown shown as a percentage; when it
 * finishes, each balance that was below 10000 gains 25000 and is shown again. Banners go into two
 * layouts, and an interstitial, reloaded after each close, is shown at listed percentages.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Profile;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GetFreecoins extends Activity {

	/**
	 * coins holds the player balance and guestCoins the guest balance, each as a long.
	 */
	TextView txt, guest, per, tital, ban;
	ProgressBar pb;
	Profile profile;
	Button btn;
	SharedPreferences score;

	long coins, guestCoins;

	private CountDownTimer countDownTimer;

	String name;

	RelativeLayout layout,layout2;
	
	InterstitialAd interstitialAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.getfreecoins);
		
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid33);
		interstitialAds.setAdListener(new AdListener(){

			@Override
			public void onAdClosed() {
				RequestNewAds();
			}	
		});
		
		RequestNewAds();

		txt = findViewById(R.id.txt);
		guest = findViewById(R.id.guest);
		btn = findViewById(R.id.btn);
		tital = findViewById(R.id.tital);
		per = findViewById(R.id.per);
		ban = findViewById(R.id.ban);

		profile = Profile.getCurrentProfile();

		pb = findViewById(R.id.pb);

		pb.setVisibility(View.INVISIBLE);
		per.setVisibility(View.INVISIBLE);

		score = getApplicationContext().getSharedPreferences("score",
				MODE_PRIVATE);

		layout = findViewById(R.id.ad1);
		layout2 = findViewById(R.id.ad2);

		// Profile.getCurrentProfile() returns null when no Facebook user is logged in, so getName
		// throws and the label falls back to "Facebook".
		try {
			name = profile.getName();

		} catch (NullPointerException ex) {

			name = "Facebook";

		}
		
		adshow2();
		adshow();

		coins = score.getLong("score", 10000);

		guestCoins = score.getLong("guestsc", 25000);

		txt.setText(name + "" + coins);

		guest.setText("GUEST: " + guestCoins);

		// The button is disabled only when both balances are 10000 or more; for example, 12000 and
		// 9000 is still eligible.
		if (coins >= 10000 & guestCoins >= 10000) {

			per.setVisibility(View.VISIBLE);

			per.setText("sorry!!you not eligable to earn coins" + "\n" + "Try agein later");

			per.setTextColor(Color.RED);

			btn.setEnabled(false);

		} else {

			per.setVisibility(View.VISIBLE);

			per.setText("congratulation! you eligable to earn coins");
		}

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				pb.setVisibility(View.VISIBLE);

				per.setVisibility(View.VISIBLE);

				// Disabled at once, so one click starts one timer.
				btn.setEnabled(false);

				startTimer();
			}
		});
	}
	
	 /**
	  * Each call adds another banner to layout without removing earlier ones.
	  */
	 private void adshow2() {
			
			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId(Global.bannerid);
			mAdView.setAdSize(AdSize.BANNER);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(mAdView,params);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
	 
	

	private void startTimer() {

		countDownTimer = new CountDownTimer(200000, 1000) {

			public void onTick(long leftTimeInMilliseconds) {
				// Turns the time left into a rising percentage: 199 seconds halves to 99, and
				// minus 99 gives 0%; 100 seconds gives 50, then 49%; 1 second gives 0, then 99%.
				long seconds = leftTimeInMilliseconds / 1000;

				seconds = seconds / 2;

				seconds = seconds - 99;

				seconds = Math.abs(seconds);

				per.setText(seconds + "%");

				pb.setProgress((int) seconds);
				
				// At each listed percentage, one interstitial is shown and a new banner is added
				// to each of the two layouts: a percentage lasts two ticks, and only its odd
				// second shows them.
				if(leftTimeInMilliseconds / 1000 % 2 == 1 && (seconds==10 || seconds==20 || seconds==30 || seconds==40 || seconds==50 || seconds==60 || seconds==70 || seconds==80 || seconds==90 || seconds==99) ){
					
					ShowAds();
					
					adshow2();
					
					adshow();
				}

			}

			public void onFinish() {

				pb.setVisibility(View.INVISIBLE);

				per.setText("SUCCESS");

				// Uses the balances read in onCreate, so a player at 3000 and a guest at 15000 end
				// at 28000 and 15000.
				SharedPreferences.Editor editer = score.edit();

				if (coins < 10000) {

					editer.putLong("score", coins + 25000);
				}

				if (guestCoins < 10000) {

					editer.putLong("guestsc", guestCoins + 25000);
				}

				// commit writes synchronously, so the reads just below already see the new
				// balances.
				editer.commit();
				
				txt.setText(name + "" + score.getLong("score", 10000));

				guest.setText("GUEST: " + score.getLong("guestsc", 25000));

				ban.setText("NEW COINS");

			}
		}.start();

	}


	public void adshow() {
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.bannerid1);
		mAdView.setAdSize(AdSize.BANNER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout2.addView(mAdView,params);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	/**
	 * Shows nothing when no interstitial has finished loading.
	 */
	public void ShowAds(){
		if(interstitialAds.isLoaded()){
			interstitialAds.show();
		}
	}
	
	public void RequestNewAds() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
	}

}
