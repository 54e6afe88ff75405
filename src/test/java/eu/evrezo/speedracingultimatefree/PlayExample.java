/*
 * Runs one scripted session. It starts the activity, adds a Google account, signs in silently,
 * loads and plays a rewarded video, then unlocks and shows an achievement. After each call it
 * prints the codes queued for the engine, whether rendering is paused, and every screen started
 * for result, with its request code, action and extras.
 */
package eu.evrezo.speedracingultimatefree;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The program's start: Robolectric is the Android host and this plays the native engine's part,
 * calling the Java layer and printing what comes back through DGRenderer after each call.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayExample
{
	private ActivityPlay m_Activity;

	@Test
	public void Play()
	{
		m_Activity = Robolectric.buildActivity(ActivityPlay.class).setup().get();
		// The account has to exist before Init, or the silent sign-in fails with -252.
		shadowOf(AccountManager.get(m_Activity)).addAccount(new Account("player@example.com", "com.google"));

		GooglePlay.Init(m_Activity, false);
		Step("GooglePlay.Init");
		m_Activity.m_ChartboostAd.RequestNewReward();
		Step("RequestNewReward");
		m_Activity.m_ChartboostAd.ShowReward();
		// Printed before Step runs the looper, so this shows the pause the show set before the
		// video's callbacks ran.
		System.out.println("ShowReward: rendering paused " + DGRenderer.m_Paused);
		Step("ShowReward, the video played");
		GooglePlay.CompleteAchievement("first_race");
		GooglePlay.showAchievements();
		Step("CompleteAchievement and showAchievements");
	}

	private void Step(String call)
	{
		shadowOf(Looper.getMainLooper()).idle();
		System.out.print(call + ": codes");
		// poll() empties the queue as it prints, so each step lists only the codes from its own
		// call.
		for (Integer code; (code = DGRenderer.m_Codes.poll()) != null; )
			System.out.print(" " + code);
		System.out.println(", rendering paused " + DGRenderer.m_Paused);
		// Each screen is taken off Robolectric's list as it is printed, for example the 9003
		// achievements screen with its extras.
		for (ShadowActivity.IntentForResult screen; (screen = shadowOf(m_Activity).getNextStartedActivityForResult()) != null; )
			System.out.println("  screen " + screen.requestCode + ": " + screen.intent.getAction() + " " + screen.intent.getExtras());
	}
}
