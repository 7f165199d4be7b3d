/*
 * Reaches the home screen as the player does: home() lets the runner fall, waits for the game-over
 * screen, and clicks its Home button. play() then presses the home screen's Play button and starts
 * the game from the intent that button started. Unlocks are written to the "Sprint" shared
 * preferences before the game starts. field() reads private members of the activity and the sound
 * manager through reflection. Every test ends with Play.stop(), because the games are held in
 * static fields.
 */
package evlara.agritelecom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

// Issue 6: the home screen that the game-over screen's Home opens, and the game its Play starts.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class HomeTest {

	@After
	public void tearDown() {
		Play.stop();
	}

	@Test
	public void eachLevelPlaysWithItsOwnLogicAndLabel() throws Exception {
		// Opens the level 1.1 door, which is disabled otherwise, as the next test shows.
		saved().edit().putBoolean("door1p1open", true).commit();
		Play.start();
		// Each row holds a door's view id, the label the game shows, and the logic thread class it
		// must run.
		Object[][] levels = { { R.id.home_door_1p0, "level 1.0", LogicThread.class },
				{ R.id.home_door_1p0easy, "easy", LogicThread1p0medium.class },
				{ R.id.home_door_1p1, "level 1.1", LogicThread1p1.class },
				{ R.id.home_door_1p0soeasy, "so easy", LogicThread1p0easy.class } };
		for (Object[] level : levels) {
			// Each pass ends the running game with a fall to reach the home screen again.
			HomeActivity home = home();
			home.findViewById((Integer) level[0]).performClick();
			play(home);
			assertEquals(level[1], Sprint.level.getText().toString());
			assertSame(level[2], field(Play.sprint, "logicThread").getClass());
			Play.jump(true);
			// The message names the level whose jump failed.
			assertFalse(level[1].toString(), Globals.gameover);
		}
	}

	@Test
	public void onlyOpenDoorsAndRunnersCanBePicked() throws Exception {
		// Unlocks the panda but not the penguin.
		saved().edit().putBoolean("panda_open", true).commit();
		Play.start();
		HomeActivity home = home();
		View door = home.findViewById(R.id.home_door_1p1);
		View penguin = home.findViewById(R.id.home_penguin);
		assertFalse(door.isEnabled());
		assertFalse(penguin.isEnabled());
		door.performClick();
		penguin.performClick();
		// Clicks on the disabled door and runner leave the choices as they were, and neither
		// choice is written to the preferences.
		assertEquals("", Globals.door);
		assertEquals(1, Globals.ninja_type);
		assertFalse(saved().contains("door") || saved().contains("ninja_type"));

		home.findViewById(R.id.home_panda).performClick();
		play(home);
		assertTrue(Globals.runner instanceof Panda);
		Play.jump(true);
		assertFalse(Globals.gameover);
		assertTrue(Globals.real_score > 0);
	}

	@Test
	public void eachSizePlaysWithItsOwnSpriteSize() throws Exception {
		Play.start();
		Set<List<Integer>> sizes = new HashSet<>();
		for (String size : new String[] { "big", "bigbig", "small" }) {
			HomeActivity home = home();
			// The size buttons are found by their tags.
			home.getWindow().getDecorView().findViewWithTag(size).performClick();
			AnimationDrawable running = (AnimationDrawable) ((ImageView) home.findViewById(R.id.home_runner)).getDrawable();
			assertTrue(running.isRunning());
			// The width of the home screen's first runner frame must equal the run_width the game
			// then uses.
			int shown = ((BitmapDrawable) running.getFrame(0)).getBitmap().getWidth();
			play(home);
			assertEquals(Globals.run_width, shown);
			sizes.add(Arrays.asList(Globals.run_width, Globals.run_height, Globals.game_width));
			// the runner's quad as the renderer gets it: corners 1, 2, 3 at 0, 7, 14 (x, y, z, then a colour)
			FloatBuffer quad = FloatBuffer.allocate(42);
			Globals.runner.render(quad, FloatBuffer.allocate(12));
			// Edge lengths are measured with hypot, so they hold whatever the quad's rotation.
			assertEquals(Globals.run_width, Math.hypot(quad.get(14) - quad.get(0), quad.get(15) - quad.get(1)), 0.01);
			assertEquals(Globals.run_height, Math.hypot(quad.get(7) - quad.get(0), quad.get(8) - quad.get(1)), 0.01);
			// Only one size is played through a jump, which keeps the loop short.
			if (size.equals("big")) {
				Play.jump(true);
				assertFalse(Globals.gameover);
			}
		}
		// Each size must give a different (run_width, run_height, game_width) triple.
		assertEquals(3, sizes.size());
	}

	@Test
	public void aMutedGamePlaysNoSound() throws Exception {
		Play.start();
		ShadowSoundPool before = sounds();
		HomeActivity home = home();
		// The pool from before muting has recorded a jump sound, which shows that the check can
		// see played sounds.
		assertTrue(before.wasResourcePlayed(R.raw.jump8));
		TextView sound = home.findViewById(R.id.home_sound);
		sound.performClick();
		assertEquals(home.getString(R.string.home_sound_off), sound.getText().toString());
		play(home);
		// Read after play, so it is the pool of the new, muted game.
		ShadowSoundPool after = sounds();
		Play.jump(true);
		// Every raw resource is checked, by reading the ids from R.raw's fields.
		for (Field raw : R.raw.class.getFields()) {
			assertFalse(raw.getName(), after.wasResourcePlayed(raw.getInt(null)));
		}
		assertFalse(((MediaPlayer) field(Play.sprint, "birdsong")).isPlaying());
	}

	@Test
	public void choicesSurviveARestart() throws Exception {
		saved().edit().putBoolean("panda_open", true).commit();
		Play.start();
		HomeActivity home = home();
		home.findViewById(R.id.home_door_1p0easy).performClick();
		home.findViewById(R.id.home_panda).performClick();
		play(home);
		Play.stop();
		// a new process starts with Globals' initial values
		Globals.door = "1p0";
		Globals.ninja_type = 5;
		Play.start();
		assertEquals("1p0easy", Globals.door);
		assertEquals(2, Globals.ninja_type);
		assertEquals("easy", Sprint.level.getText().toString());
		assertTrue(Globals.runner instanceof Panda);
	}

	// from the running game: a fall, the game-over screen, its Home button
	private static HomeActivity home() throws InterruptedException {
		// Only a miss leads to the game-over screen.
		Play.jump(false);
		GameOverActivity over = Play.gameOver();
		ArrayList<View> buttons = new ArrayList<>();
		over.getWindow().getDecorView().findViewsWithText(buttons, "Home", View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		Intent next = shadowOf(over).getNextStartedActivity();
		// The home screen is built from the intent that the Home button started.
		return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
	}

	private static Sprint play(HomeActivity home) {
		ArrayList<View> buttons = new ArrayList<>();
		home.getWindow().getDecorView().findViewsWithText(buttons, home.getString(R.string.home_play),
				View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		return Play.play(shadowOf(home).getNextStartedActivity());
	}

	private static SharedPreferences saved() {
		// The preferences file the game keeps its unlocks and choices in.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Sprint", Context.MODE_PRIVATE);
	}

	private static ShadowSoundPool sounds() throws Exception {
		return shadowOf((SoundPool) field(Globals.mSoundManager, "mSoundPool"));
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField searches only the runtime class itself, not its superclasses, and
		// throws NoSuchFieldException if the name is absent.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
