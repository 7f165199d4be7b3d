/*
 * Loads saved progress from the "Sprint" shared preferences into the static Globals holder. It
 * then derives every device-dependent size (game area, pillars, runner, fruit, diamond, score
 * cells) from physical millimetres and the screen size, and pre-renders the bitmaps and frame
 * animations the game draws from. All of this runs synchronously in onCreate, and the order of
 * steps matters: sizes feed the width tables, and the tables and sizes feed the animation
 * builders. ninja_home_big and ninja_home_big_big each overwrite Globals.game_width, game_height,
 * run_width and run_height while they work. After SPLASH_TIME_OUT milliseconds a posted Runnable
 * switches the shared globals back to their small-mode values, starts Sprint with no transition
 * animation and finishes this activity.
 */
package evlara.agritelecom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * Every result computed here is written to static fields of Globals, so it stays reachable after
 * this activity instance is destroyed; the instance itself keeps only the fields below.
 */
public class SplashScreen extends Activity {
	
	/** Variable */
	private static int SPLASH_TIME_OUT = 2000;
	/**
	 * Random source for two things: the total_limit_starttime list and the starting ple1/ple2
	 * widths.
	 */
	private Random rn = new Random();
	/**
	 * Sprite sheet chosen by ninja_type in onCreate. ninja_home_big, ninja_home_big_big and
	 * ninja_home_small each scale it into their own copy; onDestroy drops the reference.
	 */
	private Bitmap runner;

	private boolean navigationBarVisibility = false;

