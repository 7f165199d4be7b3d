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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

// The start command: runs the game from SplashScreen, doing only the host's part
// (a landscape phone screen, the GL thread's calls, the main looper, touches),
// and prints what the player sees. A few jumps land on the pillar, the last one misses.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class Play {

	private Sprint sprint;

	@Test
	public void play() throws Exception {
		int jumps = Integer.getInteger("jumps", 4);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent game = shadowOf(splash).getNextStartedActivity();
		sprint = Robolectric.buildActivity(Sprint.class, game).setup().get();
		sprint.getRenderer().onSurfaceCreated(null, null);
		sprint.getRenderer().onSurfaceChanged(null, Globals.sx, Globals.sy);
		System.out.println("screen " + Globals.sx + "x" + Globals.sy + ", " + Sprint.level.getText());

		for (int jump = 1; !Globals.gameover; jump++) {
			frames(() -> Globals.run_status == 1 && Globals.game_state == 0, 10000);
			touch(MotionEvent.ACTION_DOWN);
			boolean miss = jump >= jumps;
			// the player lets go when the jump's arc ends on the pillar (or too soon, to miss)
			frames(() -> miss ? Globals.runner.getX() > Globals.game_width / 8
					: Globals.runner.getX() + 2 * Globals.a >= Pllar3.x, 10000);
			touch(MotionEvent.ACTION_UP);
			frames(() -> Globals.gameover || Globals.game_state != 0, 10000);
			frames(() -> Globals.gameover || Globals.run_status == 1 && Globals.game_state == 0, 10000);
			System.out.println("jump " + jump + ": " + (Globals.gameover ? "fell" : "landed")
					+ ", score " + Globals.real_score + ", fruits " + Globals.score_fruit
					+ ", diamonds " + Globals.score_diamon);
		}
		frames(() -> Globals.gameoveractivity, 2000);
		Intent next = shadowOf(sprint).getNextStartedActivity();
		GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, next).setup().get();
		System.out.println("game over: score "
				+ ((TextView) over.findViewById(R.id.score_point)).getText() + ", best "
				+ ((TextView) over.findViewById(R.id.bestscore)).getText());
	}

	private void touch(int action) {
		long now = SystemClock.uptimeMillis();
		sprint.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Globals.sx / 2, Globals.sy / 2, 0));
	}

	interface Until {
		boolean done();
	}

	// draws frames (the GL thread's part) until the condition holds
	private void frames(Until until, long timeout) throws InterruptedException {
		long end = System.currentTimeMillis() + timeout;
		while (!until.done() && System.currentTimeMillis() < end) {
			sprint.getRenderer().onDrawFrame(null);
			ShadowLooper.idleMainLooper();
			Thread.sleep(5);
		}
	}
}
