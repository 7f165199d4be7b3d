/*
 * Runs one play session: it creates the sprite objects, a GLSurfaceView with an OpenGL ES 2
 * renderer, banner, interstitial and rewarded ads, sounds and a logic thread picked by the suffix
 * of Globals.door. Game state lives in static Globals fields; onSaveInstanceState copies them into
 * the Bundle and getInstanceState copies them back before onCreate rebuilds its objects.
 * loadTextures must run before initSprites, which hands the new textures and the Globals positions
 * to the sprites. onResume starts a new logic thread once the old one has ended and onPause stops
 * and joins it, while onTouchEvent steps Globals.run_status from 1 to 2 on press and from 2 to 3
 * on release.
 */
package evlara.agritelecom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Random;

/**
 * The Activity is also the listener for rewarded video ads, so reward, load and close events
 * arrive here and only flip flags in Globals. Sprite objects are instance fields, but positions,
 * sizes and flags are read from and written to Globals, so a new Sprint instance picks up whatever
 * an earlier one left there.
 */
public class Sprint extends Activity implements RewardedVideoAdListener

{

	private static final int RC_LEADERBOARD_UI = 9004;

	/**
	 * Static so that the static resume_back_to_front and pause_back_to_front can reach the view
	 * without an instance; onCreate clears it and then assigns the new view of the current
	 * instance.
	 */
	public static GLSurfaceView glSurfaceView;
	
	/**
	 * Static label that shows the difficulty chosen by Globals.door; onCreate builds it and places
	 * it over the GL view.
	 */
	public static TextView level;


	private Background background;


	private FrontCloud1 frontcloud1;
	private FrontCloud2 frontcloud2;

	private BackCloud1 backcloud1;
	private BackCloud2 backcloud2;



	private FruitLeft fruit1;
	private FruitRight fruit2;

	private Pllar1 pllar1;
	private Pllar2 pllar2;
	private Pllar3 pllar3;
	private Pllar4 pllar4;
	private Pllar5 pllar5;

	private Ple1 ple1;
	private Ple2 ple2;


	private Score score;

	private TreeCanvas treecanvas;
	private TreeGl treegl;
	private Shadow shadow;
	private Traileffect trail;
	private Towel towel;

	private Addscore1 addscore1; // +1
	private Addscore2 addscore2; // +1
	private Perfect perfect; // Perfect
	private Diamon diamon;
	private Score_diamon_fruit score_diamon_fruit;


	/**
	 * Game loop behind an interface, so the four difficulty classes can be swapped; onCreate and
	 * onResume pick the class from the same door suffixes, and onPause stops it with
	 * setRunning(false) followed by joins.
	 */
	private ILogicThread logicThread;
	/**
	 * Low priority helper whose run only calls loadAd, which then posts the real work to the UI
	 * thread.
	 */
	private Thread adThread;

	/**
	 * Bitmap factory for this session: it builds the runner sheets, clouds, pillars, platforms,
	 * score and diamond bitmaps that loadTextures wraps into textures.
	 */
	private Canvas_Road canvas_road;

	/**
	 * Looping ambient track: created in onCreate, started in onResume unless sound is muted,
	 * paused in onPause and released in onDestroy.
	 */
	private MediaPlayer birdsong;


	

	/**
	 * Static, so it belongs to the thread that first loads the class; it holds the delayed reset
	 * of the double back press and onDestroy removes that callback.
	 */
	private static Handler mHandler = new android.os.Handler();
	private Activity sprintactivity;
	/**
	 * True only during the two seconds after a first back press; mRunnable sets it back to false.
	 */
	private boolean doubleBackToExitPressedOnce;

	private int[] textures = new int[] { R.drawable.back5ground,
			R.drawable.ninja, R.drawable.towel, R.drawable.frontcloud1,
			R.drawable.appleleft, R.drawable.appleright };

	private int[] towelimage = new int[] { R.drawable.towel };

	/**
	 * loadTextures takes index 1 for texturefruit1 and index 0 for texturefruit2, so the order
	 * here decides which image each fruit sprite gets.
	 */
	private int[] fruitimage = new int[] { R.drawable.appleleft,
			R.drawable.appleright };


	private Display display;

	private Texture texturebackground;
	/**
	 * Static, so the runner texture can be reached without a Sprint reference; release_memory
	 * clears it along with the instance textures.
	 */
	public static Texture texturerunner;


	private Texture texturefruit1;

	private Texture texturepllar1;
	private Texture texturepllar2;
	private Texture textureple1;
	private Texture texturepllar3;
	private Texture texturefruit2;

	private Texture tshadow;
	private Texture texturescore;
	private Texture texture_diamon;
	private Texture textureple2;
	private Texture texturepllar4;
	private Texture texturepllar5;
	private Texture texturetree;

	private Texture texplar1,texplar2,texplar4,texplar5;


	private Texture toweltexture;
	private Texture textureaddscore1;
	private Texture textureaddscore2;
	private Texture textureperfect;
	
	private Texture texdiamon;

	private Texture texture_score_fruit;

	private Texture texture_score_diamon_fruit;

	/**
	 * One generator for every random choice here: the background (1 to 4), the fruit type (0 or 1)
	 * and the first x of pllar3.
	 */
	private Random rn = new Random();
	private NginRenderer renderer;
	private Texture tex3;
	private Texture tex4;
	/**
	 * onTouchEvent ignores all input while this is false; this class only ever sets it false, in
	 * onCreate and onPause.
	 */
	public static boolean glRendererReady = false;

	private Texture texturefrontcloud1;
	private Texture texturefrontcloud2;
	private Texture texturebackcloud1;
	private Texture texturebackcloud2;

	private Paint spaint;

	private RelativeLayout layout;


	/**
	 * Layout rules for the banner: top of the parent and centred; onResume and onPause check it
	 * for null before adding or removing the banner.
	 */
	RelativeLayout.LayoutParams adParams;

	private GoogleSignInClient mGoogleSignInClient = null;


