/*
 * Plays the game as a user would, through Play's helpers: each test starts it from the splash
 * screen, then calls frames(), which draws frames on the test thread and idles the main looper
 * until a condition on the static Globals holds or a timeout passes. Touches are dispatched at the
 * screen centre, so their effect on run_status can be asserted right after the call. Globals and
 * Play's game and sprint are static and shared by all tests, so every test ends by pausing the
 * game in stop().
 */
package evlara.agritelecom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

// The game as SplashScreen starts it, played in real time through Play
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class GameTest {

	@After
	public void stop() {
		// Pauses the game unless gameOver already did, which ends the game's threads before the
		// next test starts another game.
		Play.stop();
	}

	@Test
	public void splashHandsOverToTheGame() throws Exception {
		// Gives every media data source a 1000 ms duration and no preparation delay, so the splash
		// screen's players can be prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Runs 2 s of main looper time, so the splash screen's delayed handover to the game takes
		// place.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(Sprint.class.getName(), game.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// the Ninja's home frames, runner and towel together, keep the sheets' transparent background
		assertEquals(1, Globals.ninja_type);
		// The frame's top-left pixel must have alpha 0.
		assertEquals(0, Color.alpha(((BitmapDrawable) Globals.ninjabig.getFrame(0)).getBitmap().getPixel(0, 0)));

		// Builds the game from the intent the splash screen started and creates its surface.
		Play.play(game);
		assertEquals("so easy", Sprint.level.getText().toString());
		// The ad view reports its load through the main looper, which frames() idles on every
		// step, so the banner can become visible within the 1000 ms limit.
		Play.frames(() -> Globals.adView.getVisibility() == View.VISIBLE, 1000);
		assertEquals(View.VISIBLE, Globals.adView.getVisibility()); // the banner shows once it has loaded
	}

	@Test
	public void heldTouchRunsAndReleaseJumps() throws Exception {
		Play.start();
		// The runner stands ready; the same state that Play.jump waits for before it touches.
		Play.frames(() -> Globals.run_status == 1 && Globals.game_state == 0, 5000);
		float x = Globals.runner.getX();
		Play.touch(MotionEvent.ACTION_DOWN);
		assertEquals(2, Globals.run_status);
		// Holding keeps the runner moving to the right until it has gone half of a.
		Play.frames(() -> Globals.runner.getX() > x + Globals.a / 2, 3000);
		assertTrue(Globals.runner.getX() > x + Globals.a / 2);

		float ground = Globals.runner.getY();
		Play.touch(MotionEvent.ACTION_UP);
		assertEquals(3, Globals.run_status);
		// y grows as the runner rises, so half of b above the ground shows that the jump has
		// started.
		Play.frames(() -> Globals.runner.getY() > ground + Globals.b / 2, 3000);
		assertTrue(Globals.runner.getY() > ground + Globals.b / 2);
	}

	@Test
	public void landingOffCentreCutsOneFruitAndTheNextStageComes() throws Exception {
		Play.start();
		int fruits = Globals.score_fruit;
		// the jump ends 2a further on: aim at a point between the perfect zone and the pillar's edge
		Play.frames(() -> Globals.run_status == 1 && Globals.game_state == 0, 5000);
		Play.touch(MotionEvent.ACTION_DOWN);
		// The touch is released when the arc's end, 2a ahead of the runner, reaches a quarter of
		// the pillar's width to the right of its centre. For a pillar 80 pixels wide, that point
		// is 20 pixels right of the centre.
		Play.frames(() -> Globals.runner.getX() + 2 * Globals.a >= Pllar3.x + Globals.pllar3_width / 4, 10000);
		Play.touch(MotionEvent.ACTION_UP);
		// Waits either for a fall or for the runner to stand ready again with score 1.
		Play.frames(() -> Globals.gameover || Globals.run_status == 1 && Globals.game_state == 0 && Globals.score == 1, 10000);
		assertFalse(Globals.gameover);
		assertEquals(1, Globals.real_score);
		assertEquals(fruits + 1, Globals.score_fruit);

		Play.jump(true);
		assertFalse(Globals.gameover);
		assertEquals(2, Globals.score);
		assertTrue(Globals.real_score > 1);
	}

	@Test
	public void missFallsAndBringsTheGameOverScreen() throws Exception {
		Play.start();
		Play.jump(false);
		assertTrue(Globals.gameover);
		Play.frames(() -> Globals.gameoveractivity, 2000);
		Intent next = shadowOf(Play.sprint).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void perfectLandingCutsBothFruitsWithTheBonus() throws Exception {
		Play.start();
		int fruits = Globals.score_fruit;
		// Watches on its own thread, because perfectlock may be true only between two frames drawn
		// by the test thread.
		AtomicBoolean bonus = seen(() -> Globals.perfectlock);
		Play.jump(true);
		assertTrue(bonus.get());
		assertEquals(2, Globals.real_score);
		assertEquals(fruits + 2, Globals.score_fruit);
	}

	@Test
	public void diamondIsPickedUpOnlyWhenTheArcPassesIt() throws Exception {
		Play.start();
		int diamonds = Globals.score_diamon;
		Play.jump(true); // the first stage always has its diamond
		assertEquals(diamonds + 1, Globals.score_diamon);

		Globals.diamon_distance = Globals.sx * 2; // as a stage without a diamond
		Play.jump(true);
		assertFalse(Globals.gameover);
		assertEquals(diamonds + 1, Globals.score_diamon);
	}

	@Test
	public void pauseAndResumeContinueTheSameGame() throws Exception {
		Play.start();
		Play.jump(true);
		// Leaves the game as the system does and then brings it back; the GL surface is created
		// again by surface().
		Play.game.pause().stop();
		Play.game.restart().start().resume();
		Play.surface();
		// The perfect landing's two points are kept across the pause.
		assertEquals(2, Globals.real_score);

		Play.jump(true);
		assertFalse(Globals.gameover);
		assertEquals(2, Globals.score); // the second stage, not the first again
		assertTrue(Globals.real_score > 2);
	}

	// becomes true once the condition holds while the game runs
	static AtomicBoolean seen(Play.Until until) {
		// Once set to true, the flag stays true, because the loop stops at its first success.
		AtomicBoolean seen = new AtomicBoolean();
		Thread watch = new Thread(() -> {
			// Polls about every millisecond for at most 10 s; an interrupt ends the watch early.
			for (long end = System.currentTimeMillis() + 10000; !seen.get() && System.currentTimeMillis() < end;) {
				seen.set(until.done());
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon thread, so a condition that never holds does not keep the JVM running.
		watch.setDaemon(true);
		watch.start();
		return seen;
	}
}
