/*
 * Runs a repeating guessing round over a 12-picture grid. A 40-second round timer ends with stage
 * 0 locking the grid, revealing the random answer through Setclip and passing it to Winguest; on a
 * win, the coin picture and text slide toward the score label. A 10-second pause timer then opens
 * a wait popup, resets the pictures, unlocks the grid, draws a new answer and restarts the round.
 * The static timers and helpers share static fields, so they rely on onCreate having set the
 * views, context and preferences first.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Gestview extends Activity {

	static TextView txtscore;
	TextView guestname;
	static TextView textanim, time;
	static ImageView pic, imageanim, imgshow;
	static TranslateAnimation slide;
	int img;
	static boolean won = false;
	static Animation fade;

	static Context context;

	/**
	 * There are twelve entries to match random.nextInt(12), which yields 0 to 11, one index per
	 * grid cell.
	 */
	static int[] imageList = { R.drawable.umb, R.drawable.sun, R.drawable.bham,
			R.drawable.buter, R.drawable.cow, R.drawable.dove, R.drawable.doll,
			R.drawable.rebit, R.drawable.kite, R.drawable.ball,
			R.drawable.rose, R.drawable.dip };

	static Random random;
	static int answer;
	/**
	 * Holds whichever timer is running, round or pause, since both start methods assign it.
	 * onPause and onBackPressed cancel that timer, and onResume's start() runs it again from its
	 * full length, so a round paused with 15 seconds left resumes at 40.
	 */
	private static CountDownTimer countDownTimer;
	/**
	 * Each round tick writes the whole seconds left here, and it is reset to 40 after a round so
	 * the next startRoundTimer builds a 40000 ms timer.
	 */
	static long seconds;
	private CountDownTimer countDownTimer2;

	static SharedPreferences score;

	static MediaPlayer coinSound, bellSound;

	static boolean canGuess = true;

	static Vibrator mVibrator;

	static GridView grid;

	static long updatedScore;

	int[] location, lok;

	/**
	 * This is 0 while a round runs and 1 during the pause; a finishing round timer acts only on
	 * stage 0.
	 */
	static int stage = 0;

	MediaPlayer mpp;

	static boolean ready = true;

	long cscore;

	static boolean vibe;

	static Point animPlace, textPoint, scorePoint;

	static RelativeLayout layout;

	static InterstitialAd interstitialAds;

	static int adCount = 0;

	TextView pos;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

		WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.gameview);

		// The static timers, adapters and popups use this as their Activity.
		context = this;
		
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid1);
		interstitialAds.setAdListener(new AdListener(){
			@Override
			public void onAdClosed() {
				RequestNewAds();
			}
		});

		RequestNewAds();

		score = getSharedPreferences("score", Context.MODE_PRIVATE);

		pic = findViewById(R.id.propic);
		imageanim = findViewById(R.id.imgg);
		imgshow = findViewById(R.id.imgshow);

		textanim = findViewById(R.id.txtt);
		time = findViewById(R.id.time1);
		txtscore = findViewById(R.id.lblscore);
		guestname = findViewById(R.id.lblname);

		mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// The screen stays on while this window shows; the device's own timeout is left alone.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		cscore = score.getLong("guestsc", 25000);
		
		txtscore.setText("$" + cscore);

		pic.setImageResource(R.drawable.usert);

		coinSound = MediaPlayer.create(Gestview.this, R.raw.coinmake);

		String guestname2 = score.getString("guestname", "ABCD");
		
		

		guestname.setText("" + guestname2);

		// A round left in its pause leaves stage 1 and canGuess false behind; this one starts afresh.
		stage = 0;
		canGuess = true;

		grid = findViewById(R.id.gridView1);
		grid.setAdapter(new Gestadepter(Gestview.this, imageList, canGuess));

		bellSound = MediaPlayer.create(this, R.raw.bell);

		random = new Random();

		answer = random.nextInt(12);

		seconds = 40;

		startRoundTimer();

		layout = findViewById(R.id.adrvl);

		adsshow();

	}

	private static void adsshow() {
		AdView mAdView = new AdView(context);
		mAdView.setAdUnitId(Global.bannerid1);
		mAdView.setAdSize(AdSize.BANNER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The new round's banner takes the place of the last one.
		layout.removeAllViews();
		layout.addView(mAdView, params);

		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	static void startRoundTimer() {
		countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

			public void onTick(long leftTimeInMilliseconds) {
				// Integer division truncates, so 10400 ms left gives 10, the first value that
				// turns the counter red.
				seconds = leftTimeInMilliseconds / 1000;
				time.setText("" + seconds);

				if (seconds <= 10) {
					time.setTextColor(Color.RED);
				}
			}

			public void onFinish() {

				switch (stage) {
				case 0:

					canGuess = false;

					time.setTextColor(Color.GREEN);

					final int ok = answer;

					bellSound.start();

					Setclip.reveal(ok, time, imgshow);

					// Read at every reveal, so a change to the vibration setting applies from the
					// next round.
					vibe = score.getBoolean("vib", true);

					if (vibe) {

						mVibrator.vibrate(300);
					}
					won = false;

					// won is reset first because Winguest.showPayout receives the previous value as an
					// argument.
					won = Winguest.showPayout(imageanim, textanim, ok, fade, won);
					Winguest.payOut(ok, score);

					if (won) {


						textPoint = locateText();

						scorePoint = locateScore();

						animPlace = Guestpopup.getplace(answer);

						if (textPoint != null & scorePoint != null) {

							// Offsets are pixels from the view's own position. The slide starts at
							// the answer's place shifted by -70 and -10 and ends at the label's
							// position minus the text's position, plus 20 and -10; with the label
							// at (600, 50) and the text at (300, 400), it ends at (320, -360).
							slide = new TranslateAnimation(animPlace.x - 70,

							scorePoint.x - textPoint.x + 20, animPlace.y - 10,
									scorePoint.y - textPoint.y - 10);

							slide.setDuration(3000);

							slide.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation arg0) {
									imageanim.setVisibility(View.VISIBLE);
									textanim.setVisibility(View.VISIBLE);
								}

								@Override
								public void onAnimationRepeat(
										android.view.animation.Animation arg0) {

								}

								@Override
								public void onAnimationEnd(Animation arg0) {

									imageanim.setVisibility(View.INVISIBLE);
									textanim.setVisibility(View.INVISIBLE);

									// Read once the three-second slide ends, after Winguest.payOut
									// has run, rather than using the balance from onCreate.
									updatedScore = score.getLong("guestsc",
											25000);

									txtscore.setText("$" + updatedScore);

								}

							});
						}

						imageanim.startAnimation(slide);
						textanim.startAnimation(slide);
						coinSound.start();
					}

					// A new adapter built with canGuess false leaves every cell unclickable for
					// the pause.
					grid.setAdapter(new Gestadepter(context, imageList,
							canGuess));

					won = false;

					// The pause timer takes over countDownTimer; seconds and stage are then set
					// for the next round.
					startPauseTimer();
					seconds = 40;
					stage = 1;
					break;

				}
			}
		}.start();

	}

	static void startPauseTimer() {
		countDownTimer = new CountDownTimer(10000, 1000) {

			public void onTick(long leftTimeInMilliseconds) {

				// This is a local, so the pause leaves the shared seconds at 40 and the counter
				// text untouched.
				long seconds = leftTimeInMilliseconds / 1000;

				// Remaining time truncates to 6 about four seconds into the pause, which is when
				// the wait popup opens.
				if (seconds == 6) {

					Waitpop.showPopup((Activity) context);
				}

			}

			public void onFinish() {

				imageanim.setImageResource(R.drawable.blac);

				textanim.setText("");

				imgshow.setImageResource(R.drawable.ques);
				

				canGuess = true;
				
				
				grid.setAdapter(new Gestadepter(context, imageList, canGuess));

				answer = random.nextInt(12);

				startRoundTimer();
				ready = true;

				stage = 0;
				
				adsshow();

				// Every second finished pause tries the interstitial, and the count returns to 0
				// whether or not one had loaded.
				adCount += 1;
				
				if(adCount==2){
				ShowAds();
				adCount = 0;
				}

			}
		}.start();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	
	@Override
	public void onBackPressed() {
		
		countDownTimer.cancel();
		
		Popmenu.showPopup(this, textPoint);
		
		
	}

	/**
	 * Also stores the point in the static textPoint, which onBackPressed hands to Popmenu.
	 */
	public static Point locateText() {

		int[] location = new int[2];

		textanim.getLocationOnScreen(location);

		textPoint = new Point();

		textPoint.x = location[0];
		textPoint.y = location[1];
		
		return textPoint;
	}

	public static Point locateScore() {
		
		int[] lok = new int[2];

		txtscore.getLocationOnScreen(lok);

		

		scorePoint = new Point();

		scorePoint.x = lok[0];
		scorePoint.y = lok[1];
		
		
		return scorePoint;
	}
	
	@Override
	protected void onPause() {
		countDownTimer.cancel();
		super.onPause();
	}

	@Override
	protected void onRestart() {
		countDownTimer.cancel();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		countDownTimer.start();
		canGuess = true;
		super.onResume();
	}

	public static void ShowAds(){
		if(interstitialAds.isLoaded()){
			interstitialAds.show();
		}
	}
	
	/**
	 * Called at creation and again from onAdClosed, so a fresh interstitial loads after each one
	 * shown.
	 */
	public void RequestNewAds() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
	}
}
