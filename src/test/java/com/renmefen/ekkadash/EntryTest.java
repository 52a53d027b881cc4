/*
 * Drives Facelogin, the entry screen: its guest button, a Facebook login that Host.login answers
 * with OK, cancel or another result code, a login already held at start, and the exit dialog that
 * the guest menu shares. The "which" flag in the preferences records the path taken, true for the
 * guest and false for Facebook.
 */
package com.renmefen.ekkadash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.facebook.AccessToken;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The entry screen, Facebook's login through its stand-in, and the exit dialog. */
public class EntryTest extends Host {

	@Test
	public void guestButtonOpensTheGuestMenu() throws Exception {
		Facelogin entry = start(Facelogin.class);
		click(entry, R.id.gueastg);
		assertTrue(score.getBoolean("which", false));
		assertEquals(Guestm.class, started());
	}

	@Test
	public void loginOpensPlayAndClosesTheEntry() throws Exception {
		Facelogin entry = login(Activity.RESULT_OK);
		assertFalse(score.getBoolean("which", true));
		assertEquals(Play.class, started());
		// After a successful login the entry is expected to finish once it has started Play.
		assertTrue(entry.isFinishing());
	}

	@Test
	public void cancelledOrFailedLoginToasts() throws Exception {
		Facelogin entry = login(Activity.RESULT_CANCELED);
		assertEquals("cancel", ShadowToast.getTextOfLatestToast());
		assertFalse(entry.isFinishing());
		// RESULT_FIRST_USER is neither OK nor cancel, so the login counts as an error and the
		// entry toasts about the data connection; neither failure starts any screen.
		login(Activity.RESULT_FIRST_USER);
		assertEquals("Please Check Your DataConnection!!", ShadowToast.getTextOfLatestToast());
		assertNull(started());
	}

	@Test
	public void heldLoginOpensPlayUnlessLoginbIsTrue() throws Exception {
		// A token present at start makes the entry open Play by itself without finishing; the
		// "loginb" extra set to true keeps it on the entry screen.
		AccessToken.setCurrentAccessToken(new AccessToken("42"));
		Facelogin entry = start(Facelogin.class);
		assertEquals(Play.class, started());
		assertFalse(score.getBoolean("which", true));
		assertFalse(entry.isFinishing());
		start(Facelogin.class, new Intent(app, Facelogin.class).putExtra("loginb", true));
		assertNull(started());
	}

	/** Presses a button of the exit dialog that is showing. */
	AlertDialog exit(int button) {
		// The latest dialog must be the showing exit dialog; idle(0) lets the click's work run
		// before the caller checks its effects.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		idle(0);
		return dialog;
	}

	@Test
	public void exitDialogOnBackAndOnTheExitLabel() throws Exception {
		Facelogin entry = start(Facelogin.class);
		entry.onBackPressed();
		exit(AlertDialog.BUTTON_POSITIVE);
		// Yes moves the task back and finishes the entry, and the device timeout set in Host.fresh
		// must stay at 120000.
		assertTrue(shadowOf(entry).isTaskMovedToBack());
		assertEquals(120000, screenTimeout());
		assertTrue(entry.isFinishing());

		Guestm menu = start(Guestm.class);
		click(menu, R.id.btngexit);
		// No closes the dialog and keeps the menu open.
		assertFalse(exit(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(menu.isFinishing());

		// With checkActivities(true) an intent that no activity resolves fails to start, so the
		// neutral button is expected to toast that Google Play is missing and leave the task in
		// front.
		shadowOf(app).checkActivities(true);
		menu.onBackPressed();
		exit(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
		assertFalse(shadowOf(menu).isTaskMovedToBack());
		menu.onBackPressed();
		exit(AlertDialog.BUTTON_POSITIVE);
		assertEquals(120000, screenTimeout());
		assertTrue(menu.isFinishing());
	}
}
