/*
 * Keeps the game's shared state in static fields of one final class: the sound manager, ad and
 * Google API handles, scaled bitmaps, canvases and paints, layout sizes, positions, speeds, scores
 * and many boolean flags. Every field is public and static, so any class in the process reads and
 * writes the same single copy. Three reset methods each restore a different group of fields:
 * resetsplashscreen clears session flags, resetrecreate marks a mode change, and reset restarts a
 * round. release rebuilds a few fixed lists, calls release on the sound manager and then drops the
 * references to the heavy objects.
 */
package evlara.agritelecom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds no instance state; all members are static, so a value written by one screen or drawing
 * routine is what every other reader in the same process sees next.
 */
public final class Globals {
    public static SoundManager mSoundManager; //音效處理
    public static InterstitialAd mInterstitialAd; //Admob廣告
    public static AdView adView;
    public static GoogleApiClient mGoogleApiClient; //Google Api Client
    public static RewardedVideoAd mRewardedVideoAd;
    /**
     * Private, so only this class can touch it, and release is the only place it is reassigned.
     */
    private static Random random = new Random();
    public static float a,b,ratio;
    public static float treeX, treeY, tree_RootX;
    public static Runner runner;
    public static float perfect_width, perfect_width_small,perfect_width_big,perfect_width_big_big;
    public static float fruit1x,fruit1y,fruit2x,fruit2y;
    public static float addscore1x,addscore1y,addscore2x,addscore2y;
    public static float centerX,centerY;
    public static float diamon_distance,diamon_distance_constant;
    public static int brick_width,brick_width_small,brick_width_big, brick_height,game_width , game_height, score_text_size,score_text_size_small,score_text_size_big;
    public static int game_width_small,game_width_big,game_width_big_big,game_height_small,game_height_big,game_height_big_big;
    public static Bitmap back1ground,back2ground,back3ground,back4ground,ple1_back1ground,ple1_back2ground,ple1_back3ground,ple1_back4ground;
    public static Bitmap ple2_back1ground,ple2_back2ground,ple2_back3ground,ple2_back4ground,pllar1_back1ground,pllar1_back2ground,pllar1_back3ground,pllar1_back4ground;
    public static Bitmap pllar2_back1ground,pllar2_back2ground,pllar2_back3ground,pllar2_back4ground,pllar3_back1ground,pllar3_back2ground,pllar3_back3ground,pllar3_back4ground;
    public static Bitmap pllar4_back1ground,pllar4_back2ground,pllar4_back3ground,pllar4_back4ground,pllar5_back1ground,pllar5_back2ground,pllar5_back3ground,pllar5_back4ground;
    public static float game_speed, game_speed_small,game_speed_big,game_speed_big_big, game_mark_1_stop , game_mark_2_stop, next_speed,
            pllar3_width, speed_pllar2_move ,
            stage1_pllar3X,stage2_pllar3X,max_speed,min_distance,max_distance;
    public static int cur_speed, cur_ab, ple1_height, ple2_height, n_base_pllar3X, old_base_pllar3X;
    /**
     * Only run_width and run_height have defaults, 180 and 144; the _small, _big and _big_big
     * variants are static ints and start at zero until some code assigns them.
     */
    public static int score_step_width,score_text_step,score_width,score_height, pllar4_width, pllar4_height,pllar5_width, pllar5_height,score_step_height
            , run_width = 180, run_width_small,run_width_big, run_width_big_big, run_height = 144, run_height_small,run_height_big, run_height_big_big;
    public static int pllar1_width_small,pllar1_width_big,pllar1_height_small,pllar1_height_big,pllar3_height,density;
    public static float pllar1_ratio,pllar2_ratio;
    public static Bitmap frontcloud,towelbig,towelbigbig,towelsmall;
    public static AnimationDrawable ninjabig,ninjabigbig,ninjasmall;
    public static float[] towelp;
    public static Paint score_paint;
    public static int tree_rwidth;
    /**
     * run_rwidth is computed once at class load from the default margins: 180 - 68.9 - 64.25 =
     * 46.85. Changing run_left or run_right later does not update it, and the 180 literal is
     * separate from run_width, so changing one does not change the other.
     */
    public static float run_left = 68.9F, run_left_small,run_left_big,run_left_big_big, run_right = 64.25F, run_right_small,run_right_big,run_right_big_big,
            run_rwidth = 180.0F - run_left - run_right, run_rwidth_small,run_rwidth_big,run_rwidth_big_big, ple1_width,ple2_width;
    public static boolean score_increase, resume, start, pause;
    /**
     * reset zeroes score and real_score but never hscore, so hscore carries over from round to
     * round within the process.
     */
    public static int score , real_score, hscore, sx, sy, pllar1_width, pllar1_height, pllar2_width, pllar2_height, pllar_over_ple,game_state,base_pllar3X;
    public static Bitmap score_bitmap,diamon,ninjasm,ninjab,ninjabb,tree_bitmap;
    public static Bitmap pllar1_back1ground_big,pllar1_back2ground_big,pllar1_back3ground_big,pllar1_back4ground_big;
    public static Bitmap pllar2_back1ground_big,pllar2_back2ground_big,pllar2_back3ground_big,pllar2_back4ground_big,pllar3_back1ground_big,pllar3_back2ground_big,pllar3_back3ground_big,pllar3_back4ground_big;
    public static Bitmap pllar4_back1ground_big,pllar4_back2ground_big,pllar4_back3ground_big,pllar4_back4ground_big,pllar5_back1ground_big,pllar5_back2ground_big,pllar5_back3ground_big,pllar5_back4ground_big;
    public static Bitmap ple1_back1ground_big,ple1_back2ground_big,ple1_back3ground_big,ple1_back4ground_big,ple2_back1ground_big,ple2_back2ground_big,ple2_back3ground_big,ple2_back4ground_big;
    public static Bitmap bitmap_score_diamon,bitmap_score_fruit,bitmap_score_diamon_fruit;
    public static Paint paint_score_fruit_diamon;
    public static Canvas canvas_score_diamon_fruit,canvas,tree_canvas,frontcloud_canvas;
    public static float pllar3x, pllar3y , pllar2x,pllar2y, pllar1x,pllar1y, pllar4x,pllar4y, pllar5x,pllar5y;
    public static float pllar3_first_tmp_x;
    public static double trailangle;
    public static float ple1x,ple1y,ple2x,ple2y,movecloud1x,movecloud2x,treegly,treeglx,ninjaX,ninjaY;
    public static android.graphics.Rect bounds,sdmf_bound;
    public static boolean tree_reset_resume,startgame,game_resume_change_mode;

