/*
 * Runs the guessing game as an endless cycle of a 40 second betting round and a 10 second pause,
 * with its state in static fields shared by the timers, listeners and helper classes. onCreate
 * loads the balance from the "score" preferences, draws a hidden answer and starts the round
 * timer. At the round's end the answer is revealed and the payout settled through Win; on a win a
 * coin image and text slide toward the score label. The pause's end draws a new answer, restarts
 * the round, reloads the banner and shows an interstitial every fourth time.
 */
package com.renmefen.ekkadash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Profile;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Gameview extends Activity {
	int[] location;
	int[] lok;
	
	/**
	 * Passed to each new CustomAdapter: true during a betting round, false from the reveal until
	 * the pause ends.
	 */
	static boolean canGuess=true;
	/**
	 * phase 0 means a betting round is running and 1 the pause; ads counts finished pauses up to
	 * 4.
	 */
	static int phase=0,ads=0;

	static Point textPoint,scorePoint;

	static Point animPlace;

	/**
	 * countDownTimer holds whichever round or pause timer was started last, and that is the one
	 * onPause, onRestart, onResume and onBackPressed act on.
	 */
	private static CountDownTimer countDownTimer,countDownTimer2;

	static  TextView txtscore ,
					guestname,time;

	static ImageView imageanim, imgshow;

	static MediaPlayer coinSound,bellSound;

	static Random random;

	/**
	 * seconds is the round length read by startRoundTimer and then overwritten by each round tick.
	 */
	static long updatedScore,cscore,seconds;

	/**
	 * answer = random.nextInt(12) indexes this list, so the list needs exactly 12 entries (indices 0
	 * to 11).
	 */
	static int[] imglist = { R.drawable.umb,
					R.drawable.sun,
					R.drawable.bham,
					R.drawable.buter,
					R.drawable.cow,
					R.drawable.dove,
					R.drawable.doll,
					R.drawable.rebit,
					R.drawable.kite,
					 R.drawable.ball,
					 R.drawable.rose,
					 R.drawable.dip };

	static int answer, img;

	static TranslateAnimation slide;

	static Animation fade;

	static TextView textanim,pos, lblname;
	static ImageView propic;

	static GridView grid;
	static RelativeLayout layout;

	static SharedPreferences score;
	static boolean canAnswer=true;
	static boolean won=false;
	static InterstitialAd interstitialAds;
	static MediaPlayer mpp;
	/**
	 * The last created Gameview; the static timers use it to build adapters, show popups and
	 * create ad views.
	 */
	static Context context;
	static Vibrator mVibrator;
	static boolean vibe;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gameview);
		context=this;
		
		// Closing an interstitial loads the next one, so one can be ready for the following
		// ShowAds call.
		interstitialAds = new InterstitialAd(Gameview.this);
		interstitialAds.setAdUnitId(Global.interid);
		interstitialAds
				.setAdListener(new com.google.android.gms.ads.AdListener() {

					public void onAdClosed() {
						RequestNewAds();
					}
				});

		RequestNewAds();
		
		score = getApplicationContext().getSharedPreferences("score", Context.MODE_PRIVATE);

		Profile.getCurrentProfile();

		propic = findViewById(R.id.propic);
		lblname = findViewById(R.id.lblname);
		imageanim = findViewById(R.id.imgg);
		imgshow = findViewById(R.id.imgshow);

		textanim = findViewById(R.id.txtt);
		time = findViewById(R.id.time1);
		txtscore = findViewById(R.id.lblscore);
		guestname = findViewById(R.id.lblname);
		
		mVibrator=(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// The screen stays on while this window shows; the device's own timeout is left alone.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// A missing key starts the player at 10000.
		cscore = score.getLong("score", 10000);
		txtscore.setText("$"+cscore);

		coinSound = MediaPlayer.create(Gameview.this, R.raw.coinmake);

		
		String guestname2 = score.getString("guestname", "ABCD");

		guestname.setText(""+guestname2);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// ARGB_8888 decodes the picture at four bytes per pixel.
		Bitmap bitmap = BitmapFactory.decodeFile("/mnt/sdcard/pic.png",
				options);
		propic.setImageBitmap(bitmap);

		String unamer = score.getString("name", "");
		lblname.setText("" + unamer);

		// A round left in its pause leaves phase 1 and canGuess false behind; this one starts afresh.
		phase = 0;
		canGuess = true;
		grid = findViewById(R.id.gridView1);
		grid.setAdapter(new CustomAdapter(Gameview.this, imglist, canGuess));

		bellSound=MediaPlayer.create(this, R.raw.bell);
		
		random = new Random();
		
		answer = random.nextInt(12);

		seconds = 40;

		startRoundTimer();
		
		layout = findViewById(R.id.adrvl);
		adsshow();
	}

	private static void adsshow() {
		AdView mAdView = new AdView(context);
		mAdView.setAdUnitId(Global.bannerid);
		mAdView.setAdSize(AdSize.BANNER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The new round's banner takes the place of the last one.
		layout.removeAllViews();
		layout.addView(mAdView, params);
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	static void startRoundTimer() {

		// The length is taken from seconds when the timer is built, so with seconds at 40 it runs
		// 40000 ms with one tick a second.
		countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

			public void onTick(long leftTimeInMilliseconds) {
				// Integer division floors the time left: 39600 ms shows 39, and anything under
				// 11000 ms gives 10 or less and turns the label red.
				seconds = leftTimeInMilliseconds / 1000;

				 time.setText(""+seconds);
				if(seconds<=10){
					time.setTextColor(Color.RED);
				}
			
			}

			public void onFinish() {

				// Phase 0: the betting round is over, reveal the answer
				switch(phase)
				
				{case 0:
				  canGuess =false;
					time.setTextColor(Color.GREEN);
				
				int ok = answer;
				bellSound.start();
				Setclip.reveal(ok, time, imgshow);

				// Vibration stays on unless the "vib" preference has been stored as false.
				vibe=score.getBoolean("vib", true);
				if(vibe)
				 mVibrator.vibrate(300);
				
				won = false;
				
				
				// won is cleared first and then replaced by the result of Win.showPayout; payOut
				// runs whether that result is true or false.
				won=Win.showPayout(imageanim,textanim,ok,fade,won);
				Win.payOut(ok,score);

				if (won){

				textPoint = locateText();
				scorePoint = locateScore();

				animPlace = Popup.getplace(answer);
					
					// locateText and locateScore always return new Points in this class, so this check
					// always passes.
					if (textPoint != null & scorePoint != null) {

						// The translation is relative to each animated view's own place. Example:
						// with textanim at (100, 500) on screen and the score label at (300, 50),
						// the end offset is (300 - 100 + 20, 50 - 500 - 10) = (220, -460). The
						// start is 70 px left of and 10 px above the point Popup.getplace gives
						// for the answer.
						slide = new TranslateAnimation(animPlace.x - 70,
								scorePoint.x - textPoint.x + 20, animPlace.y - 10,
								scorePoint.y - textPoint.y - 10);

						slide.setDuration(3000);

						slide
								.setAnimationListener(new Animation.AnimationListener() {

									@Override
									public void onAnimationEnd(Animation arg0) {

										imageanim.setVisibility(View.INVISIBLE);
										textanim.setVisibility(View.INVISIBLE);

										// The label is refreshed from the stored balance only when
										// the slide ends, so the shown figure changes as the coins
										// arrive.
										updatedScore = score.getLong("score", 10000);
										txtscore.setText("$" + updatedScore);
										
										
									}

									@Override
									public void onAnimationRepeat(
											Animation arg0) {

									}

									@Override
									public void onAnimationStart(
											Animation arg0) {
										imageanim.setVisibility(View.VISIBLE);
										textanim.setVisibility(View.VISIBLE);
									}
								});
					}
						// One TranslateAnimation drives both views, so image and text move
						// together; onAnimationStart makes both visible.
						imageanim.startAnimation(slide);

						
						textanim.startAnimation(slide);
						coinSound.start();
							

				}

				
				// Rebuilt with canGuess false, so taps during the pause no longer open the bet popup.
				grid.setAdapter(new CustomAdapter(context, imglist, canGuess));

				won=false;
				// startPauseTimer replaces countDownTimer. seconds must be 40 again before the next
				// startRoundTimer reads it.
				startPauseTimer();
				seconds = 40;
				phase=1;


			}
				}
		}.start();
	}
	
	static void startPauseTimer(){

		// Runs 10 seconds; the tick that reports 6 whole seconds left, about 4 seconds in, opens
		// the Waitpop popup.
		countDownTimer = new CountDownTimer(10000, 1000) {

			public void onTick(long leftTimeInMilliseconds) {
				// This local seconds shadows the static field, so pause ticks leave the round
				// length that was reset to 40 untouched.
				long seconds = leftTimeInMilliseconds / 1000;

				
				if(seconds==6){
					Log.w("jdoe","run"+ seconds);
					Waitpop.showPopup((Activity) context);
				
				}}

			public void onFinish() {

				// Clears the win text and sets both images to the fixed blac and ques drawables
				// before guessing opens again.
				imageanim.setImageResource(R.drawable.blac);
				textanim.setText("");
				imgshow.setImageResource(R.drawable.ques);
				canGuess=true;
				grid.setAdapter(new CustomAdapter(context, imglist, canGuess));
				
				answer = random.nextInt(12);
				startRoundTimer();
				canAnswer = true;
				phase=0;
				// Each round replaces the banner AdView in the layout.
				adsshow();
				// With ads counting pauses, the 4th, 8th and each later fourth round shows an
				// interstitial, and only when one has finished loading.
				ads++;
				
				if (ads==4)
				{
					ads=0;
					ShowAds();
				}
			}
		}.start();
	}
	static void restartTimer(){
		startRoundTimer();
	}
	/**
	 * getLocationOnScreen fills location with the view's top-left corner in screen pixels; the
	 * static textPoint is overwritten as well.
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
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void onBackPressed() {
		countDownTimer.cancel();
		// The running timer is cancelled before the menu opens; textPoint is the textanim position
		// recorded at the last won round.
		Popmenu.showPopup(this, textPoint);
	}
	@Override
	protected void onPause()
	{
		countDownTimer.cancel();	
		super.onPause();
	}
	@Override
	protected void onRestart()
	{
		countDownTimer.cancel();	
		super.onRestart();
	}
@Override
protected void onResume()
	{
	// CountDownTimer.start restarts from the timer's full length, so a round left with 12 seconds
	// resumes at 40 and a pause resumes at 10.
	countDownTimer.start();	
	canGuess=true;
	super.onResume();
	}
public static void ShowAds() {
	
	if (interstitialAds.isLoaded()) {
		interstitialAds.show();
	}
}
	public void RequestNewAds() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
	}

}
