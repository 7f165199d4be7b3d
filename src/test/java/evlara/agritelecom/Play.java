package evlara.agritelecom;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

// The start command: runs the game from SplashScreen, doing only the host's part
// (a landscape phone screen, the GL thread's calls, the main looper, touches),
// and prints what the player sees. A few jumps land on the pillar, the last one misses.
// The tests drive the game through the same steps.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class Play {

	static ActivityController<Sprint> game;
	static Sprint sprint;
	static boolean paused;

	@Test
	public void play() throws Exception {
		// The system property "jumps" defaults to 4: jumps before the last one aim to land, and
		// the rest aim to miss until the game ends.
		int jumps = Integer.getInteger("jumps", 4);
		start();
		System.out.println("screen " + Globals.sx + "x" + Globals.sy + ", " + Sprint.level.getText());
		for (int jump = 1; !Globals.gameover; jump++) {
			jump(jump < jumps);
			System.out.println("jump " + jump + ": " + (Globals.gameover ? "fell" : "landed")
					+ ", score " + Globals.real_score + ", fruits " + Globals.score_fruit
					+ ", diamonds " + Globals.score_diamon);
		}
		GameOverActivity over = gameOver();
		System.out.println("game over: score "
				+ ((TextView) over.findViewById(R.id.score_point)).getText() + ", best "
				+ ((TextView) over.findViewById(R.id.bestscore)).getText());
		stop();
	}

	// the app from its launcher activity: the splash hands over to the game after 2 s
	static Sprint start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return play(shadowOf(splash).getNextStartedActivity());
	}

	// the game started by an intent, with its GL surface
	static Sprint play(Intent game) {
		Play.game = Robolectric.buildActivity(Sprint.class, game).setup();
		sprint = Play.game.get();
		paused = false;
		surface();
		return sprint;
	}

	static void surface() {
		// The test drives the renderer itself on this thread, in place of a GL thread.
		sprint.getRenderer().onSurfaceCreated(null, null);
		sprint.getRenderer().onSurfaceChanged(null, Globals.sx, Globals.sy);
	}

	// one jump: hold, and let go when the arc (600 ms long) ends on the pillar (land) or at once (miss);
	// returns when the next stage is ready or the runner has fallen
	static void jump(boolean land) throws InterruptedException {
		// Waits until the runner stands (run_status 1) and the stage is idle.
		frames(() -> Globals.run_status == 1 && Globals.game_state == 0, 10000);
		touch(MotionEvent.ACTION_DOWN);
		// Lets go once the landing point, 2a ahead, reaches where the pillar will be after the 600
		// ms arc at speed_pllar3.
		frames(() -> land ? Globals.runner.getX() + 2 * Globals.a >= Pllar3.x + Globals.speed_pllar3 * 600
				: Globals.runner.getX() > Globals.game_width / 8, 10000);
		touch(MotionEvent.ACTION_UP);
		frames(() -> Globals.gameover || Globals.game_state != 0, 10000);
		// The first wait sees the jump end, and this one waits for the next stage to be ready.
		frames(() -> Globals.gameover || Globals.run_status == 1 && Globals.game_state == 0, 10000);
	}

	// the game-over screen that the renderer opens after a fall (the game below it pauses)
	static GameOverActivity gameOver() throws InterruptedException {
		frames(() -> Globals.gameoveractivity, 2000);
		Intent next = shadowOf(sprint).getNextStartedActivity();
		// Pauses the game as a covering activity would; paused stops stop() from pausing it twice.
		game.pause();
		paused = true;
		return Robolectric.buildActivity(GameOverActivity.class, next).setup().get();
	}

	// the game's threads end when it pauses: tests call this when they are done
	static void stop() {
		if (game != null && !paused) {
			game.pause();
		}
		game = null;
	}

	static void touch(int action) {
		long now = SystemClock.uptimeMillis();
		sprint.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Globals.sx / 2, Globals.sy / 2, 0));
	}

	interface Until {
		boolean done();
	}

	// draws frames (the GL thread's part) until the condition holds
	static void frames(Until until, long timeout) throws InterruptedException {
		// Uses a wall-clock timeout and returns without failing, so callers must check the state
		// themselves.
		long end = System.currentTimeMillis() + timeout;
		while (!until.done() && System.currentTimeMillis() < end) {
			sprint.getRenderer().onDrawFrame(null);
			ShadowLooper.idleMainLooper();
			// Lets real time pass between frames for the game's clock-driven moves.
			Thread.sleep(5);
		}
	}
}
