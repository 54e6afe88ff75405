/*
 * Checks ActivityPlay's ads through Robolectric, driving ChartboostAd as the engine would. Results
 * are read from three places: DGRenderer's code queue and pause flag, and the ad stub's
 * "chartboost" preferences. The stub posts its callbacks to the main looper, so codes only appear
 * after Codes() has let the looper run. Consent, sessions, the front flag, loads, failed loads and
 * shows are each checked against those preferences and codes.
 */
package eu.evrezo.speedracingultimatefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start, ad consent, rewarded videos and interstitials, as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlayTest
{
	/**
	 * DGRenderer and EUConsent hold static state. Without this reset, one test's codes, pause flag
	 * or consent would leak into the next.
	 */
	@Before
	public void Reset()
	{
		DGRenderer.m_Codes.clear();
		DGRenderer.m_Paused = false;
		EUConsent.m_PersonalizedAds = false;
	}

	static ActivityPlay Start()
	{
		// setup() runs create, start and resume, so the ads are initialised and the game is in
		// front.
		return Robolectric.buildActivity(ActivityPlay.class).setup().get();
	}

	/** Runs the main looper's turn and returns the codes the engine got since the last turn. */
	static String Codes()
	{
		shadowOf(Looper.getMainLooper()).idle();
		// The list prints as "[-100002, -100001]". Clearing it afterwards means each call sees
		// only the codes that arrived since the last one.
		String codes = DGRenderer.m_Codes.toString();
		DGRenderer.m_Codes.clear();
		return codes;
	}

	@Test
	public void StartRunsInitAndTheLifecycleReachesTheAds()
	{
		ActivityController<ActivityPlay> controller = Robolectric.buildActivity(ActivityPlay.class).setup();
		SharedPreferences sdk = controller.get().getSharedPreferences("chartboost", 0);
		// With EUConsent.m_PersonalizedAds false, startup leaves an open session, consent
		// NO_BEHAVIORAL and the front flag set.
		assertTrue(sdk.getBoolean("session", false));
		assertEquals("NO_BEHAVIORAL", sdk.getString("consent", null));
		assertTrue(sdk.getBoolean("front", false));
		controller.pause().stop();
		assertFalse(sdk.getBoolean("front", true));
		controller.start();
		assertTrue(sdk.getBoolean("front", false));
		controller.stop().destroy();
		assertFalse(sdk.getBoolean("session", true));

		// After destroy the session is off, so the stub's load fails with SESSION_NOT_STARTED, and
		// the engine is expected to get -100003.
		controller.get().m_ChartboostAd.RequestNewReward();
		assertEquals("[-100003]", Codes());
	}

	@Test
	public void ConsentIsPassedAsThePlayerAnswered()
	{
		// The start test sees NO_BEHAVIORAL while the player has not agreed.
		EUConsent.m_PersonalizedAds = true;
		assertEquals("YES_BEHAVIORAL", Start().getSharedPreferences("chartboost", 0).getString("consent", null));
	}

	@Test
	public void RewardedVideoPlaysOnceLoadedAndTheNextIsLoaded()
	{
		ChartboostAd ad = Start().m_ChartboostAd;
		ad.RequestNewReward();
		// Two requests made before the looper runs still yield a single -100001.
		ad.RequestNewReward();
		assertEquals("[-100001]", Codes());
		// The renderer is paused as soon as the show is called. Once the looper runs, the video's
		// callbacks give -100002 and the next load gives -100001, and rendering resumes.
		ad.ShowReward();
		assertTrue(DGRenderer.m_Paused);
		assertEquals("[-100002, -100001]", Codes());
		assertFalse(DGRenderer.m_Paused);

		// Offline: the load fails, and with nothing cached a show only starts a load.
		ActivityPlay offline = Start();
		// With no active network, the stub's loads fail with INTERNET_UNAVAILABLE.
		shadowOf(offline.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		offline.m_ChartboostAd.IsReadyReward();
		assertEquals("[-100003]", Codes());
		offline.m_ChartboostAd.ShowReward();
		assertFalse(DGRenderer.m_Paused);
		assertEquals("[-100003]", Codes());
	}

	@Test
	public void InterstitialPausesUntilClosedAndTheNextIsLoaded()
	{
		ChartboostAd ad = Start().m_ChartboostAd;
		// With nothing cached, this first show only starts a load and does not pause. Running the
		// looper then caches the Default interstitial.
		ad.ShowInterstitial();
		assertFalse(DGRenderer.m_Paused);
		Codes();
		assertTrue(Chartboost.hasInterstitial("Default"));
		ad.ShowInterstitial();
		// A cached interstitial pauses rendering. The posted display-and-close resumes it and
		// caches the next one.
		assertTrue(DGRenderer.m_Paused);
		Codes();
		assertFalse(DGRenderer.m_Paused);
		assertTrue(Chartboost.hasInterstitial("Default"));
	}
}