	/**
	 * Does all setup in one pass on the main thread before the delayed hand-off, so any size a
	 * later step needs must be assigned earlier in this method.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		Globals.resetsplashscreen();
		// -----------------------------------------------------
		SharedPreferences save = getApplication().getSharedPreferences("Sprint",
				Context.MODE_PRIVATE);

		// Missing keys fall back to defaults: both counters start at 0 on a fresh install.
		Globals.score_diamon = save.getInt("score_diamon", 0);
		Globals.score_fruit = save.getInt("score_fruit", 0);

		// ninja_type defaults to 1, which selects R.drawable.ninja below and the towel-overlay
		// animation path in the three builders; ninja_number_open defaults to 1 as well.
		Globals.ninja_type = save.getInt("ninja_type", 1);
		Globals.ninja_number_open = save.getInt("ninja_number_open",1);
		Globals.hscore = save.getInt("score",0);

		// Unlock flags default to false, except the three door1p0 flags below, which default to
		// true.
		Globals.panda_open = save.getBoolean("panda_open",false);
		Globals.penguin_open = save.getBoolean("penguin_open",false);
		Globals.robot_open = save.getBoolean("robot_open",false);
		Globals.girl_open = save.getBoolean("girl_open",false);
		Globals.iron_open = save.getBoolean("iron_open",false);
		Globals.primitive_open = save.getBoolean("primitive_open",false);
		Globals.police_open = save.getBoolean("police_open",false);
		Globals.noad = save.getBoolean("noad",false);
		Globals.door = save.getString("door","");
		Globals.door1p0open = save.getBoolean("door1p0open",true);
		Globals.door1p0soeasyopen = save.getBoolean("door1p0soeasyopen",true);
		Globals.door1p0easyopen = save.getBoolean("door1p0easyopen",true);
		Globals.door1p1open = save.getBoolean("door1p1open",false);

		// -----------------------------------------------------
		if(Globals.total_limit_starttime == null){
			// The list is built only while Globals holds none, so a second pass through this
			// activity in the same process keeps the earlier values.
			Globals.total_limit_starttime = new ArrayList<Long>();
			// Builds 125 entries; rn.nextInt(10) returns 0..9, so each entry lies in 240..249.
			for(int i=0; i<125; i++){
				long num = 240 + rn.nextInt(10);
				int j = 0;
				// From the second entry on, the value is redrawn while it equals the previous
				// entry, so neighbours differ. j caps this at 100 retries, after which a repeat is
				// kept; with 10 possible values the chance of 100 straight matches is 1 in 10^100.
				if(i!=0){
					while(num==Globals.total_limit_starttime.get(i-1)){
						num = 240 + rn.nextInt(10);
						j++;
						if(j==100) { break;}
					}
				}

				Globals.total_limit_starttime.add(num);
			}
			save.edit();
		}

		// getDimensionPixelSize converts the dimen resource to whole pixels for this screen.
		Globals.ple_top_color = getResources().getDimensionPixelSize(R.dimen.ple_top_color); // Chiều cao viền trên của trụ

		// Load hình nhân vật
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inScaled set, decodeResource scales the drawable from its resource density folder
		// to the device density before the builders rescale it again.
		options.inScaled = true;

		// Values 1 to 8 each select a sheet; any other value loads no sheet, and runner stays as
		// it was.
		if(Globals.ninja_type==1){
			runner = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ninja, options);
		}else if(Globals.ninja_type==2){
			runner = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.panda, options);
		}else if(Globals.ninja_type==3){
			runner = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.penguin, options);
		}else if(Globals.ninja_type==4){
			runner = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.robot, options);
		}else if(Globals.ninja_type==5){
			runner = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.primitive, options);
		}else if(Globals.ninja_type==6){
			runner = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.iron, options);
		}else if(Globals.ninja_type==7){
			runner = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.primitive, options);
		}else if(Globals.ninja_type==8){
			runner = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.police, options);
		}

		Globals.release();

		// The isTablet resource picks between two size sets, and every tablet figure is exactly
		// double the phone one (0.3125 vs 0.15625 mm speed, 150 vs 75 mm width, 100 vs 50 mm
		// height). Sizes and speeds are given in millimetres, so the game area keeps its physical
		// size across densities.
		if (!getResources().getBoolean(R.bool.isTablet)) {
			Globals.game_speed_small = convertMmToPixel(0.15625f, this);
			Globals.game_speed_big = convertMmToPixel(0.20833333f, this);
			Globals.game_speed_big_big = convertMmToPixel(0.25f,this);
			// game_width and game_width_small start out equal. ninja_home_big and
			// ninja_home_big_big overwrite game_width later, and the delayed Runnable copies
			// game_width_small back. Example: at 160 dpi horizontally, 75 mm gives 75 * 160 / 25.4
			// = 472.4, cast to 472 px.
			Globals.game_width_small = Globals.game_width =  (int)  convertMmToPixel(75, this);
			Globals.game_width_big =(int)  convertMmToPixel(85, this);
			Globals.game_width_big_big =(int)  convertMmToPixel(85, this);

			Globals.game_height_small = Globals.game_height=(int)  convertMmToPixel(50, this);
			// big and big_big share the 85 mm width but differ in height (60 vs 70 mm), so only
			// their height-derived values (runner size, b table) differ.
			Globals.game_height_big =(int)  convertMmToPixel(60, this);
			Globals.game_height_big_big =(int)  convertMmToPixel(70, this);
			Globals.device_phone = true;
		} else {
			Globals.game_speed_small = convertMmToPixel((float)(0.3125),this);
			Globals.game_speed_big = convertMmToPixel((float)(0.41666666),this);
			Globals.game_speed_big_big = convertMmToPixel((float)(0.5),this);
			Globals.game_width_small = Globals.game_width = (int)convertMmToPixel(150, this);
			Globals.game_width_big = (int)convertMmToPixel(170, this);
			Globals.game_width_big_big = (int)convertMmToPixel(170, this);
			Globals.game_height_small = Globals.game_height =(int)convertMmToPixel(100, this);
			Globals.game_height_big = (int)convertMmToPixel(120, this);
			Globals.game_height_big_big = (int)convertMmToPixel(140, this);
			Globals.device_phone = false;
		}

		// Lấy kích thước màn hình
		Point size = new Point();
		// On API level HONEYCOMB and above, the display size is read into a Point; older platforms
		// use the Display width and height getters.
		WindowManager w = getWindowManager();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			w.getDefaultDisplay().getSize(size);
			Globals.sx = size.x;
			Globals.sy = size.y;
		} else {
			Display d = w.getDefaultDisplay();
			Globals.sx = d.getWidth();
			Globals.sy = d.getHeight();
		}
		Globals.pllar_over_ple = getResources().getDimensionPixelSize(R.dimen.pllar_over_ple); // Chiều cao trụ ở trên chiều cao trục

		// Works out to 0.1 whenever sx divides by 20: sx = 1080 gives (54 * 2) / 1080 = 0.1.
		Globals.distance_color_role = 1.0f * (Globals.sx / 20) * 2.0f / Globals.sx;

		// Both ple heights come from one dimen, so pllar1_height and pllar4_height below come out
		// equal.
		Globals.ple1_height = Globals.ple2_height = getResources().getDimensionPixelSize(R.dimen.ple_height); // Chiều cao trụ
		if(Globals.device_phone){
			// Both pillar widths use the same millimetre value; the tablet value is double the
			// phone value.
			Globals.pllar1_width_small = Globals.pllar1_width =  (int)convertMmToPixel(13.157895f,this); // Rộng trụ
			Globals.pllar1_width_big = (int)convertMmToPixel(13.157895f,this);
		}else{
			Globals.pllar1_width_small = Globals.pllar1_width =  (int)convertMmToPixel(26.31579f,this); // Rộng trụ
			Globals.pllar1_width_big = (int)convertMmToPixel(26.31579f,this);
		}

		// Odd pixel widths are bumped up by one, e.g. 83 becomes 84, so both widths end up even.
		if( Globals.pllar1_width%2 != 0) Globals.pllar1_width++;
		if( Globals.pllar1_width_big %2 != 0) Globals.pllar1_width_big ++;

		// Pillar 1 fills a quarter of the screen height minus the ple strip: sy = 1920 with a 40
		// px ple gives 480 - 40 = 440.
		Globals.pllar1_height = Globals.sy / 4 - Globals.ple1_height;

		// Keeps about three fifths of pllar1_width, then the next line rounds the result up to an
		// even width.
		Globals.pllar2_width =  Globals.pllar1_width - Globals.pllar1_width * 2 / 5;
		if( Globals.pllar2_width%2 != 0) Globals.pllar2_width++;

		Globals.pllar2_height = Globals.pllar1_height;

		// Unlike pillars 1, 2, 4 and 5, pllar3 takes the full quarter height with no ple
		// subtracted.
		Globals.pllar3_height = Globals.sy / 4;

		Globals.pllar4_width = Globals.pllar1_width;
		Globals.pllar4_height = Globals.sy / 4 - Globals.ple2_height;

		Globals.pllar5_width =  Globals.pllar2_width;
		Globals.pllar5_height = Globals.pllar4_height;

		// nextInt(game_width / 4) returns 0..game_width/4 - 1, so each width falls between one
		// half and just under three quarters of game_width: with game_width 472 that is 236 +
		// 0..117, i.e. 236..353. nextInt throws IllegalArgumentException if game_width / 4 is 0.
		Globals.ple1_width =  Globals.game_width / 2 + rn.nextInt(Globals.game_width / 4); // Rộng của ple đầu, ngẫu nhiên
		Globals.ple2_width =  Globals.game_width / 2 + rn.nextInt(Globals.game_width / 4);
		// Uses whatever run_rwidth Globals holds at this moment; the delayed Runnable later
		// overwrites perfect_width with perfect_width_small.
		Globals.perfect_width = Globals.run_rwidth * 3f/2f;

		Globals.ratio = Globals.sx / Globals.sy;
		Globals.centerY = Globals.sy / 4;

		// The cast truncates the density factor: 1.5 becomes 1 and 2.625 becomes 2.
		Globals.density = (int) getResources().getDisplayMetrics().density;
		Globals.run_status = 1;

		// Integer division: a 472 px game width gives 11 px.
		Globals.min_distance = Globals.game_width / 40; // Khoảng cách tối thiểu giữa 2 trụ khi random

		// fruit_width is six fruit heights wide; create_bitmap_fruit_diamon later keeps only its
		// first fifth. diamon_width is computed from fruit_height, which equals diamon_height, so
		// the diamond size matches the fruit size.
		Globals.fruit_height = Globals.game_height / 5;
		Globals.fruit_width =  Globals.fruit_height * 6;
		Globals.diamon_height = Globals.game_height / 5;
		Globals.diamon_width =  Globals.fruit_height * 6;

		Globals.cloudwidth = Globals.sx;
		Globals.cloudheight = Globals.sy / 8;

		Globals.score_text_size = getResources().getDimensionPixelSize(R.dimen.score_level_1);
		// Each brick is a seventh of the pillar width, e.g. 84 / 7 = 12.
		Globals.brick_width_small = Globals.brick_width = Globals.pllar1_width / 7;
		Globals.brick_width_big = Globals.pllar1_width_big /7;

		// Must run before the branch below, because that branch reads the notscale_ninja flag set
		// here.
		ScaleorNor();

		if(!Globals.notscale_ninja){
			// Runner height is game_height_small / 7.5, and width keeps the 180:144 (1.25) ratio.
			// Example: game_height_small 300 gives height 40 and width 50. rwidth is then 50 *
			// 46.85 / 180 = 13.01, and the step is (int)(7 * 13.01) = 91.
			Globals.run_height_small = (int) (Globals.game_height_small/ 7.5f);
			Globals.run_width_small = Globals.run_height_small * 180 / 144;
			Globals.run_rwidth_small = Globals.run_width_small * 46.85f / 180.0f;
			Globals.run_left_small = Globals.run_width_small * 68.9f / 180.0f;
			Globals.run_right_small = Globals.run_width_small * 64.25f / 180.0f;
			Globals.perfect_width_small = Globals.run_rwidth_small * 3f/2f;
			Globals.pllar3_small_step = (int)(7f * Globals.run_rwidth_small);
			// Forces the step odd: 91 stays as it is, 90 would become 91.
			if( Globals.pllar3_small_step%2 == 0 ) Globals.pllar3_small_step++;
		}else{
			// On high-density screens the fixed 80x64 runner size replaces the computed one. The
			// fractions below are then taken from that fixed width: 80 * 46.85 / 180 = 20.8.
			Globals.ninjasm = runner;
			Globals.run_height_small = 64;
			Globals.run_width_small = 80;

			Globals.run_rwidth_small = Globals.run_width_small * 46.85f / 180.0f;
			Globals.run_left_small = Globals.run_width_small * 68.9f / 180.0f;
			Globals.run_right_small = Globals.run_width_small * 64.25f / 180.0f;
			Globals.perfect_width_small = Globals.run_rwidth_small * 3f/2f;
			Globals.pllar3_small_step =  (int)(7f * Globals.run_rwidth_small);
			if( Globals.pllar3_small_step%2 == 0 ) Globals.pllar3_small_step++;
		}

		// Seven candidate pillar-3 widths, in descending half-steps of run_rwidth from 5.5 to 2.5
		// times it. The delayed Runnable clones this list into total_pllar3_width and uses entry
		// 0.
		Globals.total_pllar3_width_small = new ArrayList<Float>();

		Globals.total_pllar3_width_small.add(11f * Globals.run_rwidth_small /2f);
		Globals.total_pllar3_width_small.add(10f * Globals.run_rwidth_small / 2f);
		Globals.total_pllar3_width_small.add(9f * Globals.run_rwidth_small / 2f);
		Globals.total_pllar3_width_small.add(4f * Globals.run_rwidth_small);
		Globals.total_pllar3_width_small.add(7f * Globals.run_rwidth_small / 2f);
		Globals.total_pllar3_width_small.add(3f * Globals.run_rwidth_small);
		Globals.total_pllar3_width_small.add(5f * Globals.run_rwidth_small / 2f);

		// Adds 1 to any entry that is not an exact even number: 72.0 stays, while 71.5 becomes
		// 72.5.
		for(int i=0; i<Globals.total_pllar3_width_small.size(); i++)
		{
			if(Globals.total_pllar3_width_small.get(i) % 2!=0) Globals.total_pllar3_width_small.set(i, Globals.total_pllar3_width_small.get(i) + 1);
		}

		//Big Ninja
		Globals.run_height_big = (int) (Globals.game_height_big/ 7.5f);
		// Same derivation as the small runner, from game_height_big: a 378 px height gives 50 px
		// tall and 62 px wide, since 50 * 180 / 144 = 62.5 is truncated.
		Globals.run_width_big = Globals.run_height_big * 180 / 144;
		Globals.run_rwidth_big = Globals.run_width_big * 46.85f / 180.0f;
		Globals.run_left_big = Globals.run_width_big * 68.9f / 180.0f;
		Globals.run_right_big = Globals.run_width_big * 64.25f / 180.0f;
		Globals.perfect_width_big = Globals.run_rwidth_big * 3f/2f;
		Globals.pllar3_big_step = (int)(7f * Globals.run_rwidth_big);
		if( Globals.pllar3_big_step%2 == 0 ) Globals.pllar3_big_step++;

		Globals.total_pllar3_width_big = new ArrayList<Float>();
		Globals.total_pllar3_width_big.add(11f * Globals.run_rwidth_big/2f);
		Globals.total_pllar3_width_big.add(5f * Globals.run_rwidth_big);
		Globals.total_pllar3_width_big.add(9f  * Globals.run_rwidth_big / 2f);
		Globals.total_pllar3_width_big.add(4f  * Globals.run_rwidth_big);
		Globals.total_pllar3_width_big.add(7f * Globals.run_rwidth_big / 2f);
		Globals.total_pllar3_width_big.add(3f  * Globals.run_rwidth_big);
		Globals.total_pllar3_width_big.add(5f * Globals.run_rwidth_big / 2f);

		for(int i=0; i<Globals.total_pllar3_width_big.size(); i++)
		{
			if(Globals.total_pllar3_width_big.get(i)%2 !=0) Globals.total_pllar3_width_big.set(i, Globals.total_pllar3_width_big.get(i) +1);
		}

		//Big Big Ninja
		Globals.run_height_big_big = (int) (Globals.game_height_big_big/ 7.5f);
		// Same derivation again, from game_height_big_big.
		Globals.run_width_big_big = Globals.run_height_big_big * 180 / 144;
		Globals.run_rwidth_big_big = Globals.run_width_big_big * 46.85f / 180.0f;
		Globals.run_left_big_big = Globals.run_width_big_big * 68.9f / 180.0f;
		Globals.run_right_big_big = Globals.run_width_big_big * 64.25f / 180.0f;
		Globals.perfect_width_big_big = Globals.run_rwidth_big_big * 3f/2f;
		Globals.pllar3_big_big_step = (int)(7f * Globals.run_rwidth_big_big);
		if( Globals.pllar3_big_big_step%2 == 0 ) Globals.pllar3_big_big_step++;

		Globals.total_pllar3_width_big_big = new ArrayList<Float>();
		Globals.total_pllar3_width_big_big.add(11f * Globals.run_rwidth_big_big/2f);
		Globals.total_pllar3_width_big_big.add(5f * Globals.run_rwidth_big_big);
		Globals.total_pllar3_width_big_big.add(9f  * Globals.run_rwidth_big_big / 2f);
		Globals.total_pllar3_width_big_big.add(4f  * Globals.run_rwidth_big_big);
		Globals.total_pllar3_width_big_big.add(7f * Globals.run_rwidth_big_big / 2f);
		Globals.total_pllar3_width_big_big.add(3f  * Globals.run_rwidth_big_big);
		Globals.total_pllar3_width_big_big.add(5f * Globals.run_rwidth_big_big / 2f);

		for(int i=0; i<Globals.total_pllar3_width_big_big.size(); i++)
		{
			if(Globals.total_pllar3_width_big_big.get(i)%2 !=0) Globals.total_pllar3_width_big_big.set(i, Globals.total_pllar3_width_big_big.get(i) +1);
		}

		// Paired tables: entry i of total_a_big is a fraction of the game width and entry i of
		// total_b_big is a fraction of the game height, so both lists must keep the same length
		// (eight) and order. Example: game_width_big 535 gives a first a of 535 / 7 = 76.4.
		Globals.total_a_big = new ArrayList<Float>();
		Globals.total_b_big = new ArrayList<Float>();

		Globals.total_a_big.add(Globals.game_width_big/7f);
		Globals.total_b_big.add(Globals.game_height_big/3f);

		Globals.total_a_big.add(Globals.game_width_big/6f);
		Globals.total_b_big.add(Globals.game_height_big/3f);

		Globals.total_a_big.add(Globals.game_width_big/5.25f);
		Globals.total_b_big.add(Globals.game_height_big/3.5f);

		Globals.total_a_big.add(Globals.game_width_big/6f);
		Globals.total_b_big.add(Globals.game_height_big/2.5f);

		Globals.total_a_big.add(Globals.game_width_big/ 8f);
		Globals.total_b_big.add(Globals.game_height_big/ 2.5f);

		Globals.total_a_big.add(Globals.game_width_big/ 5.5f);
		Globals.total_b_big.add(Globals.game_height_big/ 3f);

		Globals.total_a_big.add(Globals.game_width_big/ 6.5f);
		Globals.total_b_big.add(Globals.game_height_big/ 3.5f);

		Globals.total_a_big.add(Globals.game_width_big/ 6f);
		Globals.total_b_big.add(Globals.game_height_big/ 2.5f);

		Globals.total_a_big_big = new ArrayList<Float>();
		Globals.total_b_big_big = new ArrayList<Float>();

		Globals.total_a_big_big.add(Globals.game_width_big_big/7f);
		Globals.total_b_big_big.add(Globals.game_height_big_big/3f);

		Globals.total_a_big_big.add(Globals.game_width_big_big/6f);
		Globals.total_b_big_big.add(Globals.game_height_big_big/3f);

		Globals.total_a_big_big.add(Globals.game_width_big_big/5.25f);
		Globals.total_b_big_big.add(Globals.game_height_big_big/3.5f);

		Globals.total_a_big_big.add(Globals.game_width_big_big/6f);
		Globals.total_b_big_big.add(Globals.game_height_big_big/2.5f);

		Globals.total_a_big_big.add(Globals.game_width_big_big/ 8f);
		Globals.total_b_big_big.add(Globals.game_height_big_big/ 2.5f);

		Globals.total_a_big_big.add(Globals.game_width_big_big/ 5.5f);
		Globals.total_b_big_big.add(Globals.game_height_big_big/ 3f);

		Globals.total_a_big_big.add(Globals.game_width_big_big/ 6.5f);
		Globals.total_b_big_big.add(Globals.game_height_big_big/ 3.5f);

		Globals.total_a_big_big.add(Globals.game_width_big_big/ 6f);
		Globals.total_b_big_big.add(Globals.game_height_big_big/ 2.5f);

		//Small Ninja
		Globals.total_a_small = new ArrayList<Float>();
		// Same eight-pair layout as the big tables, except the fourth width divisor is 6.25 here
		// instead of 6.
		Globals.total_b_small = new ArrayList<Float>();

		Globals.total_a_small.add(Globals.game_width_small/7f);
		Globals.total_b_small.add(Globals.game_height_small/3f);

		Globals.total_a_small.add(Globals.game_width_small/6f);
		Globals.total_b_small.add(Globals.game_height_small/3f);

		Globals.total_a_small.add(Globals.game_width_small/5.25f);
		Globals.total_b_small.add(Globals.game_height_small/3.5f);

		Globals.total_a_small.add(Globals.game_width_small/6.25f);
		Globals.total_b_small.add(Globals.game_height_small/2.5f);

		Globals.total_a_small.add(Globals.game_width_small/ 8f);
		Globals.total_b_small.add(Globals.game_height_small/ 2.5f);

		Globals.total_a_small.add(Globals.game_width_small/ 5.5f);
		Globals.total_b_small.add(Globals.game_height_small/ 3f);

		Globals.total_a_small.add(Globals.game_width_small/ 6.5f);
		Globals.total_b_small.add(Globals.game_height_small/ 3.5f);

		Globals.total_a_small.add(Globals.game_width_small/ 6f);
		Globals.total_b_small.add(Globals.game_height_small/ 2.5f);

		// Clones are used so that later changes to total_a and total_b leave the small tables
		// untouched; Float elements are immutable, so the shallow copy is enough.
		Globals.total_a = (ArrayList<Float>) Globals.total_a_small.clone();
		Globals.total_b = (ArrayList<Float>) Globals.total_b_small.clone();

		// Computed while game_width still holds the small width: 472 * 6 / 144000 = 0.0197.
		Globals.speed_pllar2_move = Globals.game_width * 6 / 144000f;

		// One Paint shared through Globals; the repeated setTextSize calls below change it for
		// every later user.
		Globals.score_paint = new Paint();
		Globals.score_paint.setColor(Color.rgb(79, 75, 106));
		Globals.score_paint.setAntiAlias(true);
		Globals.score_paint.setDither(true);
		Globals.score_paint.setStyle(Paint.Style.FILL);
		Globals.score_paint.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),
				"ninja.otf"));

		Globals.bounds = new android.graphics.Rect();

		// ------------------------------------------------------------------------------------
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_5));
		// Measures "10000" at the largest level size to fix one cell of a 6-wide, 2-high grid.
		// Widths and heights are made even, and the cell height is twice the text height. Example:
		// bounds 120x40 give cells 120 by 80 and a 720x160 bitmap.
		Globals.score_paint.getTextBounds("" + 10000, 0, ("" + 10000).length(), Globals.bounds);
		Globals.score_step_width =  Globals.bounds.width();
		if(Globals.score_step_width%2 !=0 ) Globals.score_step_width ++;
		Globals.score_width =  Globals.score_step_width * 6;
		Globals.score_step_height =  Globals.bounds.height() * 2;
		if(Globals.score_step_height %2 !=0) Globals.score_step_height++;
		Globals.score_height =  Globals.score_step_height * 2;
		Globals.score_bitmap = Bitmap.createBitmap(Globals.score_width, Globals.score_height,
				Bitmap.Config.ARGB_8888);
		// The canvas draws straight into score_bitmap and is kept in Globals, so later code can
		// draw into the same bitmap.
		Globals.canvas = new Canvas(Globals.score_bitmap);

		// Chỉnh màu nền PorterDuff.Mode.CLEAR

		Globals.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Globals.canvas.drawARGB(0, 0, 0, 0);

		// Hiện hướng dẫn hold to jump
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_guid));
		// Centres the text in cell (0,0). x is half the cell width minus half the text width. y is
		// a baseline placed half the text height below the cell's middle, because text bounds sit
		// above the baseline.
		Globals.score_paint.getTextBounds("  " + "Hold & UnHold", 0, ("  " + "Hold & UnHold").length(),
				Globals.bounds);
		Globals.canvas
				.drawText("  " + "Hold & UnHold", Globals.score_step_width / 2 - Globals.bounds.width() / 2,
						Globals.score_step_height / 2 + Globals.bounds.height() / 2, Globals.score_paint);

		// Khung số 1
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_1));
		// Row 0, cells 1 to 5: the digit 1 at each of the five level sizes, so cell n holds size
		// level n.
		Globals.score_paint.getTextBounds("" + (1), 0, ("" + (1)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (1), Globals.score_step_width + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height / 2 + Globals.bounds.height() / 2,
				Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_2));
		Globals.score_paint.getTextBounds("" + (1), 0, ("" + (1)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (1), 2 * Globals.score_step_width + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height / 2 + Globals.bounds.height() / 2,
				Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_3));
		Globals.score_paint.getTextBounds("" + (1), 0, ("" + (1)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (1), 3 * Globals.score_step_width + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height / 2 + Globals.bounds.height() / 2,
				Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_4));
		Globals.score_paint.getTextBounds("" + (1), 0, ("" + (1)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (1), 4 * Globals.score_step_width + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height / 2 + Globals.bounds.height() / 2,
				Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_5));
		Globals.score_paint.getTextBounds("" + (1), 0, ("" + (1)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (1), 5 * Globals.score_step_width + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height / 2 + Globals.bounds.height() / 2,
				Globals.score_paint);

		// Khung số 2
		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_1));
		// Row 1, cells 0 to 4: the digit 2 at the five level sizes, one cell to the left of the
		// row-0 scheme; the last cell of this row is left transparent.
		Globals.score_paint.getTextBounds("" + (2), 0, ("" + (2)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (2), Globals.score_step_width * 0 + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height + Globals.score_step_height / 2
				+ Globals.bounds.height() / 2, Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_2));
		Globals.score_paint.getTextBounds("" + (2), 0, ("" + (2)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (2), Globals.score_step_width * 1 + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height + Globals.score_step_height / 2
				+ Globals.bounds.height() / 2, Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_3));
		Globals.score_paint.getTextBounds("" + (2), 0, ("" + (2)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (2), Globals.score_step_width * 2 + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height + Globals.score_step_height / 2
				+ Globals.bounds.height() / 2, Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_4));
		Globals.score_paint.getTextBounds("" + (2), 0, ("" + (2)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (2), Globals.score_step_width * 3 + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height + Globals.score_step_height / 2
				+ Globals.bounds.height() / 2, Globals.score_paint);

		Globals.score_paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_level_5));
		Globals.score_paint.getTextBounds("" + (2), 0, ("" + (2)).length(), Globals.bounds);
		Globals.canvas.drawText("" + (2), Globals.score_step_width * 4 + Globals.score_step_width / 2
				- Globals.bounds.width() / 2, Globals.score_step_height + Globals.score_step_height / 2
				+ Globals.bounds.height() / 2, Globals.score_paint);

		// ----------------------------------------------------------------------------------------------
		Globals.tree_width =  Globals.game_height * 2 / 3;
		// Rounded to even, then up to the next power of two through log2 and ceil. Example:
		// game_height 300 gives 200, then 256. With 256, tree_rwidth below is 288 and tree_RootX
		// is 64 - 16 = 48.
		if(Globals.tree_width %2!=0) Globals.tree_width++;
		Globals.tree_width = (int) Math.pow(2, (int) Math.ceil(Math.log(Globals.tree_width ) / Math.log(2)));
		Globals.tree_rwidth = (int) (Globals.tree_width * 1.125f);
		Globals.tree_height =  Globals.game_height * 2 / 3;
		if(Globals.tree_height%2!=0) Globals.tree_height++;
		Globals.tree_height = (int) Math.pow(2, (int) Math.ceil(Math.log(Globals.tree_height ) / Math.log(2)));
		Globals.tree_RootX = Globals.tree_width / 4 - Globals.tree_width * 0.125f / 2;

		// ARGB_4444 uses two bytes per pixel, half of ARGB_8888, at the cost of four bits per
		// channel.
		Globals.tree_bitmap = Bitmap.createBitmap(Globals.tree_width,
				Globals.tree_height, Bitmap.Config.ARGB_4444);
		Globals.tree_canvas = new Canvas(Globals.tree_bitmap);
		// Order matters. The two big builders overwrite game_width, game_height, run_width and
		// run_height, so after this block those hold the big_big and small runner values until the
		// Runnable restores the small set. ninja_home_small also checks ninjab, which
		// ninja_home_big assigns.
		ninja_home_big();
		ninja_home_big_big();
		ninja_home_small();

		// Must come before create_bitmap_fruit_diamon, which crops Globals.diamon for the counter
		// icons.
		loadDiamon();

		create_bitmap_fruit_diamon();

		// A Handler created with no Looper argument posts to the current (main) thread, so the
		// Runnable runs on the UI thread after SPLASH_TIME_OUT (2000 ms).
		new Handler().postDelayed(new Runnable() {
			// Switches every mode-dependent global to its small value, because the builders above
			// left game_width, game_height and the runner sizes at other sizes.
			@Override
			public void run() {
				Globals.start_home_activity = false;
				Globals.start_home_activity_finish_draw = false;
				Globals.start_home_activity_guid = false;
				Globals.normal_ninja = true;
				Globals.change_mode = false;
				// Cloned so that Sprint can change the working list without touching
				// total_pllar3_width_small; entry 0 is the widest, 5.5 times run_rwidth.
				Globals.total_pllar3_width = (ArrayList<Float>) Globals.total_pllar3_width_small.clone();
				Globals.pllar3_width =  Globals.total_pllar3_width.get(0);
				Globals.game_width = Globals.game_width_small;
				Globals.game_height = Globals.game_height_small;
				Globals.game_speed = Globals.game_speed_small;
				Globals.run_rwidth = Globals.run_rwidth_small;
				Globals.run_left = Globals.run_left_small;
				Globals.run_right = Globals.run_right_small;
				Globals.perfect_width = Globals.perfect_width_small;
				Globals.pllar3_step = Globals.pllar3_small_step;
				Globals.total_a = (ArrayList<Float>) Globals.total_a_small.clone();
				// Both mark stops start at the right screen edge.
				Globals.game_mark_1_stop = Globals.sx;
				Globals.game_mark_2_stop = Globals.sx;
				Globals.activity_order = 0;

				// This method will be executed once the timer is over
				Intent i = new Intent(SplashScreen.this, Sprint.class);
				//--------------------------------------------
				//Không có hiệu ứng trelcation
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				//--------------------------------------------
				startActivity(i);
				// finish removes the splash from the back stack, and the zero-duration transition
				// that follows suppresses its exit animation, matching FLAG_ACTIVITY_NO_ANIMATION
				// on the way in.
				finish();
				//--------------------------------------------
				//Không có hiệu ứng trelcation
				overridePendingTransition(0,0);
				//--------------------------------------------
			}
		}, SPLASH_TIME_OUT);
	}

	// This snippet hides the system bars.
	private void hideSystemUI() {
		// Installs a listener rather than hiding the bars at once: the immersive flags are applied
		// only after a visibility change reports that the fullscreen bit has been cleared.
		View decorView = getWindow().getDecorView();

		decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				// A zero FULLSCREEN bit means the status bar has come back, so the sticky
				// immersive flags are set again.
				if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
					decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				}
			}
		});
	}

	/**
	 * Scales uniformly by the width ratio and centres the result vertically. Example: a 100x50
	 * source into 200x300 uses scale 2, giving a height of 100 and a y offset of (300 - 100) / 2 =
	 * 100. A scaled image taller than the target gets a negative offset, and its top and bottom
	 * are cut off.
	 */
	public Bitmap resizeBitmapFitXY(int width, int height, Bitmap bitmap) {
		Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		float originalWidth = bitmap.getWidth(), originalHeight = bitmap.getHeight();
		Canvas canvas_background = new Canvas(background);

		float scaleX = width / originalWidth;
		float xTranslation = 0.0f;
		float yTranslation = (height - originalHeight * scaleX) / 2.0f;

		Matrix transformation = new Matrix();
		// preScale after postTranslate puts the scale first in the mapping, so source points are
		// scaled and then shifted.
		transformation.postTranslate(xTranslation, yTranslation);
		transformation.preScale(scaleX, scaleX);

		Paint paint = new Paint();
		paint.setFilterBitmap(true);

		canvas_background.drawBitmap(bitmap, transformation, paint);
		return background;
	}

