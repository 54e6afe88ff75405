// Stand-in for Google Play Games' achievements (a sign-in service, not served): a player's
// achievements, each "unlocked" or its steps so far.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class AchievementsClient
{
	private final SharedPreferences m_Record;

	AchievementsClient(SharedPreferences record)
	{
		m_Record = record;
	}

	public void unlock(String id)
	{
		m_Record.edit().putString(id, "unlocked").apply();
	}

	public void increment(String id, int steps)
	{
		String now = m_Record.getString(id, "0");
		if (!now.equals("unlocked"))
			m_Record.edit().putString(id, String.valueOf(Integer.parseInt(now) + steps)).apply();
	}

	/** The achievements screen; its extras hold what it shows. */
	public Task<Intent> getAchievementsIntent()
	{
		Intent intent = new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		for (Map.Entry<String, ?> achievement : m_Record.getAll().entrySet())
			intent.putExtra(achievement.getKey(), (String) achievement.getValue());
		return Tasks.forResult(intent);
	}
}
