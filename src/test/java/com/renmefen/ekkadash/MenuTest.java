/*
 * Starts Guestm and checks its play button, its settings popup and its instructions popup. Popup
 * views are read through Host.shown, which searches every showing window, and are expected gone
 * once their close view is tapped.
 */
package com.renmefen.ekkadash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;

/** The guest menu, its settings and its instructions. */
public class MenuTest extends Host {

	@Test
	public void playKeepsTheNameAndOpensTheGuestRound() throws Exception {
		Guestm menu = start(Guestm.class);
		((EditText) menu.findViewById(R.id.gtxt)).setText("Ravi");
		click(menu, R.id.btnplay);
		// The typed name is saved under "guestname" and "which" is set true before Gestview opens;
		// an empty field is saved as an empty string, not skipped.
		assertEquals("Ravi", score.getString("guestname", null));
		assertTrue(score.getBoolean("which", false));
		assertEquals(Gestview.class, started());

		((EditText) menu.findViewById(R.id.gtxt)).setText("");
		click(menu, R.id.btnplay);
		assertEquals("", score.getString("guestname", null));
		assertEquals(Gestview.class, started());

		// The face button leads to the Facebook entry screen.
		click(menu, R.id.face);
		assertEquals(Facelogin.class, started());
	}

	@Test
	public void settingsFlipVibrationAndSetTheVolume() {
		Guestm menu = start(Guestm.class);
		click(menu, R.id.settg);
		assertNotNull(shown(R.id.lvlsetting));
		// The label shows the opposite of the stored value: it starts at OFF, a tap stores "vib"
		// false and reads ON, and a second tap stores true and reads OFF again.
		assertEquals("OFF", said(R.id.btnvib));
		tap(R.id.btnvib);
		assertFalse(score.getBoolean("vib", true));
		assertEquals("ON", said(R.id.btnvib));
		tap(R.id.btnvib);
		assertTrue(score.getBoolean("vib", false));
		assertEquals("OFF", said(R.id.btnvib));

		((SeekBar) shown(R.id.sbar)).setProgress(3);
		// The seek bar's progress goes straight to the music stream's volume, so progress 3 gives
		// volume 3.
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		tap(R.id.txtclosee);
		assertNull(shown(R.id.lvlsetting));
	}

	@Test
	public void instructionsOpenAndClose() {
		Guestm menu = start(Guestm.class);
		click(menu, R.id.insg);
		assertNotNull(shown(R.id.ins));
		tap(R.id.btninsc);
		assertNull(shown(R.id.ins));
	}
}
