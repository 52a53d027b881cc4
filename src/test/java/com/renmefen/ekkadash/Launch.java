package com.renmefen.ekkadash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start, as Android's launcher would do it: the activity that the manifest names MAIN and
 * LAUNCHER, with a picture of its screen in target/launch.png. Run it with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	/** The host's part: each sound gets a length, as a device's media player would find. */
	static void sounds() {
		// Every source lasts 200 ms and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	@Test
	public void start() throws Exception {
		sounds();
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The first activity that answers MAIN and LAUNCHER; with none, get(0) throws.
		ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.name).asSubclass(Activity.class),
				main.setClassName(info.packageName, info.name)).setup().get();
		// Lets the screen's posted work run before the picture is taken.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// The decor view must be laid out: createBitmap throws on a zero width or height.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		// Only the native graphics mode set above paints pixels into the bitmap.
		screen.draw(new Canvas(picture));
		// Relative to the working directory; the target folder must exist, as a Maven build makes
		// it.
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			// PNG is lossless, so the quality argument is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + info.name + "; its screen is in target/launch.png");
	}
}
