/*
 * Checks the free-coin screen's eligibility and payout, and the stake steps of Potlimit, against
 * balances written into the shared "score" preferences before each screen starts.
 */
package com.renmefen.ekkadash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** GetFreecoins, and the stake's steps by the balance's tier in Potlimit. */
public class CoinsTest extends Host {

	@Test
	public void balancesOf10000AndMoreEarnNothing() {
		// With both balances at 10000 the screen is expected to refuse, its button disabled from
		// the start.
		score.edit().putLong("score", 10000).putLong("guestsc", 10000).commit();
		GetFreecoins coins = start(GetFreecoins.class);
		assertFalse(coins.findViewById(R.id.btn).isEnabled());
		assertTrue(text(coins, R.id.per).startsWith("sorry!!you not eligable"));
	}

	@Test
	public void runAdds25000ToEachBalanceUnder10000() {
		// Only the Facebook balance is under 10000, so only it grows: 9999 + 25000 = 34999, while
		// the guest's 10000 stays.
		score.edit().putLong("score", 9999).putLong("guestsc", 10000).commit();
		GetFreecoins coins = start(GetFreecoins.class);
		assertEquals("congratulation! you eligable to earn coins", text(coins, R.id.per));
		click(coins, R.id.btn);
		assertFalse(coins.findViewById(R.id.btn).isEnabled());
		// The payout runs on the host's clock: 100 s on, the label reads 49%, and 100 s more gives
		// SUCCESS.
		idle(100);
		assertEquals("49%", text(coins, R.id.per));
		idle(100);
		assertEquals("SUCCESS", text(coins, R.id.per));
		assertEquals(34999, balance("score"));
		assertEquals(10000, balance("guestsc"));
		assertEquals("Facebook34999", text(coins, R.id.txt));
		assertEquals("GUEST: 10000", text(coins, R.id.guest));
	}

	@Test
	public void stakeStepsByTier() {
		// Each tier pairs with a step, so from a stake of 1000 a raise gives 1000 + step and a
		// lowering 1000 - step; at a balance of 50000 that is 1100 and 900.
		long[] tiers = {25000, 50000, 500000, 5000000, 5000001};
		int[] steps = {10, 100, 1000, 10000, 100000};
		for (int t = 0; t < tiers.length; t++) {
			assertEquals(1000 + steps[t], Potlimit.potlimitp(5, 1000, null, tiers[t]));
			assertEquals(1000 - steps[t], Potlimit.potlimitm(2, 1000, null, tiers[t]));
		}
		// A balance just past 25000 falls in the next tier, so the step is 100: 10 + 100 = 110.
		assertEquals(110, Potlimit.potlimitp(1, 10, null, 25001));
		// Past five raises, and below two, the stake stays.
		assertEquals(1000, Potlimit.potlimitp(6, 1000, null, 100));
		assertEquals(1000, Potlimit.potlimitm(1, 1000, null, 100));
		assertEquals(1000, Potlimit.potlimitm(6, 1000, null, 100));
	}
}
