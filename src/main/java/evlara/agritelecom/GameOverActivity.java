/*
 * Runs the screen shown after a round ends: it shows the final and best score, saves the best
 * score and the fruit and diamond counts, and may show a full-screen ad or offer a rewarded video
 * to retry or to earn a diamond bonus. Buttons lead to the leaderboard (signing in first if
 * needed), the home screen, the store page or a fresh round. Nearly all game state lives in static
 * Globals fields, and this activity copies them into and out of the saved-instance Bundle. The
 * pause and no_reumse fields work as a pair: they decide whether onResume calls
 * Sprint.resume_back_to_front after the screen was covered.
 */
package evlara.agritelecom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * Each new instance stores itself in the static gameover field. The static retryClicked uses that
 * field to finish the screen, so retryClicked only works while an instance of this activity
 * exists.
 */
public  class GameOverActivity extends Activity {

    public static String message = "";
    /**
     * layout and adParams are set at the very end of onCreate. onResume and onPause check both for
     * null, so the shared banner is not touched before they exist.
     */
    RelativeLayout.LayoutParams adParams;
    RelativeLayout layout;
    public static int retry = 0;
    private Button restart;
    private TextView score;
    private TextView best;
    /**
     * Points at the newest instance. onDestroy clears it only when it still points at the instance
     * being destroyed.
     */
    public static Activity gameover;
    /**
     * Created while the activity is being built, so the back-press reset it posts runs on that
     * thread.
     */
    private Handler mHandler = new Handler();
    private TextView resume_text;
    /**
     * Set by onPause and read by onResume. When true, the next onResume calls
     * Sprint.resume_back_to_front once and then clears it.
     */
    private boolean pause = false;
    /**
     * A one-shot skip. When it is set before the screen is covered by an ad, the sign-in or
     * leaderboard UI, or the store, the next onPause clears it instead of setting pause. The
     * following onResume then does nothing extra.
     */
    private  boolean no_reumse = false;
    /**
     * The request code for the leaderboard screen. onActivityResult only reacts to
     * Globals.RC_SIGN_IN, so a result sent back under this code is only passed to super.
     */
    private  static final int RC_LEADERBOARD_UI = 9004;
    /**
     * One shared generator. onCreate uses it for the one-in-five diamond offer, and
     * calculate_pllar3_speed_base_sx uses it for the random speed and size tables.
     */
    private static Random rn = new Random();
    /**
     * The add10 label is always shown and hidden together with reward_diamon_button.
     */
    private TextView add10;
    public Button retry_button;
    /**
     * Assigned only when the video retry is offered, from the retry_video background set on the
     * button.
     */
    AnimationDrawable retry_Animation;
    public Button reward_diamon_button;
    /**
     * Created only when the diamond offer is shown. The touch handlers that use it run only while
     * reward_diamon_button is visible, and that happens only in that case.
     */
    Animation reward_diamon_Animation;


