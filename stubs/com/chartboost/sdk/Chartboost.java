// Stand-in for the Chartboost ad SDK (an ad service, not served by any registry): only the members
// that ChartboostAd calls. State lives in the app's preferences; callbacks come on the main looper.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

public final class Chartboost
{
	public enum CBPIDataUseConsent { YES_BEHAVIORAL, NO_BEHAVIORAL }

	private static Context m_Context;
	private static ChartboostDelegate m_Delegate;

	private static SharedPreferences Prefs(Context context)
	{
		return context.getSharedPreferences("chartboost", Context.MODE_PRIVATE);
	}

	private static void Post(Runnable callback)
	{
		new Handler(Looper.getMainLooper()).post(callback);
	}

	public static void setPIDataUseConsent(Context context, CBPIDataUseConsent consent)
	{
		Prefs(context).edit().putString("consent", consent.name()).apply();
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
		m_Context = activity.getApplicationContext();
		// A fresh session: the consent stays, the ads that an earlier session cached are gone.
		String consent = Prefs(m_Context).getString("consent", null);
		Prefs(m_Context).edit().clear().putString("consent", consent).putBoolean("session", true).apply();
	}

	public static void setDelegate(ChartboostDelegate delegate)
	{
		m_Delegate = delegate;
	}

	public static void onCreate(Activity activity) {}

	public static void onPause(Activity activity) {}

	public static void onResume(Activity activity) {}

	public static void onStart(Activity activity)
	{
		Prefs(activity).edit().putBoolean("front", true).apply();
	}

	public static void onStop(Activity activity)
	{
		Prefs(activity).edit().putBoolean("front", false).apply();
	}

	public static void onDestroy(Activity activity)
	{
		Prefs(activity).edit().putBoolean("session", false).apply();
	}

	// **** CACHING: with a session and a network the location gets an ad, else the load fails

	public static void cacheRewardedVideo(String location)
	{
		Cache(true, location);
	}

	public static void cacheInterstitial(String location)
	{
		Cache(false, location);
	}

	private static void Cache(final boolean video, final String location)
	{
		final SharedPreferences prefs = Prefs(m_Context);
		NetworkInfo network = ((ConnectivityManager) m_Context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final CBError.CBImpressionError error = !prefs.getBoolean("session", false) ? CBError.CBImpressionError.SESSION_NOT_STARTED
				: network == null || !network.isConnected() ? CBError.CBImpressionError.INTERNET_UNAVAILABLE : null;
		Post(() -> {
			if (error == null)
				prefs.edit().putBoolean((video ? "video:" : "interstitial:") + location, true).apply();
			if (video && error == null) m_Delegate.didCacheRewardedVideo(location);
			else if (video) m_Delegate.didFailToLoadRewardedVideo(location, error);
			else if (error == null) m_Delegate.didCacheInterstitial(location);
			else m_Delegate.didFailToLoadInterstitial(location, error);
		});
	}

	public static boolean hasRewardedVideo(String location)
	{
		return Prefs(m_Context).getBoolean("video:" + location, false);
	}

	public static boolean hasInterstitial(String location)
	{
		return Prefs(m_Context).getBoolean("interstitial:" + location, false);
	}

	// **** SHOWING: a cached ad, while the game is in front, if the delegate agrees; it is used up

	private static boolean CanShow(String key)
	{
		return Prefs(m_Context).getBoolean(key, false) && Prefs(m_Context).getBoolean("front", false);
	}

	public static void showRewardedVideo(final String location)
	{
		if (CanShow("video:" + location))
			Post(() -> {
				if (!m_Delegate.shouldDisplayRewardedVideo(location))
					return;
				Prefs(m_Context).edit().remove("video:" + location).apply();
				m_Delegate.willDisplayVideo(location);
				m_Delegate.didDisplayRewardedVideo(location);
				// This stub plays the whole rewarded video in one posted turn with a fixed reward
				// of 1. In the SDK these callbacks follow the player's viewing, and the reward is
				// the one set for the location.
				m_Delegate.didCompleteRewardedVideo(location, 1);
				m_Delegate.didDismissRewardedVideo(location);
				m_Delegate.didCloseRewardedVideo(location);
			});
	}

	public static void showInterstitial(final String location)
	{
		if (CanShow("interstitial:" + location))
			Post(() -> {
				if (!m_Delegate.shouldDisplayInterstitial(location))
					return;
				Prefs(m_Context).edit().remove("interstitial:" + location).apply();
				m_Delegate.didDisplayInterstitial(location);
				// This stub displays and closes the interstitial in the same turn. In the SDK,
				// dismissal waits for the player.
				m_Delegate.didDismissInterstitial(location);
				m_Delegate.didCloseInterstitial(location);
			});
	}
}
