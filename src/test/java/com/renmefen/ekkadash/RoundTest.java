/*
 * Plays rounds of Gestview and Gameview on the host's clock: bets through the grid and the stake
 * popup, the answer revealed at 40 s, the pause with its wait popup, and the next round. plays
 * checks the same round on either screen, given that screen's static answer and its balance key.
 * The other tests cover the stake's limits, stakes carried across rounds, the pause menu, and the
 * free-coin offer when a balance is under 10.
 */
package com.renmefen.ekkadash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A round of bets, for the guest (Gestview) and for the Facebook player (Gameview). */
public class RoundTest extends Host {

	static int picture(Activity round, int id) {
		// Gives the resource id that an ImageView's picture was made from, so it can be compared
		// with R.drawable.ques or an entry of Gameview.imglist.
		return shadowOf(((ImageView) round.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Bets stake on a picture: a tap, plus until the stake, then OK. */
	void bet(Activity round, int position, int stake) {
		cell(round, position).performClick();
		idle(0);
		assertNotNull(shown(R.id.rtrt));
		// Each plus doubles the stake from 10, so 40 takes two taps, 10 to 20 to 40; a stake here
		// must be 10 times a power of two.
		for (int s = 10; s < stake; s *= 2) {
			tap(R.id.plus);
		}
		assertEquals("" + stake, said(R.id.namew));
		tap(R.id.btnok);
	}

	/** The round's job, by its balance key: bets, the answer at 40 s, the pause, a new round. */
	void plays(Activity round, int answer, String key, long start) throws Exception {
		// A round keeps the screen on through its window flag and leaves the device timeout at
		// 120000.
		assertEquals(120000, screenTimeout());
		assertTrue((round.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0);
		bet(round, answer, 40);
		bet(round, (answer + 1) % 12, 10);
		// Both stakes are taken as soon as OK is pressed: 40 + 10 = 50 off the start.
		assertEquals(start - 50, balance(key));
		assertEquals("$" + (start - 50), text(round, R.id.lblscore));
		// Each popup's and each coin's animation moves the host's clock as it plays.
		idle(30);
		// At 30 s the picture is still the question mark; by 40 s the answer shows and the time
		// reads 0.
		assertEquals(R.drawable.ques, picture(round, R.id.imgshow));
		idle(10);
		assertEquals(Gameview.imglist[answer], picture(round, R.id.imgshow));
		assertEquals("0", text(round, R.id.time1));
		// Only the 40 on the answer pays, ten times over: 1000 - 50 + 400 = 1350.
		assertEquals(start - 50 + 400, balance(key));

		// In the pause a tap opens no bet.
		cell(round, 0).performClick();
		idle(0);
		assertNull(shown(R.id.rtrt));
		// About 5 s after the reveal the wait popup shows, and 10 s later it is gone, with a fresh
		// question mark and taps opening bets again.
		idle(5);
		assertNotNull(shown(R.id.lvlwait));
		assertTrue(said(R.id.lblwait).startsWith("New Round Start in: "));
		idle(10);
		assertNull(shown(R.id.lvlwait));
		assertEquals(R.drawable.ques, picture(round, R.id.imgshow));
		assertEquals(1, ((ViewGroup) round.findViewById(R.id.adrvl)).getChildCount());
		cell(round, 0).performClick();
		idle(0);
		assertNotNull(shown(R.id.rtrt));
	}

	@Test
	public void guestRound() throws Exception {
		score.edit().putLong("guestsc", 1000).commit();
		Gestview round = start(Gestview.class);
		plays(round, Gestview.answer, "guestsc", 1000);
	}

	@Test
	public void facebookRound() throws Exception {
		score.edit().putLong("score", 1000).commit();
		Gameview round = start(Gameview.class);
		plays(round, Gameview.answer, "score", 1000);
	}

	@Test
	public void stakeDoublesWhileCoveredAndHalvesDownTo10() {
		// With 50 coins the stake stops at 40, since a third plus would need 80 and toasts
		// instead; three minus taps go 20, 10 and stay at 10, and OK takes 10 to leave 40.
		score.edit().putLong("guestsc", 50).commit();
		Gestview round = start(Gestview.class);
		cell(round, 0).performClick();
		idle(0);
		tap(R.id.plus);
		tap(R.id.plus);
		assertEquals("40", said(R.id.namew));
		tap(R.id.plus);
		assertEquals("NO More Coins!!!", ShadowToast.getTextOfLatestToast());
		assertEquals("40", said(R.id.namew));
		tap(R.id.min);
		tap(R.id.min);
		tap(R.id.min);
		assertEquals("10", said(R.id.namew));
		tap(R.id.btnok);
		assertEquals(40, balance("guestsc"));
	}

	@Test
	public void lostStakeIsNotPaidInTheNextRound() {
		score.edit().putLong("score", 1000).commit();
		Gameview round = start(Gameview.class);
		// The bet goes on a picture other than the answer, so it is lost by 60 s and the balance
		// is 990.
		int other = (Gameview.answer + 1) % 12;
		bet(round, other, 10);
		idle(60);
		assertEquals(990, balance("score"));
		// Setting the static answer makes a later round reveal that picture, and the balance must
		// still be 990: a lost stake is not paid when its picture wins later.
		Gameview.answer = other;
		idle(35);
		assertEquals(Gameview.imglist[other], picture(round, R.id.imgshow));
		assertEquals(990, balance("score"));
	}

	@Test
	public void winPaidWhileABetIsOpenIsKept() {
		score.edit().putLong("score", 1000).commit();
		Gameview round = start(Gameview.class);
		bet(round, Gameview.answer, 40);
		// The 40 on the answer is paid at the reveal while a second bet popup stands open: 1000 -
		// 40 + 400 = 1360, and OK then takes its 10, giving 1350.
		idle(30);
		cell(round, (Gameview.answer + 1) % 12).performClick();
		idle(12);
		assertEquals(1360, balance("score"));
		tap(R.id.btnok);
		assertEquals(1350, balance("score"));
	}

	/** Back in the pause, then the menu's close or its exit and a new round screen. */
	void leavesThePause(Activity round, Class<? extends Activity> screen) {
		// 41 s puts the round just past its reveal, into the pause.
		idle(41);
		assertNotEquals(R.drawable.ques, picture(round, R.id.imgshow));
		round.onBackPressed();
		// Closing the pause menu lets the round go on, so a question mark is up again 12 s later.
		tap(R.id.btnclosew);
		idle(12);
		assertEquals(R.drawable.ques, picture(round, R.id.imgshow));
		idle(42);
		round.onBackPressed();
		tap(R.id.btnexit);
		// The new screen's reveal goes by that screen's own static answer.
		Activity next = start(screen);
		cell(next, 0).performClick();
		idle(0);
		assertNotNull(shown(R.id.rtrt));
		tap(R.id.txtclose);
		idle(41);
		int answer = screen == Gestview.class ? Gestview.answer : Gameview.answer;
		assertEquals(Gameview.imglist[answer], picture(next, R.id.imgshow));
	}

	@Test
	public void roundLeftInItsPauseGoesOn() {
		leavesThePause(start(Gestview.class), Gestview.class);
		score.edit().putBoolean("which", false).commit();
		leavesThePause(start(Gameview.class), Gameview.class);
	}

	@Test
	public void pauseMenuResumesOrLeaves() throws Exception {
		Gestview round = start(Gestview.class);
		// The pause menu stops the countdown: 60 s later time1 reads the same, and once the menu
		// is closed the round still runs down to 0.
		idle(10);
		round.onBackPressed();
		assertNotNull(shown(R.id.rvmenu));
		String left = text(round, R.id.time1);
		idle(60);
		assertEquals(left, text(round, R.id.time1));
		tap(R.id.btnclosew);
		assertNull(shown(R.id.rvmenu));
		idle(35);
		assertEquals("0", text(round, R.id.time1));

		round.onBackPressed();
		// From the menu, coins opens GetFreecoins and exit goes to the menu of the player recorded
		// in "which": Guestm for true, Play for false.
		tap(R.id.btncoin);
		assertEquals(GetFreecoins.class, started());
		tap(R.id.btnexit);
		assertEquals(Guestm.class, started());

		score.edit().putBoolean("which", false).commit();
		start(Gameview.class).onBackPressed();
		tap(R.id.btnexit);
		assertEquals(Play.class, started());
	}

	@Test
	public void outOfCoinsOffersFreeCoins() throws Exception {
		// A balance of 9, under the least stake of 10, turns a tap into the free-coins offer
		// instead of a bet.
		score.edit().putLong("guestsc", 9).commit();
		Gestview round = start(Gestview.class);
		cell(round, 0).performClick();
		idle(0);
		assertNotNull(shown(R.id.lvlfree));
		tap(R.id.getcoins);
		assertEquals(GetFreecoins.class, started());
		tap(R.id.fddytd);
		assertNull(shown(R.id.lvlfree));
	}

	@Test
	public void freeCoinsGoByTheScreensOwnBalance() {
		// At 10, the least stake, a tap opens the bet popup alone.
		score.edit().putLong("score", 10).putLong("guestsc", 9).commit();
		Gameview facebook = start(Gameview.class);
		cell(facebook, 0).performClick();
		idle(0);
		assertNotNull(shown(R.id.rtrt));
		assertNull(shown(R.id.lvlfree));

		// In the guest's pause a tap goes by the guest's balance.
		Gestview guest = start(Gestview.class);
		idle(41);
		cell(guest, 0).performClick();
		idle(0);
		assertNotNull(shown(R.id.lvlfree));
	}

	@Test
	public void newFacebookPlayerStartsAt10000() {
		// With no "score" saved yet, a Facebook round and the free-coin screen both show a balance
		// of 10000.
		Gameview round = start(Gameview.class);
		assertEquals("$10000", text(round, R.id.lblscore));
		GetFreecoins coins = start(GetFreecoins.class);
		assertEquals("Facebook10000", text(coins, R.id.txt));
	}
}