	/**
	 * Order matters here: saved state is copied into Globals first, because ads, sprite creation
	 * and the first-run layout below all read Globals, and the logic thread is started only after
	 * the positions it moves exist.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// A non-null Bundle means the system rebuilt the Activity; Globals is refilled from it,
		// and the recreate flag lets onResume run its body even when activity_order is not 0.
		if (savedInstanceState != null) {

			getInstanceState(savedInstanceState);
			
			Globals.recreate = true;
			
		}
		
		// The field is static, so a view from an earlier instance may still be referenced;
		// clearing it first keeps the static helpers from reaching that old view while this one is
		// built.
		glSurfaceView = null;
		
		

		sprintactivity = this;
		// Globals.noad at this point is the value already in memory or restored from the Bundle;
		// the stored preference is read only later in this method, so a new purchase state affects
		// ad creation only on the next creation.
		if(!Globals.noad)
		{
		
		if(Globals.adView != null)
		{
		 Globals.adView = null;
		}

			// Create an ad.
			Globals.mInterstitialAd = new InterstitialAd(this);
			Globals.mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// The interstitial is loaded up front so it is ready to show; onResume loads it again
			// after a game over.
			Globals.mInterstitialAd.loadAd(adRequest);

		// Banner ad: 320x50 on phones, 728x90 otherwise.
		Globals.adView = new AdView(this);
		// The banner starts hidden; the listener set in loadAd makes it visible only after an ad
		// has loaded.
		Globals.adView.setVisibility(View.GONE);

		 AdSize adSize;

		if(Globals.device_phone)
		{
			adSize = new AdSize(320, 50);
			}
		else {
			adSize = new AdSize(728, 90);
		}
		Globals.adView.setAdSize(adSize);

		Globals.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");



		if(adThread != null)
		{
			adThread.stop();
			adThread.destroy();
		adThread = null;
		}

		// The thread exists only to trigger loadAd; since loadAd posts to the UI thread, the
		// actual AdView calls never run on this background thread.
		adThread = new Thread(){

			public void run(){

				loadAd();
			}

		};
		adThread.setPriority(Thread.MIN_PRIORITY);
		adThread.start();

		}


		// Also has side effects: it may show the Play services error dialog or finish the
		// Activity, and the result gates silent sign-in at the end of onCreate.
		Globals.google_play = isGooglePlayServicesAvailable(getApplicationContext());

		// Canvas_Road needs the Activity as context; the diamond bitmap is loaded before the fruit
		// and diamond score bitmap is built, which draws from it.
		canvas_road = new Canvas_Road(this);
		canvas_road.loadDiamon();
		canvas_road.create_bitmap_fruit_diamon();



		if (glSurfaceView != null) {
			glSurfaceView = null;
		}

		// The EGL client version has to be set before setRenderer, because GLSurfaceView fixes its
		// configuration when the renderer is attached.
		glSurfaceView = new GLSurfaceView(this);

		glSurfaceView
				.setEGLContextClientVersion(2);

		if (renderer != null) {
			renderer = null;
		}
		renderer = new NginRenderer(this);
		glSurfaceView.setRenderer(renderer);


		// When coming back from a paused state the existing background, fruit and first pillar
		// position are kept, so the scene looks the same as before.
		if(!Globals.presume_after_back_to_front)
		{

		Globals.background = rn.nextInt(4) + 1;
		Globals.fruittype = rn.nextInt(2);
            // First pllar3 x in integer pixels plus a random share of the remaining room: for
            // game_width 700 the base is 43 + 300 = 343 and the random span is 700 - 43 - 300 - 50
            // = 307, giving an x from 343 up to just below 650.
            Globals.pllar3_first_tmp_x = Globals.game_width / 16 +  Globals.game_width * 3 / 7
			        + rn.nextFloat() * (Globals.game_width - Globals.game_width / 16 -  Globals.game_width * 3 / 7
			        - Globals.game_width / 7 / 2);

		}



		if (background != null) {

			background = null;
		}
		// Every sprite object is created empty here; textures, sizes and frame data are attached
		// later in initSprites.
		background = new Background();


		if (frontcloud2 != null) {

			frontcloud2 = null;
		}
		frontcloud2 = new FrontCloud2();


		if (frontcloud1 != null) {

			frontcloud1 = null;
		}
		frontcloud1 = new FrontCloud1();

		if (backcloud2 != null) {

			backcloud2 = null;
		}
		backcloud2 = new BackCloud2();


		if (backcloud1 != null) {

			backcloud1 = null;
		}
		backcloud1 = new BackCloud1();

		// The runner is static in Globals, so the old one is dropped before a new one is made for
		// the current character.
		if (Globals.runner != null) {
			Globals.runner = null;
		}


		// ninja_type picks one of eight runner classes, 1 to 8; any other value leaves
		// Globals.runner null, and later calls on it would then fail.
		if(Globals.ninja_type ==1)
		{
			Globals.runner = new Ninja();
		}
		else if(Globals.ninja_type ==2){
			Globals.runner = new Panda();
		}
		else if(Globals.ninja_type ==3){
			Globals.runner = new Penguin();
		}
		else if(Globals.ninja_type ==4){
			Globals.runner = new Robot();
		}
		else if(Globals.ninja_type ==5){
			Globals.runner = new Girl();
		}
		else if(Globals.ninja_type ==6){
			Globals.runner = new Iron();
		}
		else if(Globals.ninja_type ==7){
			Globals.runner = new Primitive();
		}
		else if(Globals.ninja_type ==8){
			Globals.runner = new Police();
		}




		if (fruit1 != null) {

			fruit1 = null;
		}
		fruit1 = new FruitLeft();

		if (fruit2 != null) {

			fruit2 = null;
		}
		fruit2 = new FruitRight();

		if (pllar1 != null) {

			pllar1 = null;
		}
		pllar1 = new Pllar1();

		if (pllar2 != null) {

			pllar2 = null;
		}
		pllar2 = new Pllar2();

		if (pllar4 != null) {

			pllar4 = null;
		}
		pllar4 = new Pllar4();

		if (pllar5 != null) {

			pllar5 = null;
		}
		pllar5 = new Pllar5();

		if (pllar3 != null) {

			pllar3 = null;
		}
		pllar3 = new Pllar3();


		if (diamon != null) {

			diamon = null;
		}
		diamon = new Diamon();


		if (ple1 != null) {

			ple1 = null;
		}
		ple1 = new Ple1();

		if (ple2 != null) {

			ple2 = null;
		}
		ple2 = new Ple2();


		if (score != null) {

			score = null;
		}
		score = new Score();


		if (trail != null) {

			trail = null;
		}
		trail = new Traileffect();



		if (treecanvas != null) {

			treecanvas = null;
		}
		// The tree is drawn into a bitmap by TreeCanvas, which needs the Activity as context, and
		// shown in GL by TreeGl once loadTextures has wrapped that bitmap.
		treecanvas = new TreeCanvas(this);


		if (treegl != null) {

			treegl = null;
		}

		treegl = new TreeGl();



		if (shadow != null) {

			shadow = null;
		}

		shadow = new Shadow();

		if (towel != null) {

			towel = null;
		}

		towel = new Towel();


		if (addscore1 != null) {

			addscore1 = null;
		}

		addscore1 = new Addscore1();


		if (addscore2 != null) {
			addscore2 = null;
		}
		addscore2 = new Addscore2();

		if (perfect != null) {
			perfect = null;
		}

		perfect = new Perfect();

		if(score_diamon_fruit != null)
		{
			score_diamon_fruit = null;
		}

		score_diamon_fruit = new Score_diamon_fruit();



		display = ((WindowManager) this.getBaseContext().getSystemService(
						Context.WINDOW_SERVICE)).getDefaultDisplay();

		// Runs on every creation, before the first-run layout, so the layout below is applied on
		// top of whatever reset leaves in Globals.
		Globals.reset();

		// Runs only while startgame is false and then sets it, so later creations keep the
		// positions already in Globals or restored from the Bundle.
		if (Globals.startgame != true) {

			Globals.startgame = true;

			// activity_order 1 starts the runner at one sixteenth of the game width, any other
			// value at the same distance left of 0.
			if (Globals.activity_order == 1) {
				Globals.ninjaX = Globals.game_width / 16;
			} else {
				Globals.ninjaX = (-Globals.game_width / 16);
			}
			// Puts the runner's bottom edge at the ground line plus half of the top colour band:
			// for sy 1000, run_height 120 and a 10 px band, ninjaY = 750 - 60 + 5 = 695.
			Globals.ninjaY = (Globals.sy * 3 / 4 - Globals.run_height / 2 + getResources().getDimensionPixelSize(R.dimen.ple_top_color) / 2);

			// The cloud bitmap is decoded only to read its width; it is recycled right after, and
			// the cloud textures themselves come from canvas_road.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = true;

			Bitmap bitmap = BitmapFactory.decodeResource(this.getApplicationContext().getResources(),
							R.drawable.frontcloud1, options);

			Globals.frontcloud_width = 2 * bitmap.getWidth();
			bitmap.recycle();
			// Each pair of clouds is placed at plus and minus half of frontcloud_width so the two
			// copies touch at x 0: a 400 px bitmap gives frontcloud_width 800 and centres at 400
			// and -400.
			Globals.backcloud1x = (Globals.frontcloud1x = (Globals.frontcloud_width / 2));
			Globals.backcloud2x = (Globals.frontcloud2x = (-Globals.frontcloud_width / 2));

			Globals.addscore1x = (Globals.addscore2x = Globals.sx / 2);
			Globals.addscore1y = (Globals.addscore2y = Globals.sy / 2);

			Globals.movecloud1x = Globals.sx / 2;
			Globals.movecloud2x = -Globals.sx / 2;

			// pllar1 is placed so its left edge lies two brick widths left of 0; its top sits
			// pllar_over_ple above the bottom of ple1, and half its height is added to get the
			// centre y.
			Globals.pllar1x = (Globals.pllar1_width / 2 - Globals.brick_width * 2);
			Globals.pllar1y = (Globals.sy * 3 / 4 + Globals.ple1_height - getResources().getDimensionPixelSize(R.dimen.pllar_over_ple)
							+ Globals.pllar1_height / 2);


			Globals.pllar3x = Globals.pllar3_first_tmp_x;
			Globals.pllar3y = (Globals.sy * 3 / 4 + Globals.pllar3_height / 2);
			Globals.pllar3_width =Globals.total_pllar3_width.get(0);
			// ple1 shares pllar1's left edge, so its width is chosen to end at pllar3x -
			// total_a[0]: with brick 10, pllar3x 500 and total_a[0] 100, width is 420, left edge
			// -20 and right edge 400.
			Globals.ple1_width = (int)(Globals.pllar3x -  Globals.total_a.get(0) + Globals.brick_width * 2);


			Globals.ple1x = (Globals.pllar1x - Globals.pllar1_width / 2 + Globals.ple1_width / 2.0f);

			Globals.ple1y = (Globals.sy * 3 / 4 + Globals.ple1_height / 2);

			// Aligns pllar2's right edge with ple1's right edge, so the platform rests on pllar1
			// at its left end and pllar2 at its right end.
			Globals.pllar2x = (Globals.ple1x + Globals.ple1_width / 2.0f - Globals.pllar2_width / 2);
			Globals.pllar2y = (Globals.sy * 3 / 4 + Globals.ple1_height - getResources().getDimensionPixelSize(R.dimen.pllar_over_ple) + Globals.pllar1_height / 2);

			// pllar4 and pllar5 use the same vertical formula as pllar1 but from sy instead of
			// sy*3/4, which puts them a quarter screen lower than the first set.
			Globals.pllar4x = (Globals.sx / 2 + Globals.pllar4_width / 2);
			Globals.pllar4y = (Globals.sy + Globals.ple1_height - getResources().getDimensionPixelSize(R.dimen.pllar_over_ple) + Globals.pllar1_height / 2);
			Globals.pllar5x = (Globals.sx);
			Globals.pllar5y = (Globals.sy + Globals.ple1_height - getResources().getDimensionPixelSize(R.dimen.pllar_over_ple)+ Globals.pllar1_height / 2);

		}

		glRendererReady = false;

		// Suffix check order: "1p1" gives LogicThread1p1, "1p0" gives LogicThread, "1p0easy" gives
		// LogicThread1p0medium and any other door gives LogicThread1p0easy; the label and onResume
		// use the same mapping.
		if (Globals.door.endsWith("1p1")) {
			logicThread = new LogicThread1p1(this);
		} else if (Globals.door.endsWith("1p0")) {
			logicThread = new LogicThread(this);
		} else if (Globals.door.endsWith("1p0easy")) {
			logicThread = new LogicThread1p0medium(this);
		} else {
			logicThread = new LogicThread1p0easy(this);
		}

		// The running flag is set before the thread starts; onPause clears it and joins, and
		// onResume makes a new thread once the old one has ended.
		logicThread.setRunning(true);
		logicThread.setIPriority(Thread.MAX_PRIORITY);
		logicThread.istart();
		// Builds the runner sheets in all sizes now; loadTextures builds them again only if any
		// runner or towel bitmap is missing.
		canvas_road.create_runner();
	    canvas_road.ninja_home_small();
	    canvas_road.ninja_home_big();
	    canvas_road.ninja_home_big_big();


		// A new instance always has a null field here; the track is created looping so it plays
		// until paused in onPause.
		if (birdsong != null) {
			birdsong.reset();
			birdsong.release();
			birdsong = null;
		}
		birdsong = MediaPlayer.create(Sprint.this, R.raw.birdsong);
		birdsong.setLooping(true);


		spaint = new Paint();
		spaint.setColor(Color.rgb(79,75,106));
		spaint.setAntiAlias(true);
		spaint.setDither(true);
		spaint.setStyle(Paint.Style.FILL);

		spaint.setTypeface(Typeface.createFromAsset(getAssets(),"ninja.otf"));

		// The GL view is added first and the label afterwards, so the label is drawn above the
		// game; the banner is added and removed later by onResume and onPause.
		layout = new RelativeLayout(this);

		layout.addView(glSurfaceView);


		// These stored values overwrite any in-memory or Bundle values for noad, score_diamon and
		// score_fruit, so the preferences file wins on every creation.
		SharedPreferences prefs = getApplication()
				.getSharedPreferences("Sprint", Context.MODE_PRIVATE);

		Globals.noad= prefs.getBoolean("noad", false);
		Globals.score_diamon = prefs.getInt("score_diamon",0);
		Globals.score_fruit = prefs.getInt("score_fruit",0);

		// The rewarded ad instance is set up here with this Activity as listener; onResume only
		// loads an ad when none is marked as loaded.
		MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");

		// Get an instance of the RewardedVideoAd.
		Globals.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		Globals.mRewardedVideoAd.setRewardedVideoAdListener(this);

		adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_IN_PARENT);


		level = new TextView(this);

		if(Globals.device_phone)
		{
			// applyDimension turns 5 dp into pixels (10 at density 2), and setTextSize then reads
			// that number as sp, so the printed size also scales with density.
			level.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					(float) 5, getResources().getDisplayMetrics()));
		}
		else
		{
			level.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					(float) 30, getResources().getDisplayMetrics()));
		}

		level.setTypeface(null, Typeface.ITALIC);
		level.setTextColor(Color.rgb(38,34,94));


		level.setPadding(20,10,20,100);


		if (Globals.door.endsWith("1p1")) {
			level.setText("level 1.1");

		}
		else if (Globals.door.endsWith("1p0")) {
			level.setText("level 1.0");

		}
		else if (Globals.door.endsWith("1p0easy")) {
			level.setText("easy");

		}
		else {
			level.setText("so easy");
		}
		// The label is laid out to fill the whole layout; its bottom padding of 100 keeps its text
		// off the bottom edge.
		layout.addView(level,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		setContentView(layout);


		// The sound manager is static and may survive from an earlier instance, so it is released
		// before soundcreate builds a new one.
		if(Globals.mSoundManager!= null)
		{

			Globals.mSoundManager.release();
			Globals.mSoundManager = null;

		}

		soundcreate();

		// The flag has served its purpose in this method and is cleared, so only onResume or a
		// later call sets it again.
		Globals.presume_after_back_to_front = false;

		if(Globals.google_play)
		{
			// Create the client used to sign in.
			signInSilently();
		}

	}


	/**
	 * A diamond reward adds 10 diamonds and restarts the GL view through resume_back_to_front, and
	 * a retry reward calls GameOverActivity.retryClicked; both may run for one reward if both
	 * flags are set, and loaded_reward is cleared so onResume loads the next ad.
	 */
	@Override
	public void onRewarded(RewardItem reward) {

				if(Globals.reward_diamon)
				{
					Globals.score_diamon = Globals.score_diamon + 10;
					Globals.reward_diamon = false;
	              resume_back_to_front();
				}

				if(Globals.reward_retry)
				{
					 GameOverActivity.retryClicked();
				}


			Globals.loaded_reward = false;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        }

        /**
         * Closing the ad marks it as used, so the next qualifying onResume requests another one.
         */
        @Override
        public void onRewardedVideoAdClosed() {

					Globals.loaded_reward = false;

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
        }

        /**
         * onResume reads this flag and skips loading while an ad is ready.
         */
        @Override
        public void onRewardedVideoAdLoaded() {
					Globals.loaded_reward = true;
        }

        @Override
        public void onRewardedVideoAdOpened() {
        }

        @Override
        public void onRewardedVideoStarted() {
        }

