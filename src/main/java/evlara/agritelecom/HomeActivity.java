/*
 * Home screen where the player picks a level door, a runner, a runner size and sound on or off,
 * then starts the game. onCreate enables only the door and runner buttons whose Globals unlock
 * flags are set, marks the current choices in bold and starts an animated preview of the chosen
 * runner. Each click handler updates Globals; the door and runner choices are also saved to the
 * "Sprint" shared preferences, while size and sound live only in Globals. The preview animations
 * are cached in static Globals fields per size, built on first use and dropped when the runner
 * changes. playClicked copies the chosen size's values into the game's Globals, resets game state,
 * starts Sprint and finishes this activity.
 */
package evlara.agritelecom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

public class HomeActivity extends Activity {

    // Index: Globals.ninja_type (1 Ninja, 2 Panda, 3 Penguin, 4 Robot, 5 Girl, 6 Iron, 7 Primitive, 8 Police).
    // Sheets, frame counts and frame times as SplashScreen builds the home animations.
    private static final int[] RUNNER_SHEET = {0, R.drawable.ninja, R.drawable.panda, R.drawable.penguin,
            R.drawable.robot, R.drawable.primitive, R.drawable.iron, R.drawable.primitive, R.drawable.police};
    /**
     * Number of frames buildRunner cuts from the top row of each sheet; for the Ninja each of its
     * 10 frames is combined with 10 towel frames, giving 100 animation frames.
     */
    private static final int[] RUNNER_FRAMES = {0, 10, 5, 5, 9, 5, 5, 5, 4};
    /**
     * Milliseconds each animation frame is shown, e.g. 100 Ninja frames at 30 ms make a 3 s cycle,
     * 5 Panda frames at 60 ms a 0.3 s cycle.
     */
    private static final int[] RUNNER_DURATION = {0, 30, 60, 60, 200, 200, 200, 200, 200};
    /**
     * Slot 0 is unused so a runner type indexes these arrays directly; the loops over types run
     * from 1 to 8.
     */
    private static final int[] RUNNER_BUTTON = {0, R.id.home_ninja, R.id.home_panda, R.id.home_penguin,
            R.id.home_robot, R.id.home_girl, R.id.home_iron, R.id.home_primitive, R.id.home_police};
    /**
     * Each door button's tag holds its level name, which doorOpen, levelClicked and updateChoices
     * compare against.
     */
    private static final int[] DOOR_BUTTON = {R.id.home_door_1p0soeasy, R.id.home_door_1p0easy,
            R.id.home_door_1p0, R.id.home_door_1p1};