	/**
	 * Builds the big looping runner animation into Globals.ninjabig. The runner is sized from
	 * game_height_big, and the sheet is scaled to 10 frames wide and 4 runner heights tall; only
	 * the first row is cut. Example: run_height 48 gives width 48 * 160 / 128 = 60, a 600x192
	 * sheet and a 1024x256 canvas.
	 */
	private void ninja_home_big(){
		Globals.ninjabig = new AnimationDrawable();
		Globals.ninjabig .setOneShot(false);
		// Writes the shared game and runner sizes; createBitmapOverLay reads run_width and
		// run_height, so they must match this mode while frames are composed.
		Globals.game_width = Globals.game_width_big;
		Globals.game_height = Globals.game_height_big;
		Globals.run_height = (int) (Globals.game_height / 7.5f);
		Globals.run_width = Globals.run_height * 160 / 128;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = true;

		Globals.ninjab =runner;
		Globals.ninjab = scaleBitmap_big(Globals.ninjab,Globals.run_width*10,Globals.run_height*4);


		Globals.towelbig = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.towel, options);
		Globals.towelbig = scaleBitmap_big(Globals.towelbig,Globals.run_width*10,Globals.run_height*4);

		// Ten frames in a single row: frame j covers x from j * FRAME_W, always inside the 10 *
		// run_width scaled area.
		int FRAME_W = Globals.run_width;
		int	FRAME_H = Globals.run_height;
		int NB_FRAMES =10;
		int	COUNT_X =10;
		int	COUNT_Y =1;
		int FRAME_DURATION =30;
		if(Globals.ninjab != null){
			Bitmap bmpsninja[] = new Bitmap[NB_FRAMES];
			int currentFrame = 0;
			for (int i = 0; i < COUNT_Y; ++i){
				for (int j = 0; j < COUNT_X; ++j){
					bmpsninja [currentFrame] = Bitmap.createBitmap(Globals.ninjab, j * FRAME_W, i * FRAME_H, FRAME_W, FRAME_H);
					++currentFrame;
					if (currentFrame >= NB_FRAMES){
						break;
					}
				}
			}

			if(Globals.towelbig != null){
				Bitmap bmpstowel[] = new Bitmap[NB_FRAMES];
				currentFrame = 0;
				for (int i = 0; i < COUNT_Y; ++i){
					for (int j = 0; j < COUNT_X; ++j){
						bmpstowel [currentFrame] = Bitmap.createBitmap(Globals.towelbig, j * FRAME_W, i * FRAME_H, FRAME_W, FRAME_H);
						++currentFrame;
						if (currentFrame >= NB_FRAMES){
							break;
						}
					}
				}

				// Type 1 composes 100 frames: the outer loop holds runner frame i for ten steps
				// while the inner loop cycles towel frames j. Each towel is lifted by towelp[i]
				// run heights. At 30 ms per frame the loop lasts 3 seconds.
				if(Globals.ninja_type==1){
					Bitmap[] bmpstotal = new Bitmap[100];
					currentFrame = 0;
					for (int i = 0; i < 10; ++i){
						for (int j = 0; j < 10; ++j){
							bmpstotal[currentFrame] = createBitmapOverLay(bmpsninja[i], bmpstowel[j], Globals.towelp[i] * Globals.run_height);
							++currentFrame;
						}
					}
					for (int i = 0; i < 100; i++){
						Globals.ninjabig.addFrame(new BitmapDrawable(getResources(), bmpstotal[i]), FRAME_DURATION);
					}
				}else if(Globals.ninja_type==2){

					// The other types use only runner frames: 5 frames at 60 ms for types 2 and 3,
					// 9 at 200 ms for type 4, 5 at 200 ms for types 5 to 7, and 4 at 200 ms for
					// type 8. Any other type leaves the animation empty.
					for (int i = 0; i < 5; i++){
						Globals.ninjabig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 60);
					}
				}else if(Globals.ninja_type==3){

					for (int i = 0; i < 5; i++){
						Globals.ninjabig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 60);
					}
				}else if(Globals.ninja_type==4){
					for (int i = 0; i < 9; i++){
						Globals.ninjabig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==5){

					for (int i = 0; i < 5; i++){
						Globals.ninjabig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==6){
					for (int i = 0; i < 5; i++){
						Globals.ninjabig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==7){
					for (int i = 0; i < 5; i++){
						Globals.ninjabig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==8){
					for (int i = 0; i < 4; i++){
						Globals.ninjabig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}

			}
		}

	}

	/**
	 * Same steps as ninja_home_big, with the big_big sizes written into the shared globals and the
	 * result stored in Globals.ninjabigbig.
	 */
	private void ninja_home_big_big(){
		Globals.ninjabigbig = new AnimationDrawable();
		Globals.ninjabigbig .setOneShot(false);
		Globals.game_width = Globals.game_width_big_big;
		Globals.game_height = Globals.game_height_big_big;
		Globals.run_height = (int) (Globals.game_height / 7.5f);
		Globals.run_width = Globals.run_height * 160 / 128;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = true;

		Globals.ninjabb =runner;
		Globals.ninjabb = scaleBitmap_big(Globals.ninjabb,Globals.run_width*10,Globals.run_height*4);


		Globals.towelbigbig = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.towel, options);
		Globals.towelbigbig = scaleBitmap_big(Globals.towelbigbig,Globals.run_width*10,Globals.run_height*4);

		int FRAME_W = Globals.run_width;
		int	FRAME_H = Globals.run_height;
		int NB_FRAMES =10;
		int	COUNT_X =10;
		int	COUNT_Y =1;
		int FRAME_DURATION =30;
		if(Globals.ninjabb != null){
			Bitmap bmpsninja[] = new Bitmap[NB_FRAMES];
			int currentFrame = 0;
			for (int i = 0; i < COUNT_Y; ++i){
				for (int j = 0; j < COUNT_X; ++j){
					bmpsninja [currentFrame] = Bitmap.createBitmap(Globals.ninjabb, j * FRAME_W, i * FRAME_H, FRAME_W, FRAME_H);
					++currentFrame;
					if (currentFrame >= NB_FRAMES){
						break;
					}
				}
			}

			if(Globals.towelbigbig != null){
				Bitmap bmpstowel[] = new Bitmap[NB_FRAMES];
				currentFrame = 0;
				for (int i = 0; i < COUNT_Y; ++i){
					for (int j = 0; j < COUNT_X; ++j){
						bmpstowel [currentFrame] = Bitmap.createBitmap(Globals.towelbigbig, j * FRAME_W, i * FRAME_H, FRAME_W, FRAME_H);
						++currentFrame;
						if (currentFrame >= NB_FRAMES){
							break;
						}
					}
				}

				// Same 100-frame runner-times-towel grid as in the big builder, here with big_big
				// frame sizes.
				if(Globals.ninja_type==1){
					Bitmap[] bmpstotal = new Bitmap[100];
					currentFrame = 0;
					for (int i = 0; i < 10; ++i){
						for (int j = 0; j < 10; ++j){
							bmpstotal[currentFrame] = createBitmapOverLay(bmpsninja[i], bmpstowel[j], Globals.towelp[i] * Globals.run_height);
							++currentFrame;
						}
					}
					for (int i = 0; i < 100; i++){
						Globals.ninjabigbig.addFrame(new BitmapDrawable(getResources(), bmpstotal[i]), FRAME_DURATION);
					}
				}else if(Globals.ninja_type==2){

					for (int i = 0; i < 5; i++){
						Globals.ninjabigbig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 60);
					}
				}else if(Globals.ninja_type==3){

					for (int i = 0; i < 5; i++){
						Globals.ninjabigbig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 60);
					}
				}else if(Globals.ninja_type==4){
					for (int i = 0; i < 9; i++){
						Globals.ninjabigbig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==5){

					for (int i = 0; i < 5; i++){
						Globals.ninjabigbig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==6){
					for (int i = 0; i < 5; i++){
						Globals.ninjabigbig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==7){
					for (int i = 0; i < 5; i++){
						Globals.ninjabigbig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==8){
					for (int i = 0; i < 4; i++){
						Globals.ninjabigbig.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}

			}
		}

	}

	/**
	 * Density scaling at decode time comes first; createScaledBitmap then forces the exact
	 * diamon_width x diamon_height, with filtering.
	 */
	private void loadDiamon(){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = true;
		Globals.diamon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.kimcuong, options);
		Globals.diamon = Bitmap.createScaledBitmap(Globals.diamon, Globals.diamon_width,Globals.diamon_height, true);
	}

	/**
	 * Drops this activity's reference to the sheet; Runtime.gc is only a request to the collector.
	 */
	@Override
	protected void onDestroy(){
		runner = null;
		Runtime.getRuntime().gc();
		super.onDestroy();
	}

	/**
	 * Builds Globals.ninjasmall from the small runner size, which is either computed or the fixed
	 * 80x64 for high density. Both branches below scale the same way, through scaleBitmap.
	 */
	private void ninja_home_small(){
		Globals.ninjasmall = new AnimationDrawable();
		Globals.ninjasmall .setOneShot(false);

		Globals.run_height = Globals.run_height_small;
		Globals.run_width = Globals.run_width_small;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = true;

		if(Globals.notscale_ninja){
			Globals.ninjasm =runner;
			Globals.ninjasm = scaleBitmap(Globals.ninjasm,Globals.run_width*10,Globals.run_height*4);

			Globals.towelsmall = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.towel, options);
			Globals.towelsmall = scaleBitmap(Globals.towelsmall,Globals.run_width*10,Globals.run_height*4);

		}else{
			Globals.ninjasm =runner;
			Globals.ninjasm = scaleBitmap(Globals.ninjasm,Globals.run_width*10,Globals.run_height*4);

			Globals.towelsmall = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.towel, options);
			Globals.towelsmall = scaleBitmap(Globals.towelsmall,Globals.run_width*10,Globals.run_height*4);
		}

		int FRAME_W =Globals.run_width;
		int	FRAME_H =Globals.run_height;
		int NB_FRAMES =10;
		int	COUNT_X =10;
		int	COUNT_Y =1;
		int FRAME_DURATION =30;

		// The guard tests ninjab, which only ninja_home_big assigns, so this method relies on
		// running after it; the frames themselves are cut from ninjasm.
		if(Globals.ninjab != null){
			Bitmap bmpsninja[] = new Bitmap[NB_FRAMES];
			int currentFrame = 0;
			for (int i = 0; i < COUNT_Y; ++i){
				for (int j = 0; j < COUNT_X; ++j){
					bmpsninja [currentFrame] = Bitmap.createBitmap(Globals.ninjasm, j * FRAME_W, i * FRAME_H, FRAME_W, FRAME_H);
					++currentFrame;
					if (currentFrame >= NB_FRAMES){
						break;
					}
				}
			}

			if(Globals.towelsmall != null){
				Bitmap bmpstowel[] = new Bitmap[NB_FRAMES];
				currentFrame = 0;
				for (int i = 0; i < COUNT_Y; ++i){
					for (int j = 0; j < COUNT_X; ++j){
						bmpstowel [currentFrame] = Bitmap.createBitmap(Globals.towelsmall, j * FRAME_W, i * FRAME_H, FRAME_W, FRAME_H);
						++currentFrame;
						if (currentFrame >= NB_FRAMES){
							break;
						}
					}
				}

				// Same 100-frame composition as the big builders; createBitmapOverLay now reads
				// the small run sizes set at the top of this method.
				if(Globals.ninja_type==1){
					Bitmap[] bmpstotal = new Bitmap[100];
					currentFrame = 0;
					for (int i = 0; i < 10; ++i){
						for (int j = 0; j < 10; ++j){
							bmpstotal[currentFrame] = createBitmapOverLay(bmpsninja[i], bmpstowel[j], Globals.towelp[i] * Globals.run_height);
							++currentFrame;
						}
					}

					for (int i = 0; i < 100; i++){
						Globals.ninjasmall.addFrame(new BitmapDrawable(getResources(), bmpstotal[i]), FRAME_DURATION);

					}
				}else if(Globals.ninja_type==2){
					for (int i = 0; i < 5; i++){
						Globals.ninjasmall.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 60);
					}
				}else if(Globals.ninja_type==3){
					for (int i = 0; i < 5; i++){
						Globals.ninjasmall.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 60);
					}
				}else if(Globals.ninja_type==4){
					for (int i = 0; i < 9; i++){
						Globals.ninjasmall.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==5){
					for (int i = 0; i < 5; i++){
						Globals.ninjasmall.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==6){
					for (int i = 0; i < 5; i++){
						Globals.ninjasmall.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==7){
					for (int i = 0; i < 5; i++){
						Globals.ninjasmall.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}else if(Globals.ninja_type==8){
					for (int i = 0; i < 4; i++){
						Globals.ninjasmall.addFrame(new BitmapDrawable(getResources(), bmpsninja[i]), 200);
					}
				}

			}
		}
	}

	/**
	 * Only DENSITY_HIGH (240 dpi) changes anything, setting notscale_ninja to true. No case sets
	 * it back to false, so an earlier true survives for the life of the process.
	 */
	private void ScaleorNor(){
		switch (getResources().getDisplayMetrics().densityDpi) {
			case DisplayMetrics.DENSITY_HIGH:
				Globals.notscale_ninja = true;
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				break;
			case DisplayMetrics.DENSITY_TV:
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				break;
			case DisplayMetrics.DENSITY_LOW:
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				break;
			default:
				break;
		}
	}

	/**
	 * Pre-renders a strip of six counter columns, each with the fruit count on the upper half and
	 * the diamond count on the lower half, plus their icons. Columns show fruit offsets +0, +1,
	 * +1, +2, +2, +0 and diamond offsets +0, +0, +1, +0, +1, +1.
	 */
	public void create_bitmap_fruit_diamon(){
		Globals.paint_score_fruit_diamon = new Paint();

		Globals.sdmf_bound = new android.graphics.Rect();
		Globals.paint_score_fruit_diamon.setTextSize(getResources().getDimensionPixelSize(R.dimen.score_fruit));
		Globals.paint_score_fruit_diamon.setColor(Color.rgb(38, 34, 98));
		Globals.paint_score_fruit_diamon.setAntiAlias(true);
		Globals.paint_score_fruit_diamon.setDither(true);
		Globals.paint_score_fruit_diamon.setFilterBitmap(true);


		// The width of "100000" sets the column size. The bitmap is 9 times that width, and each
		// column is 1.5 times it, so six columns fill it exactly. Example: text width 60 gives a
		// 540 px strip and 90 px columns.
		Globals.paint_score_fruit_diamon.getTextBounds("" + 100000, 0 , ("" + 100000).length(), Globals.sdmf_bound);

		int width = Globals.sdmf_bound.width()*3 * 2 + Globals.sdmf_bound.width()*3 ;
		int height = Globals.fruit_height;

		Globals.diamon_fruit_width = Globals.sdmf_bound.width()*3 / 2;
		Globals.diamon_fruit_height = height;

		Globals.bitmap_score_diamon_fruit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Globals.canvas_score_diamon_fruit = new Canvas(Globals.bitmap_score_diamon_fruit);

		Globals.paint_score_fruit_diamon.getTextBounds("" + Globals.score_fruit, 0 , ("" + Globals.score_fruit).length(), Globals.sdmf_bound);
		// Each number is right-aligned to its column's right edge minus fruit_width/16. Its
		// baseline is at one quarter (fruit) or three quarters (diamond) of the height, plus half
		// the text height.
		Globals.canvas_score_diamon_fruit.drawText("" + Globals.score_fruit, Globals.diamon_fruit_width - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				height/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		Globals.paint_score_fruit_diamon.getTextBounds("" + Globals.score_diamon, 0 , ("" + Globals.score_diamon).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + Globals.score_diamon, Globals.diamon_fruit_width - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				(height*3)/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		//2
		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_fruit + 1), 0 , ("" + (Globals.score_fruit + 1)).length(), Globals.sdmf_bound);
		// Column 2 repeats the layout with its right edge at twice the column width.
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_fruit + 1), Globals.diamon_fruit_width*2 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				height/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_diamon), 0 , ("" + (Globals.score_diamon)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_diamon), Globals.diamon_fruit_width*2 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				(height*3)/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		//3
		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_fruit + 1), 0 , ("" + (Globals.score_fruit + 1)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_fruit + 1), Globals.diamon_fruit_width*3 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				height/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_diamon + 1), 0 , ("" + (Globals.score_diamon + 1)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_diamon + 1), Globals.diamon_fruit_width*3 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				(height*3)/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		//4
		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_fruit + 2), 0 , ("" + (Globals.score_fruit + 2)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_fruit + 2), Globals.diamon_fruit_width*4 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				height/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_diamon + 0), 0 , ("" + (Globals.score_diamon + 0)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_diamon + 0), Globals.diamon_fruit_width*4 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				(height*3)/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		//5
		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_fruit + 2), 0 , ("" + (Globals.score_fruit + 2)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_fruit + 2), Globals.diamon_fruit_width*5 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				height/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_diamon + 1), 0 , ("" + (Globals.score_diamon + 1)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_diamon + 1), Globals.diamon_fruit_width*5 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				(height*3)/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);
		//6
		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_fruit + 0), 0 , ("" + (Globals.score_fruit + 0)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_fruit + 0), Globals.diamon_fruit_width*6 - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				height/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		Globals.paint_score_fruit_diamon.getTextBounds("" + (Globals.score_diamon + 1), 0 , ("" + (Globals.score_diamon + 1)).length(), Globals.sdmf_bound);
		Globals.canvas_score_diamon_fruit.drawText("" + (Globals.score_diamon + 1), Globals.diamon_fruit_width*6  - Globals.sdmf_bound.width() - Globals.fruit_width/16,
				(height*3)/4 + Globals.sdmf_bound.height()/2,
				Globals.paint_score_fruit_diamon);

		//---------------------------------------------------------------------------------
		Globals.bitmap_score_diamon = Bitmap.createBitmap(Globals.diamon, 0, 0, Globals.fruit_width/5, Globals.fruit_height);
		//Den fruit

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = true;

		// The apple is scaled to the full six-heights-wide size first and then cropped to the left
		// fifth, matching the diamond icon size.
		Globals.bitmap_score_fruit = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.appleleft, options);
		Globals.bitmap_score_fruit = Bitmap.createScaledBitmap(Globals.bitmap_score_fruit, Globals.fruit_width, Globals.fruit_height, true);

		Globals.bitmap_score_fruit = Bitmap.createBitmap(Globals.bitmap_score_fruit,0,0,Globals.fruit_width/5,Globals.fruit_height);

		Globals.bitmap_score_diamon = Bitmap.createBitmap(Globals.diamon, 0, 0, Globals.fruit_width/5, Globals.fruit_height);

		// Icons sit fruit_width/8 left of each column's right edge: the fruit starts at height/20
		// and the diamond at height/4.
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width - Globals.fruit_width/8, height/20,Globals.paint_score_fruit_diamon);
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width- Globals.fruit_width/8 , height/4,Globals.paint_score_fruit_diamon);

		//Den do 2
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width*2 - Globals.fruit_width/8, height/20,Globals.paint_score_fruit_diamon);
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width*2  - Globals.fruit_width/8 , height/4,Globals.paint_score_fruit_diamon);

		//Den do 3
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width*3 - Globals.fruit_width/8, height/20,Globals.paint_score_fruit_diamon);
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width*3  - Globals.fruit_width/8 , height/4,Globals.paint_score_fruit_diamon);

		//Den do 4
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width*4 - Globals.fruit_width/8, height/20,Globals.paint_score_fruit_diamon);
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width*4  - Globals.fruit_width/8 , height/4,Globals.paint_score_fruit_diamon);

		//Den do 5
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width*5 - Globals.fruit_width/8, height/20,Globals.paint_score_fruit_diamon);
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width*5  - Globals.fruit_width/8 , height/4,Globals.paint_score_fruit_diamon);

		//Den do 6
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_fruit, Globals.diamon_fruit_width*6 - Globals.fruit_width/8, 0 + height/20,Globals.paint_score_fruit_diamon);
		Globals.canvas_score_diamon_fruit.drawBitmap(Globals.bitmap_score_diamon, Globals.diamon_fruit_width*6  - Globals.fruit_width/8 , height/4,Globals.paint_score_fruit_diamon);

	}

	/**
	 * Scales the source to newWidth x newHeight at the top-left of a square, transparent,
	 * ARGB_8888 bitmap whose side is newWidth rounded up to a power of two. The builders pass 10
	 * run widths by 4 run heights, and with the 1.25 width ratio the width is always the larger.
	 * Example: 80x64 frames give 800x256, drawn into a 1024x1024 square.
	 */
	public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		int width = (int) Math.pow(2, (int) Math.ceil(Math.log(newWidth) / Math.log(2)));
		int height = (int) Math.pow(2, (int) Math.ceil(Math.log(newHeight) / Math.log(2)));

		Bitmap scaledBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);

		float ratioX = newWidth / (float) bitmap.getWidth();
		float ratioY = newHeight / (float) bitmap.getHeight();

		float middleX = 0.0f;
		float middleY = 0.0f;

		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setAntiAlias(true);

		Matrix scaleMatrix = new Matrix();
		scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

		Canvas canvas = new Canvas(scaledBitmap);

		canvas.drawBitmap(bitmap, scaleMatrix, paint);

		return scaledBitmap;
	}

	/**
	 * Same as scaleBitmap, but the canvas size is rounded up to a power of two in each direction
	 * separately: 600x192 gives 1024x256. Pixels beyond newWidth x newHeight stay transparent.
	 */
	public Bitmap scaleBitmap_big(Bitmap bitmap, int newWidth, int newHeight) {
		int width = (int) Math.pow(2, (int) Math.ceil(Math.log(newWidth) / Math.log(2)));
		int height = (int) Math.pow(2, (int) Math.ceil(Math.log(newHeight) / Math.log(2)));

		Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		float ratioX = newWidth / (float) bitmap.getWidth();
		float ratioY = newHeight / (float) bitmap.getHeight();

		float middleX = 0.0f;
		float middleY = 0.0f;

		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setAntiAlias(true);

		Matrix scaleMatrix = new Matrix();
		scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

		Canvas canvas_big = new Canvas(scaledBitmap);

		canvas_big.drawBitmap(bitmap, scaleMatrix, paint);

		return scaledBitmap;
	}

	/**
	 * Composes one frame at the current Globals.run_width x run_height. stand is drawn at the
	 * origin, and move is drawn moveY pixels higher, so a larger moveY lifts the overlay; anything
	 * outside the frame is clipped.
	 */
	private Bitmap createBitmapOverLay(Bitmap stand, Bitmap move, float moveY){
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);

		Bitmap output = Bitmap.createBitmap(Globals.run_width, Globals.run_height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);

		// Dùng ARGB = 0 để chuyển nền sang trong suốt
		canvas.drawARGB(0, 0, 0, 0);

		canvas.drawBitmap(stand, 0, 0, paint);
		canvas.drawBitmap(move, 0, 0 - moveY, paint);

		return output;
	}

	@Override
	protected void onStart() {
		super.onStart();


	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * With an empty body, pressing back does nothing here instead of finishing the activity, so
	 * the delayed Runnable is not cut short that way.
	 */
	@Override
	public void onBackPressed()
	{
	}

	/**
	 * applyDimension with COMPLEX_UNIT_MM uses the display's xdpi: mm * xdpi / 25.4. For example,
	 * 0.25 mm at 320 xdpi is 3.15 px.
	 */
	public static float convertMmToPixel(float mm, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, context.getResources().getDisplayMetrics());
	}

	/**
	 * Builds a strip two cloud images wide and a quarter of the screen tall, with the cloud drawn
	 * twice side by side, and records the strip width and canvas in Globals.
	 */
	private Bitmap create_frontcloud(){
		BitmapFactory.Options options = new BitmapFactory.Options();
		Globals.frontcloud = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.frontcloud1, options);

		Bitmap cropped_bg = Bitmap.createBitmap(Globals.frontcloud.getWidth()*2, Globals.sy / 4, Bitmap.Config.ARGB_8888);


		Globals.frontcloud_width = Globals.frontcloud.getWidth() *2;
		Globals.frontcloud_canvas =  new Canvas(cropped_bg);

		// Phát hiện và xóa aliasing
		Paint paint = new Paint();

		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);

		// A cloud shorter than an eighth of the screen is bottom-aligned in the strip. A taller
		// one starts at sy/8, and anything below sy/4 is clipped. Example: sy 1920 gives a 480 px
		// strip; a 200 px cloud is drawn at y 280, while a 300 px cloud starts at 240 and loses
		// its bottom 60 px.
		if(Globals.frontcloud .getHeight()<Globals.sy/8){
			Globals.frontcloud_canvas.drawBitmap(Globals.frontcloud, 0,  Globals.sy/4 - Globals.frontcloud.getHeight(), paint);
			Globals.frontcloud_canvas.drawBitmap(Globals.frontcloud, Globals.frontcloud .getWidth(),  Globals.sy/4 - Globals.frontcloud.getHeight(), paint);
		}else{
			Globals.frontcloud_canvas.drawBitmap(Globals.frontcloud, 0,  Globals.sy/8, paint);
			Globals.frontcloud_canvas.drawBitmap(Globals.frontcloud, Globals.frontcloud .getWidth(),  Globals.sy/8, paint);
		}

		return cropped_bg;
	}

}
