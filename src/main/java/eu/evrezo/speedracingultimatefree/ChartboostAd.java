package eu.evrezo.speedracingultimatefree;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostAd
{
	/**
	 * Each flag is set when a cache request is issued and blocks further requests of that type
	 * until a listener callback clears it.
	 */
	private boolean m_LoadingReward = false;
	private boolean m_LoadingInter = false;
	
	final DGChartboostAdListener m_Listener;
	private ActivityPlay m_MainActivity;
    
    public ChartboostAd()
	{
		m_Listener = new DGChartboostAdListener();
	}

	public void Init(final ActivityPlay main_activity)
	{
		m_MainActivity = main_activity;

		// Consent is passed before the SDK is started, so it is in place for any request made
		// after startup.
		if (EUConsent.m_PersonalizedAds)
			Chartboost.setPIDataUseConsent(main_activity, Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL);
		else
			Chartboost.setPIDataUseConsent(main_activity, Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL);

		Chartboost.startWithAppId(m_MainActivity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");

		Chartboost.onCreate(main_activity);
		// The delegate is registered before onStart, so callbacks raised from then on reach
		// m_Listener.
		Chartboost.setDelegate(m_Listener);
		Chartboost.onStart(main_activity);
	}

	// ********************************************************************************************************************
	// **** REWARD VIDEOS
	// ********************************************************************************************************************

	public void RequestNewReward()
	{
		// Only one rewarded cache request is outstanding at a time; repeated calls while loading
		// do nothing.
		if (m_LoadingReward)
			return;
		
		m_LoadingReward = true;
		Chartboost.cacheRewardedVideo("Default");
	}
	
	public void ShowReward()
	{
		// When no video is cached, nothing is shown and the caller gets no reply here; a load is
		// started instead.
		if (Chartboost.hasRewardedVideo("Default"))
		{
			Chartboost.showRewardedVideo("Default");
            DGRenderer.PauseRender();
		}
		else
		{
			RequestNewReward();
		}
	}
	
	/**
	 * Reports -100001 at once when a video is cached; otherwise the answer arrives later as
	 * -100001 from didCacheRewardedVideo or -100003 from didFailToLoadRewardedVideo.
	 */
	public void IsReadyReward()
	{
		if (Chartboost.hasRewardedVideo("Default"))
		{
			DGRenderer.BackFromJava(-100001);
		}
		else
		{
			RequestNewReward();
		}
	}
		

	// ********************************************************************************************************************
	// **** INTERSTITIALS
	// ********************************************************************************************************************

	public void RequestNewInterstitial()
	{
		if (m_LoadingInter)
			return;
		
		m_LoadingInter = true;
		Chartboost.cacheInterstitial("Default");
	}
	
	public void ShowInterstitial()
	{
		if (Chartboost.hasInterstitial("Default"))
		{
			Chartboost.showInterstitial("Default");
            DGRenderer.PauseRender();
		}
		else
		{
			RequestNewInterstitial();
		}
	}

	// ********************************************************************************************************************
	// **** LISTENERS
	// ********************************************************************************************************************

	public class DGChartboostAdListener extends ChartboostDelegate
	{

		// Called when the SDK's initialization request has succeeded. 
		// You can start caching your desired ads when this method is called.
		@Override
		public void didInitialize()
		{
		}


		// ********************************************************************************************************************
		// **** REWARD VIDEOS
		// ********************************************************************************************************************

		@Override
		public boolean shouldDisplayRewardedVideo(String location)
		{
			// Returning true lets the SDK go ahead and show the video.
			m_LoadingReward = false;
			DGRenderer.PauseRender();
			return true;
		}


		// Called after a rewarded video has been displayed on the screen.
		@Override
		public void didDisplayRewardedVideo(String location)
		{
			m_LoadingReward = false;
			DGRenderer.PauseRender();
		}


		// Called when the SDK has a rewarded video cached and ready to be shown.
		@Override
		public void didCacheRewardedVideo(String location)
		{
			// Sent both for a fresh cache and from IsReadyReward, so the native side receives the
			// same code either way.
			DGRenderer.BackFromJava(-100001);
		}


		// Called when the SDK's rewarded video cache failed to update. 
		// The error variable will contain more information about this failure.
		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error)
		{
			m_LoadingReward = false;
			DGRenderer.BackFromJava(-100003);
		}


		// Called when a rewarded video has been dismissed.
		@Override
		public void didDismissRewardedVideo(String location)
		{
			// Both dismiss and close run for one video; the loading flag keeps the second
			// IsReadyReward from issuing another cache request.
			m_LoadingReward = false;
			DGRenderer.ResumeRender();
			IsReadyReward();
		}


		// Same as didDismissRewardedVideo, but gets called after the didDismissRewardedVideo method.
		@Override
		public void didCloseRewardedVideo(String location)
		{
			DGRenderer.ResumeRender();
			IsReadyReward();
		}


		// Called when a rewarded video has been clicked.
		@Override
		public void didClickRewardedVideo(String location)
		{
		}


		// Called when a video has been completed, with the reward amount that the user should receive.
		@Override
		public void didCompleteRewardedVideo(String location, int reward)
		{
			m_LoadingReward = false;
			// The completion code is sent separately from the dismiss callbacks.
			DGRenderer.BackFromJava(-100002);
		}
	
		
		// Called just before a video is presented; rendering is paused here.
		@Override
		public void willDisplayVideo(String location)
		{
			m_LoadingReward = false;
			DGRenderer.PauseRender();
		}

		
		// ********************************************************************************************************************
		// **** INTERSTITIALS
		// ********************************************************************************************************************


		@Override
		public boolean shouldDisplayInterstitial(String location)
		{
			m_LoadingInter = false;
			DGRenderer.PauseRender();
			return true;
		}


		// Called after any interstitial has been displayed on the screen and is animating in.
		@Override
		public void didDisplayInterstitial(String location)
		{
			m_LoadingInter = false;
			DGRenderer.PauseRender();
		}


		// Called when the SDK has an interstitial ad cached and ready to be shown.
		@Override
		public void didCacheInterstitial(String location)
		{
		}


		// Called when the SDK's interstitial ad cache failed to update. 
		// The error variable will contain more information about this failure.
		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error)
		{
			m_LoadingInter = false;
		}


		// Called when an interstitial has been dismissed. 
		// This will occur if the user taps on the close button or confirms in the 'confirm to quit' dialog.
		@Override
		public void didDismissInterstitial(String location)
		{
			m_LoadingInter = false;
			DGRenderer.ResumeRender();
		}


		// Same as didDismissInterstitial, but gets called after the didDismissInterstitial method.
		@Override
		public void didCloseInterstitial(String location)
		{
			// Only close preloads the next interstitial; dismiss just resumes rendering.
			m_LoadingInter = false;
			DGRenderer.ResumeRender();
			RequestNewInterstitial();
		}


		// Called when an interstitial has been clicked. 
		// Only clicks within a banner area are counted as ad interaction. 
		// Clicking the dismiss button / automatically dismissed interstitials will not be counted as clicks.
		@Override
		public void didClickInterstitial(String location)
		{
		}

	}
	
	// ********************************************************************************************************************
	// **** ACTIVITY STATE
	// ********************************************************************************************************************

	public void Start()
	{
        // These lifecycle calls use the activity stored by Init, so Init must run first.
        Chartboost.onStart(m_MainActivity);
	}
	
	public void Stop()
	{
        Chartboost.onStop(m_MainActivity);
	}

    public void Pause()
    {
        Chartboost.onPause(m_MainActivity);
    }

	public void Resume()
	{
        Chartboost.onResume(m_MainActivity);
	}

	public void Destroy()
	{
        Chartboost.onDestroy(m_MainActivity);
	}


} // class ChartboostAd