    /**
     * Posted two seconds after the first back press. It clears the flag so that a later single
     * press starts the count again.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doubleBackToExitPressedOnce = false;
        }
    };


    /**
     * Builds the screen in this order: restore Globals from a saved Bundle, publish the instance,
     * inflate the layout, maybe show the interstitial, set up the two rewarded-video offers, fill
     * in the scores, then prepare the banner placement used by onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before anything reads Globals, so after the process is recreated the score
        // checks below see the restored values and not the defaults.
        if (savedInstanceState != null) {
            getInstanceState(savedInstanceState);
        }
        // restartClicked and retryClicked put activity_order back to 0 when the player leaves for
        // a new round.
        Globals.activity_order = 1;
        if(gameover != null) {
            gameover = null;
        }
        gameover = this;
        // This must run before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_game_over);
        no_reumse = false;
        // The interstitial is shown only when all four conditions hold. For example, with
        // real_score 9, a loaded ad and noad false it is shown; with real_score 8 it is not.
        if (Globals.mInterstitialAd != null && Globals.mInterstitialAd.isLoaded() && !Globals.noad && Globals.real_score > 8)
        {
            // The shared banner view is made visible again at the same time as the interstitial is
            // shown.
            Globals.adView.setVisibility(View.VISIBLE);
            Globals.mInterstitialAd.show();
            // The interstitial covers this activity and triggers onPause. Setting the flag makes
            // that onPause skip setting pause, so returning from the ad does not call
            // Sprint.resume_back_to_front.
            no_reumse = true;
        }

        retry_button = (Button) findViewById(R.id.retry);
        resume_text = (TextView) findViewById(R.id.resume_text);
        reward_diamon_button = (Button) findViewById(R.id.diamon_reward);
        add10 = (TextView) findViewById(R.id.add10);
        if (Globals.mRewardedVideoAd != null) {
            // The video retry is offered only when real_score > 10 and score <= 48, a rewarded
            // video is loaded, and no reward retry is pending. For example, real_score 11 with
            // score 48 qualifies, while real_score 11 with score 49 hides the button and its text.
            if ( Globals.real_score > 10 && Globals.score <= 48 && Globals.mRewardedVideoAd.isLoaded() && !Globals.reward_retry) {
                retry_button.setBackgroundResource(R.drawable.retry_video);
                // The cast needs the retry_video background to be a frame-animation drawable.
                // Otherwise it throws ClassCastException here.
                retry_Animation = (AnimationDrawable) retry_button.getBackground();
                retry_Animation.start();
                retry_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Press shows the pressed image and records the choice. Release plays the
                        // video and removes both offers. Cancel restores the normal image.
                        switch(event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if(!Globals.mutesound && Globals.mSoundManager != null) {
                                    Globals.mSoundManager.tap();
                                }
                                // The looping animation is stopped first; otherwise it would keep
                                // replacing the pressed image set on the next line.
                                retry_Animation.stop();
                                retry_button.setBackgroundResource(R.drawable.retry_press);
                                // Set on press, before the video plays. Both offers check
                                // !Globals.reward_retry in onCreate, so neither appears again
                                // until restartClicked clears the flag; retryClicked leaves it
                                // set.
                                Globals.reward_retry = true;
                                break;
                            case MotionEvent.ACTION_UP:
                                // The ad is checked again because it may have been used or dropped
                                // since onCreate. If it is not loaded, the offers are still hidden
                                // and nothing plays.
                                if (Globals.mRewardedVideoAd.isLoaded()) {
                                    Globals.mRewardedVideoAd.show();
                                }
                                resume_text.setVisibility(View.GONE);
                                retry_button.setVisibility(View.GONE);

                                // Only one reward can be taken per screen. If the diamond offer is
                                // also showing, its endless bounce is stopped, its listener is
                                // cleared and it is hidden together with its add10 label.
                                if (reward_diamon_button.getVisibility() == View.VISIBLE) {
                                    reward_diamon_button.getAnimation().cancel();
                                    reward_diamon_button.clearAnimation();
                                    reward_diamon_Animation.setAnimationListener(null);
                                    reward_diamon_button.setVisibility(View.GONE);
                                    add10.setVisibility(View.GONE);
                                }
                            // ACTION_UP has no break, so after release the code falls through and
                            // also sets the retry_video background here, the same as on cancel.
                            case MotionEvent.ACTION_CANCEL:
                                retry_button.setBackgroundResource(R.drawable.retry_video);
                        }
                        // Returning false does not consume the event, so the Button's own touch
                        // handling still runs after this listener.
                        return false;
                    }
                });

            } else {
                // No loaded or qualifying video: the retry button and its resume text are both
                // removed from the layout.
                retry_button.setVisibility(View.GONE);
                resume_text.setVisibility(View.GONE);
            }
        } else {
            // With no rewarded-video object at all, the retry offer is hidden the same way.
            retry_button.setVisibility(View.GONE);
            resume_text.setVisibility(View.GONE);
        }

        if (Globals.mRewardedVideoAd != null) {
            // nextInt(5) returns 0 to 4, so the diamond offer appears on about one game-over
            // screen in five. This happens only when a video is loaded and no reward retry is
            // pending.
            if (Globals.mRewardedVideoAd.isLoaded() && rn.nextInt(5) == 1 && !Globals.reward_retry) {
                reward_diamon_Animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
                // The bounce repeats without end, so it must be cancelled by hand when the offer
                // is taken; both ACTION_UP handlers do that.
                reward_diamon_Animation.setRepeatCount(Animation.INFINITE);
                reward_diamon_button.startAnimation(reward_diamon_Animation);
                reward_diamon_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (!Globals.mutesound && Globals.mSoundManager != null) {
                                    Globals.mSoundManager.tap();
                                }
                                reward_diamon_button.setBackgroundResource(R.drawable.diamon_reward_press);
                                // Set on press so the flag is already true by the time the
                                // rewarded video starts.
                                Globals.reward_diamon = true;
                                break;
                            case MotionEvent.ACTION_UP:
                                // The same loaded re-check as the retry offer: if the video is
                                // gone, the offer is still removed but nothing plays.
                                if (Globals.mRewardedVideoAd.isLoaded()) {
                                    Globals.mRewardedVideoAd.show();
                                }
                                // The animation is cancelled and cleared before the button is set
                                // to GONE, so the infinite bounce stops along with the button.
                                reward_diamon_button.getAnimation().cancel();
                                reward_diamon_button.clearAnimation();
                                reward_diamon_Animation.setAnimationListener(null);
                                reward_diamon_button.setVisibility(View.GONE);
                                add10.setVisibility(View.GONE);

                                // Taking the diamond reward also removes the retry offer, keeping
                                // one reward per screen.
                                if (retry_button.getVisibility() == View.VISIBLE) {
                                    resume_text.setVisibility(View.GONE);
                                    retry_button.setVisibility(View.GONE);
                                }
                            // As with the retry button, release falls through into this case and
                            // restores the normal diamond_reward image.
                            case MotionEvent.ACTION_CANCEL:
                                reward_diamon_button.setBackgroundResource(R.drawable.diamon_reward);
                        }
                        return false;
                    }
                });

            } else {
                // When the one-in-five roll fails or no video is loaded, the button and its add10
                // label are hidden.
                reward_diamon_button.setVisibility(View.GONE);
                add10.setVisibility(View.GONE);
            }
        } else {
            reward_diamon_button.setVisibility(View.GONE);
            add10.setVisibility(View.GONE);
        }

        // Fills the score views and, when the round beats the stored best, updates and saves it.
        updateText();
        layout = (RelativeLayout) findViewById(R.id.gameover);
        // The banner is placed at the top and centred. onResume uses these rules when it adds the
        // shared Globals.adView to this layout.
        adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

    }

    /**
     * Submits the current best score, then opens the leaderboard screen. It uses the last
     * signed-in account, so callers reach it only after topClicked finds an account or after a
     * successful sign-in in onActivityResult.
     */
    private void showLeaderboard() {

        // The best score is submitted without waiting for a result. The leaderboard intent is
        // requested separately right after.
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .submitScore(getString(R.string.LEADERBOARD_ID), Globals.hscore);
        // The intent arrives asynchronously. The leaderboard screen starts only in the success
        // listener, so a failed request opens nothing.
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.LEADERBOARD_ID))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }

    /**
     * Installs a listener on the window's decor view. Whenever the system reports that the
     * fullscreen flag has been cleared, the listener puts back the immersive-sticky flags.
     */
    private void hideSystemUI() {
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Reacts only when SYSTEM_UI_FLAG_FULLSCREEN is missing from the reported
                // visibility, so applying the flags does not re-trigger the work once they are in
                // effect.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    // Hide the nav bar and status bar
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    // Sticky immersive mode
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        });
    }

    /**
     * Clears the static reference only when it still names this instance. A newer game-over screen
     * created before this one is destroyed keeps its own reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gameover == this) {
            gameover = null;
        }
        // Only requests a garbage collection; the runtime may ignore it.
        Runtime.getRuntime().gc();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True during the two seconds after a first back press; mRunnable sets it back to false.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * The first press shows a toast and arms the flag for two seconds. A second press inside that
     * window closes every activity in the task and then ends the process.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            Runtime.getRuntime().gc();
            // finishAffinity is available on the Activity itself from API 16 (JELLY_BEAN) on.
            // Older versions go through the support-library ActivityCompat helper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                finishAffinity();
            } else {
                ActivityCompat.finishAffinity(this);
            }
            // Ends the whole process right after the activities are finished, so no code after
            // this runs.
            System.exit(0);
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Each first press posts a new reset. Presses after two seconds simply arm the flag again.
        mHandler.postDelayed(mRunnable, 2000);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Puts the shared banner back into this layout and, if the screen was covered without a skip,
     * hands control to Sprint.resume_back_to_front.
     */
    @Override
    public void onResume() {
        super.onResume();
        // バナーの追加（参照渡しなのでコピーしてない。一度追加したview は再度addViewで追加できない。しないように注意していなければ大丈夫）
        if (!Globals.noad && layout != null && Globals.adView != null && adParams != null) {
            // Globals.contain_banner tracks whether the single shared banner is attached to a
            // layout. It is set here and cleared in onPause, so each add is matched by one remove.
            if (!Globals.contain_banner) {
                layout.addView(Globals.adView, adParams);
                Globals.contain_banner = true;
            }
        }
        // pause is true only when the last onPause ran without no_reumse set. The call happens
        // once because pause is cleared right after.
        if (pause) {
            Sprint.resume_back_to_front();
            pause = false;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Detaches the shared banner and decides whether the coming onResume counts as a return to the
     * front.
     */
    @Override
    public void onPause() {
        super.onPause();
        // バナーの削除
        if (!Globals.noad && layout != null && Globals.adView != null && adParams != null) {
            // The removal runs only if this screen's onResume added the banner, so the view can
            // later be added again elsewhere.
            if (Globals.contain_banner) {
                layout.removeView(Globals.adView);
                Globals.contain_banner = false;
            }
        }

        // Example: topClicked sets no_reumse, the sign-in screen covers this one, and onPause
        // clears no_reumse instead of setting pause. So no resume call follows. A plain switch to
        // another app leaves no_reumse false and sets pause.
        if(!no_reumse) {
            pause = true;
        }else {
            no_reumse = false;
        }
    }




    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * Runs only when Globals.google_play is set. A signed-in player goes straight to the
     * leaderboard; otherwise the sign-in flow starts, and its result arrives in onActivityResult.
     */
    public void topClicked(View view) {

        if(!Globals.mutesound && Globals.mSoundManager != null) {
            Globals.mSoundManager.tap();
        }

        if (Globals.google_play) {
            if(GoogleSignIn.getLastSignedInAccount(this) != null) {
                showLeaderboard();
            } else {
                startSignInIntent();
            }
            // The sign-in or leaderboard screen is about to cover this one, so the next onPause is
            // told not to set pause.
            no_reumse = true;
        }
    }
    /**
     * Writes almost every Globals field into the Bundle under a key equal to the field name. The
     * static fields are lost if the process is killed, while the system keeps this Bundle.
     * getInstanceState reads the same keys with the same types, so adding or renaming a field
     * means changing both methods.
     */
    @Override
    public void  onSaveInstanceState(Bundle savedInstanceState){

        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putFloatArray("towelp", Globals.towelp);
        savedInstanceState.putInt("game_width", Globals.game_width);
        savedInstanceState.putInt("game_height", Globals.game_height);
        savedInstanceState.putInt("game_width_big", Globals.game_width_big);
        savedInstanceState.putInt("game_height_big", Globals.game_height_big);
        savedInstanceState.putInt("game_width_big_big", Globals.game_width_big_big);
        savedInstanceState.putInt("game_height_big_big", Globals.game_height_big_big);
        savedInstanceState.putInt("game_width_small", Globals.game_width_small);
        savedInstanceState.putInt("game_height_small", Globals.game_height_small);
        savedInstanceState.putInt("cloudwidth", Globals.cloudwidth);
        savedInstanceState.putInt("cloudheight", Globals.cloudheight);
        savedInstanceState.putFloat("game_speed", Globals.game_speed);
        savedInstanceState.putFloat("game_speed_big", Globals.game_speed_big);
        savedInstanceState.putFloat("game_speed_big_big", Globals.game_speed_big_big);
        savedInstanceState.putFloat("game_speed_small", Globals.game_speed_small);
        savedInstanceState.putFloat("speed_pllar3", Globals.speed_pllar3);
        savedInstanceState.putBoolean("score_increase", Globals.score_increase);
        savedInstanceState.putInt("score_text_size", Globals.score_text_size);
        savedInstanceState.putInt("score_text_size_big", Globals.score_text_size_big);
        savedInstanceState.putInt("score_text_size_small", Globals.score_text_size_small);
        savedInstanceState.putInt("score_text_step", Globals.score_text_step);
        savedInstanceState.putInt("score", Globals.score);
        savedInstanceState.putInt("real_score", Globals.real_score);
        savedInstanceState.putInt("hscore", Globals.hscore);
        savedInstanceState.putInt("sx", Globals.sx);
        savedInstanceState.putInt("sy", Globals.sy);
        savedInstanceState.putFloat("distance_color_role", Globals.distance_color_role);
        savedInstanceState.putInt("ple1_height", Globals.ple1_height);
        savedInstanceState.putFloat("ple1_width", Globals.ple1_width);
        savedInstanceState.putFloat("ple1x", Globals.ple1x);
        savedInstanceState.putFloat("ple1y", Globals.ple1y);
        savedInstanceState.putInt("ple2_height", Globals.ple2_height);
        savedInstanceState.putFloat("ple2_width", Globals.ple2_width);
        savedInstanceState.putFloat("ple2x", Globals.ple2x);
        savedInstanceState.putFloat("ple2y", Globals.ple2y);
        savedInstanceState.putFloat("perfect_width", Globals.perfect_width);
        savedInstanceState.putFloat("perfect_width_big", Globals.perfect_width_big);
        savedInstanceState.putFloat("perfect_width_small", Globals.perfect_width_small);
        savedInstanceState.putFloat("perfect_width_big_big", Globals.perfect_width_big_big);
        savedInstanceState.putInt("pllar1_width", Globals.pllar1_width);
        savedInstanceState.putInt("pllar1_height", Globals.pllar1_height);
        savedInstanceState.putInt("pllar1_width_big", Globals.pllar1_width_big);
        savedInstanceState.putInt("pllar1_height_big", Globals.pllar1_height_big);
        savedInstanceState.putInt("pllar1_width_small", Globals.pllar1_width_small);
        savedInstanceState.putInt("pllar1_height_small", Globals.pllar1_height_small);
        savedInstanceState.putFloat("pllar1x", Globals.pllar1x);
        savedInstanceState.putFloat("pllar1y", Globals.pllar1y);
        savedInstanceState.putFloat("pllar1_ratio", Globals.pllar1_ratio);
        savedInstanceState.putInt("pllar2_width", Globals.pllar2_width);
        savedInstanceState.putInt("pllar2_height", Globals.pllar2_height);
        savedInstanceState.putFloat("pllar2x", Globals.pllar2x);
        savedInstanceState.putFloat("pllar2y", Globals.pllar2y);
        savedInstanceState.putFloat("pllar2_ratio", Globals.pllar2_ratio);
        savedInstanceState.putFloat("pllar3_width", Globals.pllar3_width);
        savedInstanceState.putInt("pllar3_height", Globals.pllar3_height);
        savedInstanceState.putFloat("pllar3_first_tmp_x", Globals.pllar3_first_tmp_x);
        savedInstanceState.putFloat("pllar3x", Globals.pllar3x);
        savedInstanceState.putFloat("pllar3y", Globals.pllar3y);
        savedInstanceState.putInt("pllar4_width", Globals.pllar4_width);
        savedInstanceState.putInt("pllar4_height", Globals.pllar4_height);
        savedInstanceState.putFloat("pllar4x", Globals.pllar4x);
        savedInstanceState.putFloat("pllar4y", Globals.pllar4y);
        savedInstanceState.putInt("pllar5_width", Globals.pllar5_width);
        savedInstanceState.putInt("pllar5_height", Globals.pllar5_height);
        savedInstanceState.putFloat("pllar5x", Globals.pllar5x);
        savedInstanceState.putFloat("pllar5y", Globals.pllar5y);

        savedInstanceState.putFloat("ratio", Globals.ratio);
        savedInstanceState.putBoolean("touch", Globals.touch);
        savedInstanceState.putBoolean("untouch", Globals.untouch);
        savedInstanceState.putFloat("a", Globals.a);
        savedInstanceState.putFloat("b", Globals.b);
        // Globals.density is the one field saved under a key that differs from its name ("re");
        // getInstanceState reads it back from that same key.
        savedInstanceState.putInt("re", Globals.density);
        savedInstanceState.putFloat("centerX", Globals.centerX);
        savedInstanceState.putFloat("centerY", Globals.centerY);
        savedInstanceState.putInt("run_height", Globals.run_height);
        savedInstanceState.putInt("run_width", Globals.run_width);
        savedInstanceState.putFloat("run_left", Globals.run_left);
        savedInstanceState.putFloat("run_right", Globals.run_right);
        savedInstanceState.putFloat("run_rwidth", Globals.run_rwidth);
        savedInstanceState.putInt("run_height_big", Globals.run_height_big);
        savedInstanceState.putInt("run_width_big", Globals.run_width_big);
        savedInstanceState.putFloat("run_left_big", Globals.run_left_big);
        savedInstanceState.putFloat("run_right_big", Globals.run_right_big);
        savedInstanceState.putFloat("run_rwidth_big", Globals.run_rwidth_big);
        savedInstanceState.putInt("run_height_big_big", Globals.run_height_big_big);
        savedInstanceState.putInt("run_width_big_big", Globals.run_width_big_big);
        savedInstanceState.putFloat("run_left_big_big", Globals.run_left_big_big);
        savedInstanceState.putFloat("run_right_big_big", Globals.run_right_big_big);
        savedInstanceState.putFloat("run_rwidth_big_big", Globals.run_rwidth_big_big);
        savedInstanceState.putInt("run_height_small", Globals.run_height_small);
        savedInstanceState.putInt("run_width_small", Globals.run_width_small);
        savedInstanceState.putFloat("run_left_small", Globals.run_left_small);
        savedInstanceState.putFloat("run_right_small", Globals.run_right_small);
        savedInstanceState.putFloat("run_rwidth_small", Globals.run_rwidth_small);
        savedInstanceState.putInt("fruit_width", Globals.fruit_width);
        savedInstanceState.putInt("fruit_height", Globals.fruit_height);
        savedInstanceState.putInt("fruittype", Globals.fruittype);
        savedInstanceState.putBoolean("fruit1timelock", Globals.fruit1timelock);
        savedInstanceState.putBoolean("fruit2timelock", Globals.fruit2timelock);
        savedInstanceState.putFloat("fruit1tmp_y", Globals.fruit1tmp_y);
        savedInstanceState.putFloat("fruit2tmp_y", Globals.fruit2tmp_y);
        savedInstanceState.putLong("fruit1timego", Globals.fruit1timego);
        savedInstanceState.putLong("fruit2timego", Globals.fruit2timego);
        savedInstanceState.putFloat("fruit1x", Globals.fruit1x);
        savedInstanceState.putFloat("fruit1y", Globals.fruit1y);
        savedInstanceState.putFloat("fruit2x", Globals.fruit2x);
        savedInstanceState.putFloat("fruit2y", Globals.fruit2y);
        savedInstanceState.putInt("diamon_width", Globals.diamon_width);
        savedInstanceState.putInt("diamon_height", Globals.diamon_height);
        savedInstanceState.putFloat("diamon_radio_width", Globals.diamon_radio_width);
        savedInstanceState.putFloat("diamon_radio_height", Globals.diamon_radio_height);
        savedInstanceState.putFloat("diamon_radio_dialog", Globals.diamon_radio_dialog);
        savedInstanceState.putFloat("diamon_distance", Globals.diamon_distance);
        savedInstanceState.putFloat("diamon_distance_constant", Globals.diamon_distance_constant);
        savedInstanceState.putBoolean("diamonfruitresetlock", Globals.diamonfruitresetlock);
        savedInstanceState.putFloat("diamonX", Globals.diamonX);
        savedInstanceState.putFloat("diamonY", Globals.diamonY);
        savedInstanceState.putBoolean("diamonlock", Globals.diamonlock);
        savedInstanceState.putInt("run_status", Globals.run_status);
        savedInstanceState.putBoolean("resetlock1", Globals.resetlock1);
        savedInstanceState.putBoolean("resetlock2", Globals.resetlock2);
        savedInstanceState.putBoolean("fruit1", Globals.fruit1);
        savedInstanceState.putBoolean("fruit2", Globals.fruit2);
        savedInstanceState.putBoolean("perfectlock", Globals.perfectlock);
        savedInstanceState.putBoolean("perfectlock", Globals.perfectlock);
        savedInstanceState.putFloat("treeX", Globals.treeX);
        savedInstanceState.putFloat("treeY", Globals.treeY);
        savedInstanceState.putFloat("treeglx", Globals.treeglx);
        savedInstanceState.putFloat("treegly", Globals.treegly);
        savedInstanceState.putBoolean("gameover", Globals.gameover);
        savedInstanceState.putFloat("speedX", Globals.speedX);
        savedInstanceState.putLong("totaltime", Globals.totaltime);
        savedInstanceState.putLong("dropfruittime", Globals.dropfruittime);
        savedInstanceState.putLong("deadtime", Globals.deadtime);
        savedInstanceState.putLong("totaltimeY", Globals.totaltimeY);
        savedInstanceState.putInt("game_state", Globals.game_state);
        savedInstanceState.putInt("game_mark", Globals.game_mark);
        savedInstanceState.putInt("next_top", Globals.next_top);
        savedInstanceState.putFloat("next_speed", Globals.next_speed);

        // A list that is null is not written. On restore its key is then missing, and
        // getInstanceState leaves the current Globals list as it is.
        if(Globals.positionchoose != null) {
            savedInstanceState.putIntegerArrayList("positionchoose", Globals.positionchoose);
        }

        if(Globals.total_pllar3_width != null) {
            // A Bundle stores primitive float arrays, so each ArrayList<Float> is unboxed into a
            // float[] here and rebuilt with tofloatArrayList on restore.
            savedInstanceState.putFloatArray("total_pllar3_width", tofloatArray(Globals.total_pllar3_width));
        }

        if(Globals.total_pllar3_width_medium != null) {
            savedInstanceState.putFloatArray("total_pllar3_width_medium", tofloatArray(Globals.total_pllar3_width_medium));
        }

        if(Globals.total_pllar3_width_difficult != null) {
            savedInstanceState.putFloatArray("total_pllar3_width_difficult", tofloatArray(Globals.total_pllar3_width_difficult));
        }

        savedInstanceState.putInt("easy_type", Globals.easy_type);
        savedInstanceState.putBoolean("easy_type_lock", Globals.easy_type_lock);

        if(Globals.total_pllar3_width_big != null) {
            savedInstanceState.putFloatArray("total_pllar3_width_big", tofloatArray(Globals.total_pllar3_width_big));
        }

        if(Globals.total_pllar3_width_big_big != null) {
            savedInstanceState.putFloatArray("total_pllar3_width_big_big", tofloatArray(Globals.total_pllar3_width_big_big));
        }

        if(Globals.total_pllar3_width_small != null) {
            savedInstanceState.putFloatArray("total_pllar3_width_small", tofloatArray(Globals.total_pllar3_width_small));
        }

        savedInstanceState.putInt("pllar3_step", Globals.pllar3_step);
        savedInstanceState.putInt("pllar3_big_step", Globals.pllar3_big_step);
        savedInstanceState.putInt("pllar3_big_big_step", Globals.pllar3_big_big_step);
        savedInstanceState.putInt("pllar3_small_step", Globals.pllar3_small_step);

        if(Globals.total_a != null) {
            savedInstanceState.putFloatArray("total_a", tofloatArray(Globals.total_a));
        }

        if(Globals.total_a_big != null) {
            savedInstanceState.putFloatArray("total_a_big", tofloatArray(Globals.total_a_big));
        }

        if(Globals.total_a_big_big != null) {
            savedInstanceState.putFloatArray("total_a_big_big", tofloatArray(Globals.total_a_big_big));
        }

        if(Globals.total_a_small != null) {
            savedInstanceState.putFloatArray("total_a_small", tofloatArray(Globals.total_a_small));
        }

        if(Globals.total_b != null) {
            savedInstanceState.putFloatArray("total_b", tofloatArray(Globals.total_b));
        }

        if(Globals.total_b_big != null) {
            savedInstanceState.putFloatArray("total_b_big", tofloatArray(Globals.total_b_big));
        }

        if(Globals.total_b_big_big != null) {
            savedInstanceState.putFloatArray("total_b_big_big", tofloatArray(Globals.total_b_big_big));
        }

        if(Globals.total_b_small != null) {
            savedInstanceState.putFloatArray("total_b_small", tofloatArray(Globals.total_b_small));
        }

        if(Globals.total_speed != null) {
            savedInstanceState.putFloatArray("total_speed", tofloatArray(Globals.total_speed));
        }

        savedInstanceState.putInt("cur_ab", Globals.cur_ab);
        savedInstanceState.putInt("cur_speed", Globals.cur_speed);
        savedInstanceState.putFloat("stage1_pllar3X", Globals.stage1_pllar3X);
        savedInstanceState.putFloat("stage2_pllar3X", Globals.stage2_pllar3X);
        savedInstanceState.putInt("base_pllar3X", Globals.base_pllar3X);
        savedInstanceState.putInt("n_base_pllar3X", Globals.n_base_pllar3X);
        savedInstanceState.putInt("old_base_pllar3X", Globals.old_base_pllar3X);
        savedInstanceState.putBoolean("resume", Globals.resume);
        savedInstanceState.putBoolean("start", Globals.start);
        savedInstanceState.putInt("brick_width", Globals.brick_width);
        savedInstanceState.putInt("brick_width_big", Globals.brick_width_big);
        savedInstanceState.putInt("brick_width_small", Globals.brick_width_small);
        savedInstanceState.putInt("brick_height", Globals.brick_height);
        savedInstanceState.putBoolean("runsound", Globals.runsound);
        savedInstanceState.putBoolean("runfastsound", Globals.runfastsound);
        savedInstanceState.putBoolean("jumpsound", Globals.jumpsound);
        savedInstanceState.putBoolean("landsound", Globals.landsound);
        savedInstanceState.putBoolean("finishsound", Globals.finishsound);
        savedInstanceState.putBoolean("chop1sound", Globals.chop1sound);
        savedInstanceState.putBoolean("chop2sound", Globals.chop2sound);
        savedInstanceState.putBoolean("perfect_chop1sound", Globals.perfect_chop1sound);
        savedInstanceState.putBoolean("perfect_chop2sound", Globals.perfect_chop2sound);
        savedInstanceState.putBoolean("fallsound", Globals.fallsound);
        savedInstanceState.putBoolean("bonussound", Globals.bonussound);
        savedInstanceState.putBoolean("bonussoundrunner", Globals.bonussoundrunner);
        savedInstanceState.putBoolean("diamonsound", Globals.diamonsound);
        savedInstanceState.putBoolean("restart", Globals.restart);
        savedInstanceState.putBoolean("dropleft", Globals.dropleft);
        savedInstanceState.putBoolean("dropright", Globals.dropright);
        savedInstanceState.putBoolean("soundcomplete", Globals.soundcomplete);
        savedInstanceState.putInt("pllar3frame", Globals.pllar3frame);
        savedInstanceState.putInt("background", Globals.background);
        savedInstanceState.putLong("limitstarttime", Globals.limitstarttime);
        if(Globals.total_limit_starttime != null) {
            // The long list uses the same null check and conversion as the float lists, through
            // tolongArray.
            savedInstanceState.putLongArray("total_limit_starttime", tolongArray(Globals.total_limit_starttime));
        }
        savedInstanceState.putInt("i_limit_time", Globals.i_limit_time);
        savedInstanceState.putBoolean("notscale_ninja", Globals.notscale_ninja);
        savedInstanceState.putFloat("min_distance", Globals.min_distance);
        savedInstanceState.putFloat("max_distance", Globals.max_distance);
        savedInstanceState.putFloat("max_speed", Globals.max_speed);
        savedInstanceState.putFloat("speed_pllar2_move", Globals.speed_pllar2_move);
        savedInstanceState.putBoolean("gameoveractivity", Globals.gameoveractivity);
        savedInstanceState.putBoolean("reward_retry", Globals.reward_retry);
        savedInstanceState.putBoolean("reward_diamon", Globals.reward_diamon);
        savedInstanceState.putBoolean("loaded_reward", Globals.loaded_reward);
        savedInstanceState.putInt("RC_SIGN_IN", Globals.RC_SIGN_IN);
        savedInstanceState.putBoolean("mResolvingConnectionFailure", Globals.mResolvingConnectionFailure);
        savedInstanceState.putBoolean("mAutoStartSignInFlow", Globals.mAutoStartSignInFlow);
        savedInstanceState.putBoolean("mSignInClicked", Globals.mSignInClicked);
        savedInstanceState.putBoolean("presume_after_back_to_front", Globals.presume_after_back_to_front);
        savedInstanceState.putBoolean("start_home_activity", Globals.start_home_activity);
        savedInstanceState.putBoolean("start_home_activity_finish_draw", Globals.start_home_activity_finish_draw);
        savedInstanceState.putBoolean("start_home_activity_guid", Globals.start_home_activity_guid);
        savedInstanceState.putFloat("frontcloud1x", Globals.frontcloud1x);
        savedInstanceState.putFloat("frontcloud2x", Globals.frontcloud2x);
        savedInstanceState.putFloat("backcloud1x", Globals.backcloud1x);
        savedInstanceState.putFloat("backcloud2x", Globals.backcloud2x);
        savedInstanceState.putInt("frontcloud_width", Globals.frontcloud_width);
        savedInstanceState.putFloat("ninjaX", Globals.ninjaX);
        savedInstanceState.putFloat("ninjaY", Globals.ninjaY);
        savedInstanceState.putFloat("addscore1x", Globals.addscore1x);
        savedInstanceState.putFloat("addscore1y", Globals.addscore1y);
        savedInstanceState.putFloat("addscore2x", Globals.addscore2x);
        savedInstanceState.putFloat("addscore2y", Globals.addscore2y);
        savedInstanceState.putFloat("movecloud1x", Globals.movecloud1x);
        savedInstanceState.putFloat("movecloud2x", Globals.movecloud2x);
        savedInstanceState.putBoolean("startgame", Globals.startgame);
        savedInstanceState.putBoolean("jump_stroke_front", Globals.jump_stroke_front);
        savedInstanceState.putBoolean("google_play", Globals.google_play);
        savedInstanceState.putInt("pllar_over_ple", Globals.pllar_over_ple);
        savedInstanceState.putInt("score_width", Globals.score_width);
        savedInstanceState.putInt("score_step_width", Globals.score_step_width);
        savedInstanceState.putInt("score_height", Globals.score_height);
        savedInstanceState.putInt("score_step_height", Globals.score_step_height);
        savedInstanceState.putInt("tree_width", Globals.tree_width);
        savedInstanceState.putInt("tree_rwidth", Globals.tree_rwidth);
        savedInstanceState.putInt("tree_height", Globals.tree_height);
        savedInstanceState.putFloat("tree_RootX", Globals.tree_RootX);
        savedInstanceState.putBoolean("tree_clear_lock", Globals.tree_clear_lock);
        savedInstanceState.putInt("ninja_type", Globals.ninja_type);
        savedInstanceState.putInt("ninja_number_open", Globals.ninja_number_open);
        savedInstanceState.putBoolean("normal_ninja", Globals.normal_ninja);
        savedInstanceState.putBoolean("bigbig_ninja", Globals.bigbig_ninja);
        savedInstanceState.putBoolean("change_mode", Globals.change_mode);
        savedInstanceState.putBoolean("tree_reset_resume", Globals.tree_reset_resume);
        savedInstanceState.putBoolean("device_phone", Globals.device_phone);
        savedInstanceState.putFloat("game_mark_1_stop", Globals.game_mark_1_stop);
        savedInstanceState.putFloat("game_mark_2_stop", Globals.game_mark_2_stop);
        savedInstanceState.putBoolean("mutesound", Globals.mutesound);
        savedInstanceState.putDouble("trailangle", Globals.trailangle);
        savedInstanceState.putBoolean("noad", Globals.noad);
        savedInstanceState.putInt("score_diamon", Globals.score_diamon);
        savedInstanceState.putInt("score_fruit", Globals.score_fruit);
        savedInstanceState.putInt("diamon_fruit_width", Globals.diamon_fruit_width);
        savedInstanceState.putInt("diamon_fruit_height", Globals.diamon_fruit_height);
        savedInstanceState.putBoolean("finish_resume", Globals.finish_resume);
        savedInstanceState.putBoolean("stage1", Globals.stage1);
        savedInstanceState.putBoolean("stage2", Globals.stage2);
        savedInstanceState.putInt("activity_order", Globals.activity_order);
        savedInstanceState.putFloat("ple_top_color", Globals.ple_top_color);
        savedInstanceState.putBoolean("game_resume_change_mode", Globals.game_resume_change_mode);
        savedInstanceState.putBoolean("panda_open", Globals.panda_open);
        savedInstanceState.putBoolean("penguin_open", Globals.penguin_open);
        savedInstanceState.putBoolean("robot_open", Globals.robot_open);
        savedInstanceState.putBoolean("girl_open", Globals.girl_open);
        savedInstanceState.putBoolean("iron_open", Globals.iron_open);
        savedInstanceState.putBoolean("primitive_open", Globals.primitive_open);
        savedInstanceState.putBoolean("police_open", Globals.police_open);
        savedInstanceState.putBoolean("teacher_open", Globals.teacher_open);
        savedInstanceState.putBoolean("pause", Globals.pause);
        savedInstanceState.putBoolean("no_resume", Globals.no_resume);
        savedInstanceState.putBoolean("change_character", Globals.change_character);
        savedInstanceState.putFloat("final_speed", Globals.final_speed);
        savedInstanceState.putBoolean("final_speed_lock", Globals.final_speed_lock);
        savedInstanceState.putBoolean("urgent_lock", Globals.urgent_lock);
        savedInstanceState.putBoolean("urgent_lock_lock", Globals.urgent_lock_lock);
        savedInstanceState.putBoolean("buy_ready", Globals.buy_ready);
        savedInstanceState.putBoolean("contain_banner", Globals.contain_banner);
        savedInstanceState.putBoolean("home_click", Globals.home_click);
    }

    /**
     * Copies Bundle values back into Globals, key for key, in the same layout as
     * onSaveInstanceState. onCreate calls it only when a saved Bundle exists. For a scalar key
     * that is absent, the Bundle getters return 0, 0.0 or false.
     */
    public void getInstanceState(Bundle savedInstanceState) {
        // An absent towelp key returns null and replaces the current array, unlike the list keys
        // below, which are guarded.
        Globals.towelp=savedInstanceState.getFloatArray("towelp");
        Globals.game_width=savedInstanceState.getInt("game_width");
        Globals.game_height=savedInstanceState.getInt("game_height");
        Globals.game_width_big=savedInstanceState.getInt("game_width_big");
        Globals.game_height_big=savedInstanceState.getInt("game_height_big");
        Globals.game_width_big_big=savedInstanceState.getInt("game_width_big_big");
        Globals.game_height_big_big=savedInstanceState.getInt("game_height_big_big");
        Globals.game_width_small=savedInstanceState.getInt("game_width_small");
        Globals.game_height_small=savedInstanceState.getInt("game_height_small");
        Globals.cloudwidth=savedInstanceState.getInt("cloudwidth");
        Globals.cloudheight=savedInstanceState.getInt("cloudheight");
        Globals.game_speed=savedInstanceState.getFloat("game_speed");
        Globals.game_speed_big=savedInstanceState.getFloat("game_speed_big");
        Globals.game_speed_big_big=savedInstanceState.getFloat("game_speed_big_big");
        Globals.game_speed_small=savedInstanceState.getFloat("game_speed_small");
        Globals.speed_pllar3=savedInstanceState.getFloat("speed_pllar3");
        Globals.score_increase=savedInstanceState.getBoolean("score_increase");
        Globals.score_text_size=savedInstanceState.getInt("score_text_size");
        Globals.score_text_size_big=savedInstanceState.getInt("score_text_size_big");
        Globals.score_text_size_small=savedInstanceState.getInt("score_text_size_small");
        Globals.score_text_step=savedInstanceState.getInt("score_text_step");
        Globals.score=savedInstanceState.getInt("score");
        Globals.real_score=savedInstanceState.getInt("real_score");
        Globals.hscore=savedInstanceState.getInt("hscore");
        Globals.sx=savedInstanceState.getInt("sx");
        Globals.sy=savedInstanceState.getInt("sy");
        Globals.distance_color_role=savedInstanceState.getFloat("distance_color_role");
        Globals.ple1_height=savedInstanceState.getInt("ple1_height");
        Globals.ple1_width=savedInstanceState.getFloat("ple1_width");
        Globals.ple1x=savedInstanceState.getFloat("ple1x");
        Globals.ple1y=savedInstanceState.getFloat("ple1y");
        Globals.ple2_height=savedInstanceState.getInt("ple2_height");
        Globals.ple2_width=savedInstanceState.getFloat("ple2_width");
        Globals.ple2x=savedInstanceState.getFloat("ple2x");
        Globals.ple2y=savedInstanceState.getFloat("ple2y");
        Globals.perfect_width=savedInstanceState.getFloat("perfect_width");
        Globals.perfect_width_big=savedInstanceState.getFloat("perfect_width_big");
        Globals.perfect_width_small=savedInstanceState.getFloat("perfect_width_small");
        Globals.perfect_width_big_big=savedInstanceState.getFloat("perfect_width_big_big");
        Globals.pllar1_width=savedInstanceState.getInt("pllar1_width");
        Globals.pllar1_height=savedInstanceState.getInt("pllar1_height");
        Globals.pllar1_width_big=savedInstanceState.getInt("pllar1_width_big");
        Globals.pllar1_height_big=savedInstanceState.getInt("pllar1_height_big");
        Globals.pllar1_width_small=savedInstanceState.getInt("pllar1_width_small");
        Globals.pllar1_height_small=savedInstanceState.getInt("pllar1_height_small");
        Globals.pllar1x=savedInstanceState.getFloat("pllar1x");
        Globals.pllar1y=savedInstanceState.getFloat("pllar1y");
        Globals.pllar1_ratio=savedInstanceState.getFloat("pllar1_ratio");
        Globals.pllar2_width=savedInstanceState.getInt("pllar2_width");
        Globals.pllar2_height=savedInstanceState.getInt("pllar2_height");
        Globals.pllar2x=savedInstanceState.getFloat("pllar2x");
        Globals.pllar2y=savedInstanceState.getFloat("pllar2y");
        Globals.pllar2_ratio=savedInstanceState.getFloat("pllar2_ratio");
        Globals.pllar3_width=savedInstanceState.getFloat("pllar3_width");
        Globals.pllar3_height=savedInstanceState.getInt("pllar3_height");
        Globals.pllar3_first_tmp_x=savedInstanceState.getFloat("pllar3_first_tmp_x");
        Globals.pllar3x=savedInstanceState.getFloat("pllar3x");
        Globals.pllar3y=savedInstanceState.getFloat("pllar3y");
        Globals.pllar4_width=savedInstanceState.getInt("pllar4_width");
        Globals.pllar4_height=savedInstanceState.getInt("pllar4_height");
        Globals.pllar4x=savedInstanceState.getFloat("pllar4x");
        Globals.pllar4y=savedInstanceState.getFloat("pllar4y");
        Globals.pllar5_width=savedInstanceState.getInt("pllar5_width");
        Globals.pllar5_height=savedInstanceState.getInt("pllar5_height");
        Globals.pllar5x=savedInstanceState.getFloat("pllar5x");
        Globals.pllar5y=savedInstanceState.getFloat("pllar5y");

        Globals.ratio=savedInstanceState.getFloat("ratio");
        Globals.touch=savedInstanceState.getBoolean("touch");
        Globals.untouch=savedInstanceState.getBoolean("untouch");
        Globals.a=savedInstanceState.getFloat("a");
        Globals.b=savedInstanceState.getFloat("b");
        // Read from "re", the key onSaveInstanceState used for density.
        Globals.density=savedInstanceState.getInt("re");
        Globals.centerX=savedInstanceState.getFloat("centerX");
        Globals.centerY=savedInstanceState.getFloat("centerY");
        Globals.run_height=savedInstanceState.getInt("run_height");
        Globals.run_width=savedInstanceState.getInt("run_width");
        Globals.run_left=savedInstanceState.getFloat("run_left");
        Globals.run_right=savedInstanceState.getFloat("run_right");
        Globals.run_rwidth=savedInstanceState.getFloat("run_rwidth");
        Globals.run_height_big=savedInstanceState.getInt("run_height_big");
        Globals.run_width_big=savedInstanceState.getInt("run_width_big");
        Globals.run_left_big=savedInstanceState.getFloat("run_left_big");
        Globals.run_right_big=savedInstanceState.getFloat("run_right_big");
        Globals.run_rwidth_big=savedInstanceState.getFloat("run_rwidth_big");
        Globals.run_height_big_big=savedInstanceState.getInt("run_height_big_big");
        Globals.run_width_big_big=savedInstanceState.getInt("run_width_big_big");
        Globals.run_left_big_big=savedInstanceState.getFloat("run_left_big_big");
        Globals.run_right_big_big=savedInstanceState.getFloat("run_right_big_big");
        Globals.run_rwidth_big_big=savedInstanceState.getFloat("run_rwidth_big_big");
        Globals.run_height_small=savedInstanceState.getInt("run_height_small");
        Globals.run_width_small=savedInstanceState.getInt("run_width_small");
        Globals.run_left_small=savedInstanceState.getFloat("run_left_small");
        Globals.run_right_small=savedInstanceState.getFloat("run_right_small");
        Globals.run_rwidth_small=savedInstanceState.getFloat("run_rwidth_small");
        Globals.fruit_width=savedInstanceState.getInt("fruit_width");
        Globals.fruit_height=savedInstanceState.getInt("fruit_height");
        Globals.fruittype=savedInstanceState.getInt("fruittype");
        Globals.fruit1timelock=savedInstanceState.getBoolean("fruit1timelock");
        Globals.fruit2timelock=savedInstanceState.getBoolean("fruit2timelock");
        Globals.fruit1tmp_y=savedInstanceState.getFloat("fruit1tmp_y");
        Globals.fruit2tmp_y=savedInstanceState.getFloat("fruit2tmp_y");
        Globals.fruit1timego=savedInstanceState.getLong("fruit1timego");
        Globals.fruit2timego=savedInstanceState.getLong("fruit2timego");
        Globals.fruit1x=savedInstanceState.getFloat("fruit1x");
        Globals.fruit1y=savedInstanceState.getFloat("fruit1y");
        Globals.fruit2x=savedInstanceState.getFloat("fruit2x");
        Globals.fruit2y=savedInstanceState.getFloat("fruit2y");
        Globals.diamon_width=savedInstanceState.getInt("diamon_width");
        Globals.diamon_height=savedInstanceState.getInt("diamon_height");
        Globals.diamon_radio_width=savedInstanceState.getFloat("diamon_radio_width");
        Globals.diamon_radio_height=savedInstanceState.getFloat("diamon_radio_height");
        Globals.diamon_radio_dialog=savedInstanceState.getFloat("diamon_radio_dialog");
        Globals.diamon_distance=savedInstanceState.getFloat("diamon_distance");
        Globals.diamon_distance_constant=savedInstanceState.getFloat("diamon_distance_constant");
        Globals.diamonfruitresetlock=savedInstanceState.getBoolean("diamonfruitresetlock");
        Globals.diamonX=savedInstanceState.getFloat("diamonX");
        Globals.diamonY=savedInstanceState.getFloat("diamonY");
        Globals.diamonlock=savedInstanceState.getBoolean("diamonlock");
        Globals.run_status=savedInstanceState.getInt("run_status");
        Globals.resetlock1=savedInstanceState.getBoolean("resetlock1");
        Globals.resetlock2=savedInstanceState.getBoolean("resetlock2");
        Globals.fruit1=savedInstanceState.getBoolean("fruit1");
        Globals.fruit2=savedInstanceState.getBoolean("fruit2");
        Globals.perfectlock=savedInstanceState.getBoolean("perfectlock");
        Globals.perfectlock=savedInstanceState.getBoolean("perfectlock");
        Globals.treeX=savedInstanceState.getFloat("treeX");
        Globals.treeY=savedInstanceState.getFloat("treeY");
        Globals.treeglx=savedInstanceState.getFloat("treeglx");
        Globals.treegly=savedInstanceState.getFloat("treegly");
        Globals.gameover=savedInstanceState.getBoolean("gameover");
        Globals.speedX=savedInstanceState.getFloat("speedX");
        Globals.totaltime=savedInstanceState.getLong("totaltime");
        Globals.dropfruittime=savedInstanceState.getLong("dropfruittime");
        Globals.deadtime=savedInstanceState.getLong("deadtime");
        Globals.totaltimeY=savedInstanceState.getLong("totaltimeY");
        Globals.game_state=savedInstanceState.getInt("game_state");
        Globals.game_mark=savedInstanceState.getInt("game_mark");
        Globals.next_top=savedInstanceState.getInt("next_top");
        Globals.next_speed=savedInstanceState.getFloat("next_speed");

        // Each list is replaced only when the Bundle holds it. If a list was null when saved, the
        // current Globals list is not overwritten with null.
        if(savedInstanceState.getIntegerArrayList("positionchoose")!= null) {
            Globals.positionchoose = savedInstanceState.getIntegerArrayList("positionchoose");
        }

        if(savedInstanceState.getFloatArray("total_pllar3_width") != null) {
            // Each saved float[] becomes a new ArrayList<Float> of the same length and order.
            Globals.total_pllar3_width = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width"));
        }

        if(savedInstanceState.getFloatArray("total_pllar3_width_medium") != null) {
            Globals.total_pllar3_width_medium = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_medium"));
        }

        if(savedInstanceState.getFloatArray("total_pllar3_width_difficult") != null) {
            Globals.total_pllar3_width_difficult = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_difficult"));
        }

        Globals.easy_type = savedInstanceState.getInt("easy_type");
        Globals.easy_type_lock = savedInstanceState.getBoolean("easy_type_lock");

        if(savedInstanceState.getFloatArray("total_pllar3_width_big") != null) {
            Globals.total_pllar3_width_big = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_big"));
        }

        if(savedInstanceState.getFloatArray("total_pllar3_width_big_big") != null) {
            Globals.total_pllar3_width_big_big = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_big_big"));
        }

        if(savedInstanceState.getFloatArray("total_pllar3_width_small") != null) {
            Globals.total_pllar3_width_small = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_small"));
        }

        Globals.pllar3_step = savedInstanceState.getInt("pllar3_step");
        Globals.pllar3_big_step = savedInstanceState.getInt("pllar3_big_step");
        Globals.pllar3_big_big_step = savedInstanceState.getInt("pllar3_big_big_step");
        Globals.pllar3_small_step = savedInstanceState.getInt("pllar3_small_step");

        if(savedInstanceState.getFloatArray("total_a") != null) {
            Globals.total_a = tofloatArrayList(savedInstanceState.getFloatArray("total_a"));
        }

        if(savedInstanceState.getFloatArray("total_a_big") != null) {
            Globals.total_a_big = tofloatArrayList(savedInstanceState.getFloatArray("total_a_big"));
        }

        if(savedInstanceState.getFloatArray("total_a_big_big") != null) {
            Globals.total_a_big_big = tofloatArrayList(savedInstanceState.getFloatArray("total_a_big_big"));
        }

        if(savedInstanceState.getFloatArray("total_a_small") != null) {
            Globals.total_a_small = tofloatArrayList(savedInstanceState.getFloatArray("total_a_small"));
        }

        if(savedInstanceState.getFloatArray("total_b") != null) {
            Globals.total_b = tofloatArrayList(savedInstanceState.getFloatArray("total_b"));
        }

        if(savedInstanceState.getFloatArray("total_b_big") != null) {
            Globals.total_b_big = tofloatArrayList(savedInstanceState.getFloatArray("total_b_big"));
        }

        if(savedInstanceState.getFloatArray("total_b_big_big") != null) {
            Globals.total_b_big_big = tofloatArrayList(savedInstanceState.getFloatArray("total_b_big_big"));
        }

        if(savedInstanceState.getFloatArray("total_b_small") != null) {
            Globals.total_b_small = tofloatArrayList(savedInstanceState.getFloatArray("total_b_small"));
        }

        if(savedInstanceState.getFloatArray("total_speed") != null) {
            Globals.total_speed = tofloatArrayList(savedInstanceState.getFloatArray("total_speed"));
        }

        Globals.cur_ab = savedInstanceState.getInt("cur_ab");
        Globals.cur_speed = savedInstanceState.getInt("cur_speed");
        Globals.stage1_pllar3X = savedInstanceState.getFloat("stage1_pllar3X");
        Globals.stage2_pllar3X = savedInstanceState.getFloat("stage2_pllar3X");
        Globals.base_pllar3X = savedInstanceState.getInt("base_pllar3X");
        Globals.n_base_pllar3X = savedInstanceState.getInt("n_base_pllar3X");
        Globals.old_base_pllar3X = savedInstanceState.getInt("old_base_pllar3X");
        Globals.resume = savedInstanceState.getBoolean("resume");
        Globals.start = savedInstanceState.getBoolean("start");
        Globals.brick_width = savedInstanceState.getInt("brick_width");
        Globals.brick_width_big = savedInstanceState.getInt("brick_width_big");
        Globals.brick_width_small = savedInstanceState.getInt("brick_width_small");
        Globals.brick_height = savedInstanceState.getInt("brick_height");
        Globals.runsound = savedInstanceState.getBoolean("runsound");
        Globals.runfastsound = savedInstanceState.getBoolean("runfastsound");
        Globals.jumpsound = savedInstanceState.getBoolean("jumpsound");
        Globals.landsound = savedInstanceState.getBoolean("landsound");
        Globals.finishsound = savedInstanceState.getBoolean("finishsound");
        Globals.chop1sound = savedInstanceState.getBoolean("chop1sound");
        Globals.chop2sound = savedInstanceState.getBoolean("chop2sound");
        Globals.perfect_chop1sound = savedInstanceState.getBoolean("perfect_chop1sound");
        Globals.perfect_chop2sound = savedInstanceState.getBoolean("perfect_chop2sound");
        Globals.fallsound = savedInstanceState.getBoolean("fallsound");
        Globals.bonussound = savedInstanceState.getBoolean("bonussound");
        Globals.bonussoundrunner = savedInstanceState.getBoolean("bonussoundrunner");
        Globals.diamonsound = savedInstanceState.getBoolean("diamonsound");
        Globals.restart = savedInstanceState.getBoolean("restart");
        Globals.dropleft = savedInstanceState.getBoolean("dropleft");
        Globals.dropright = savedInstanceState.getBoolean("dropright");
        Globals.soundcomplete = savedInstanceState.getBoolean("soundcomplete");
        Globals.pllar3frame = savedInstanceState.getInt("pllar3frame");
        Globals.background = savedInstanceState.getInt("background");
        Globals.limitstarttime = savedInstanceState.getLong("limitstarttime");
        if(savedInstanceState.getLongArray("total_limit_starttime") != null) {
            // Rebuilt the same way as the float lists, through tolongArrayList, and only when the
            // key is present.
            Globals.total_limit_starttime = tolongArrayList(savedInstanceState.getLongArray("total_limit_starttime"));
        }
        Globals.i_limit_time = savedInstanceState.getInt("i_limit_time");
        Globals.notscale_ninja = savedInstanceState.getBoolean("notscale_ninja");
        Globals.min_distance = savedInstanceState.getFloat("min_distance");
        Globals.max_distance = savedInstanceState.getFloat("max_distance");
        Globals.max_speed = savedInstanceState.getFloat("max_speed");
        Globals.speed_pllar2_move = savedInstanceState.getFloat("speed_pllar2_move");
        Globals.gameoveractivity = savedInstanceState.getBoolean("gameoveractivity");
        Globals.reward_retry = savedInstanceState.getBoolean("reward_retry");
        Globals.reward_diamon = savedInstanceState.getBoolean("reward_diamon");
        Globals.loaded_reward = savedInstanceState.getBoolean("loaded_reward");
        Globals.RC_SIGN_IN = savedInstanceState.getInt("RC_SIGN_IN");
        Globals.mResolvingConnectionFailure = savedInstanceState.getBoolean("mResolvingConnectionFailure");
        Globals.mAutoStartSignInFlow = savedInstanceState.getBoolean("mAutoStartSignInFlow");
        Globals.mSignInClicked = savedInstanceState.getBoolean("mSignInClicked");
        Globals.presume_after_back_to_front = savedInstanceState.getBoolean("presume_after_back_to_front");
        Globals.start_home_activity = savedInstanceState.getBoolean("start_home_activity");
        Globals.start_home_activity_finish_draw = savedInstanceState.getBoolean("start_home_activity_finish_draw");
        Globals.start_home_activity_guid = savedInstanceState.getBoolean("start_home_activity_guid");
        Globals.frontcloud1x = savedInstanceState.getFloat("frontcloud1x");
        Globals.frontcloud2x = savedInstanceState.getFloat("frontcloud2x");
        Globals.backcloud1x = savedInstanceState.getFloat("backcloud1x");
        Globals.backcloud2x = savedInstanceState.getFloat("backcloud2x");
        Globals.frontcloud_width = savedInstanceState.getInt("frontcloud_width");
        Globals.ninjaX = savedInstanceState.getFloat("ninjaX");
        Globals.ninjaY = savedInstanceState.getFloat("ninjaY");
        Globals.addscore1x = savedInstanceState.getFloat("addscore1x");
        Globals.addscore1y = savedInstanceState.getFloat("addscore1y");
        Globals.addscore2x = savedInstanceState.getFloat("addscore2x");
        Globals.addscore2y = savedInstanceState.getFloat("addscore2y");
        Globals.movecloud1x = savedInstanceState.getFloat("movecloud1x");
        Globals.movecloud2x = savedInstanceState.getFloat("movecloud2x");
        Globals.startgame = savedInstanceState.getBoolean("startgame");
        Globals.jump_stroke_front = savedInstanceState.getBoolean("jump_stroke_front");
        Globals.google_play = savedInstanceState.getBoolean("google_play");
        Globals.pllar_over_ple = savedInstanceState.getInt("pllar_over_ple");
        Globals.score_width = savedInstanceState.getInt("score_width");
        Globals.score_step_width = savedInstanceState.getInt("score_step_width");
        Globals.score_height = savedInstanceState.getInt("score_height");
        Globals.score_step_height = savedInstanceState.getInt("score_step_height");
        Globals.tree_width = savedInstanceState.getInt("tree_width");
        Globals.tree_rwidth = savedInstanceState.getInt("tree_rwidth");
        Globals.tree_height = savedInstanceState.getInt("tree_height");
        Globals.tree_RootX = savedInstanceState.getFloat("tree_RootX");
        Globals.tree_clear_lock = savedInstanceState.getBoolean("tree_clear_lock");
        Globals.ninja_type = savedInstanceState.getInt("ninja_type");
        Globals.ninja_number_open = savedInstanceState.getInt("ninja_number_open");
        Globals.normal_ninja = savedInstanceState.getBoolean("normal_ninja");
        Globals.bigbig_ninja = savedInstanceState.getBoolean("bigbig_ninja");
        Globals.change_mode = savedInstanceState.getBoolean("change_mode");
        Globals.tree_reset_resume = savedInstanceState.getBoolean("tree_reset_resume");
        Globals.device_phone = savedInstanceState.getBoolean("device_phone");
        Globals.game_mark_1_stop = savedInstanceState.getFloat("game_mark_1_stop");
        Globals.game_mark_2_stop = savedInstanceState.getFloat("game_mark_2_stop");
        Globals.mutesound = savedInstanceState.getBoolean("mutesound");
        Globals.trailangle = savedInstanceState.getDouble("trailangle");
        Globals.noad = savedInstanceState.getBoolean("noad");
        Globals.score_diamon = savedInstanceState.getInt("score_diamon");
        Globals.score_fruit = savedInstanceState.getInt("score_fruit");
        Globals.diamon_fruit_width = savedInstanceState.getInt("diamon_fruit_width");
        Globals.diamon_fruit_height = savedInstanceState.getInt("diamon_fruit_height");
        Globals.finish_resume = savedInstanceState.getBoolean("finish_resume");
        Globals.stage1 = savedInstanceState.getBoolean("stage1");
        Globals.stage2 = savedInstanceState.getBoolean("stage2");
        Globals.activity_order = savedInstanceState.getInt("activity_order");
        Globals.ple_top_color = savedInstanceState.getFloat("ple_top_color");
        Globals.game_resume_change_mode = savedInstanceState.getBoolean("game_resume_change_mode");
        Globals.panda_open = savedInstanceState.getBoolean("panda_open");
        Globals.penguin_open = savedInstanceState.getBoolean("penguin_open");
        Globals.robot_open = savedInstanceState.getBoolean("robot_open");
        Globals.girl_open = savedInstanceState.getBoolean("girl_open");
        Globals.iron_open = savedInstanceState.getBoolean("iron_open");
        Globals.primitive_open = savedInstanceState.getBoolean("primitive_open");
        Globals.police_open = savedInstanceState.getBoolean("police_open");
        Globals.teacher_open = savedInstanceState.getBoolean("teacher_open");
        Globals.pause = savedInstanceState.getBoolean("pause");
        Globals.no_resume = savedInstanceState.getBoolean("no_resume");
        Globals.change_character = savedInstanceState.getBoolean("change_character");
        Globals.final_speed = savedInstanceState.getFloat("final_speed");
        Globals.final_speed_lock = savedInstanceState.getBoolean("final_speed_lock");
        Globals.urgent_lock = savedInstanceState.getBoolean("urgent_lock");
        Globals.urgent_lock_lock = savedInstanceState.getBoolean("urgent_lock_lock");
        Globals.buy_ready = savedInstanceState.getBoolean("buy_ready");
        Globals.contain_banner = savedInstanceState.getBoolean("contain_banner");
        Globals.home_click= savedInstanceState.getBoolean("home_click");
    }

    /**
     * Unboxes the list into a new array of the same size and order. An empty list gives an empty
     * array. A null element throws NullPointerException when it is unboxed.
     */
    public static float[] tofloatArray(ArrayList<Float> in)
    {
        final float[] result = new float[in.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = in.get(i);
        }
        return result;
    }

    /**
     * Boxes each float into a new list sized to the array, keeping the order. An empty array gives
     * an empty list.
     */
    public static ArrayList<Float> tofloatArrayList(float[] in)
    {
        final ArrayList<Float> result = new ArrayList<>(in.length);
        for (float f : in)
        {
            result.add(f);
        }
        return result;
    }

    /**
     * The long version of tofloatArray: a same-order copy, where an empty list gives an empty
     * array and a null element fails when unboxed.
     */
    public static long[] tolongArray(ArrayList<Long> in)
    {
        final long[] result = new long[in.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = in.get(i);
        }
        return result;
    }

    /**
     * The long version of tofloatArrayList: a new list, presized to the array length, in the same
     * order.
     */
    public static ArrayList<Long> tolongArrayList(long[] in)
    {
        final ArrayList<Long> result = new ArrayList<>(in.length);
        for (long f : in)
        {
            result.add(f);
        }
        return result;
    }

    /**
     * Handles only the sign-in request started by startSignInIntent. On success it opens the
     * leaderboard. On failure it shows the status message in a one-button dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Globals.RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result == null) { // cancelled: no intent came back
                return;
            }
            if (result.isSuccess()) {
                // rank
                showLeaderboard();

            } else {
                // This local variable hides the static field message; the field is not changed.
                String message = result.getStatus().getStatusMessage();
                // When the status has no message, or an empty one, a fixed string resource is
                // shown, so the dialog is never blank.
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }
    /**
     * Starts the Google sign-in screen with the default games options. The result comes back to
     * onActivityResult under Globals.RC_SIGN_IN.
     */
    private void startSignInIntent() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(intent, Globals.RC_SIGN_IN);
    }

    /**
     * Marks that the player chose home, opens HomeActivity and closes this screen. Because finish
     * is called, returning from home does not land here again.
     */
    public void homeClicked(View view) {
        if(!Globals.mutesound && Globals.mSoundManager != null) {
            Globals.mSoundManager.tap();
        }
        Globals.home_click = true;
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
        // Passing 0 for both animations turns off the transition between the two screens.
        overridePendingTransition(0, 0);
    }

    /**
     * Opens the store page for this app. no_reumse is set first because the store covers this
     * screen and would otherwise make the next onResume call Sprint.resume_back_to_front.
     */
    public void starClicked(View view) {
        if(!Globals.mutesound && Globals.mSoundManager != null) {
            Globals.mSoundManager.tap();
        }
        no_reumse = true;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evlara.agritelecom")));
    }
    /**
     * Rebuilds Globals.total_speed and adds 500 random entries each to Globals.total_a and
     * total_b. It needs total_pllar3_width to have at least 7 entries, and total_speed, total_a
     * and total_b must not be null.
     */
    static void calculate_pllar3_speed_base_sx() {
        // Example: with game_speed 40, v2 = 10 and v1 = 4.
        float v2 = Globals.game_speed / 4f;
        float v1 = Globals.game_speed / 10f;
        // game_width is an int, so the quarter and sixteenth are integer divisions. With
        // game_width 480: t1 = (120 - 30) / 4 = 22.5, and a = 480 / 6 = 80.
        float t1 = (Globals.game_width / 4 - Globals.game_width / 16) / v1;
        float a = Globals.game_width / 6;
        // Continuing the example with sx 800, run_rwidth 40 and total_pllar3_width[6] 80: (800 -
        // 40 - 40 - 120 - 160) / 10 = 44, so tr = 22.5 + 44 = 66.5.
        float tr = t1 + (Globals.sx - Globals.run_rwidth - Globals.total_pllar3_width.get(6) / 2f
                - Globals.game_width / 4 - 2f * a) / v2;

        // limitstarttime is a long and takes part as a float. With limitstarttime 0, v3_a = 1, and
        // only the v1 term of v3_b drops out.
        float v3_a = 1f + Globals.limitstarttime / tr;
        // With the example values and limitstarttime 0: v3_b = 760 / 66.5 - 480 / 1064 - 160 /
        // 66.5 ≈ 11.43 - 0.45 - 2.41 ≈ 8.57. Then v3 = 8.57 / 1 ≈ 8.57.
        float v3_b = (Globals.sx - Globals.run_rwidth) / tr - Globals.game_width / (16f * tr)
                - Globals.limitstarttime * v1 / tr - 2f * a / tr;
        float v3 = v3_b / v3_a;
        // k = 21 * game_width / (480 * v3), so game_width 480 and v3 8.57 give k ≈ 2.45. Since
        // game_width * 21 is int arithmetic, a very large width could overflow before the
        // division.
        float k = Globals.game_width * 21 / (480f * v3);

        // total_speed is cleared and rebuilt, so it always ends with 127 entries: 240k/140, then
        // k, then 125 random values.
        Globals.total_speed.clear();
        Globals.total_speed.add(240f * k / 140f);
        Globals.total_speed.add(k);
        // Each random entry lies in (k - 5 - 40k/140, k - 5]. For example, k = 14 gives values
        // between 5 and 9.
        for (int i=0; i<125;i++) {

            Globals.total_speed.add(k - 5f - rn.nextFloat()*(k - (100f * k / 140f)));

        }
        // These entries are appended, not replacing what is there. total_a gets values in
        // [game_width/7, game_width/5), which is [68, 96) for width 480 with integer division.
        // total_b gets values in [game_height/3.5, game_height/2.5), roughly [228.6, 320) for
        // height 800.
        for(int i=0;i<500;i++) {
            Globals.total_a.add(Globals.game_width/7 + rn.nextFloat() * (Globals.game_width/5 - Globals.game_width/7));
            Globals.total_b.add(Globals.game_height/3.5f + rn.nextFloat() * (Globals.game_height/2.5f - Globals.game_height/3.5f));
        }
    }

    /**
     * Resets the round flags and the runner's start position, picks the total_a and total_b tables
     * for the current size mode, rebuilds the speed tables, and starts Sprint.
     */
    public void restartClicked(View view) {
        if(!Globals.mutesound && Globals.mSoundManager != null) {
            Globals.mSoundManager.tap();
        }
        Globals.reward_retry = false;
        Globals.finish_resume = false;
        Globals.activity_order = 0;
        // The integer arithmetic gives ninjaX = 480 / 16 = 30 for width 480. With sy 800,
        // run_height 60 and the dimension 10: ninjaY = 200 + 30 - 5 = 225.
        Globals.ninjaX = Globals.game_width / 16;
        Globals.ninjaY = Globals.sy * 1 / 4 + Globals.run_height / 2 - getResources().getDimensionPixelSize(R.dimen.ple_top_color) / 2;
        Globals.gameover = false;
        // normal_ninja selects the _small tables, bigbig_ninja the _big_big ones, and any other
        // mode the _big ones. The chosen list must not be null, or clone throws.
        if(Globals.normal_ninja) {
            // Copies are taken so that the 500 entries calculate_pllar3_speed_base_sx appends go
            // into the new list, and the stored size-mode list keeps its length.
            Globals.total_a = (ArrayList<Float>)Globals.total_a_small.clone();
            Globals.total_b = (ArrayList<Float>)Globals.total_b_small.clone();
        } else if (Globals.bigbig_ninja) {
            Globals.total_a = (ArrayList<Float>)Globals.total_a_big_big.clone();
            Globals.total_b = (ArrayList<Float>)Globals.total_b_big_big.clone();
        } else {
            Globals.total_a = (ArrayList<Float>)Globals.total_a_big.clone();
            Globals.total_b = (ArrayList<Float>)Globals.total_b_big.clone();
        }

        // This must run after the clones above. Otherwise the appended entries would land in the
        // previous total_a and total_b lists.
        calculate_pllar3_speed_base_sx();

        Intent intent = new Intent(getApplicationContext(), Sprint.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a Sprint activity is already in the task, every
        // activity above it, this one included, is closed and that Sprint is brought forward. If
        // there is none, a new one starts on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.layout.fade_in, R.layout.fade_out);
    }
    /**
     * Called without an instance, so it reaches the screen through the static gameover field and
     * throws NullPointerException if no game-over screen is alive. It resets the same position and
     * round flags as restartClicked, plus game_state and run_status, but not reward_retry, and it
     * does not rebuild any tables.
     */
    public static void retryClicked() {
        Globals.finish_resume = false;
        Globals.activity_order = 0;
        Globals.ninjaX = Globals.game_width / 16;
        // This uses the same start position as restartClicked; only the resources come from the
        // stored instance.
        Globals.ninjaY = Globals.sy * 1/4 + Globals.run_height/2 - gameover.getResources().getDimensionPixelSize(R.dimen.ple_top_color) / 2;
        Globals.gameover = false;
        Globals.gameoveractivity = false;
        Globals.game_state = 0;
        Globals.run_status = 1;

        // Closing this screen returns the player to the activity beneath it instead of starting a
        // new one.
        gameover.finish();
        gameover.overridePendingTransition(R.layout.fade_in, R.layout.fade_out);
    }

    /**
     * Builds a view intent for the given URL with ?id= and this app's package name added, so
     * "base" becomes "base?id=" plus the package.
     */
    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the opened page out of the back stack once the user leaves it, and
        // MULTIPLE_TASK allows it to start as a separate task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // FLAG_ACTIVITY_NEW_DOCUMENT exists from API 21 (LOLLIPOP) on. Older versions get
        // CLEAR_WHEN_TASK_RESET instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Shows this round's score and the best score, raises and saves the best when it was matched
     * or beaten, and always saves the fruit and diamond counts to the "Sprint" preferences.
     */
    private void updateText() {

        score = (TextView) findViewById(R.id.score_point);
        score.setText(String.valueOf(Globals.real_score));

        final SharedPreferences prefs = getApplication().getSharedPreferences("Sprint", Context.MODE_PRIVATE);
        final SharedPreferences.Editor ed = prefs.edit();

        best = (TextView) findViewById(R.id.bestscore);
        // A stored best strictly above the round keeps it: hscore 12 with real_score 9 shows 12. A
        // tie or a higher score takes the else branch: hscore 12 with real_score 15 sets and shows
        // 15, and 12 with 12 rewrites 12.
        if (Globals.hscore > Globals.real_score) {
            best.setText(String.valueOf(Globals.hscore));
        } else {
            Globals.hscore = Globals.real_score;
            best.setText(Integer.toString(Globals.hscore));
            // The new best is written under "score" in the same preferences file.
            ed.putInt("score", Globals.hscore).apply();
            // The new best goes to the leaderboard only when Play services are on and an account
            // is signed in. Otherwise it is saved locally only.
            if (Globals.google_play && GoogleSignIn.getLastSignedInAccount(this) != null) {
                Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                        .submitScore(getString(R.string.LEADERBOARD_ID), Globals.hscore);
            }
        }
        // apply writes in the background while commit writes at once. Repeating them on the same
        // editor keeps writing the same pending values.
        ed.apply();
        ed.commit();
        // Unlike the best score, the fruit and diamond totals are saved on every game-over,
        // whatever the score.
        ed.putInt("score_fruit", Globals.score_fruit).apply();
        ed.putInt("score_diamon", Globals.score_diamon).apply();
        ed.apply();
        ed.commit();
    }

}
