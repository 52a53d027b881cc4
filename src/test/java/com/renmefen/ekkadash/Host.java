package com.renmefen.ekkadash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The app as the host runs it: activities started, views clicked, the clock moved. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

	/**
	 * The same preferences file as the app's, with mode 0, which is MODE_PRIVATE.
	 */
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences score = app.getSharedPreferences("score", 0);

	@Before
	public void fresh() {
		// Without media info, Robolectric's media player fails on each sound the screens load.
		Launch.sounds();
		// The app's static state outlives one test: each test starts as a new process would.
		Win.payOut(-1, score);
		Winguest.payOut(-1, score);
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
		// The device's own screen timeout, which the app leaves alone.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 120000);
	}

	<T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(app, screen));
	}

	<T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup runs create, start, postCreate, resume and makes the screen visible.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs what the screen posted, such as Play's vg.post.
		idle(0);
		return activity;
	}

	static void idle(long seconds) {
		// The main looper is paused: this moves its clock and runs all that comes due, in game
		// seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Facebook answers the entry screen's login button with the given result. */
	Facelogin login(int result) {
		Facelogin entry = start(Facelogin.class);
		click(entry, R.id.login_button);
		Intent request = shadowOf(entry).getNextStartedActivity();
		// The extras that CallbackManager turns into the current AccessToken and Profile.
		Intent answer = new Intent().putExtra("id", "7").putExtra("name", "Meera Nair");
		// Delivered to onActivityResult under the request's own code.
		shadowOf(entry).receiveResult(request, result, answer);
		idle(0);
		return entry;
	}

	/** A view that a showing window holds, a popup's or an activity's; null when none does. */
	View shown(int id) {
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		// Popups are windows of their own; the first window that holds the id wins.
		for (View window : windows.getViews()) {
			View view = window.findViewById(id);
			if (view != null) {
				return view;
			}
		}
		return null;
	}

	void tap(int id) {
		// A view not shown fails the test with a NullPointerException.
		shown(id).performClick();
		idle(0);
	}

	String said(int id) {
		return ((TextView) shown(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	static View cell(Activity activity, int position) {
		// getChildAt counts visible children, so a position is right only while every cell is on
		// screen.
		return ((GridView) activity.findViewById(R.id.gridView1)).getChildAt(position);
	}

	/** The class of the activity started last, or null when none was. */
	Class<?> started() throws ClassNotFoundException {
		// getNextStartedActivity removes the intent, so each start is seen once.
		Intent next = shadowOf(app).getNextStartedActivity();
		return next == null ? null : Class.forName(next.getComponent().getClassName());
	}

	long balance(String key) {
		// -1 when the key was never stored.
		return score.getLong(key, -1);
	}

	int screenTimeout() throws Settings.SettingNotFoundException {
		return Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
	}
}
