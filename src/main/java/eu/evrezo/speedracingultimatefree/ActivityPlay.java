/*
 * Hosts the game on Android. Each lifecycle step is handed to a ChartboostAd built in onCreate.
 * The sign-in screen's result becomes a code for the native engine through
 * DGRenderer.BackFromJava: -251 when sign-in succeeded and -252 when it did not.
 */
package eu.evrezo.speedracingultimatefree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class ActivityPlay extends Activity
{
	public ChartboostAd m_ChartboostAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Every later lifecycle step calls this object, so it must exist before onStart runs.
		m_ChartboostAd = new ChartboostAd();
		m_ChartboostAd.Init(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		m_ChartboostAd.Start();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		m_ChartboostAd.Stop();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		m_ChartboostAd.Pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_ChartboostAd.Resume();
	}

	@Override
	protected void onDestroy()
	{
		// The ads are torn down before the activity's own onDestroy, while every other step calls
		// super first.
		m_ChartboostAd.Destroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only the sign-in screen (request 9001) reports back; 9002 and 9003 return nothing.
		if (requestCode == 9001)
		{
			// resultCode is not consulted here. Success is judged only by the task built from the
			// returned Intent, which is null when the screen is cancelled.
			if (GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful())
				DGRenderer.BackFromJava(-251);
			else
				DGRenderer.BackFromJava(-252);
		}
	}

} // class ActivityPlay
