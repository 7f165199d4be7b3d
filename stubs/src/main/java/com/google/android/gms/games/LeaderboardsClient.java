// Stand-in for Google Play Games services (com.google.android.gms:play-services-games, not served here):
// submitScore accepts a score and sends it nowhere; the leaderboard intent is a plain Intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
	/**
	 * Sends nothing; the real client submits the score.
	 */
	public void submitScore(String leaderboardId, long score) {
	}

	public Task<Intent> getLeaderboardIntent(String leaderboardId) {
		return new Task<Intent>(true, new Intent());
	}
}