    public static float speedX;
    public static int score_diamon;
    public static int tree_width, tree_height;
    public static float frontcloud1x,frontcloud2x,backcloud1x,backcloud2x;
    /**
     * All of these start null. release rebuilds only total_speed. It clears and nulls
     * total_pllar3_width and the plain, _small and _big total_a and total_b lists, and leaves the
     * other total_pllar3_width variants, the _big_big lists and total_limit_starttime as they are.
     */
    public static ArrayList<Float> total_speed,total_a,total_b,total_a_small,total_b_small,total_a_big,total_b_big,
            total_pllar3_width_big_big,total_b_big_big,total_a_big_big,total_pllar3_width,total_pllar3_width_small,total_pllar3_width_big,
            total_pllar3_width_medium,total_pllar3_width_difficult;
    public static ArrayList<Long> total_limit_starttime;
    public static int frontcloud_width;
    public static float distance_color_role;
    public static float ple_top_color;
    /**
     * Null until release first runs, which fills it with the integers 1 through 15 in ascending
     * order.
     */
    public static ArrayList<Integer> positionchoose;
    public static float diamonX=0,diamonY=0;
    public static int pllar3_small_step,pllar3_step,pllar3_big_step,pllar3_big_big_step;
    public static int cloudwidth,cloudheight;
    public static float speed_pllar3=0;
    public static int next_top;
    public static int score_fruit;
    /**
     * background keeps its value through all three reset methods; pllar3frame is set back to 0 by
     * reset.
     */
    public static int background=4,pllar3frame=0;
    public static boolean resetlock1=false,resetlock2=false,no_resume=false;
    /**
     * game_mark and run_status start at 1, the same values reset writes back, so a round restarted
     * by reset begins from the state these fields had at class load.
     */
    public static int game_mark=1,run_status=1,i_limit_time;
    public static boolean touch=false,untouch=false,bigbig_ninja,soundcomplete,noad,home_click,tree_clear_lock=false;
    public static boolean notscale_ninja=false,treeresetlock=false,gameoveractivity=false,gameover=false,diamonsound=false,diamonlock=false,fruit1timelock=false,fruit2timelock=false,finish_resume;
    public static boolean diamonfruitresetlock=false,google_play=false;
    /**
     * These longs have initializers and no method in this class changes them.
     */
    public static long totaltime=400,dropfruittime=1000,deadtime=100,totaltimeY=30;
    public static boolean jump_stroke_front,perfectlock=false,perfect_chop1sound=false,perfect_chop2sound=false,urgent_lock,mutesound;
    public static boolean dropleft=false,dropright=false,chop1sound=false,chop2sound=false,reload_ninja=false,reward_retry=false,reward_diamon=false,loaded_reward=false;
    public static boolean fruit1=false,fruit2=false,urgent_lock_lock=false,change_mode=false,change_character=false,recreate=false;
    public static float fruit1tmp_y=0,fruit2tmp_y=0,final_speed;
    public static boolean start_home_activity,start_home_activity_finish_draw,device_phone,start_home_activity_guid,final_speed_lock=false;
    public static long fruit1timego = 0,fruit2timego = 0,limitstarttime=250;
    public static int activity_order = 0,fruittype = 0,ninja_type = 5,ninja_number_open = 1;
    public static int fruit_width = 1200,fruit_height = 200;
    /**
     * diamon_radio_dialog is the diagonal of a rectangle with the two ratios as sides, computed
     * once at class load: sqrt(0.148² + 0.17666666²) = sqrt(0.021904 + 0.031211) ≈ 0.2305.
     * Assigning new values to the width or height ratio later does not recompute it.
     */
    public static float diamon_radio_width = 0.17666666F,diamon_radio_height = 0.148F,
            diamon_radio_dialog = (float) Math.sqrt(diamon_radio_height*diamon_radio_height+diamon_radio_width*diamon_radio_width);
    public static int diamon_width = 1200,diamon_height = 200,diamon_fruit_width,diamon_fruit_height;
    /**
     * normal_ninja is the only flag here that starts true, and resetsplashscreen sets it back to
     * true rather than false.
     */
    public static boolean normal_ninja = true,runsound=false,jumpsound=false,fallsound=false,landsound=false,finishsound=false,runfastsound=false;
    public static boolean bonussound=false,bonussoundrunner=false,restart,contain_banner=false,buy_ready=false;
    public static boolean panda_open,robot_open;
    public static boolean girl_open,iron_open,primitive_open,police_open,teacher_open,penguin_open,stage1=false,stage2=false;
    public static boolean presume_after_back_to_front = false;
    public static boolean easy_type_lock = false;
    /**
     * reset restores easy_type to 1 and easy_type_lock to false, matching these initializers.
     */
    public static int easy_type=1;

