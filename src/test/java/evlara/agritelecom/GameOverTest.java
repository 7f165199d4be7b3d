/*
 * Robolectric tests that drive a run through the Play helper (start, jump, gameOver, play, stop)
 * and check what GameOverActivity shows and launches afterwards. In these tests a jump(true) lands
 * and scores, while jump(false) ends the run, after which Play.gameOver yields the open game-over
 * screen. Tests share the Globals statics and may swap GameOverActivity's static rn field for a
 * fixed Random; the @After method stops the game and puts the original rn back so later tests see
 * the usual behaviour.
 */
package evlara.agritelecom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// The game-over screen after a fall, as the game opens it
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class GameOverTest {

	/**
	 * Keeps the Random that rn held before a test replaced it; it stays null in every other test,
	 * so stop() restores only when a swap happened.
	 */
	private Random random;

	@After
	public void stop() throws Exception {
		Play.stop();
		if (random != null) {
			rn().set(null, random);
		}
	}

	@Test
	public void showsTheScoreAndKeepsTheBestAcrossRuns() throws Exception {
		Play.start();
		Play.jump(true);
		Play.jump(false);
		GameOverActivity over = Play.gameOver();
		// One landing makes real_score 2, and with no saved best yet, the same value becomes the
		// best score.
		assertEquals("2", text(over, R.id.score_point));
		assertEquals("2", text(over, R.id.bestscore));
		// The best score persists in the "Sprint" preferences under the key "score".
		assertEquals(2, over.getSharedPreferences("Sprint", Context.MODE_PRIVATE).getInt("score", 0));
		assertTrue(Globals.mInterstitialAd.isLoaded()); // no interstitial for a score of 8 or less
		assertEquals(View.GONE, over.retry_button.getVisibility()); // nor a retry for 10 or less

		Play.stop();
		// With hscore zeroed, the 2 seen after the next start can only have come from the saved
		// preferences.
		Globals.hscore = 0; // a new run of the app reads the best again
		Play.start();
		assertEquals(2, Globals.hscore);
		Play.jump(false);
		over = Play.gameOver();
		// A fall with no landing scores 0 while the best stays at the saved 2.
		assertEquals("0", text(over, R.id.score_point));
		assertEquals("2", text(over, R.id.bestscore));
	}

	@Test
	public void restartStartsANewGameFromTheFirstStage() throws Exception {
		Play.start();
		Play.jump(true);
		Play.jump(false);
		GameOverActivity over = Play.gameOver();
		over.restartClicked(null);
		Intent game = shadowOf(over).getNextStartedActivity();
		assertEquals(Sprint.class.getName(), game.getComponent().getClassName());

		// Starts the game from the intent that restart produced, which must begin again with
		// real_score 0.
		Play.play(game);
		assertEquals(0, Globals.real_score);
		Play.jump(true);
		assertFalse(Globals.gameover);
		// score counts stages (1 after one landing) while real_score grows by 2 for the same
		// landing.
		assertEquals(1, Globals.score);
		assertEquals(2, Globals.real_score);
	}

	@Test
	public void homeOpensTheHomeScreen() throws Exception {
		GameOverActivity over = fall();
		over.homeClicked(null);
		assertEquals(HomeActivity.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());
		assertTrue(over.isFinishing());
	}

	@Test
	public void topAsksForSignInAndReportsItsFailure() throws Exception {
		GameOverActivity over = fall();
		over.topClicked(null);
		ShadowActivity.IntentForResult signIn = shadowOf(over).getNextStartedActivityForResult();
		assertEquals(Globals.RC_SIGN_IN, signIn.requestCode);

		// A cancelled result with null data shows no dialog; one with an empty Intent shows the
		// generic sign-in error message.
		shadowOf(over).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null); // cancelled: no intent back
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(over).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
		assertEquals(over.getString(R.string.signin_other_error),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void starOpensTheStorePage() throws Exception {
		GameOverActivity over = fall();
		over.starClicked(null);
		Intent store = shadowOf(over).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=evlara.agritelecom", store.getDataString());
	}

	@Test
	public void backOnceAsksForASecondBack() throws Exception {
		GameOverActivity over = fall();
		over.onBackPressed(); // never twice: the second one ends the JVM
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(over.isFinishing());
	}

	@Test
	public void diamondRewardAddsTenDiamonds() throws Exception {
		// Saves the original Random first so stop() can restore it after the fixed one is
		// installed.
		random = (Random) rn().get(null);
		rn().set(null, new Random() {
			@Override
			public int nextInt(int bound) {
				return 1; // the one time in five that the button shows
			}
		});
		GameOverActivity over = fall();
		over.restartClicked(null); // the video stays loaded for the next game
		Play.play(shadowOf(over).getNextStartedActivity());
		Play.jump(false);
		over = Play.gameOver();
		// Count taken before the video, so the check below measures exactly the reward.
		int diamonds = Globals.score_diamon;
		assertEquals(View.VISIBLE, over.reward_diamon_button.getVisibility());

		watch(over.reward_diamon_button);
		assertEquals(diamonds + 10, Globals.score_diamon);
		assertEquals(View.GONE, over.reward_diamon_button.getVisibility());
	}

	@Test
	public void rewardedRetryContinuesTheSameGame() throws Exception {
		Play.start();
		Play.jump(true);
		Globals.real_score = 11; // as after 6+ landings: ~40 s, and from stage 8 or so Play.jump(true) misses the moving pillar
		Play.jump(false);
		GameOverActivity over = Play.gameOver();
		assertFalse(Globals.mInterstitialAd.isLoaded()); // shown for a score above 8
		assertEquals(View.VISIBLE, over.retry_button.getVisibility());

		watch(over.retry_button);
		assertTrue(over.isFinishing());
		// After the retry screen finishes, the game is brought back by hand: resumed, unpaused and
		// its surface rebuilt, before the score is checked.
		Play.game.resume();
		Play.paused = false;
		Play.surface();
		assertEquals(11, Globals.real_score);
		Play.jump(true);
		assertFalse(Globals.gameover);
		assertEquals(2, Globals.score); // from the stage where it ended
		assertTrue(Globals.real_score > 11);
	}

	/**
	 * Shortest way to the game-over screen: start, then one losing jump, so the run ends with a
	 * score of 0.
	 */
	static GameOverActivity fall() throws InterruptedException {
		Play.start();
		Play.jump(false);
		return Play.gameOver();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	// presses and lets go of a rewarded-video button: the video plays to its end
	static void watch(View button) {
		long now = SystemClock.uptimeMillis();
		// A down and an up at the point (1, 1) with one shared timestamp form a press and release
		// with no move in between.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	static Field rn() throws Exception {
		// rn is read and written with a null target, so it is a static field; setAccessible opens
		// it even though it is private.
		Field rn = GameOverActivity.class.getDeclaredField("rn");
		rn.setAccessible(true);
		return rn;
	}
}