        /**
         * Reuses the static rewarded ad instance; if it is null a new one is fetched and this
         * Activity attached as its listener before the load request.
         */
        private void loadRewardedVideoAd() {



            if ( Globals.mRewardedVideoAd != null) {
					    Globals.mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                     							new AdRequest.Builder().build());

						} else {

							Globals.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
              Globals.mRewardedVideoAd.setRewardedVideoAdListener(this);

            	Globals.mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                    						new AdRequest.Builder().build());

						}

        }


	 @Override
 	public void onAttachedToWindow() {

 	}



 	private interface WebViewAction {
 		public void run(WebView webView);
 	}

 	/**
 	 * Runs given {@code action} on every {@link WebView} wrapped by given {@code rootView}.
 	 */
 	private void runOnWebView(View rootView, WebViewAction action) {
 		if(rootView instanceof WebView) {
 			action.run((WebView)rootView);
 		}
 		else if (rootView instanceof ViewGroup) {
 			ViewGroup viewGroup = (ViewGroup) rootView;
 			for(int i = 0; i < viewGroup.getChildCount(); i++) {
 				runOnWebView(viewGroup.getChildAt(i), action);
 			}
 		}
 		// otherwise don't do anything as it's not a webview or a having a webview inside
 	}



	/**
	 * Same mapping as in onCreate: ninja_type 1 to 8 picks the runner class, and any other value
	 * leaves Globals.runner null.
	 */
	private void create_runner() {
		if (Globals.runner != null) {
			Globals.runner = null;
		}

		if(Globals.ninja_type ==1)
		{
			Globals.runner = new Ninja();
		}
		else if(Globals.ninja_type ==2){
			Globals.runner = new Panda();
		}
		else if(Globals.ninja_type ==3){
			Globals.runner = new Penguin();
		}
		else if(Globals.ninja_type ==4){
			Globals.runner = new Robot();
		}
		else if(Globals.ninja_type ==5){
			Globals.runner = new Girl();
		}
		else if(Globals.ninja_type ==6){
			Globals.runner = new Iron();
		}
		else if(Globals.ninja_type ==7){
			Globals.runner = new Primitive();
		}
		else if(Globals.ninja_type ==8){
			Globals.runner = new Police();
		}

	}


	/**
	 * The AdView is a view, so its load and listener calls are posted to the UI thread, whichever
	 * thread calls this method.
	 */
	private void loadAd() {
		runOnUiThread(new Runnable() {
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().
					build();
				 Globals.adView.loadAd(adRequest);
				 Globals.adView.setVisibility(View.GONE);
				 // On each successful load the banner is shown if it was still hidden, and every
				 // WebView inside it, found through runOnWebView, is switched to a software layer.
				 Globals.adView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Display ad only after loaded successfully
						if (Globals.adView.getVisibility() == View.GONE) {

							Globals.adView.setVisibility(View.VISIBLE);

						}

						// Render the ad's WebViews in a software layer
						runOnWebView(Globals.adView, new WebViewAction() {
							public void run(WebView webView) {
								webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							}
						});
					}
				});


			}
		});
	}


	// Creates the sound manager and registers the game sounds
	private void soundcreate() {
		// Sound ids 1 to 21 are the keys used to play these clips; ids 5 and 6 share one clip, and
		// so do ids 10 and 11.
		Globals.mSoundManager = new SoundManager();
		Globals.mSoundManager.initSounds(this.getBaseContext());
		Globals.mSoundManager.addSound(1, R.raw.lightwoosh);
		Globals.mSoundManager.addSound(2, R.raw.jump8);
		Globals.mSoundManager.addSound(3, R.raw.land);
		Globals.mSoundManager.addSound(4, R.raw.finish4);
		Globals.mSoundManager.addSound(5, R.raw.sword);
		Globals.mSoundManager.addSound(6, R.raw.sword);
		Globals.mSoundManager.addSound(7, R.raw.fall);
		Globals.mSoundManager.addSound(8, R.raw.lightwoosh_1);
		Globals.mSoundManager.addSound(9, R.raw.lightwoosh_2);
		Globals.mSoundManager.addSound(10, R.raw.sword_perfect_2);
		Globals.mSoundManager.addSound(11, R.raw.sword_perfect_2);
		Globals.mSoundManager.addSound(12, R.raw.fairy2);
		Globals.mSoundManager.addSound(13, R.raw.magicchime3);
		Globals.mSoundManager.addSound(14, R.raw.jump1);
		Globals.mSoundManager.addSound(15, R.raw.jump2);
		Globals.mSoundManager.addSound(16, R.raw.jump3);
		Globals.mSoundManager.addSound(17, R.raw.jump4);
		Globals.mSoundManager.addSound(18, R.raw.jump5);
		Globals.mSoundManager.addSound(19, R.raw.jump6);
		Globals.mSoundManager.addSound(20, R.raw.diamon);
		Globals.mSoundManager.addSound(21, R.raw.runstep1);

	}

	/**
	 * applyDimension for millimetres uses the horizontal dpi: at xdpi 320, 1 mm gives 320 / 25.4,
	 * about 12.6 pixels.
	 */
	public static float convertMmToPixel(float mm, Context context) {
		
		Resources resources = context.getResources();
		
		DisplayMetrics metrics = resources.getDisplayMetrics();
		
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,mm, metrics);
	}


	/**
	 * Redraws the score sheet as a grid of cells: row 0 holds the guide text in cell 0 and
	 * real_score + 1 in cells 1 to 5 at five text sizes, and row 1 holds real_score + 2 in cells 0
	 * to 4; these cells match score frames 0 to 10 set in initSprites.
	 */
	private void update_score() {

		// The CLEAR mode wipes every pixel to transparent, so digits from the previous score do
		// not show through.
		Globals.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Globals.canvas.drawARGB(0, 0, 0, 0);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_guid));
		Globals.score_paint.getTextBounds("  Hold & UnHold", 0,"  Hold & UnHold".length(), Globals.bounds);
		// Centres the text in its cell: x = cell left + step_width/2 - text width/2 and the
		// baseline is at step_height/2 + text height/2, so for step_width 200 and a 40 px text x
		// is 80.
		Globals.canvas.drawText("  Hold & UnHold", Globals.score_step_width/2 - Globals.bounds.width() / 2 ,Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_1));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0,String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+1),Globals.score_step_width + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_2));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0,String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+1),Globals.score_step_width*2 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_3));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0,String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+1),Globals.score_step_width*3 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_4));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0,String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+1),Globals.score_step_width*4 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_5));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0,String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+1),Globals.score_step_width*5 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);



		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_1));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0,String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+2),Globals.score_step_width*0 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height + Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_2));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0,String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+2),Globals.score_step_width*1 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height + Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_3));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0,String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+2),Globals.score_step_width*2 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height + Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_4));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0,String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+2),Globals.score_step_width*3 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height + Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_5));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0,String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+2),Globals.score_step_width*4 + Globals.score_step_width/2 - Globals.bounds.width() / 2,Globals.score_step_height + Globals.score_step_height/2 + Globals.bounds.height() / 2, Globals.score_paint);

	}


	/**
	 * Static so the reward callback can call it; it marks the return as a resume from a pause and
	 * resets game_state to 0, but only restarts the GL view when one exists.
	 */
	public static void resume_back_to_front() {

Globals.presume_after_back_to_front = true;
				if (glSurfaceView != null) {

					Globals.game_state = 0;
					glSurfaceView
							.onResume();
				}

	}


	/**
	 * Static counterpart that only pauses the GL view when it exists.
	 */
	public static void pause_back_to_front() {
		if (glSurfaceView != null) {

			glSurfaceView.onPause();
		}

	}

	/**
	 * Starts the interactive games sign-in; the result comes back in onActivityResult under
	 * Globals.RC_SIGN_IN.
	 */
	private void startSignInIntent() {
		GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
				GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
		Intent intent = signInClient.getSignInIntent();
startActivityForResult(intent,Globals.RC_SIGN_IN);

	}


	/**
	 * A successful silent sign-in submits Globals.hscore to the leaderboard whose id is the
	 * LEADERBOARD_ID string resource; a failure is ignored.
	 */
	private void signInSilently() {

		GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
				GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
		// Passing the Activity ties the listener to its lifecycle, so the callback is dropped if
		// the Activity stops before the task ends.
		signInClient.silentSignIn().addOnCompleteListener(this,
				new OnCompleteListener<GoogleSignInAccount>() {
					@Override
					public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
						if (task.isSuccessful()) {
							// The signed in account is stored in the task's result.

							Games.getLeaderboardsClient(sprintactivity, GoogleSignIn.getLastSignedInAccount(sprintactivity)).submitScore((getString(R.string.LEADERBOARD_ID)), Globals.hscore);

							GoogleSignInAccount signedInAccount = task.getResult();

						}
					}
				});
	}

	/**
	 * Only the sign-in request code is handled; success needs no action, and a failure shows the
	 * status message, or the signin_other_error string when the message is null or empty.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	  super.onActivityResult(requestCode, resultCode, intent);
	  if (requestCode == Globals.RC_SIGN_IN) {
			GoogleSignInResult result =
					Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
			if (result == null) { // cancelled: no intent came back
				return;
			}

			if (result.isSuccess()) {
				result.getSignInAccount();
			} else {
				String message = result.getStatus().getStatusMessage();
				if (message == null || message.isEmpty()) {
					message = getString(R.string.signin_other_error);
				}

				new AlertDialog.Builder(this)
						.setMessage(message)
						.setNeutralButton(android.R.string.ok, null)
						.show();
			}
		}
	}

	/**
	 * Removes the pending back press reset so it cannot run after destruction, releases the
	 * ambient track and then asks the runtime for a garbage collection.
	 */
	@Override
	public void	onDestroy()
	{
		super.onDestroy();

		if(mHandler != null)
		{
			mHandler.removeCallbacks(mRunnable);
		}
		if(birdsong != null)
		{
			birdsong.reset();
			birdsong.release();

		}

		Runtime.getRuntime().gc();

	}


	@Override
	protected void onStop() {
		super.onStop();


	}

	 /**
	  * Returns true only for SUCCESS. SERVICE_VERSION_UPDATE_REQUIRED returns false with no
	  * dialog; any other error shows Google's dialog with request code 9000 when the user can
	  * resolve it, or else finishes the Activity, and also returns false.
	  */
	 public boolean isGooglePlayServicesAvailable(Context context) {
	        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();

	        boolean available = false;

	        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);

	        if (resultCode != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
	            if (resultCode != ConnectionResult.SUCCESS) {
	                if (apiAvailability.isUserResolvableError(resultCode)) {
	                    apiAvailability.getErrorDialog(this, resultCode, 9000).show();
	                }
	                else
	                {
	                    finish();
	                }
	            } else {
	                available = true;
	            }
	        }

	        return available;
	    }

	/**
	 * The whole body runs only for activity_order 0 or after a system recreate; in every other
	 * case resuming does nothing beyond the superclass call.
	 */
	@Override
	protected void onResume() {

		super.onResume();

		if (Globals.activity_order == 0  || Globals.recreate) {


		if(!Globals.loaded_reward)
		{
		loadRewardedVideoAd();
		}

			// Pausing the GL view here means the onResume calls further down restart its rendering
			// thread after a character change or a resume from pause.
			if (Globals.change_character || Globals.presume_after_back_to_front) {
				Globals.game_resume_change_mode = false;
				glSurfaceView.onPause();
			}



			if (!Globals.mutesound) {
				birdsong.start();
			}

			if (Globals.gameoveractivity) {
				trail.initial_clear();
			}


		// contain_banner keeps the banner from being added twice, since adding a view that already
		// has a parent throws IllegalStateException; it is added only when resuming and not after
		// a home click.
		if (!Globals.noad) {
			if (layout!= null && Globals.adView != null
					&& adParams != null) {

				if(!Globals.contain_banner)
				{
				if(Globals.resume && !Globals.home_click)
				{
				layout.addView(Globals.adView, adParams);
				Globals.adView.setVisibility(View.VISIBLE);
				Globals.contain_banner = true;
				}

				}

			}
		}


		// After a game over the round is prepared again: Globals are reset, ads are shown or
		// hidden by noad, a new first pillar position is drawn and the background changes.
		if (Globals.gameoveractivity) {
			Globals.reset();

				if (!Globals.noad) {
					Globals.adView.setVisibility(View.VISIBLE);
					AdRequest adRequest = new AdRequest.Builder().build();
					Globals.mInterstitialAd.loadAd(adRequest);
				} else {
					if (Globals.adView != null && Globals.adView.isShown()) {
						Globals.adView.setVisibility(View.GONE);
					}
				}

			Globals.pllar3_first_tmp_x = Globals.game_width / 16 +  Globals.game_width * 3 / 7
					+ rn.nextFloat() * (Globals.game_width - Globals.game_width / 16 -  Globals.game_width * 3 / 7
							- Globals.game_width / 7 / 2);

			if(!Globals.presume_after_back_to_front)
			{
				// Steps the background down by one and wraps 1 to 4: background 3 becomes 2, and
				// background 1 becomes 4.
				if (Globals.background == 1) {
					Globals.background = 4;
				} else if (Globals.background == 2) {
					Globals.background = 1;
				} else if (Globals.background == 3) {
					Globals.background = 2;
				} else if (Globals.background == 4) {
					Globals.background = 3;
				}
			}

			// The tree bitmap is redrawn for the first a and b; its GL texture is refreshed only
			// when one exists.
			treecanvas.setTreeCanvas(Globals.total_a.get(0), Globals.total_b.get(0));
			if (treegl.texture != null) { // none yet in a new Sprint: loadTextures makes it from treecanvas
				treegl.texture.updateTexture(treecanvas.getTreeCanvas());
			}

			// The score sheet is redrawn and frame 0 shown, so the new round starts at the first
			// score cell.
			update_score();
			score.setFrame(0);
		}


		// On every qualifying resume a and b come from the current tree index and the tree bitmap
		// is drawn for them, after any game-over redraw above.
		Globals.a = Globals.total_a.get(Globals.cur_ab);
		Globals.b = Globals.total_b.get(Globals.cur_ab);
		treecanvas.setTreeCanvas(Globals.total_a.get(Globals.cur_ab), Globals.total_b.get(Globals.cur_ab));


		// A thread that has ended after onPause cannot be started again, so a new one of the
		// door's class is made. The first time this runs it sets start, and later times set
		// resume.
		if ((logicThread != null) && (logicThread.isalive() == false)) {

									if (Globals.start != true) {
										Globals.start = true;
									} else {
										Globals.resume = true;
									}
									logicThread = null;

									if (Globals.door.endsWith("1p1")) {
										logicThread = new LogicThread1p1(this);
									} else if (Globals.door.endsWith("1p0")) {
										logicThread = new LogicThread(this);
									} else if (Globals.door.endsWith("1p0easy")) {
										logicThread = new LogicThread1p0medium(this);
									} else {
										logicThread = new LogicThread1p0easy(this);
									}

									logicThread.setRunning(true);
									logicThread
											.setIPriority(Thread.MAX_PRIORITY);
									logicThread.istart();

								}

		


		// After a pause the runner is put back at the stored position and the shadow is moved
		// under the centre of its visible part before rendering resumes.
		if(Globals.presume_after_back_to_front)
		{


			if (Globals.runner != null) {
				Globals.runner.setX(Globals.ninjaX);
				Globals.runner.setY(Globals.ninjaY);
			}
			shadow.x = Globals.runner.getX() - Globals.run_width / 2 + Globals.run_left + Globals.run_rwidth / 2.0f;

			Globals.presume_after_back_to_front = false;
			glSurfaceView.onResume();
		}
		else if (glSurfaceView != null) {

			glSurfaceView.onResume();

		}
		// A character change resumes the GL view once more and clears the flag so the next
		// onResume treats the game as normal.
		if (Globals.change_character) {
			glSurfaceView.onResume();
			Globals.change_character = false;
		}
		


		// finish_resume lets onTouchEvent act on input; recreate is cleared so only activity_order
		// 0 opens this body on later resumes.
		Globals.finish_resume = true;
Globals.recreate = false;
		}
	}

	/**
	 * Only the view hierarchy is restored here; the game state was already copied back into
	 * Globals in onCreate through getInstanceState.
	 */
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		   // Always call the superclass so it can restore the view hierarchy
	   super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Like onResume, the body runs only for activity_order 0.
	 */
	@Override
	protected void onPause() {

		super.onPause();

		if (Globals.activity_order == 0) {

		if(!Globals.noad )
		{
			if (layout != null && Globals.adView != null
				&& adParams != null ) {

			// The banner is detached unless the pause came from a home click, and contain_banner
			// is cleared so onResume can add it again.
			if(Globals.contain_banner)
			{
			if(!Globals.home_click)
			{
			layout.removeView(Globals.adView);
			Globals.contain_banner = false;
			}
			}

	    }

		}


		if (glSurfaceView != null) {

			glSurfaceView.onPause();

		}
		// Clearing this flag makes onTouchEvent ignore input until it is set again.
		glRendererReady = false;

		// Stops the loop by flag and then waits up to 5000 ms on each of two joins; interruptions
		// or other exceptions are ignored, so a slow thread is left running when a wait times out.
		if ((logicThread != null) && (logicThread.isalive() == true)) {
			logicThread.setRunning(false);

			try {
				logicThread.tjoin(5000);
			} catch (Exception exLogic2) {
			}
			try {
				logicThread.ijoin(5000);
			} catch (Exception exRun) {
			}


		}
		

		// resume and restart tell later code that the game was paused, and the trail angle goes
		// back to PI.
		Globals.resume = true;
		Globals.restart = true;
		Globals.trailangle = Math.PI;
if(birdsong.isPlaying()){
		birdsong.pause();
	}
}
	}

	/**
	 * Saves the Globals game state into the Bundle under keys that getInstanceState reads back.
	 * Lists are stored as primitive arrays, and a null list is skipped, so on restore the current
	 * Globals list is kept.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Save the user's current game state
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
		// Globals.density is stored under the key "re", and getInstanceState reads it back under
		// the same key.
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

		savedInstanceState.putString("door", Globals.door);
		savedInstanceState.putBoolean("door1p0open", Globals.door1p0open);
		savedInstanceState.putBoolean("door1p0soeasyopen", Globals.door1p0soeasyopen);
		savedInstanceState.putBoolean("door1p0easyopen", Globals.door1p0easyopen);		
		savedInstanceState.putBoolean("door1p1open", Globals.door1p1open);
		
		// positionchoose is an ArrayList of Integer, which Bundle stores directly; the float and
		// long lists below go through the converters at the end of the class.
		if (Globals.positionchoose != null) {
			savedInstanceState
			.putIntegerArrayList("positionchoose", Globals.positionchoose);
		}
		
		if (Globals.total_pllar3_width != null) {
			savedInstanceState
			.putFloatArray("total_pllar3_width", tofloatArray(Globals.total_pllar3_width));
		}

		if (Globals.total_pllar3_width_medium != null) {
			savedInstanceState
			.putFloatArray("total_pllar3_width_medium", tofloatArray(Globals.total_pllar3_width_medium));
		}
		
		if (Globals.total_pllar3_width_difficult != null) {
			savedInstanceState
			.putFloatArray("total_pllar3_width_difficult", tofloatArray(Globals.total_pllar3_width_difficult));
		}
		
		savedInstanceState.putInt("easy_type", Globals.easy_type);
		savedInstanceState.putBoolean("easy_type_lock", Globals.easy_type_lock);
		
		if (Globals.total_pllar3_width_big != null) {
			savedInstanceState
			.putFloatArray("total_pllar3_width_big", tofloatArray(Globals.total_pllar3_width_big));
		}

		if (Globals.total_pllar3_width_big_big != null) {
			savedInstanceState
			.putFloatArray("total_pllar3_width_big_big", tofloatArray(Globals.total_pllar3_width_big_big));
		}
		
		if (Globals.total_pllar3_width_small != null) {
			savedInstanceState
			.putFloatArray("total_pllar3_width_small", tofloatArray(Globals.total_pllar3_width_small));
		}
		
		savedInstanceState.putInt("pllar3_step", Globals.pllar3_step);
		savedInstanceState.putInt("pllar3_big_step", Globals.pllar3_big_step);
		savedInstanceState.putInt("pllar3_big_big_step", Globals.pllar3_big_big_step);
		savedInstanceState.putInt("pllar3_small_step", Globals.pllar3_small_step);

		if (Globals.total_a != null) {
			savedInstanceState
			.putFloatArray("total_a", tofloatArray(Globals.total_a));
		}

		if (Globals.total_a_big != null) {
			savedInstanceState
			.putFloatArray("total_a_big", tofloatArray(Globals.total_a_big));
		}
		
		if (Globals.total_a_big_big != null) {
			savedInstanceState
			.putFloatArray("total_a_big_big", tofloatArray(Globals.total_a_big_big));
		}
		
		if (Globals.total_a_small != null) {
			savedInstanceState
			.putFloatArray("total_a_small", tofloatArray(Globals.total_a_small));
		}
				
		if (Globals.total_b != null) {
			savedInstanceState
			.putFloatArray("total_b", tofloatArray(Globals.total_b));
		}
		
		if (Globals.total_b_big != null) {
			savedInstanceState
			.putFloatArray("total_b_big", tofloatArray(Globals.total_b_big));
		}
		
		if (Globals.total_b_big_big != null) {
			savedInstanceState
			.putFloatArray("total_b_big_big", tofloatArray(Globals.total_b_big_big));
		}
		
		if (Globals.total_b_small != null) {
			savedInstanceState
			.putFloatArray("total_b_small", tofloatArray(Globals.total_b_small));
		}
		
		
		
		if (Globals.total_speed != null) {
			savedInstanceState
			.putFloatArray("total_speed", tofloatArray(Globals.total_speed));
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
		
		// The list of limit start times is stored as a long array because Bundle holds primitive
		// long arrays but has no setter for a list of Long.
		if (Globals.total_limit_starttime != null) {
			savedInstanceState
			.putLongArray("total_limit_starttime", tolongArray(Globals.total_limit_starttime));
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
	 * Copies Bundle values back into Globals before onCreate uses them. A missing key gives Bundle
	 * defaults: 0 for numbers, false for booleans and null for strings and arrays; for the lists a
	 * null array keeps the current Globals list.
	 */
	public void getInstanceState(Bundle savedInstanceState) {

		Globals.towelp = savedInstanceState.getFloatArray("towelp");

		Globals.game_width = savedInstanceState.getInt("game_width");
		Globals.game_height = savedInstanceState.getInt("game_height");

		Globals.game_width_big = savedInstanceState.getInt("game_width_big");
		Globals.game_height_big = savedInstanceState.getInt("game_height_big");

		Globals.game_width_big_big = savedInstanceState.getInt("game_width_big_big");
		Globals.game_height_big_big = savedInstanceState.getInt("game_height_big_big");

		Globals.game_width_small = savedInstanceState.getInt("game_width_small");
		Globals.game_height_small = savedInstanceState.getInt("game_height_small");

		Globals.cloudwidth = savedInstanceState.getInt("cloudwidth");
		Globals.cloudheight = savedInstanceState.getInt("cloudheight");

		Globals.game_speed = savedInstanceState.getFloat("game_speed");
		Globals.game_speed_big = savedInstanceState.getFloat("game_speed_big");

		Globals.game_speed_big_big = savedInstanceState.getFloat("game_speed_big_big");
		Globals.game_speed_small = savedInstanceState.getFloat("game_speed_small");

		Globals.speed_pllar3 = savedInstanceState.getFloat("speed_pllar3");

		Globals.score_increase=savedInstanceState.getBoolean("score_increase");
		Globals.score_text_size=savedInstanceState.getInt("score_text_size");
		Globals.score_text_size_big=savedInstanceState.getInt("score_text_size_big");
		Globals.score_text_size_small=savedInstanceState.getInt("score_text_size_small");
		Globals.score_text_step=savedInstanceState.getInt("score_text_step");


		Globals.score = savedInstanceState.getInt("score");
		Globals.real_score = savedInstanceState.getInt("real_score");
		Globals.hscore = savedInstanceState.getInt("hscore");

		Globals.sx = savedInstanceState.getInt("sx");
		Globals.sy = savedInstanceState.getInt("sy");
		Globals.distance_color_role = savedInstanceState.getFloat("distance_color_role");

		Globals.ple1_height = savedInstanceState.getInt("ple1_height");
		Globals.ple1_width = savedInstanceState.getFloat("ple1_width");
		Globals.ple1x = savedInstanceState.getFloat("ple1x");
		Globals.ple1y = savedInstanceState.getFloat("ple1y");

		Globals.ple2_height = savedInstanceState.getInt("ple2_height");
		Globals.ple2_width = savedInstanceState.getFloat("ple2_width");
		Globals.ple2x = savedInstanceState.getFloat("ple2x");
		Globals.ple2y = savedInstanceState.getFloat("ple2y");

		Globals.perfect_width = savedInstanceState.getFloat("perfect_width");
		Globals.perfect_width_big= savedInstanceState.getFloat("perfect_width_big");

		Globals.perfect_width_small= savedInstanceState.getFloat("perfect_width_small");
		Globals.perfect_width_big_big = savedInstanceState.getFloat("perfect_width_big_big");

		Globals.pllar1_width = savedInstanceState.getInt("pllar1_width");
		Globals.pllar1_height = savedInstanceState.getInt("pllar1_height");

		Globals.pllar1_width_big = savedInstanceState.getInt("pllar1_width_big");
		Globals.pllar1_height_big = savedInstanceState.getInt("pllar1_height_big");

		Globals.pllar1_width_small = savedInstanceState.getInt("pllar1_width_small");
		Globals.pllar1_height_small = savedInstanceState.getInt("pllar1_height_small");

		Globals.pllar1x = savedInstanceState.getFloat("pllar1x");
		Globals.pllar1y = savedInstanceState.getFloat("pllar1y");

		Globals.pllar1_ratio = savedInstanceState.getFloat("pllar1_ratio");

		Globals.pllar2_width = savedInstanceState.getInt("pllar2_width");
		Globals.pllar2_height = savedInstanceState.getInt("pllar2_height");

		Globals.pllar2x = savedInstanceState.getFloat("pllar2x");
		Globals.pllar2y = savedInstanceState.getFloat("pllar2y");

		Globals.pllar2_ratio = savedInstanceState.getFloat("pllar2_ratio");

		Globals.pllar3_width = savedInstanceState.getFloat("pllar3_width");
		Globals.pllar3_height = savedInstanceState.getInt("pllar3_height");
		Globals.pllar3_first_tmp_x = savedInstanceState.getFloat("pllar3_first_tmp_x");

		Globals.pllar3x = savedInstanceState.getFloat("pllar3x");
		Globals.pllar3y = savedInstanceState.getFloat("pllar3y");

		Globals.pllar4_width = savedInstanceState.getInt("pllar4_width");
		Globals.pllar4_height = savedInstanceState.getInt("pllar4_height");

		Globals.pllar4x = savedInstanceState.getFloat("pllar4x");
		Globals.pllar4y = savedInstanceState.getFloat("pllar4y");

		Globals.pllar5_width = savedInstanceState.getInt("pllar5_width");
		Globals.pllar5_height = savedInstanceState.getInt("pllar5_height");

		Globals.pllar5x = savedInstanceState.getFloat("pllar5x");
		Globals.pllar5y = savedInstanceState.getFloat("pllar5y");

		Globals.ratio = savedInstanceState.getFloat("ratio");
		Globals.touch = savedInstanceState.getBoolean("touch");
		Globals.untouch = savedInstanceState.getBoolean("untouch");

		Globals.b = savedInstanceState.getFloat("b");
		Globals.density = savedInstanceState.getInt("re");

		Globals.centerX = savedInstanceState.getFloat("centerX");
		Globals.centerY = savedInstanceState.getFloat("centerY");

		Globals.run_height = savedInstanceState.getInt("run_height");
		Globals.run_width = savedInstanceState.getInt("run_width");
		Globals.run_left = savedInstanceState.getFloat("run_left");
		Globals.run_right = savedInstanceState.getFloat("run_right");
		Globals.run_rwidth = savedInstanceState.getFloat("run_rwidth");

		Globals.run_height_big = savedInstanceState.getInt("run_height_big");
		Globals.run_width_big = savedInstanceState.getInt("run_width_big");
		Globals.run_left_big = savedInstanceState.getFloat("run_left_big");
		Globals.run_right_big = savedInstanceState.getFloat("run_right_big");
		Globals.run_rwidth_big = savedInstanceState.getFloat("run_rwidth_big");

		Globals.run_height_big_big = savedInstanceState.getInt("run_height_big_big");
		Globals.run_width_big_big = savedInstanceState.getInt("run_width_big_big");
		Globals.run_left_big_big = savedInstanceState.getFloat("run_left_big_big");
		Globals.run_right_big_big = savedInstanceState.getFloat("run_right_big_big");
		Globals.run_rwidth_big_big = savedInstanceState.getFloat("run_rwidth_big_big");

		Globals.run_height_small = savedInstanceState.getInt("run_height_small");
		Globals.run_width_small = savedInstanceState.getInt("run_width_small");
		Globals.run_left_small = savedInstanceState.getFloat("run_left_small");
		Globals.run_right_small = savedInstanceState.getFloat("run_right_small");
		Globals.run_rwidth_small = savedInstanceState.getFloat("run_rwidth_small");

		Globals.fruit_width = savedInstanceState.getInt("fruit_width");
		Globals.fruit_height = savedInstanceState.getInt("fruit_height");
		Globals.fruittype = savedInstanceState.getInt("fruittype");

		Globals.fruit1timelock = savedInstanceState.getBoolean("fruit1timelock");
		Globals.fruit2timelock = savedInstanceState.getBoolean("fruit2timelock");
		Globals.fruit1tmp_y = savedInstanceState.getFloat("fruit1tmp_y");
		Globals.fruit2tmp_y = savedInstanceState.getFloat("fruit2tmp_y");

		Globals.fruit1timego = savedInstanceState.getLong("fruit1timego");
		Globals.fruit2timego = savedInstanceState.getLong("fruit2timego");

		Globals.fruit1x = savedInstanceState.getFloat("fruit1x");
		Globals.fruit1y = savedInstanceState.getFloat("fruit1y");
		Globals.fruit2x = savedInstanceState.getFloat("fruit2x");
		Globals.fruit2y = savedInstanceState.getFloat("fruit2y");

		Globals.diamon_width = savedInstanceState.getInt("diamon_width");
		Globals.diamon_height = savedInstanceState.getInt("diamon_height");
		Globals.diamon_radio_width = savedInstanceState.getFloat("diamon_radio_width");
		Globals.diamon_radio_height = savedInstanceState.getFloat("diamon_radio_height");
		Globals.diamon_radio_dialog = savedInstanceState.getFloat("diamon_radio_dialog");
		Globals.diamon_distance = savedInstanceState.getFloat("diamon_distance");
		Globals.diamon_distance_constant = savedInstanceState.getFloat("diamon_distance_constant");
		Globals.diamonfruitresetlock = savedInstanceState.getBoolean("diamonfruitresetlock");

		Globals.diamonX = savedInstanceState.getFloat("diamonX");
		Globals.diamonY = savedInstanceState.getFloat("diamonY");
		Globals.diamonlock = savedInstanceState.getBoolean("diamonlock");

		Globals.run_status = savedInstanceState.getInt("run_status");
		Globals.resetlock1 = savedInstanceState.getBoolean("resetlock1");
		Globals.resetlock2 = savedInstanceState.getBoolean("resetlock2");
		Globals.fruit1 = savedInstanceState.getBoolean("fruit1");
		Globals.fruit2 = savedInstanceState.getBoolean("fruit2");

		Globals.perfectlock = savedInstanceState.getBoolean("perfectlock");
		Globals.perfectlock = savedInstanceState.getBoolean("perfectlock");

		Globals.treeX = savedInstanceState.getFloat("treeX");
		Globals.treeY = savedInstanceState.getFloat("treeY");

		Globals.treeglx = savedInstanceState.getFloat("treeglx");
		Globals.treegly = savedInstanceState.getFloat("treegly");

		Globals.gameover = savedInstanceState.getBoolean("gameover");
		Globals.speedX = savedInstanceState.getFloat("speedX");
		Globals.totaltime = savedInstanceState.getLong("totaltime");
		Globals.dropfruittime = savedInstanceState.getLong("dropfruittime");
		Globals.deadtime = savedInstanceState.getLong("deadtime");
		Globals.totaltimeY = savedInstanceState.getLong("totaltimeY");

		Globals.game_state = savedInstanceState.getInt("game_state");

		Globals.game_mark = savedInstanceState.getInt("game_mark");
		
		// The door string drives the logic thread choice and the level label in onCreate, so the
		// restored value decides the difficulty after a recreate.
		Globals.door = savedInstanceState.getString("door");
		
		Globals.door1p0open = savedInstanceState.getBoolean("door1p0open");
		Globals.door1p0soeasyopen = savedInstanceState.getBoolean("door1p0soeasyopen");
		Globals.door1p0easyopen = savedInstanceState.getBoolean("door1p0easyopen");
		Globals.door1p1open = savedInstanceState.getBoolean("door1p1open");
		
		Globals.next_top = savedInstanceState.getInt("next_top");
		Globals.next_speed = savedInstanceState.getFloat("next_speed");

		// Reading the key twice, once to test and once to assign, only replaces the list when the
		// key holds one.
		if(savedInstanceState.getIntegerArrayList("positionchoose") != null)
		{
		Globals.positionchoose = savedInstanceState.getIntegerArrayList("positionchoose");		
		}
		
		if(savedInstanceState.getFloatArray("total_pllar3_width") != null)
		{
		Globals.total_pllar3_width = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width"));
		}
		
		if(savedInstanceState.getFloatArray("total_pllar3_width_medium") != null)
		{
		Globals.total_pllar3_width_medium = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_medium"));
		}
		
		if(savedInstanceState.getFloatArray("total_pllar3_width_difficult") != null)
		{
		Globals.total_pllar3_width_difficult = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_difficult"));
		}
		
		Globals.easy_type = savedInstanceState.getInt("easy_type");
		Globals.easy_type_lock = savedInstanceState.getBoolean("easy_type_lock");
		
		if(savedInstanceState.getFloatArray("total_pllar3_width_big") != null)
		{
		Globals.total_pllar3_width_big = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_big"));
		}
		
		if(savedInstanceState.getFloatArray("total_pllar3_width_big_big") != null)
		{
		Globals.total_pllar3_width_big_big = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_big_big"));
		}
		
		if(savedInstanceState.getFloatArray("total_pllar3_width_small") != null)
		{
		Globals.total_pllar3_width_small = tofloatArrayList(savedInstanceState.getFloatArray("total_pllar3_width_small"));
		}

		Globals.pllar3_step = savedInstanceState.getInt("pllar3_step");
		Globals.pllar3_big_step = savedInstanceState.getInt("pllar3_big_step");
		Globals.pllar3_big_big_step = savedInstanceState.getInt("pllar3_big_big_step");
		Globals.pllar3_small_step = savedInstanceState.getInt("pllar3_small_step");
		
		if(savedInstanceState.getFloatArray("total_a") != null)
		{
			Globals.total_a = tofloatArrayList(savedInstanceState.getFloatArray("total_a"));
		}

		if(savedInstanceState.getFloatArray("total_a_big") != null)
		{
			Globals.total_a_big = tofloatArrayList(savedInstanceState.getFloatArray("total_a_big"));
		}
		
		if(savedInstanceState.getFloatArray("total_a_big_big") != null)
		{
			Globals.total_a_big_big = tofloatArrayList(savedInstanceState.getFloatArray("total_a_big_big"));
		}
		
		if(savedInstanceState.getFloatArray("total_a_small") != null)
		{
			Globals.total_a_small = tofloatArrayList(savedInstanceState.getFloatArray("total_a_small"));
		}
				
		if(savedInstanceState.getFloatArray("total_b") != null)
		{
			Globals.total_b = tofloatArrayList(savedInstanceState.getFloatArray("total_b"));
		}

		if(savedInstanceState.getFloatArray("total_b_big") != null)
		{
			Globals.total_b_big = tofloatArrayList(savedInstanceState.getFloatArray("total_b_big"));
		}
		
		if(savedInstanceState.getFloatArray("total_b_big_big") != null)
		{
			Globals.total_b_big_big = tofloatArrayList(savedInstanceState.getFloatArray("total_b_big_big"));
		}
		
		if(savedInstanceState.getFloatArray("total_b_small") != null)
		{
			Globals.total_b_small = tofloatArrayList(savedInstanceState.getFloatArray("total_b_small"));
		}
	
		if(savedInstanceState.getFloatArray("total_speed") != null)
		{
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
		Globals.limitstarttime  = savedInstanceState.getLong("limitstarttime");

		if(savedInstanceState.getLongArray("total_limit_starttime") != null)
		{
		Globals.total_limit_starttime = tolongArrayList(savedInstanceState.getLongArray("total_limit_starttime"));
		}

		// The index into the limit start time list goes back together with the list restored just
		// above.
		Globals.i_limit_time = savedInstanceState.getInt("i_limit_time");

		Globals.notscale_ninja= savedInstanceState.getBoolean("notscale_ninja");

		Globals.min_distance= savedInstanceState.getFloat("min_distance");
		Globals.max_distance= savedInstanceState.getFloat("max_distance");
		Globals.max_speed= savedInstanceState.getFloat("max_speed");
		Globals.speed_pllar2_move= savedInstanceState.getFloat("speed_pllar2_move");

		Globals.gameoveractivity = savedInstanceState.getBoolean("gameoveractivity");
		Globals.reward_retry = savedInstanceState.getBoolean("reward_retry");
		Globals.reward_diamon = savedInstanceState.getBoolean("reward_diamon");
		Globals.loaded_reward = savedInstanceState.getBoolean("loaded_reward");
		Globals.RC_SIGN_IN  = savedInstanceState.getInt("RC_SIGN_IN");
    Globals.mResolvingConnectionFailure= savedInstanceState.getBoolean("mResolvingConnectionFailure");
		Globals.mAutoStartSignInFlow= savedInstanceState.getBoolean("mAutoStartSignInFlow");
		Globals.mSignInClicked= savedInstanceState.getBoolean("mSignInClicked");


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

		Globals.pllar_over_ple  = savedInstanceState.getInt("pllar_over_ple");

		Globals.score_width = savedInstanceState.getInt("score_width");
		Globals.score_step_width = savedInstanceState.getInt("score_step_width");
		Globals.score_height = savedInstanceState.getInt("score_height");
		Globals.score_step_height = savedInstanceState.getInt("score_step_height");

		Globals.tree_width = savedInstanceState.getInt("tree_width");
		Globals.tree_rwidth = savedInstanceState.getInt("tree_rwidth");
		Globals.tree_height = savedInstanceState.getInt("tree_height");
		Globals.tree_RootX  = savedInstanceState.getFloat("tree_RootX");

		Globals.tree_clear_lock  = savedInstanceState.getBoolean("tree_clear_lock");


		Globals.ninja_type= savedInstanceState.getInt("ninja_type");
		Globals.ninja_number_open= savedInstanceState.getInt("ninja_number_open");
		Globals.normal_ninja= savedInstanceState.getBoolean("normal_ninja");
		Globals.bigbig_ninja= savedInstanceState.getBoolean("bigbig_ninja");
		Globals.change_mode= savedInstanceState.getBoolean("change_mode");
		Globals.tree_reset_resume = savedInstanceState.getBoolean("tree_reset_resume");
		Globals.device_phone = savedInstanceState.getBoolean("device_phone");

		Globals.game_mark_1_stop = savedInstanceState.getFloat("game_mark_1_stop");
		Globals.game_mark_2_stop = savedInstanceState.getFloat("game_mark_2_stop");

		Globals.mutesound = savedInstanceState.getBoolean("mutesound");
		Globals.trailangle = savedInstanceState.getDouble("trailangle");

		Globals.noad = savedInstanceState.getBoolean("noad");
		Globals.score_diamon  = savedInstanceState.getInt("score_diamon");
		Globals.score_fruit  = savedInstanceState.getInt("score_fruit");
		Globals.diamon_fruit_width = savedInstanceState.getInt("diamon_fruit_width");
		Globals.diamon_fruit_height = savedInstanceState.getInt("diamon_fruit_height");

		Globals.finish_resume  = savedInstanceState.getBoolean("finish_resume");
		Globals.stage1  = savedInstanceState.getBoolean("stage1");
		Globals.stage2  = savedInstanceState.getBoolean("stage2");
		Globals.activity_order  = savedInstanceState.getInt("activity_order");
		Globals.ple_top_color  = savedInstanceState.getFloat("ple_top_color");
		Globals.game_resume_change_mode  = savedInstanceState.getBoolean("game_resume_change_mode");

		Globals.panda_open  = savedInstanceState.getBoolean("panda_open");
		Globals.penguin_open  = savedInstanceState.getBoolean("penguin_open");
		Globals.robot_open  = savedInstanceState.getBoolean("robot_open");
		Globals.girl_open  = savedInstanceState.getBoolean("girl_open");
		Globals.iron_open  = savedInstanceState.getBoolean("iron_open");
		Globals.primitive_open  = savedInstanceState.getBoolean("primitive_open");
		Globals.police_open  = savedInstanceState.getBoolean("police_open");
		Globals.teacher_open  = savedInstanceState.getBoolean("teacher_open");
		Globals.pause  = savedInstanceState.getBoolean("pause");
		Globals.no_resume  = savedInstanceState.getBoolean("no_resume");
		Globals.change_character  = savedInstanceState.getBoolean("change_character");
		Globals.final_speed = savedInstanceState.getFloat("final_speed");
		Globals.final_speed_lock = savedInstanceState.getBoolean("final_speed_lock");
		Globals.urgent_lock  = savedInstanceState.getBoolean("urgent_lock");
		Globals.urgent_lock_lock  = savedInstanceState.getBoolean("urgent_lock_lock");
		Globals.buy_ready  = savedInstanceState.getBoolean("buy_ready");
		Globals.contain_banner  = savedInstanceState.getBoolean("contain_banner");

		Globals.home_click  = savedInstanceState.getBoolean("home_click");



	}

	
	/**
	 * Unboxes each element into a new array of the same size: an empty list gives an empty array,
	 * and a null element throws NullPointerException when unboxed.
	 */
	public static float[] tofloatArray(ArrayList<Float> in)
	{
		float[] result = new float[in.size()];
		for (int i = 0; i < result.length; ++i) 
		{
			result[i] = in.get(i);
		}
		return result;
	}

	/**
	 * Boxes each value into a list presized to the array length; a null array would throw, so
	 * every caller checks the Bundle value for null first.
	 */
	public static ArrayList<Float> tofloatArrayList(float[] in)
	{
		ArrayList<Float> result = new ArrayList<Float>(in.length);
		for(float f: in)
			result.add(f);
		return result;
	}
	
	/**
	 * Long version of tofloatArray, with the same rules for empty lists and null elements.
	 */
	public static long[] tolongArray(ArrayList<Long> in)
	{
		long[] result = new long[in.size()];
		for (int i = 0; i < result.length; ++i) 
		{
			result[i] = in.get(i);
		}
		return result;
	}
	
	/**
	 * Long version of tofloatArrayList; callers check for a null array first.
	 */
	public static ArrayList<Long> tolongArrayList(long[] in)
	{
		ArrayList<Long> result = new ArrayList<Long>(in.length);
		for(long f: in)
			result.add(f);
		return result;
	}


	/**
	 * Does not set any flags when called; it only registers a listener that puts the immersive
	 * flags back each time the fullscreen bit is found cleared.
	 */
	@SuppressWarnings("unused")
	private void hideSystemUI() {
		// Re-apply the immersive fullscreen flags whenever the system bars
		// become visible again.

		final View decorView = getWindow().getDecorView();

		decorView
				.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

					@Override
					public void onSystemUiVisibilityChange(int visibility) {
						if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
							decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
											| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
											| View.SYSTEM_UI_FLAG_FULLSCREEN
											| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
											| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
											| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						}
					}
				});
	}

	/**
	 * The menu key is consumed and does nothing; every other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_MENU) {

			return true;
		} else {

			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * The first press sets the flag, shows a toast and schedules mRunnable to clear it after 2000
	 * ms. A second press inside that window finishes every Activity of the task and then ends the
	 * process with System.exit(0).
	 */
	@Override
	public void onBackPressed() {
		if (doubleBackToExitPressedOnce) {
			Runtime.getRuntime().gc();


			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				finishAffinity();
			else
				ActivityCompat.finishAffinity(this);

			System.exit(0);
		}

		this.doubleBackToExitPressedOnce = true;

		Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

		mHandler.postDelayed(mRunnable, 2000);
	}

	/**
	 * Held in a field so onDestroy can remove the same callback from mHandler.
	 */
	private final Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			doubleBackToExitPressedOnce = false;

		}
	};

	/**
	 * Input counts only when rendering is ready and the resume has finished. A press moves
	 * run_status from 1 to 2, a release from 2 to 3, and any other state ignores the event;
	 * returning true always keeps the gesture's later events coming to this method.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Pressing starts the charge, releasing ends it.

		if (glRendererReady) {

			if (Globals.finish_resume) {
				if (((event.getAction()) == MotionEvent.ACTION_DOWN)) {
					if (Globals.run_status == 1) {

						Globals.run_status = 2;
						Globals.touch = true;
						Globals.untouch = false;
					}
				}

				if (((event.getAction()) == MotionEvent.ACTION_UP)) {
					if (Globals.run_status == 2) {

						Globals.run_status = 3;
						Globals.untouch = true;
						Globals.touch = false;
					}
				}
			}
		}


		return true;
	}



	// the tree, its uncut fruits and the diamond go along with pllar3; the jump picks the diamond up
	public void carry() {
		treegl.setPos(Pllar3.x - Globals.tree_RootX);
		if (!Globals.fruit1)
			fruit1.setPos(TreeCanvas.fruit1X + Pllar3.x - Globals.tree_RootX - Globals.tree_rwidth / 2, Globals.sy * 3 / 4
					+ Globals.ple1_height / 4 - TreeCanvas.height + TreeCanvas.fruit1Y + Globals.fruit_height / 2);
		if (!Globals.fruit2)
			fruit2.setPos(TreeCanvas.fruit2X + Pllar3.x - Globals.tree_RootX - Globals.tree_rwidth / 2, Globals.sy * 3 / 4
					+ Globals.ple1_height / 4 - TreeCanvas.height + TreeCanvas.fruit2Y + Globals.fruit_height / 2);
		// Until the diamond is taken it sits on an ellipse around (Pllar3.x - a, ground top) at
		// angle PI/5: with a 100, diamon_distance 20 and Pllar3.x 500, x = 400 + 120 * 0.809,
		// about 497.
		if (!Globals.diamonlock) {
			diamon.x = (float) (Pllar3.x - Globals.a + (Globals.a + Globals.diamon_distance) * Math.cos(Math.PI / 5));
			diamon.y = (float) (Globals.sy / 4 + Globals.ple_top_color / 2 + (Globals.b + Globals.diamon_distance) * Math.sin(Math.PI / 5));
			// Pickup is tested only while run_status is 3; it takes the diamond when the runner's
			// centre is closer than diamon_distance_constant plus half the runner height, then
			// locks it and raises the sound flag.
			if (Globals.run_status == 3 && Math.hypot(Globals.runner.getX() - diamon.x, Globals.runner.getY() - diamon.y)
					< Globals.diamon_distance_constant + Globals.run_height / 2) {
				Globals.diamonlock = true;
				Globals.diamonsound = true;
			}
		}
	}

	// the platform the runner walked onto scrolls back with it
	public void scroll(float scrollX) {
		if (Globals.game_mark == 1) {
			pllar4.setPos(pllar4.x + scrollX);
			ple2.setPos(ple2.x + scrollX);
			pllar5.setPos(pllar5.x + scrollX);
		} else {
			pllar1.setPos(pllar1.x + scrollX);
			ple1.setPos(ple1.x + scrollX);
			pllar2.setPos(pllar2.x + scrollX);
		}
		shadow.x = Globals.runner.getX();
		towel.x = Globals.runner.getX();
	}

	// the new pillar's tree comes with its fruits and the diamond again
	public void newstage() {
		Globals.fruit1 = false;
		Globals.fruit2 = false;
		fruit1.setFrame(0);
		fruit2.setFrame(0);
		fruit1.setAlpha(1);
		fruit2.setAlpha(1);
		addscore1.alphalock = false;
		addscore2.alphalock = false;
		diamon.setAlpha(1);
	}

	public Background getBackground() {
		return background;
	}

	public FrontCloud2 getFrontCloud2() {
		return frontcloud2;
	}

	public FrontCloud1 getFrontCloud1() {
		return frontcloud1;
	}

	/**
	 * Returns the static runner, which onCreate replaces, so a caller holding an older result may
	 * have a runner that is no longer drawn.
	 */
	public Runner getRunner() {

		return Globals.runner;
	}

	public BackCloud2 getBackCloud2() {
		return backcloud2;
	}

	public BackCloud1 getBackCloud1() {
		return backcloud1;
	}

	public FruitLeft getFruit1() {
		return fruit1;

	}

	public FruitRight getfruit2() {
		return fruit2;

	}

	public Pllar1 pllar1() {
		return pllar1;

	}

	public Pllar2 pllar2() {
		return pllar2;

	}

	public Pllar3 pllar3() {
		return pllar3;

	}

	public Pllar4 pllar4() {
		return pllar4;

	}

	public Pllar5 pllar5() {
		return pllar5;

	}


	public Ple1 getple1() {
		return ple1;

	}

	public Ple2 getple2() {
		return ple2;

	}

	public Score getScore() {
		return score;
	}

	public TreeGl gettreegl() {
		return treegl;
	}

	public TreeCanvas gettreecanvas() {
		return treecanvas;
	}

	public Shadow getshadow() {
		return shadow;
	}

	public Traileffect gettrail() {
		return trail;
	}

	public Towel getTowel() {
		return towel;
	}

	// draw +1
	public Addscore1 getAddscore1() {
		return addscore1;
	}

	public Addscore2 getAddscore2() {
		return addscore2;
	}

	// draw perfect
	public Perfect getPerfect() {
		return perfect;
	}

	public NginRenderer getRenderer() {
		return renderer;
	}

	public Diamon getDiamon() {
		return diamon;
	}

	public Score_diamon_fruit getScore_diamon_fruit() {
		return score_diamon_fruit;
	}

	public Canvas_Road getCanvas_road() {
		return canvas_road;
	}

	/**
	 * Clears the references only when a background texture exists, so a first call before any load
	 * does nothing; texturerunner is static and is cleared for every instance.
	 */
	private void release_memory() {

		if (texturebackground != null) {

			texturebackground = null;
			texturerunner = null;

			tex3 = null;

			texturefruit1 = null;
			texturepllar1 = null;
			texturepllar2 = null;
			textureple1 = null;
			texturepllar3 = null;
			texturefruit2 = null;
			texturescore = null;
			textureple2 = null;
			texturepllar4 = null;
			texturepllar5 = null;
			texturetree = null;

			texplar1 = null;
			texplar2 = null;
			texplar4 = null;
			texplar5 = null;

			tshadow = null;
			toweltexture = null;
			textureaddscore1 = null;
			textureaddscore2 = null;
			textureperfect = null;
			texdiamon = null;
			texturefrontcloud1 = null;
			texturefrontcloud2 = null;

			texturebackcloud1 = null;
			texturebackcloud2 = null;

			texture_diamon = null;
			texture_score_diamon_fruit = null;
			texture_score_fruit = null;

		}
	}


	/**
	 * Builds every texture for the current background, character size and tree. A background
	 * outside 1 to 4 leaves the background and pillar textures null; the fruit and diamond score
	 * bitmap is rebuilt at the end so it matches current counts.
	 */
	public void loadTextures() {

		release_memory();

		if (Globals.background == 1) {

			// The chosen background is decoded and fitted to exactly sx by sy, so the bitmap kept
			// in Globals fills the screen whatever its original aspect ratio.
			Globals.back1ground = BitmapFactory.decodeResource(this
					.getApplicationContext().getResources(),
					R.drawable.back5ground);

			Globals.back1ground = canvas_road.resizeBitmapFitXY(Globals.sx,
					Globals.sy, Globals.back1ground);

			texturebackground = new Texture(Globals.back1ground);

		}

		if (Globals.background == 2) {

			Globals.back2ground = BitmapFactory.decodeResource(this
					.getApplicationContext().getResources(),
					R.drawable.back6ground);

			Globals.back2ground = canvas_road.resizeBitmapFitXY(Globals.sx,
					Globals.sy, Globals.back2ground);

			texturebackground = new Texture(Globals.back2ground);

		}

		if (Globals.background == 3) {

			Globals.back3ground = BitmapFactory.decodeResource(this
					.getApplicationContext().getResources(),
					R.drawable.back7ground);

			Globals.back3ground = canvas_road.resizeBitmapFitXY(Globals.sx,
					Globals.sy, Globals.back3ground);

			texturebackground = new Texture(Globals.back3ground);

		}

		if (Globals.background == 4) {

			Globals.back4ground = BitmapFactory.decodeResource(this
					.getApplicationContext().getResources(),
					R.drawable.back8ground);

			Globals.back4ground = canvas_road.resizeBitmapFitXY(Globals.sx,
					Globals.sy, Globals.back4ground);

			texturebackground = new Texture(Globals.back4ground);

		}

		// reset bitmap
if(Globals.ninjasm == null || Globals.ninjabb == null || Globals.ninjab == null || Globals.towelbig == null ||
 Globals.towelsmall == null || Globals.towelbigbig == null )
{
		// The runner and towel sheets are rebuilt in all sizes if any of the six is missing, since
		// the branches below may take any one of them.
		canvas_road.create_runner();
    canvas_road.ninja_home_small();
    canvas_road.ninja_home_big();
    canvas_road.ninja_home_big_big();
	}


		// normal_ninja takes the small sheets, bigbig_ninja the largest and any other case the big
		// ones; the towel always uses the sheet of the same size as the runner.
		if (Globals.normal_ninja) { // normal

			texturerunner = new Texture(Globals.ninjasm, true);
			toweltexture = new Texture(Globals.towelsmall, true);

		} else if (Globals.bigbig_ninja) { // bigbig

			texturerunner = new Texture(Globals.ninjabb, false);
			toweltexture = new Texture(Globals.towelbigbig, true);

		} else {

			texturerunner = new Texture(Globals.ninjab, true);
			toweltexture = new Texture(Globals.towelbig, true);
		}

		// Each cloud sprite gets its own texture from a separate create_frontcloud call, four in
		// all.
		texturefrontcloud1 = new Texture(canvas_road.create_frontcloud());

		texturefrontcloud2 = new Texture(canvas_road.create_frontcloud());


		texturebackcloud1 = new Texture(canvas_road.create_frontcloud());

		texturebackcloud2 = new Texture(canvas_road.create_frontcloud());


		texturefruit1 = new Texture(fruitimage[1], this, 1);
		texturefruit2 = new Texture(fruitimage[0], this, 1);

		// pllar1 uses the normal_ninja flag as its variant, while pllar4 below always passes true,
		// so the second set of pillars does not change with the character size.
		if (Globals.normal_ninja) { // normal

			if (Globals.background == 1) { // 1
				texturepllar1 = new Texture(canvas_road.getPllar1(1, true));
			}
			if (Globals.background == 2) { // 2
				texturepllar1 = new Texture(canvas_road.getPllar1(2, true));
			}
			if (Globals.background == 3) { // 3
				texturepllar1 = new Texture(canvas_road.getPllar1(3, true));
			}
			if (Globals.background == 4) { // 4
				texturepllar1 = new Texture(canvas_road.getPllar1(4, true));
			}

		} else {

			if (Globals.background == 1) { // 1
				texturepllar1 = new Texture(canvas_road.getPllar1(1, false));
			}
			if (Globals.background == 2) { // 2
				texturepllar1 = new Texture(canvas_road.getPllar1(2, false));
			}
			if (Globals.background == 3) { // 3
				texturepllar1 = new Texture(canvas_road.getPllar1(3, false));
			}
			if (Globals.background == 4) { // 4
				texturepllar1 = new Texture(canvas_road.getPllar1(4, false));
			}

		}

		if (Globals.background == 1) { // 1
			texturepllar2 = new Texture(canvas_road.getPllar2(1));
		}
		if (Globals.background == 2) { // 2
			texturepllar2 = new Texture(canvas_road.getPllar2(2));
		}
		if (Globals.background == 3) { // 3
			texturepllar2 = new Texture(canvas_road.getPllar2(3));
		}
		if (Globals.background == 4) { // 4
			texturepllar2 = new Texture(canvas_road.getPllar2(4));
		}

		if (Globals.normal_ninja) { // normal

			if (Globals.background == 1) { // 1
				textureple1 = new Texture(canvas_road.getPle1(1, Globals.game_width));
			}
			if (Globals.background == 2) { // 2
				textureple1 = new Texture(canvas_road.getPle1(2, Globals.game_width));
			}
			if (Globals.background == 3) { // 3
				textureple1 = new Texture(canvas_road.getPle1(3, Globals.game_width));
			}
			if (Globals.background == 4) { // 4
				textureple1 = new Texture(canvas_road.getPle1(4, Globals.game_width));
			}

		} else {

			if (Globals.background == 1) { // 1
				textureple1 = new Texture(canvas_road.getPle1(1,  Globals.game_width));
			}
			if (Globals.background == 2) { // 2
				textureple1 = new Texture(canvas_road.getPle1(2,  Globals.game_width));
			}
			if (Globals.background == 3) { // 3
				textureple1 = new Texture(canvas_road.getPle1(3,  Globals.game_width));
			}
			if (Globals.background == 4) { // 4
				textureple1 = new Texture(canvas_road.getPle1(4,  Globals.game_width));
			}

		}

		if (Globals.normal_ninja) { // normal

			if (Globals.background == 1) { // 1
				textureple2 = new Texture(canvas_road.getPle1(1, Globals.game_width));
			}
			if (Globals.background == 2) { // 2
				textureple2 = new Texture(canvas_road.getPle1(2, Globals.game_width));
			}
			if (Globals.background == 3) { // 3
				textureple2 = new Texture(canvas_road.getPle1(3, Globals.game_width));
			}
			if (Globals.background == 4) { // 4
				textureple2 = new Texture(canvas_road.getPle1(4, Globals.game_width));
			}

		} else {

			if (Globals.background == 1) { // 1
				textureple2 = new Texture(canvas_road.getPle1(1, Globals.game_width));
			}
			if (Globals.background == 2) { // 2
				textureple2 = new Texture(canvas_road.getPle1(2, Globals.game_width));
			}
			if (Globals.background == 3) { // 3
				textureple2 = new Texture(canvas_road.getPle1(3, Globals.game_width));
			}
			if (Globals.background == 4) { // 4
				textureple2 = new Texture(canvas_road.getPle1(4, Globals.game_width));
			}

		}

		if (Globals.normal_ninja) { // normal

			if (Globals.background == 1) {
				texturepllar3 = new Texture(canvas_road.getPllar3(1,true));
			}
			if (Globals.background == 2) {
				texturepllar3 = new Texture(canvas_road.getPllar3(2,true));
			}
			if (Globals.background == 3) {
				texturepllar3 = new Texture(canvas_road.getPllar3(3,true));
			}
			if (Globals.background == 4) {
				texturepllar3 = new Texture(canvas_road.getPllar3(4,true));
			}

		} else {

			if (Globals.background == 1) {
				texturepllar3 = new Texture(canvas_road.getPllar3(1,false));
			}
			if (Globals.background == 2) {
				texturepllar3 = new Texture(canvas_road.getPllar3(2,false));
			}
			if (Globals.background == 3) {
				texturepllar3 = new Texture(canvas_road.getPllar3(3,false));
			}
			if (Globals.background == 4) {
				texturepllar3 = new Texture(canvas_road.getPllar3(4,false));
			}
		}

		// The score sheet is made once and reused; update_score redraws the numbers on it.
		if (Globals.score_bitmap == null)

		{
			canvas_road.score_bitmap();

		}

		texturescore = new Texture(Globals.score_bitmap, false);

		if (Globals.background == 1) {
			texturepllar4 = new Texture(canvas_road.getPllar1(1, true));

		}
		if (Globals.background == 2) {
			texturepllar4 = new Texture(canvas_road.getPllar1(2, true));
		}
		if (Globals.background == 3) {
			texturepllar4 = new Texture(canvas_road.getPllar1(3, true));
		}
		if (Globals.background == 4) {
			texturepllar4 = new Texture(canvas_road.getPllar1(4, true));
		}

		if (Globals.background == 1) {
			texturepllar5 = new Texture(canvas_road.getPllar2(1));

		}
		if (Globals.background == 2) {
			texturepllar5 = new Texture(canvas_road.getPllar2(2));
		}
		if (Globals.background == 3) {
			texturepllar5 = new Texture(canvas_road.getPllar2(3));
		}
		if (Globals.background == 4) {
			texturepllar5 = new Texture(canvas_road.getPllar2(4));
		}


		// When the game is starting fresh or returning from a pause, a and b come from the first
		// tree, or from the current one after a game over, and the tree bitmap is redrawn before
		// its texture is made.
		if (!Globals.resume || Globals.presume_after_back_to_front) {

			if (Globals.gameover != true) {
				Globals.a = Globals.total_a.get(0);
				Globals.b = Globals.total_b.get(0);
			} else {
				Globals.a = Globals.total_a.get(Globals.cur_ab);
				Globals.b = Globals.total_b.get(Globals.cur_ab);
			}

			treecanvas.setTreeCanvas(Globals.a, Globals.b);

		}

		texturetree = new Texture(treecanvas.getTreeCanvas(), true);

		tshadow = new Texture(getBShadow());
		textureaddscore1 = new Texture(getBAddscore());
		textureaddscore2 = new Texture(getBAddscore());
		textureperfect = new Texture(getBPerfect());
		texdiamon = new Texture(Globals.diamon, false);

		// rebuild the diamond/fruit score bitmap
		canvas_road.create_bitmap_fruit_diamon();
		texture_score_diamon_fruit =new Texture(
				Globals.bitmap_score_diamon_fruit, false);

	}

	/**
	 * Initializes all sprites from the loaded textures.
	 */
	public void initSprites() {

		background.setBackground(Globals.sx, Globals.sy, Globals.sx / 2,
				Globals.sy / 2, texturebackground);

		pllar1.setPllar1(texturepllar1, Globals.pllar1_width,
			    Globals.pllar1_height,
				Globals.pllar1x, Globals.pllar1y, 2, 100L);
		pllar1.setAlpha(1.0f);

		pllar2.setPllar1(texturepllar2, Globals.pllar2_width,
				Globals.pllar2_height,
				Globals.pllar2x, Globals.pllar2y, 2, 100L);
		pllar2.setAlpha(1.0f);

		pllar3.setPllar3(texturepllar3, Globals.pllar3_width,
				Globals.pllar3_height,
				Globals.pllar3x, Globals.pllar3y, 7, 100L);

		// Frame k of pllar3 starts at pllar3_step * k and has the width of the k-th entry, so
		// frame changes pick both a new strip and a new pillar width.
		pllar3.setFrameData(0, Globals.pllar3_step * 0, 0, Globals.total_pllar3_width.get(0));
		pllar3.setFrameData(1, Globals.pllar3_step * 1, 0, Globals.total_pllar3_width.get(1));
		pllar3.setFrameData(2, Globals.pllar3_step * 2, 0, Globals.total_pllar3_width.get(2));
		pllar3.setFrameData(3, Globals.pllar3_step * 3, 0, Globals.total_pllar3_width.get(3));
		pllar3.setFrameData(4, Globals.pllar3_step * 4, 0, Globals.total_pllar3_width.get(4));
		pllar3.setFrameData(5, Globals.pllar3_step * 5, 0, Globals.total_pllar3_width.get(5));
		pllar3.setFrameData(6, Globals.pllar3_step * 6, 0, Globals.total_pllar3_width.get(6));

		pllar3.setAlpha(1.0f);
		pllar3.setFrame(Globals.pllar3frame);

		ple1.setPle(textureple1,  Globals.ple1_width,
				Globals.ple1_height, Globals.ple1x,
				Globals.ple1y, 1, 100L);
		ple1.setAlpha(1.0f);

		ple2.setPle(textureple2,  Globals.ple2_width,
				Globals.ple2_height, Globals.ple2x,
				Globals.ple2y, 1, 100L);
		ple2.setAlpha(1.0f);

		pllar4.setPllar1(texturepllar4, Globals.pllar4_width,
				Globals.pllar4_height,
				Globals.pllar4x, Globals.pllar4y, 2, 100L);
		pllar4.setAlpha(1.0f);


		pllar5.setPllar1(texturepllar5, Globals.pllar5_width,
				Globals.pllar5_height,
				Globals.pllar5x, Globals.pllar5y, 2, 100L);
		pllar5.setAlpha(1.0f);


		treegl.setTreeGl(texturetree, treecanvas.getwidth(),
				treecanvas.getheight(), Globals.treeglx, Globals.treegly,
				1, 100L);
		treegl.setAlpha(1.0f);

		Globals.tree_reset_resume = true;
		Globals.tree_clear_lock=true;

		// left
		fruit1.setFruit(texturefruit1, Globals.fruit_width / 5, Globals.fruit_height, 0, 0,
				5, 5L); 
		// The fruit sheet has five frames side by side: for fruit_width 250 they start at 0, 50,
		// 100, 150 and 200.
		fruit1.setFrameData(0, 0, 0);
		fruit1.setFrameData(1, Globals.fruit_width / 5, Globals.fruit_height);
		fruit1.setFrameData(2, Globals.fruit_width * 2 / 5, Globals.fruit_height);
		fruit1.setFrameData(3, Globals.fruit_width * 3 / 5, Globals.fruit_height);
		fruit1.setFrameData(4, Globals.fruit_width * 4 / 5, Globals.fruit_height);

		// right
		fruit2.setFruit(texturefruit2, Globals.fruit_width / 5, Globals.fruit_height,  0,
				0, 5, 5L); 
		fruit2.setFrameData(0, 0, 0);
		fruit2.setFrameData(1, Globals.fruit_width / 5, Globals.fruit_height);
		fruit2.setFrameData(2, Globals.fruit_width * 2 / 5, Globals.fruit_height);
		fruit2.setFrameData(3, Globals.fruit_width * 3 / 5, Globals.fruit_height);
		fruit2.setFrameData(4, Globals.fruit_width * 4 / 5, Globals.fruit_height);

		diamon.setDiamon(texdiamon, Globals.diamon_width / 5,
				Globals.diamon_height, Globals.diamonX,
				Globals.diamonY, 5, 100L);
		diamon.setFrameData(0, 0, 0);
		diamon.setFrameData(1, Globals.diamon_width / 5, 0);
		diamon.setFrameData(2, Globals.diamon_width * 2 / 5, 0);
		diamon.setFrameData(3, Globals.diamon_width * 3 / 5, 0);
		diamon.setFrameData(4, Globals.diamon_width * 4 / 5, 0);

		diamon.setAlpha(1.0f);

		// The counter sits near the right edge, its centre three fifths of its width left of sx,
		// and half its height down from the top; its six frames lie in one row.
		score_diamon_fruit.setScore_diamon(texture_score_diamon_fruit, Globals.diamon_fruit_width,
				Globals.diamon_fruit_height, Globals.sx - Globals.diamon_fruit_width * 3 / 5,
				Globals.diamon_fruit_height / 2, 6,100L);

		score_diamon_fruit.setFrameData(0, 0, 0);
		score_diamon_fruit.setFrameData(1, Globals.diamon_fruit_width * 1, 0);
		score_diamon_fruit.setFrameData(2, Globals.diamon_fruit_width * 2, 0);
		score_diamon_fruit.setFrameData(3, Globals.diamon_fruit_width * 3, 0);
		score_diamon_fruit.setFrameData(4, Globals.diamon_fruit_width * 4, 0);
		score_diamon_fruit.setFrameData(5, Globals.diamon_fruit_width * 5, 0);
		score_diamon_fruit.setFrame(0);
		score_diamon_fruit.setAlpha(1.0f);


		// The score sprite shows one grid cell at a time, centred at sx/2 and a quarter of sy
		// down; frames 0 to 10 match the cells drawn by update_score.
		score.setScore(texturescore, Globals.score_step_width, Globals.score_step_height,
				Globals.sx / 2, Globals.sy / 4, 12,20L);

		score.setFrameData(0, Globals.score_step_width * 0, 0);
		score.setFrameData(1, Globals.score_step_width * 1, 0);
		score.setFrameData(2, Globals.score_step_width * 2, 0);
		score.setFrameData(3, Globals.score_step_width * 3, 0);
		score.setFrameData(4, Globals.score_step_width * 4, 0);
		score.setFrameData(5, Globals.score_step_width * 5, 0);
		score.setFrameData(6, Globals.score_step_width * 0, Globals.score_step_height);
		score.setFrameData(7, Globals.score_step_width * 1, Globals.score_step_height);
		score.setFrameData(8, Globals.score_step_width * 2, Globals.score_step_height);
		score.setFrameData(9, Globals.score_step_width * 3, Globals.score_step_height);
		score.setFrameData(10, Globals.score_step_width * 4, Globals.score_step_height);

		score.setAlpha(1.0f);

		frontcloud1.setFrontCloud(Globals.frontcloud_width, Globals.sy / 8,
				Globals.frontcloud1x, Globals.sy / 16, texturefrontcloud1);

		frontcloud2.setFrontCloud(Globals.frontcloud_width, Globals.sy / 8,
				Globals.frontcloud2x, Globals.sy / 16, texturefrontcloud2);

		backcloud1.setBackCloud(Globals.frontcloud_width, Globals.sy / 8,
				Globals.backcloud1x, Globals.sy / 16, texturebackcloud1);

		backcloud2.setBackCloud(Globals.frontcloud_width, Globals.sy / 8,
				Globals.backcloud2x, Globals.sy / 16, texturebackcloud2);


		// The runner sheet has 40 frames in 4 rows of 10: frame i starts at (run_width * (i % 10),
		// run_height * (i / 10)), so with 100 by 120 frames, frame 23 starts at (300, 240).
		Globals.runner.setRunner(texturerunner, Globals.run_width, Globals.run_height, Globals.ninjaX,
				Globals.ninjaY, 40, 400L);

		Globals.runner.setFrameData(0, 0, 0); // [0]
		Globals.runner.setFrameData(1, Globals.run_width * 1, 0);
		Globals.runner.setFrameData(2, Globals.run_width * 2, 0);
		Globals.runner.setFrameData(3, Globals.run_width * 3, 0);
		Globals.runner.setFrameData(4, Globals.run_width * 4, 0);
		Globals.runner.setFrameData(5, Globals.run_width * 5, 0);
		Globals.runner.setFrameData(6, Globals.run_width * 6, 0);
		Globals.runner.setFrameData(7, Globals.run_width * 7, 0);
		Globals.runner.setFrameData(8, Globals.run_width * 8, 0);
		Globals.runner.setFrameData(9, Globals.run_width * 9, 0);

		Globals.runner.setFrameData(10, 0, Globals.run_height); // [1]
		Globals.runner.setFrameData(11, Globals.run_width * 1, Globals.run_height);
		Globals.runner.setFrameData(12, Globals.run_width * 2, Globals.run_height);
		Globals.runner.setFrameData(13, Globals.run_width * 3, Globals.run_height);
		Globals.runner.setFrameData(14, Globals.run_width * 4, Globals.run_height);
		Globals.runner.setFrameData(15, Globals.run_width * 5, Globals.run_height);
		Globals.runner.setFrameData(16, Globals.run_width * 6, Globals.run_height);
		Globals.runner.setFrameData(17, Globals.run_width * 7, Globals.run_height);
		Globals.runner.setFrameData(18, Globals.run_width * 8, Globals.run_height);
		Globals.runner.setFrameData(19, Globals.run_width * 9, Globals.run_height);

		Globals.runner.setFrameData(20, 0, Globals.run_height * 2); // [2]
		Globals.runner.setFrameData(21, Globals.run_width * 1, Globals.run_height * 2);
		Globals.runner.setFrameData(22, Globals.run_width * 2, Globals.run_height * 2);
		Globals.runner.setFrameData(23, Globals.run_width * 3, Globals.run_height * 2);
		Globals.runner.setFrameData(24, Globals.run_width * 4, Globals.run_height * 2);
		Globals.runner.setFrameData(25, Globals.run_width * 5, Globals.run_height * 2);
		Globals.runner.setFrameData(26, Globals.run_width * 6, Globals.run_height * 2);
		Globals.runner.setFrameData(27, Globals.run_width * 7, Globals.run_height * 2);
		Globals.runner.setFrameData(28, Globals.run_width * 8, Globals.run_height * 2);
		Globals.runner.setFrameData(29, Globals.run_width * 9, Globals.run_height * 2);


		Globals.runner.setFrameData(30, 0, Globals.run_height * 3); // [3]
		Globals.runner.setFrameData(31, Globals.run_width * 1, Globals.run_height * 3);
		Globals.runner.setFrameData(32, Globals.run_width * 2, Globals.run_height * 3);
		Globals.runner.setFrameData(33, Globals.run_width * 3, Globals.run_height * 3);
		Globals.runner.setFrameData(34, Globals.run_width * 4, Globals.run_height * 3);
		Globals.runner.setFrameData(35, Globals.run_width * 5, Globals.run_height * 3);
		Globals.runner.setFrameData(36, Globals.run_width * 6, Globals.run_height * 3);
		Globals.runner.setFrameData(37, Globals.run_width * 7, Globals.run_height * 3);
		Globals.runner.setFrameData(38, Globals.run_width * 8, Globals.run_height * 3);
		Globals.runner.setFrameData(39, Globals.run_width * 9, Globals.run_height * 3);
		

		Globals.runner.setFrame(0);
		Globals.runner.setAlpha(1.0f);

		// The towel sheet uses the runner's frame size with 30 frames in 3 rows of 10, so its
		// frames line up with the first three runner rows.
		towel.setTowel(toweltexture, Globals.run_width, Globals.run_height,
			 Globals.ninjaX, Globals.ninjaY,	30); 

		towel.setFrameData(0, 0, 0); // [0]
		towel.setFrameData(1, Globals.run_width * 1, 0);
		towel.setFrameData(2, Globals.run_width * 2, 0);
		towel.setFrameData(3, Globals.run_width * 3, 0);
		towel.setFrameData(4, Globals.run_width * 4, 0);
		towel.setFrameData(5, Globals.run_width * 5, 0);
		towel.setFrameData(6, Globals.run_width * 6, 0);
		towel.setFrameData(7, Globals.run_width * 7, 0);
		towel.setFrameData(8, Globals.run_width * 8, 0);
		towel.setFrameData(9, Globals.run_width * 9, 0);

		towel.setFrameData(10, 0, Globals.run_height); // [1]
		towel.setFrameData(11, Globals.run_width * 1, Globals.run_height);
		towel.setFrameData(12, Globals.run_width * 2, Globals.run_height);
		towel.setFrameData(13, Globals.run_width * 3, Globals.run_height);
		towel.setFrameData(14, Globals.run_width * 4, Globals.run_height);
		towel.setFrameData(15, Globals.run_width * 5, Globals.run_height);
		towel.setFrameData(16, Globals.run_width * 6, Globals.run_height);
		towel.setFrameData(17, Globals.run_width * 7, Globals.run_height);
		towel.setFrameData(18, Globals.run_width * 8, Globals.run_height);
		towel.setFrameData(19, Globals.run_width * 9, Globals.run_height);

		towel.setFrameData(20, 0, Globals.run_height * 2); // [2]
		towel.setFrameData(21, Globals.run_width * 1, Globals.run_height * 2);
		towel.setFrameData(22, Globals.run_width * 2, Globals.run_height * 2);
		towel.setFrameData(23, Globals.run_width * 3, Globals.run_height * 2);
		towel.setFrameData(24, Globals.run_width * 4, Globals.run_height * 2);
		towel.setFrameData(25, Globals.run_width * 5, Globals.run_height * 2);
		towel.setFrameData(26, Globals.run_width * 6, Globals.run_height * 2);
		towel.setFrameData(27, Globals.run_width * 7, Globals.run_height * 2);
		towel.setFrameData(28, Globals.run_width * 8, Globals.run_height * 2);

		towel.setFrameData(29, Globals.run_width * 9, Globals.run_height * 2);

		towel.setAlpha(1.0f);

		// The shadow goes under the centre of the runner's visible part: the sprite's left edge
		// plus run_left plus half of run_rwidth, on the ground line with half the top colour band
		// added.
		shadow.setShadow(tshadow.width, tshadow.height, (int) ( Globals.runner.getX()
												- Globals.run_width / 2 + Globals.run_left + Globals.run_rwidth / 2.0f),
												Globals.sy * 3 / 4  + getResources().getDimensionPixelSize(R.dimen.ple_top_color) / 2, tshadow);

		shadow.setalpha(0.5f);

		trail.createshader();

		// The +1 and perfect sprites start fully transparent and show only when other code raises
		// their alpha.
		addscore1.setAddscore(textureaddscore1.width, textureaddscore1.height, Globals.addscore1x,
				Globals.addscore1y, textureaddscore1);
		addscore1.setalpha(0f);

		addscore2.setAddscore(textureaddscore2.width, textureaddscore2.height,  Globals.addscore2x,
				Globals.addscore2y, textureaddscore2);
		addscore2.setalpha(0f);

		perfect.setPerfect(textureperfect.width, textureperfect.height, (Globals.sx / 2), (Globals.sy / 2), textureperfect);
		perfect.setalpha(0f);

		// On a fresh start every animation goes back to frame 0, both fruits become takeable and
		// the tree and fruits are placed at the first pillar position.
		if (Globals.resume != true) {

			pllar3.setFrame(0);
			score.setFrame(0);
			Globals.runner.setFrame(0);
			towel.setFrame(0);
			Globals.fruit2 = false;
			Globals.fruit1 = false;

			fruit1.setFrame(0);
			fruit2.setFrame(0);

			treegl.setPos(Globals.pllar3_first_tmp_x - Globals.tree_RootX );

			// Centres the tree on y so 90 percent of its height rises above the line at sy*3/4
			// plus a quarter of the platform height.
			treegl.setPosY(Globals.sy * 3 / 4 + Globals.ple1_height / 4 - (TreeCanvas.height - 0.1f * TreeCanvas.height) / 2);

			fruit1.setPos(TreeCanvas.fruit1X + Pllar3.x - Globals.tree_RootX - Globals.tree_rwidth / 2, Globals.sy * 3 / 4
					+ Globals.ple1_height / 4 - TreeCanvas.height / 2
					- TreeCanvas.height / 2 + TreeCanvas.fruit1Y + Globals.fruit_height / 2);
			fruit1.setAlpha(1.0f);

			addscore1.setalpha(0.0f);
			addscore1.alphalock = false;

			fruit2.setPos(TreeCanvas.fruit2X + Pllar3.x - Globals.tree_RootX - Globals.tree_rwidth / 2, Globals.sy * 3 / 4
					+ Globals.ple1_height / 4 - TreeCanvas.height / 2
					- TreeCanvas.height / 2 + TreeCanvas.fruit2Y + Globals.fruit_height / 2);
			fruit2.setAlpha(1.0f);

			addscore2.setalpha(0.0f);
			addscore2.alphalock = false;

		}
	}

	/**
	 * Draws "+1" in the background's colour at a third of the score text size into a bitmap twice
	 * the text bounds, starting at half the text width so it sits centred: bounds of 30 by 20 give
	 * a 60 by 40 bitmap with the baseline at 20. A background outside 1 to 4 keeps Paint's default
	 * black.
	 */
	private Bitmap getBAddscore() {



		Paint paint = new Paint();

		if (Globals.background == 1)
			paint.setColor(Color.rgb(38,34,53));
		if (Globals.background == 2)
			paint.setColor(Color.rgb(229,155,36));
		if (Globals.background == 3)
			paint.setColor(Color.rgb(100,30,45));
		if (Globals.background == 4)
			paint.setColor(Color.rgb(254,188,57));

		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setDither(true);

		paint.setTextSize(Globals.score_text_size/3);

		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));

		Rect bounds = new Rect();
		paint.getTextBounds("+1", 0, "+1".length(), bounds);

		Bitmap output = Bitmap.createBitmap(bounds.width() * 2, bounds.height()
				* 2, Bitmap.Config.ARGB_8888);

		// The same doubled size is passed to the score sprite each time this bitmap is built.
		score.updateDimension(bounds.width() * 2, bounds.height()
				* 2);

		Canvas canvas = new Canvas(output);

		canvas.drawARGB(0, 0, 0, 0);

		canvas.drawText("+1", bounds.width() / 2, bounds.height(), paint);

		return output;

	}

	/**
	 * Same layout as getBAddscore but with "ok..!!"; its bitmap also sets the score sprite's
	 * dimension to its own doubled size.
	 */
	private Bitmap getBPerfect() {

		Paint paint = new Paint();

		if (Globals.background == 1) {
			paint.setColor(Color.rgb(38,34,53));
		}

		if (Globals.background == 2) {
			paint.setColor(Color.rgb(229,155,36));}
		if (Globals.background == 3) {
			paint.setColor(Color.rgb(100,30,45));}
		if (Globals.background == 4) {
			paint.setColor(Color.rgb(254,188,57));}

		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(0f);

		paint.setTextSize(Globals.score_text_size/3);

		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));

		paint.setStyle(Paint.Style.FILL);

		paint.setStrokeWidth(0f);

		Rect bounds = new Rect();
		String sText = "ok..!!";
		paint.getTextBounds(sText, 0, sText.length(), bounds);

		Bitmap output = Bitmap.createBitmap(bounds.width() * 2, bounds.height()
				* 2, Bitmap.Config.ARGB_8888);
		score.updateDimension(bounds.width() * 2, bounds.height()
				* 2);

		Canvas canvas = new Canvas(output);

		canvas.drawARGB(0, 0, 0, 0);

		canvas.drawText(sText, bounds.width() / 2, bounds.height(), paint);

		return output;

	}


	/**
	 * Builds the same "ok..!!" bitmap as getBPerfect, with the same colour, size and doubled
	 * bounds.
	 */
	private Bitmap get_diamon_score() {

		Paint paint = new Paint();

		if (Globals.background == 1)
			paint.setColor(Color.rgb(38,34,53));
		if (Globals.background == 2)
			paint.setColor(Color.rgb(229,155,36));
		if (Globals.background == 3)
			paint.setColor(Color.rgb(100,30,45));
		if (Globals.background == 4)
			paint.setColor(Color.rgb(254,188,57));

		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(0f);

		paint.setTextSize(Globals.score_text_size/3);

		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));

		paint.setStyle(Paint.Style.FILL);

		paint.setStrokeWidth(0f);

		Rect bounds = new Rect();
		String sText = "ok..!!";
		paint.getTextBounds(sText, 0, sText.length(), bounds);

		Bitmap output = Bitmap.createBitmap(bounds.width() * 2, bounds.height()
				* 2, Bitmap.Config.ARGB_8888);
		score.updateDimension(bounds.width() * 2, bounds.height()
				* 2);

		Canvas canvas = new Canvas(output);

		canvas.drawARGB(0, 0, 0, 0);

		canvas.drawText(sText, bounds.width() / 2, bounds.height(), paint);

		return output;

	}

	/**
	 * The bitmap width is twice run_rwidth rounded up and the oval is run_rwidth wide and centred:
	 * run_rwidth 41.3 gives halfWidth 42, an 84 px bitmap and an oval from 21.35 to 62.65.
	 */
	private Bitmap getBShadow() {

		int halfWidth = (int) Math.ceil(Globals.run_rwidth);
		int height = getResources().getDimensionPixelSize(R.dimen.runner_shadow_height);

		Bitmap output = Bitmap.createBitmap(halfWidth * 2, height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();

		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
		RectF oval = new RectF(halfWidth - Globals.run_rwidth / 2.0f, 0, halfWidth
				+ Globals.run_rwidth / 2.0f, height);

		canvas.drawOval(oval, paint);

		return output;
	}

}