    public static int RC_SIGN_IN = 9001;
    /**
     * reset writes these three sign-in fields back to their initial values: not resolving, auto
     * start on, no click recorded.
     */
    public static boolean mResolvingConnectionFailure = false ;
    public static boolean mAutoStartSignInFlow = true;
    public static boolean mSignInClicked = false;

    public static String door="1p0";
    public static boolean door1p0open = false,door1p0soeasyopen = false,door1p0easyopen = false,door1p1open = false;

    /**
     * Restores session flags to their defaults. It sets normal_ninja to true and each other field
     * it touches to false. Unlike reset, it clears home_click, contain_banner, buy_ready, the
     * reward flags, noad, mutesound, device_phone, startgame and the start_home_activity flags. It
     * leaves game_state, the scores, the sign-in fields, sizes, bitmaps and the ad and API handles
     * unchanged.
     */
    public static void resetsplashscreen(){
        bigbig_ninja=false;
        home_click=false;
        contain_banner=false;
        buy_ready = false;
        reward_retry =false;
        reward_diamon = false;
        loaded_reward= false;
        treeresetlock = false;
        presume_after_back_to_front = false;
        fruit1=false;
        fruit2=false;
        chop1sound=false;
        chop2sound=false;
        perfect_chop1sound=false;
        perfect_chop2sound=false;
        finish_resume = false;
        stage1=false;
        stage2=false;
        runsound=false;
        runfastsound=false;
        jumpsound=false;
        landsound=false;
        finishsound=false;
        chop1sound=false;
        chop2sound=false;
        perfect_chop1sound=false;
        perfect_chop2sound=false;
        fallsound=false;
        bonussound=false;
        bonussoundrunner=false;
        diamonsound=false;
        restart=false;
        dropleft=false;
        dropright=false;
        resume=false;
        start=false;
        jump_stroke_front=false;
        noad=false;
        tree_clear_lock = false;
        mutesound=false;
        normal_ninja=true;
        change_mode=false;
        tree_reset_resume=false;
        device_phone=false;
        startgame=false;
        start_home_activity=false;
        start_home_activity_finish_draw=false;
        start_home_activity_guid=false;
        gameoveractivity=false;
        notscale_ninja=false;
        gameover=false;
        reload_ninja=false;
        recreate=false;
    }
    /**
     * Sets change_mode to true and clears only startgame, gameoveractivity and gameover; every
     * other field keeps its value. This is the reverse of resetsplashscreen on change_mode, which
     * sets it back to false.
     */
    public static void resetrecreate(){
        change_mode=true;
        startgame=false;
        gameoveractivity=false;
        gameover=false;
    }
    /**
     * Restarts a round. It zeroes score, real_score, game_state, i_limit_time, pllar3frame and
     * speed_pllar3, sets game_mark, run_status and easy_type to 1, and clears the per-round sound,
     * touch, drop, fruit and lock flags. hscore, score_diamon, score_fruit, background, all sizes,
     * bitmaps and the ad and API handles are left as they are.
     */
    public static void reset(){
        stage1=false;
        stage2=false;
        urgent_lock=false;
        urgent_lock_lock=false;
        i_limit_time=0;
        diamonsound=false;
        tree_clear_lock = false;
        jump_stroke_front=false;
        soundcomplete=false;
        pllar3frame=0;
        chop1sound=false;
        chop2sound=false;
        perfect_chop1sound=false;
        perfect_chop2sound=false;
        finishsound=false;
        runsound=false;
        landsound=false;
        fallsound=false;
        runfastsound=false;
        bonussound=false;
        bonussoundrunner=false;
        resume=false;
        start=false;
        score_increase=false;
        resetlock1=false;
        resetlock2=false;
        fruit1=false;
        fruit2=false;
        diamonlock=false;
        treeresetlock=false;
        runsound=false;
        gameover=false;
        // game_state 0, game_mark 1 and run_status 1 match the values these fields have at class
        // load, so a reset round starts from that same state.
        game_state=0;
        game_mark=1;
        run_status=1;
        speed_pllar3=0;
        score=0;
        touch=false;
        untouch=false;
        dropleft=false;
        dropright=false;
        real_score=0;
        perfectlock=false;
        notscale_ninja=false;
        // The sign-in fields are returned to their declared values here as well, so a later
        // connection attempt starts from not resolving, auto start on and no click recorded.
        mResolvingConnectionFailure= false;
        mAutoStartSignInFlow= true;
        mSignInClicked= false;
        easy_type = 1;
        easy_type_lock=false;
    }
    /**
     * Frees memory in bulk. It first rebuilds positionchoose, random, total_speed and towelp with
     * fixed contents, then calls release on mSoundManager and sets the remaining listed references
     * to null. After this call, any dropped field reads as null until some code assigns it again,
     * so loading code has to run before drawing code uses these fields.
     */
    public static void release()
    {
        // The list is cleared before the reference is dropped, so any other holder of this same
        // list object also sees it empty.
        if(positionchoose != null){
            positionchoose.clear();
            positionchoose = null;
        }
        // Double-brace initialization creates an anonymous ArrayList subclass; inside a static
        // method it captures no outer instance. The result is [1, 2, 3, …, 15].
        positionchoose = new ArrayList<Integer>(){{add(1);add(2);add(3);add(4);add(5);add(6);add(7);add(8);add(9);add(10);add(11);add(12);add(13);add(14);add(15);}};
        //發大絕招 回收記憶體
        if(random != null){
            // random is set at class load and only ever replaced here with another new Random, so
            // this null check always passes and each call to release installs a newly seeded
            // generator.
            random = null;
            random = new Random();
        }
        if(total_speed != null){
            total_speed.clear();
            total_speed = null;
        }
        // Two entries in order: index 0 is 240 and index 1 is 140.
        total_speed = new ArrayList<Float>(){{add(240f);add(140f);}};
        towelp = null;
        // Ten values, mirror-symmetric around the middle: -1/120 at indices 0, 1, 8 and 9, -1/60
        // at 2 and 7, -1/30 at 3 and 6, and -1/24 at 4 and 5. Together they sum to -13/60, about
        // -0.2167.
        towelp = new float[]{-1f/120,-1f/120,-1f/60,-1f/30,-1f/24,-1f/24,-1f/30,-1f/60,-1f/120,-1f/120};

        // Unlike total_speed, this list is nulled without being rebuilt, so it stays null until
        // some code assigns it again.
        if(total_pllar3_width != null){
            total_pllar3_width.clear();
            total_pllar3_width = null;
        }
        // The sound manager is the only object whose own release method is called here. The call
        // runs before the reference is dropped, and the null check means a second call to release
        // skips it instead of dereferencing null.
        if(mSoundManager != null) {
            mSoundManager.release();
            mSoundManager = null;
        }
        // The ad objects and the Google API client are dropped by reference only; no method is
        // called on them here.
        if(mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        if(adView != null) {
            adView = null;
        }
        if(mRewardedVideoAd != null) {
            mRewardedVideoAd = null;
        }
        if(mGoogleApiClient != null) {
            mGoogleApiClient = null;
        }
        // Drawables, bitmaps, canvases, paints and rects from here down are dropped by reference
        // only, so memory is reclaimed only once no other reference to the same object remains.
        if(diamon != null) {
            diamon = null;
        }
        if(ninjabig != null) {
            ninjabig = null;
        }
        if(ninjabigbig != null) {
            ninjabigbig = null;
        }
        if(ninjasmall != null) {
            ninjasmall = null;
        }
        if(ninjab != null) {
            ninjab = null;
        }
        if(ninjabb != null) {
            ninjabb = null;
        }
        if(ninjasm != null) {
            ninjasm = null;
        }
        if(towelbig != null) {
            towelbig = null;
        }
        if(towelbigbig != null) {
            towelbigbig = null;
        }
        if(towelsmall != null) {
            towelsmall = null;
        }
        // After release, these six lists are null, so code that indexes them must rebuild them
        // first or it throws NullPointerException.
        if (total_a != null) {
            total_a.clear();
            total_a = null;
        }
        if (total_a_big != null) {
            total_a_big.clear();
            total_a_big = null;
        }
        if (total_a_small != null) {
            total_a_small.clear();
            total_a_small = null;
        }
        if (total_b != null) {
            total_b.clear();
            total_b = null;
        }
        if (total_b_big != null) {
            total_b_big.clear();
            total_b_big = null;
        }
        if (total_b_small != null) {
            total_b_small.clear();
            total_b_small = null;
        }
        // Each element has four numbered variants, dropped here at normal size and again further
        // down in their _big versions.
        if(ple1_back1ground != null) {
            ple1_back1ground = null;
        }
        if(ple1_back2ground != null) {
            ple1_back2ground = null;
        }
        if(ple1_back3ground != null) {
            ple1_back3ground = null;
        }
        if(ple1_back4ground != null) {
            ple1_back4ground = null;
        }
        if(ple2_back1ground != null) {
            ple2_back1ground = null;
        }
        if(ple2_back2ground != null) {
            ple2_back2ground = null;
        }
        if(ple2_back3ground != null) {
            ple2_back3ground = null;
        }
        if(ple2_back4ground != null) {
            ple2_back4ground = null;
        }
        if(pllar1_back1ground != null) {
            pllar1_back1ground = null;
        }
        if(pllar1_back2ground != null) {
            pllar1_back2ground = null;
        }
        if(pllar1_back3ground != null) {
            pllar1_back3ground = null;
        }
        if(pllar1_back4ground != null) {
            pllar1_back4ground = null;
        }
        if(pllar2_back1ground != null) {
            pllar2_back1ground = null;
        }
        if(pllar2_back2ground != null) {
            pllar2_back2ground = null;
        }
        if(pllar2_back3ground != null) {
            pllar2_back3ground = null;
        }
        if(pllar2_back4ground != null) {
            pllar2_back4ground = null;
        }
        if(pllar3_back1ground != null) {
            pllar3_back1ground = null;
        }
        if(pllar3_back2ground != null) {
            pllar3_back2ground = null;
        }
        if(pllar3_back3ground != null) {
            pllar3_back3ground = null;
        }
        if(pllar3_back4ground != null) {
            pllar3_back4ground = null;
        }
        if(pllar4_back1ground != null) {
            pllar4_back1ground = null;
        }
        if(pllar4_back2ground != null) {
            pllar4_back2ground = null;
        }
        if(pllar4_back3ground != null) {
            pllar4_back3ground = null;
        }
        if(pllar4_back4ground != null) {
            pllar4_back4ground = null;
        }
        if(pllar5_back1ground != null) {
            pllar5_back1ground = null;
        }
        if(pllar5_back2ground != null) {
            pllar5_back2ground = null;
        }
        if(pllar5_back3ground != null) {
            pllar5_back3ground = null;
        }
        if(pllar5_back4ground != null) {
            pllar5_back4ground = null;
        }
        // The score bitmap, bounds, canvas and the tree bitmap with its tree_canvas are nulled
        // together, so none of them is left pointing at drawing state that was otherwise released.
        if(score_bitmap != null) {
            score_bitmap = null;
        }
        if(bounds != null) {
            bounds = null;
        }
        if(canvas != null) {
            canvas = null;
        }
        if(tree_bitmap != null) {
            tree_bitmap = null;
        }
        if(tree_canvas != null) {
            tree_canvas = null;
        }
        if(score_paint != null) {
            score_paint = null;
        }
        if(back1ground != null) {
            back1ground = null;
        }
        if(back2ground != null) {
            back2ground = null;
        }
        if(back3ground != null) {
            back3ground = null;
        }
        if(back4ground != null) {
            back4ground = null;
        }
        // The _big bitmap set mirrors the normal-size set above, with four numbered variants per
        // element.
        if(ple1_back1ground_big != null) {
            ple1_back1ground_big = null;
        }
        if(ple1_back2ground_big != null) {
            ple1_back2ground_big = null;
        }
        if(ple1_back3ground_big != null) {
            ple1_back3ground_big = null;
        }
        if(ple1_back4ground_big != null) {
            ple1_back4ground_big = null;
        }
        if(ple2_back1ground_big != null) {
            ple2_back1ground_big = null;
        }
        if(ple2_back2ground_big != null) {
            ple2_back2ground_big = null;
        }
        if(ple2_back3ground_big != null) {
            ple2_back3ground_big = null;
        }
        if(ple2_back4ground_big != null) {
            ple2_back4ground_big = null;
        }
        if(pllar1_back1ground_big != null) {
            pllar1_back1ground_big = null;
        }
        if(pllar1_back2ground_big != null) {
            pllar1_back2ground_big = null;
        }
        if(pllar1_back3ground_big != null) {
            pllar1_back3ground_big = null;
        }
        if(pllar1_back4ground_big != null) {
            pllar1_back4ground_big = null;
        }
        if(pllar2_back1ground_big != null) {
            pllar2_back1ground_big = null;
        }
        if(pllar2_back2ground_big != null) {
            pllar2_back2ground_big = null;
        }
        if(pllar2_back3ground_big != null) {
            pllar2_back3ground_big = null;
        }
        if(pllar2_back4ground_big != null) {
            pllar2_back4ground_big = null;
        }
        if(pllar3_back1ground_big != null) {
            pllar3_back1ground_big = null;
        }
        if(pllar3_back2ground_big != null) {
            pllar3_back2ground_big = null;
        }
        if(pllar3_back3ground_big != null) {
            pllar3_back3ground_big = null;
        }
        if(pllar3_back4ground_big != null) {
            pllar3_back4ground_big = null;
        }
        if(pllar4_back1ground_big != null) {
            pllar4_back1ground_big = null;
        }
        if(pllar4_back2ground_big != null) {
            pllar4_back2ground_big = null;
        }
        if(pllar4_back3ground_big != null) {
            pllar4_back3ground_big = null;
        }
        if(pllar4_back4ground_big != null) {
            pllar4_back4ground_big = null;
        }
        if(pllar5_back1ground_big != null) {
            pllar5_back1ground_big = null;
        }
        if(pllar5_back2ground_big != null) {
            pllar5_back2ground_big = null;
        }
        if(pllar5_back3ground_big != null) {
            pllar5_back3ground_big = null;
        }
        if(pllar5_back4ground_big != null) {
            pllar5_back4ground_big = null;
        }
        // The front cloud bitmap and its canvas, and below them the diamond and fruit score
        // bitmaps with their canvas, paint and bounds, are dropped as groups.
        if(frontcloud != null) {
            frontcloud = null;
        }
        if(frontcloud_canvas != null) {
            frontcloud_canvas = null;
        }
        if(bitmap_score_diamon != null) {
            bitmap_score_diamon = null;
        }
        if(bitmap_score_fruit != null) {
            bitmap_score_fruit = null;
        }
        if(bitmap_score_diamon_fruit != null) {
            bitmap_score_diamon_fruit = null;
        }
        if(canvas_score_diamon_fruit != null) {
            canvas_score_diamon_fruit = null;
        }
        if(paint_score_fruit_diamon != null) {
            paint_score_fruit_diamon = null;
        }
        if(sdmf_bound != null) {
            sdmf_bound = null;
        }
        // runner is the last reference dropped; any other code still holding this Runner object
        // keeps it alive.
        if(runner != null) {
            runner = null;
        }
    }
}
