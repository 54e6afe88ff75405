// Stand-in for Google Play Games' leaderboards (a sign-in service, not served): a player's best
// score on each leaderboard.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient
{
	private final SharedPreferences m_Record;

	LeaderboardsClient(SharedPreferences record)
	{
		m_Record = record;
	}

	public void submitScore(String id, long score)
	{
		if (!m_Record.contains(id) || score > m_Record.getLong(id, 0))
			m_Record.edit().putLong(id, score).apply();
	}

	/** The leaderboard's screen; its extras hold the leaderboard and the player's score. */
	public Task<Intent> getLeaderboardIntent(String id)
	{
		Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard", id);
		if (m_Record.contains(id))
			intent.putExtra("score", m_Record.getLong(id, 0));
		return Tasks.forResult(intent);
	}
}
