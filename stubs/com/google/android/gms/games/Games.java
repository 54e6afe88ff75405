// Stand-in for Google Play Games (a sign-in service, not served): each player's record is kept in
// the app's preferences.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games
{
	public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account)
	{
		return new AchievementsClient(activity.getSharedPreferences("achievements:" + account.getEmail(), Context.MODE_PRIVATE));
	}

	public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account)
	{
		return new LeaderboardsClient(activity.getSharedPreferences("leaderboards:" + account.getEmail(), Context.MODE_PRIVATE));
	}
}
