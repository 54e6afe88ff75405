// Stand-in for the Chartboost ad SDK's delegate (an ad service, not served by any registry): every
// callback does nothing and every should... agrees, until the app overrides it.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate
{
	public void didInitialize() {}

	public boolean shouldDisplayRewardedVideo(String location) { return true; }

	public void didDisplayRewardedVideo(String location) {}

	public void didCacheRewardedVideo(String location) {}

	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}

	public void didDismissRewardedVideo(String location) {}

	public void didCloseRewardedVideo(String location) {}

	public void didClickRewardedVideo(String location) {}

	public void didCompleteRewardedVideo(String location, int reward) {}

	public void willDisplayVideo(String location) {}

	public boolean shouldDisplayInterstitial(String location) { return true; }

	public void didDisplayInterstitial(String location) {}

	public void didCacheInterstitial(String location) {}

	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}

	public void didDismissInterstitial(String location) {}

	public void didCloseInterstitial(String location) {}

	public void didClickInterstitial(String location) {}
}
