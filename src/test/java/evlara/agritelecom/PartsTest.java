package evlara.agritelecom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.SoundPool;

import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

// The game's parts: the bitmaps Canvas_Road and TreeCanvas draw, the sounds, and the sprites' moves over time.
// Every test starts from the sizes the splash screen computes for a landscape phone.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class PartsTest {

	private SplashScreen splash;
	/**
	 * render() reads back exactly 42 vertex floats or 12 texture floats, so these capacities bound
	 * what one sprite render may write.
	 */
	private final FloatBuffer vertices = FloatBuffer.allocate(42);
	private final FloatBuffer texCoords = FloatBuffer.allocate(12);

	@Before
	public void sizes() {
		// Gives every media data source 1000 ms of content, so the splash's MediaPlayer can be
		// prepared under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Runs the splash's 2 s of delayed work, so the Globals sizes exist before any test reads
		// them.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// Shared statics reset for each test; the move tests below take totaltime as the duration
		// of a slide.
		Globals.easy_type = 1;
		Globals.resume = false;
		Globals.totaltime = 400;
	}

	@After
	public void stop() {
		// Safe without Play.start(): stop() skips the pause when no game was built.
		Play.stop();
		// These flags are static and would otherwise carry over into the next test.
		Score.score1go = Score.score2go = Score.intial_score1go = Score.intial_score2go = false;
	}

	// The tree pillar's bitmap holds its 7 frames pllar3_step apart, each drawn over its width and clear beyond;
	// the platform bitmap spans the screen, so a platform of any width shows it unstretched.
	@Test
	public void pillarAndPlatformBitmaps() {
		Canvas_Road road = new Canvas_Road(splash);
		Bitmap pllar3 = road.getPllar3(1, true);
		// Samples each frame halfway down, inside the pillar's height.
		int row = Globals.ple1_height / 2;
		assertTrue(pllar3.getWidth() >= 7 * Globals.pllar3_step);
		for (int n = 0; n < 7; n++) {
			int begin = n * Globals.pllar3_step;
			float width = Globals.total_pllar3_width.get(n);
			// Sampling a few pixels inside or outside each edge keeps the width's rounding from
			// flipping the result.
			assertEquals("frame " + n + " left", 255, alpha(pllar3, begin + 1, row));
			assertEquals("frame " + n + " right", 255, alpha(pllar3, (int) (begin + width) - 2, row));
			assertEquals("frame " + n + " beyond", 0, alpha(pllar3, (int) (begin + width) + 3, row));
		}
		Bitmap ple = road.getPle1(1, Globals.game_width);
		assertTrue(ple.getWidth() >= Globals.sx);
		assertEquals(255, alpha(ple, Globals.sx - 1, Globals.ple1_height - 1));
	}

	// Whatever jump radii the tree is drawn with, both fruits hang on a drawn branch inside the tree bitmap.
	@Test
	public void treeHoldsBothFruits() {
		TreeCanvas tree = new TreeCanvas(splash);
		// a and b are paired by index, so each pair of lists joined here must have equal lengths,
		// or b.get(i) throws.
		List<Float> a = new ArrayList<>(Globals.total_a_small), b = new ArrayList<>(Globals.total_b_small);
		a.addAll(Globals.total_a_big_big);
		b.addAll(Globals.total_b_big_big);
		for (int i = 0; i < a.size(); i++) {
			tree.setTreeCanvas(a.get(i), b.get(i));
			Bitmap bitmap = tree.getTreeCanvas();
			assertTrue("fruit 1 of " + a.get(i) + "x" + b.get(i), alpha(bitmap, TreeCanvas.fruit1X, TreeCanvas.fruit1Y) > 0);
			assertTrue("fruit 2 of " + a.get(i) + "x" + b.get(i), alpha(bitmap, TreeCanvas.fruit2X, TreeCanvas.fruit2Y) > 0);
		}
	}

	// A landed jump plays the sounds the game registered for jumping and landing, and no fall.
	@Test
	public void jumpPlaysItsSounds() throws Exception {
		Globals.mutesound = false;
		Play.start();
		// Finds the manager's first declared SoundPool field by its type, whatever the field is
		// named.
		ShadowSoundPool pool = shadowOf((SoundPool) field(Globals.mSoundManager, SoundPool.class));
		// Drops the sounds played during start, so only the jump's sounds are checked.
		pool.clearPlayed();
		Play.jump(true);
		assertTrue(pool.wasResourcePlayed(R.raw.jump8));
		assertTrue(pool.wasResourcePlayed(R.raw.land));
		assertFalse(pool.wasResourcePlayed(R.raw.fall));
	}

	// The next platform and its pillar rise a quarter of the screen and stop there;
	// the platform says the stage is ready (game_state 2) only when it has arrived.
	@Test
	public void risingPartsStopAtTheirPlace() {
		Pllar1 pllar = new Pllar1();
		pllar.setPllar1(blank(), Globals.pllar1_width, Globals.pllar1_height, 100, 0, 2, 100L);
		Ple1 ple = new Ple1();
		ple.setPle(blank(), Globals.ple1_width, Globals.ple1_height, 100, 0, 1, 100L);
		// Both targets lie sy/4 above these starts; with sy = 400 that is 100 px up.
		float pllarY = Globals.sy * 5 / 4 - Globals.pllar1_height / 2, pleY = Globals.sy + Globals.ple1_height / 2;
		pllar.setPosY(pllarY);
		ple.setPosY(pleY);
		Globals.game_state = 1;
		// Runs for twice totaltime in 16 ms frames, so both the arrival and the standing still
		// afterwards are checked.
		for (int t = 0; t < 2 * Globals.totaltime; t += 16) {
			pllar.moveY(16);
			ple.moveY(16);
			// Uses exact equality, so the platform must snap onto its target, and the state must
			// turn to 2 in that same frame.
			assertEquals("at " + t + " ms", ple.y == pleY - Globals.sy / 4f ? 2 : 1, Globals.game_state);
		}
		assertEquals(pllarY - Globals.sy / 4f, pllar.y, 0.001f);
		assertEquals(pleY - Globals.sy / 4f, ple.y, 0.001f);
		assertEquals(2, Globals.game_state);
	}

	// The tree pillar draws the frame it is set to at that frame's width, one texture pixel to a screen pixel.
	@Test
	public void treePillarTakesItsFrameWidth() {
		Texture texture = new Texture(new Canvas_Road(splash).getPllar3(1, true));
		Pllar3 pllar3 = treePillar(texture);
		for (int n : new int[] { 0, 6 }) {
			float width = Globals.total_pllar3_width.get(n);
			pllar3.setFrame(n);
			pllar3.update(width);
			// Each render rewrites both buffers, so it is called once per buffer. 42 floats are 6
			// vertices of 7, so v[14] is the x of vertex 2; t[4] is the u of vertex 2.
			float[] v = render(pllar3::render, 42), t = render(pllar3::render, 12);
			assertEquals("quad of frame " + n, width, v[14] - v[0], 0.01f);
			assertEquals("texture of frame " + n, width, (t[4] - t[0]) * texture.width, 0.01f);
			// The texture's u times its width gives pixels; frame 6 must start at 6 * pllar3_step.
			assertEquals("texture of frame " + n, n * Globals.pllar3_step, t[0] * texture.width, 0.01f);
		}
	}

	// The tree pillar slides in to its place in totaltime and says so (game_state 5) on arrival;
	// in play it goes between that place and the stop, turning at each end.
	@Test
	public void treePillarSlidesInAndMovesWithinItsStops() {
		Pllar3 pllar3 = treePillar(blank());
		float half = pllar3.width / 2, home = Globals.sx / 2f;
		pllar3.setPos(Globals.sx + half + Globals.total_a.get(0));
		pllar3.reset();
		Globals.game_state = 4;
		int time = 0;
		// The bound of 10 * totaltime ends the loop if state 5 never comes.
		while (Globals.game_state != 5 && time < 10 * Globals.totaltime) {
			pllar3.setpeedmoveXwidthdistance(16, home);
			time += 16;
			assertTrue("at " + time + " ms", Globals.game_state == 5 ? Pllar3.x == home : Pllar3.x > home);
		}
		// Arrival may come up to two 16 ms frames after totaltime.
		assertTrue(time >= Globals.totaltime && time <= Globals.totaltime + 32);

		Globals.game_state = 0;
		Globals.game_mark = 1;
		Globals.game_mark_1_stop = Globals.sx;
		Globals.speed_pllar3 = 0.3f;
		int turns = 0;
		for (time = 0; time < 5000; time += 16) {
			float speed = Globals.speed_pllar3;
			pllar3.move(16);
			assertTrue(Pllar3.x >= home && Pllar3.x + half <= Globals.sx);
			// A change of sign in speed_pllar3 marks a turn, which must leave the pillar exactly
			// at the stop it reached.
			if (Math.signum(speed) != Math.signum(Globals.speed_pllar3)) {
				assertEquals(speed > 0 ? Globals.sx - half : home, Pllar3.x, 0.001f);
				turns++;
			}
		}
		assertTrue(turns >= 4);
	}

	// A cut fruit plays its 5 frames, Timer ms each, and has faded out after a second.
	@Test
	public void cutFruitAnimatesWithTime() {
		int w = Globals.fruit_width / 5, h = Globals.fruit_height;
		FruitLeft fruit = new FruitLeft();
		// Frame 0 sits at the top left and frames 1..4 in the second row, n * w across.
		fruit.setFruit(new Texture(Bitmap.createBitmap(5 * w, 2 * h, Bitmap.Config.ARGB_8888)), w, h, 100, 100, 5, 5L);
		fruit.setFrameData(0, 0, 0);
		for (int n = 1; n < 5; n++) {
			fruit.setFrameData(n, n * w, h);
		}
		Globals.fruit1timelock = false;
		// One frame per 5 ms (Timer 5L), holding on frame 4 once the frames run out.
		int[] expected = { 0, 1, 2, 3, 4, 4, 4 };
		for (int step = 0; step < expected.length; step++) {
			fruit.move(step == 0 ? 1 : 5);
			float[] t = render(fruit::render, 12);
			// The texture is 5w wide, so u * 5 is the column: frame n has u = n / 5.
			assertEquals("after " + (step * 5 + 1) + " ms", expected[step], Math.round(t[0] * 5));
		}
		fruit.move(1000);
		// Float 6 of vertex 0 is the last of its 7 floats, which must be 0 once the fruit has
		// faded.
		assertEquals(0f, render(fruit::render, 42)[6], 0f);
	}

	// The score grows through frames 1..5 (first fruit) or 6..10 (second fruit) over time, then stays on the last.
	@Test
	public void scoreFramesAdvanceWithTime() throws InterruptedException {
		int w = 20, h = 10;
		Score score = new Score();
		score.setScore(new Texture(Bitmap.createBitmap(6 * w, 2 * h, Bitmap.Config.ARGB_8888)), w, h, 100, 100, 12, 50L);
		for (int n = 0; n < 11; n++) {
			// Frame n sits at column n % 6, row n / 6, so frame 7 is at (w, h).
			score.setFrameData(n, n % 6 * w, n / 6 * h);
		}
		score.setFrame(0);
		Score.score1go = true;
		// 500 ms spans 10 of the 50 ms frames: enough to pass 1..5 and hold on 5.
		assertEquals(List.of(1, 5), playedFrames(score, w, h));
		assertFalse(Score.score1go);
		Score.score2go = true;
		Score.intial_score2go = false;
		assertEquals(List.of(6, 10), playedFrames(score, w, h));
		assertFalse(Score.score2go);
	}

	// Renders the score for 500 ms (frames of 50 ms): the frames must never go back and include a middle one;
	// returns the first and the last.
	private List<Integer> playedFrames(Score score, int w, int h) throws InterruptedException {
		List<Integer> frames = new ArrayList<>();
		long end = System.currentTimeMillis() + 500;
		while (System.currentTimeMillis() < end) {
			float[] t = render(score::render, 12);
			// The texture is 2h high and 6w wide: u = 4/6 and v = 0.5 decode to 1 * 6 + 4 = frame
			// 10.
			int frame = Math.round(t[1] * 2) * 6 + Math.round(t[0] * 6);
			assertTrue(frames.isEmpty() || frame >= frames.get(frames.size() - 1));
			frames.add(frame);
			Thread.sleep(2);
		}
		int first = frames.get(0), last = frames.get(frames.size() - 1);
		assertTrue(frames.stream().anyMatch(f -> f > first && f < last));
		return List.of(first, last);
	}

	// A jump lands at the end of its arc, 2a ahead, with the runner standing on the platform top (run_status 4);
	// Robot's jump has its own code, with another height in the air.
	@Test
	public void jumpLandsAtTheArcsEnd() {
		Globals.a = Globals.total_a.get(0);
		Globals.b = Globals.total_b.get(0);
		// ninja_type is static; it is restored after the loop so later tests start from the same
		// value.
		int type = Globals.ninja_type;
		for (Runner runner : new Runner[] { new Ninja(), new Robot() }) {
			runner.setRunner(blank(), Globals.run_width, Globals.run_height, Globals.game_width / 16f,
					Globals.sy / 4f + Globals.run_height / 2f, 40, 400L);
			float start = runner.getX();
			Globals.run_status = 3;
			// The 2000 ms bound ends the loop if the jump never leaves run_status 3.
			for (int time = 0; Globals.run_status == 3 && time < 2000; time += 16) {
				runner.jumponeturn(16);
			}
			String name = runner.getClass().getSimpleName();
			assertEquals(name, 4, Globals.run_status);
			assertEquals(name, start + 2 * Globals.a, runner.getX(), 1f);
			assertEquals(name, Globals.centerY + Globals.run_height / 2f - Globals.ple_top_color / 2f, runner.getY(), 1f);
		}
		Globals.ninja_type = type;
	}

	private Pllar3 treePillar(Texture texture) {
		Pllar3 pllar3 = new Pllar3();
		pllar3.setPllar3(texture, Globals.total_pllar3_width.get(0), Globals.pllar3_height, Globals.sx / 2f,
				Globals.sy * 3 / 4f + Globals.pllar3_height / 2f, 7, 100L);
		for (int n = 0; n < 7; n++) {
			pllar3.setFrameData(n, n * Globals.pllar3_step, 0, Globals.total_pllar3_width.get(n));
		}
		return pllar3;
	}

	interface Render {
		int render(FloatBuffer vertex, FloatBuffer texture);
	}

	// The vertices (42 floats) or the texture coordinates (12) a sprite writes
	private float[] render(Render sprite, int floats) {
		vertices.clear();
		texCoords.clear();
		sprite.render(vertices, texCoords);
		float[] out = new float[floats];
		(floats == 42 ? vertices : texCoords).flip();
		(floats == 42 ? vertices : texCoords).get(out);
		return out;
	}

	private static Texture blank() {
		return new Texture(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
	}

	private static int alpha(Bitmap bitmap, float x, float y) {
		// An unsigned shift gives alpha as 0..255.
		return bitmap.getPixel((int) x, (int) y) >>> 24;
	}

	private static Object field(Object owner, Class<?> type) throws IllegalAccessException {
		// Only fields declared on the owner's own class are searched, and getDeclaredFields has no
		// fixed order.
		for (Field f : owner.getClass().getDeclaredFields()) {
			if (f.getType() == type) {
				f.setAccessible(true);
				return f.get(owner);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " in " + owner.getClass().getSimpleName());
	}
}