    private ImageView runner;
    /**
     * Points at one of the cached Globals animations, so it is stopped before another one replaces
     * it and again in onDestroy.
     */
    private AnimationDrawable runner_animation;
    private Button sound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        runner = (ImageView) findViewById(R.id.home_runner);
        sound = (Button) findViewById(R.id.home_sound);
        // Door buttons are enabled only for unlocked levels; their String tags are the names
        // doorOpen knows.
        for (int id : DOOR_BUTTON) {
            View door = findViewById(id);
            door.setEnabled(doorOpen((String) door.getTag()));
        }
        // Runner buttons are enabled the same way; the Ninja is always selectable.
        for (int type = 1; type <= 8; type++) {
            findViewById(RUNNER_BUTTON[type]).setEnabled(runnerOpen(type));
        }
        // Buttons must exist and be enabled before the bold marks and the preview are applied.
        updateChoices();
        showRunner();
    }

    @Override
    public void onDestroy() {
        if (runner_animation != null) {
            runner_animation.stop();
        }
        runner.setImageDrawable(null); // the animations are statics of Globals: let go of this view
        super.onDestroy();
    }

    public void levelClicked(View view) {
        // A locked door returns before the tap sound, so nothing changes and nothing is heard.
        String door = (String) view.getTag();
        if (!doorOpen(door)) {
            return;
        }
        tap();
        Globals.door = door;
        // apply writes the preference in the background; Globals.door already holds the choice for
        // this session.
        getApplication().getSharedPreferences("Sprint", Context.MODE_PRIVATE).edit().putString("door", door).apply();
        updateChoices();
    }

    public void runnerClicked(View view) {
        // The runner button's tag must be a number string from 1 to 8; another string would make
        // parseInt throw.
        int type = Integer.parseInt((String) view.getTag());
        if (!runnerOpen(type)) {
            return;
        }
        tap();
        // Clicking the runner already chosen only plays the tap and refreshes the bold marks,
        // keeping the cached animations.
        if (type != Globals.ninja_type) {
            Globals.ninja_type = type;
            getApplication().getSharedPreferences("Sprint", Context.MODE_PRIVATE).edit().putInt("ninja_type", type).apply();
            // Made for the old runner: showRunner builds the home animation again,
            // Sprint (onCreate, loadTextures) the game's sheets with create_runner and ninja_home_*.
            Globals.ninjasmall = Globals.ninjabig = Globals.ninjabigbig = null;
            Globals.ninjasm = Globals.ninjab = Globals.ninjabb = null;
            Globals.towelsmall = Globals.towelbig = Globals.towelbigbig = null;
            // Rebuilds the preview for the new type at the current size, filling one of the
            // just-cleared caches.
            showRunner();
        }
        updateChoices();
    }

    /**
     * The tag "small" sets normal size, "bigbig" the largest, any other tag clears both flags and
     * means big; the size reaches the game only when playClicked calls applySize.
     */
    public void sizeClicked(View view) {
        tap();
        Globals.normal_ninja = "small".equals(view.getTag());
        Globals.bigbig_ninja = "bigbig".equals(view.getTag());
        showRunner();
    }

    public void soundClicked(View view) {
        // The flag flips before tap, so the click is heard only when sound has just been turned
        // on.
        Globals.mutesound = !Globals.mutesound;
        tap();
        updateChoices();
    }

    public void playClicked(View view) {
        tap();
        // applySize must run first: ninjaX and ninjaY below read game_width and run_height of the
        // chosen size.
        applySize();
        Globals.resetrecreate();
        Globals.reward_retry = false;
        Globals.finish_resume = false;
        Globals.activity_order = 0;
        Globals.ninjaX = Globals.game_width / 16;
        // For example sy 1080, run_height 200 and a 40 px dimension give 270 + 100 - 20 = 350.
        Globals.ninjaY = Globals.sy * 1 / 4 + Globals.run_height / 2 - getResources().getDimensionPixelSize(R.dimen.ple_top_color) / 2;
        Globals.gameover = false;

        // Runs after the size values and runner position are set, since it works from the same
        // Globals.
        GameOverActivity.calculate_pllar3_speed_base_sx();

        Intent intent = new Intent(getApplicationContext(), Sprint.class);
        // If a Sprint activity is already in the task, the activities above it are closed; this
        // one is finished right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.layout.fade_in, R.layout.fade_out);
    }

    /**
     * Maps a door tag to its unlock flag; any other name is treated as locked.
     */
    private boolean doorOpen(String door) {
        if (door.equals("1p0soeasy")) return Globals.door1p0soeasyopen;
        if (door.equals("1p0easy")) return Globals.door1p0easyopen;
        if (door.equals("1p0")) return Globals.door1p0open;
        return door.equals("1p1") && Globals.door1p1open;
    }

    /**
     * Type 1 is always open, types outside 1 to 8 are never open.
     */
    private boolean runnerOpen(int type) {
        switch (type) {
            case 1: return true;
            case 2: return Globals.panda_open;
            case 3: return Globals.penguin_open;
            case 4: return Globals.robot_open;
            case 5: return Globals.girl_open;
            case 6: return Globals.iron_open;
            case 7: return Globals.primitive_open;
            case 8: return Globals.police_open;
            default: return false;
        }
    }

    private void tap() {
        // Plays only when sound is on and the sound manager has been created.
        if (!Globals.mutesound && Globals.mSoundManager != null) {
            Globals.mSoundManager.tap();
        }
    }

    // The chosen level and runner in bold, the sound button says on or off.
    private void updateChoices() {
        String door = Globals.door.length() == 0 ? "1p0soeasy" : Globals.door; // Sprint plays "" as so easy
        // A door is bold when its tag equals the chosen door, with an empty choice treated as so
        // easy.
        for (int id : DOOR_BUTTON) {
            Button button = (Button) findViewById(id);
            button.setTypeface(null, door.equals(button.getTag()) ? Typeface.BOLD : Typeface.NORMAL);
        }
        for (int type = 1; type <= 8; type++) {
            Button button = (Button) findViewById(RUNNER_BUTTON[type]);
            button.setTypeface(null, type == Globals.ninja_type ? Typeface.BOLD : Typeface.NORMAL);
        }
        sound.setText(Globals.mutesound ? R.string.home_sound_off : R.string.home_sound_on);
    }

    /**
     * normal_ninja is checked before bigbig_ninja, so if both were set the small preview is shown;
     * any size not built yet is built now.
     */
    private void showRunner() {
        if (runner_animation != null) {
            runner_animation.stop();
        }
        if (Globals.normal_ninja) {
            if (Globals.ninjasmall == null) {
                Globals.ninjasmall = buildRunner(Globals.run_width_small, Globals.run_height_small);
            }
            runner_animation = Globals.ninjasmall;
        } else if (Globals.bigbig_ninja) {
            if (Globals.ninjabigbig == null) {
                Globals.ninjabigbig = buildRunner(Globals.run_width_big_big, Globals.run_height_big_big);
            }
            runner_animation = Globals.ninjabigbig;
        } else {
            if (Globals.ninjabig == null) {
                Globals.ninjabig = buildRunner(Globals.run_width_big, Globals.run_height_big);
            }
            runner_animation = Globals.ninjabig;
        }
        runner.setImageDrawable(runner_animation);
        runner_animation.start();
    }

    /**
     * Cuts RUNNER_FRAMES[type] frames left to right from the top row of the scaled sheet; for the
     * Ninja each frame is repeated with each towel frame drawn over it.
     */
    private AnimationDrawable buildRunner(int width, int height) {
        int type = Globals.ninja_type;
        AnimationDrawable animation = new AnimationDrawable();
        animation.setOneShot(false);
        Bitmap sheet = loadSheet(RUNNER_SHEET[type], width, height);
        // Only the Ninja type has a towel sheet; for every other type the loop adds the plain
        // frames.
        Bitmap towel = type == 1 ? loadSheet(R.drawable.towel, width, height) : null;
        for (int i = 0; i < RUNNER_FRAMES[type]; i++) {
            Bitmap frame = Bitmap.createBitmap(sheet, i * width, 0, width, height);
            if (towel == null) {
                animation.addFrame(new BitmapDrawable(getResources(), frame), RUNNER_DURATION[type]);
                continue;
            }
            // The Ninja wears the towel: each runner frame with each towel frame
            for (int j = 0; j < 10; j++) {
                Bitmap both = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(both);
                canvas.drawBitmap(frame, 0, 0, null);
                // The towel frame is drawn higher by towelp[i] frame heights so it sits right on
                // runner frame i.
                canvas.drawBitmap(Bitmap.createBitmap(towel, j * width, 0, width, height), 0, -Globals.towelp[i] * height, null);
                animation.addFrame(new BitmapDrawable(getResources(), both), RUNNER_DURATION[type]);
            }
        }
        return animation;
    }

    /**
     * Scales the sheet to 10 frames across and 4 rows down at the frame size, so frame i starts at
     * x = i * width; width 120 and height 150 give a 1200 by 600 bitmap.
     */
    private Bitmap loadSheet(int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        return Bitmap.createScaledBitmap(bitmap, width * 10, height * 4, true);
    }

    // The values of the chosen size, as SplashScreen hands over the small ones.
    @SuppressWarnings("unchecked")
    private void applySize() {
        // Same priority as showRunner: small first, then bigbig, otherwise big. The lists are
        // cloned so changes made during play leave the per-size lists untouched.
        if (Globals.normal_ninja) {
            Globals.game_width = Globals.game_width_small;
            Globals.game_height = Globals.game_height_small;
            Globals.game_speed = Globals.game_speed_small;
            Globals.run_width = Globals.run_width_small;
            Globals.run_height = Globals.run_height_small;
            Globals.run_rwidth = Globals.run_rwidth_small;
            Globals.run_left = Globals.run_left_small;
            Globals.run_right = Globals.run_right_small;
            Globals.perfect_width = Globals.perfect_width_small;
            Globals.pllar3_step = Globals.pllar3_small_step;
            Globals.total_pllar3_width = (ArrayList<Float>) Globals.total_pllar3_width_small.clone();
            Globals.total_a = (ArrayList<Float>) Globals.total_a_small.clone();
            Globals.total_b = (ArrayList<Float>) Globals.total_b_small.clone();
            Globals.brick_width = Globals.brick_width_small;
            Globals.pllar1_width = Globals.pllar1_width_small;
        } else if (Globals.bigbig_ninja) {
            Globals.game_width = Globals.game_width_big_big;
            Globals.game_height = Globals.game_height_big_big;
            Globals.game_speed = Globals.game_speed_big_big;
            Globals.run_width = Globals.run_width_big_big;
            Globals.run_height = Globals.run_height_big_big;
            Globals.run_rwidth = Globals.run_rwidth_big_big;
            Globals.run_left = Globals.run_left_big_big;
            Globals.run_right = Globals.run_right_big_big;
            Globals.perfect_width = Globals.perfect_width_big_big;
            Globals.pllar3_step = Globals.pllar3_big_big_step;
            Globals.total_pllar3_width = (ArrayList<Float>) Globals.total_pllar3_width_big_big.clone();
            Globals.total_a = (ArrayList<Float>) Globals.total_a_big_big.clone();
            Globals.total_b = (ArrayList<Float>) Globals.total_b_big_big.clone();
            Globals.brick_width = Globals.brick_width_big;
            Globals.pllar1_width = Globals.pllar1_width_big;
        } else {
            Globals.game_width = Globals.game_width_big;
            Globals.game_height = Globals.game_height_big;
            Globals.game_speed = Globals.game_speed_big;
            Globals.run_width = Globals.run_width_big;
            Globals.run_height = Globals.run_height_big;
            Globals.run_rwidth = Globals.run_rwidth_big;
            Globals.run_left = Globals.run_left_big;
            Globals.run_right = Globals.run_right_big;
            Globals.perfect_width = Globals.perfect_width_big;
            Globals.pllar3_step = Globals.pllar3_big_step;
            Globals.total_pllar3_width = (ArrayList<Float>) Globals.total_pllar3_width_big.clone();
            Globals.total_a = (ArrayList<Float>) Globals.total_a_big.clone();
            Globals.total_b = (ArrayList<Float>) Globals.total_b_big.clone();
            Globals.brick_width = Globals.brick_width_big;
            Globals.pllar1_width = Globals.pllar1_width_big;
        }
        // The first pillar width comes from the chosen list, so that list must hold at least one
        // entry.
        Globals.pllar3_width = Globals.total_pllar3_width.get(0);
        // Both score-mark stop positions start at the screen width sx.
        Globals.game_mark_1_stop = Globals.sx;
        Globals.game_mark_2_stop = Globals.sx;
    }

}
