/*
 * Exercises GooglePlay's static calls against the sign-in and Games stubs. It checks the codes
 * queued for the engine and the screens started for result: 9001 for sign-in, 9002 for a
 * leaderboard and 9003 for achievements. Each test gets a fresh activity. Calls made while signed
 * out must leave no record, and showing must open the sign-in screen instead. Achievements and
 * scores are kept per signed-in account.
 */
package eu.evrezo.speedracingultimatefree;

import static eu.evrezo.speedracingultimatefree.ActivityPlayTest.Codes;
import static eu.evrezo.speedracingultimatefree.ActivityPlayTest.Start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Sign-in, achievements and leaderboards, as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest
{
	private ActivityPlay m_Activity;

	@Before
	public void Reset()
	{
		m_Activity = Start();
		// Clearing drops anything queued while the activity was set up, so only GooglePlay's codes
		// are checked.
		DGRenderer.m_Codes.clear();
	}

	/** Signed out, the calls are dropped and showing signs in; then the device's account signs in. */
	private void SignOutCallsAreDroppedAndShowingSignsIn(Runnable calls)
	{
		// With no Google account on the device, this silent Init fails and sends -252, which
		// Codes() then discards.
		GooglePlay.Init(m_Activity, false);
		Codes();
		calls.run();
		assertEquals(9001, Screen().requestCode);
		// Once an account exists, the next silent Init signs in and sends -251.
		shadowOf(AccountManager.get(m_Activity)).addAccount(new Account("player@example.com", "com.google"));
		GooglePlay.Init(m_Activity, false);
		assertEquals("[-251]", Codes());
	}

	private ShadowActivity.IntentForResult Screen()
	{
		// Running the looper first records screens started from posted work; the codes it returns
		// are thrown away.
		Codes();
		return shadowOf(m_Activity).getNextStartedActivityForResult();
	}

	@Test
	public void SignInThroughTheScreen()
	{
		GooglePlay.Init(m_Activity, false);
		assertEquals("[-252]", Codes());
		assertNull(Screen());
		// Passing true opens the sign-in screen, request 9001, rather than failing silently.
		GooglePlay.Init(m_Activity, true);
		assertEquals(9001, Screen().requestCode);
		// A cancelled result with no data fails, giving -252. A result carrying the account name
		// succeeds, giving -251, and stores that account.
		m_Activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertEquals("[-252]", Codes());
		m_Activity.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
		assertEquals("[-251]", Codes());
		GooglePlay.Init(m_Activity, false);
		// The stored account lets the silent Init succeed, and its -251 is queued without running
		// the looper.
		assertEquals("[-251]", DGRenderer.m_Codes.toString());
	}

	@Test
	public void AchievementsAreKeptForThePlayerAndShown()
	{
		SignOutCallsAreDroppedAndShowingSignsIn(() -> {
			GooglePlay.CompleteAchievement("c");
			GooglePlay.showAchievements();
		});
		// Now signed in: "c" from the signed-out calls was dropped, "a" is unlocked, and "b" adds
		// its steps to 2 + 2 = 4.
		GooglePlay.CompleteAchievement("a");
		GooglePlay.IncrementAchievement("b", 2);
		GooglePlay.IncrementAchievement("b", 2);
		GooglePlay.showAchievements();
		ShadowActivity.IntentForResult screen = Screen();
		assertEquals(9003, screen.requestCode);
		assertEquals("unlocked", screen.intent.getStringExtra("a"));
		assertEquals("4", screen.intent.getStringExtra("b"));
		assertFalse(screen.intent.hasExtra("c"));
	}

	@Test
	public void LeaderboardKeepsTheBestScoreAndShowsIt()
	{
		SignOutCallsAreDroppedAndShowingSignsIn(() -> {
			GooglePlay.LeaderboardSubmitScore("lb", 500);
			GooglePlay.LeaderboardShow("lb");
		});
		// Only the best score is kept, so 120 followed by 90 leaves 120. The 500 sent while signed
		// out was never recorded.
		GooglePlay.LeaderboardSubmitScore("lb", 120);
		GooglePlay.LeaderboardSubmitScore("lb", 90);
		GooglePlay.LeaderboardShow("lb");
		ShadowActivity.IntentForResult screen = Screen();
		assertEquals(9002, screen.requestCode);
		assertEquals("lb", screen.intent.getStringExtra("leaderboard"));
		assertEquals(120, screen.intent.getLongExtra("score", 0));
	}
}
