/*
 * Opens Play with the intent that a successful login started, then checks the daily bonus popup,
 * the data-fetching popup that fills in the name, a second opening on the same day, and Gameview
 * showing the saved name.
 */
package com.renmefen.ekkadash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** Play, the Facebook player's menu, as a login through the stand-in opens it. */
public class PlayTest extends Host {

	@Test
	public void namesThePlayerPaysTheBonusOnceADayAndPlays() throws Exception {
		login(Activity.RESULT_OK);
		Intent play = shadowOf(app).getNextStartedActivity();
		Play menu = start(Play.class, play);
		assertNotNull(shown(R.id.deailylvl));
		assertEquals(23800, balance("score"));
		assertEquals(38800, balance("guestsc"));
		// The name label stays empty while the fetching popup is up; 20 s on the clock closes it
		// and fills the name in.
		assertEquals("", text(menu, R.id.lblname));
		tap(R.id.earnclo);
		assertNull(shown(R.id.deailylvl));
		assertEquals("Fetching Data.... ", said(R.id.txtcon));
		idle(20);
		assertNull(shown(R.id.connlvl));
		assertEquals("Meera Nair", text(menu, R.id.lblname));

		// A second opening on the same day brings the fetching popup but no bonus, since Play
		// stored today's date under "bonusday", so the balance is unchanged.
		start(Play.class, play);
		assertNotNull(shown(R.id.connlvl));
		assertNull(shown(R.id.deailylvl));
		assertEquals(23800, balance("score"));

		click(menu, R.id.btnplay);
		Intent round = shadowOf(app).getNextStartedActivity();
		assertEquals(Gameview.class.getName(), round.getComponent().getClassName());
		// Gameview shows the name that Play saved under "name".
		assertEquals("Meera Nair", text(start(Gameview.class, round), R.id.lblname));
	}
}
