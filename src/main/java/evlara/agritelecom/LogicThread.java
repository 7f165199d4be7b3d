/*
 * Runs the game's per-frame logic on its own thread: after fetching the scene objects from the
 * Sprint activity, it loops while the volatile run flag is set, measures the elapsed milliseconds
 * and advances clouds, the moving pillar, fruit, diamond, runner, towel and shadow according to
 * Globals.run_status and Globals.game_state. A second thread, t, is started once from that loop
 * after the GL renderer is ready; it polls flags that the game logic sets in Globals to play
 * sounds, count fruit and diamonds, and redraw the score bitmaps. Two platform sets
 * (pllar1/ple1/pllar2 and pllar4/ple2/pllar5) take turns under Globals.game_mark: while one is in
 * use, the other is laid out for the next stage, with choose_pllar3 and precal supplying the next
 * target position, range values and width. Nearly all shared state is static Globals fields, read
 * and written by both threads and by the activity. run starts false, so setRunning(true) has to
 * come before istart or both loops exit at once.
 */
package evlara.agritelecom;

import android.graphics.Color;
import android.graphics.PorterDuff;

import java.util.Random;

public class LogicThread extends Thread implements ILogicThread {
    /**
     * Volatile so that a setRunning call from another thread is seen by both this loop and t's
     * loop; each loop checks it once per pass and ends when it is false.
     */
    private volatile boolean run;
    private BackCloud1 backcloud1 = null;
    private BackCloud2 backcloud2 = null;
    private FrontCloud1 frontcloud1 = null;
    private FrontCloud2 frontcloud2 = null;
    /**
     * Millisecond timestamps of the current and previous frame; deltaTime is their difference and
     * is passed to every move call.
     */
    private long startTime;
    private long endTime;
    private long deltaTime;
    /**
     * Float twins of the timing fields; deltaTime1 gets the same difference, but it is clamped to
     * 1 when zero or negative.
     */
    private float startTime1;
    private float endTime1;
    private float deltaTime1;
    private Runner runner = null;
    private Pllar1 pllar1 = null;
    private Pllar2 pllar2 = null;
    private Pllar3 pllar3 = null;
    private Pllar4 pllar4 = null;
    private Pllar5 pllar5 = null;
    private Ple1 ple1 = null;
    private Ple2 ple2 = null;
    private TreeGl treegl = null;	
    private TreeCanvas treecanvas = null;
    private Shadow shadow = null;
    private Traileffect trail = null;
    private Random random = new Random();
    /**
     * Set on each running frame (run_status 2) so that the trail is configured exactly once, on
     * the first jump frame (run_status 3), which then clears it.
     */
    private boolean trailset = false;
    private int turn = 1;
    private int i = 1;
    private FruitLeft fruit1 = null;
    private FruitRight fruit2 = null;
    private Towel towel = null;
    private Sprint activity;
    private Addscore1 addscore1 = null;
    private Addscore2 addscore2 = null;
    private Perfect perfect = null;
    private Diamon diamon;
    private Score score;
	private Score_diamon_fruit score_diamon_fruit;
	private Canvas_Road canvas_road;
	public Thread t;
	private int easy6 = 0;
	private int easy6pllar3 = 0;
	private int easy12 = 0;
	private int easy18 = 0;
	/**
	 * Stays false until the first frame after the renderer is ready, then becomes true, so the
	 * startup reset and t.start() run once per thread lifetime; a second start() on the same
	 * Thread would throw IllegalThreadStateException.
	 */
	private boolean need_reset = false;
	/**
	 * Scratch results of precal, overwritten on every call; choose_pllar3 declares its own local
	 * tmp_a, which hides this field inside that method.
	 */
	private float tmp_a,tmp_b;
	private float tmp_pllar3_width;
    /**
     * Only stores the activity and builds the helper thread t; t is not started here but from the
     * first ready frame of run().
     */
    public LogicThread(Sprint activity) {
        this.activity = activity;
		// plays queued sounds and updates the score bitmaps
		t = new Thread() {
			@Override
			public void run() {
				// Polls all flags in a fixed order about every millisecond until run turns false.
				while (run) {
					if (Globals.runsound) {
						Globals.runsound = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.run();
					}
					if (Globals.jumpsound) {
						Globals.jumpsound = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.jump();
					}
					if (Globals.landsound) {
						Globals.landsound = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.land();
					}
					// Plays the bonus sound only when both flags are set, then clears both, so
					// neither flag alone triggers it.
					if(Globals.bonussound&&Globals.bonussoundrunner)
					{
						Globals.bonussound = false;
						Globals.bonussoundrunner = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.perfect_ok_big();
					}
					// The finish sound picks the big variant while a bonus is still pending, then
					// clears bonussound so the pending bonus is not played again later.
					if(Globals.finishsound)
					{
						Globals.finishsound = false;
						if(Globals.bonussound){
							if(!Globals.mutesound)
							Globals.mSoundManager.perfect_big();
							}
						else {
							if(!Globals.mutesound)
							Globals.mSoundManager.perfect();
						}
						Globals.bonussound = false;
					}
					// Left chop: adds one fruit, shows frame 2 when a diamond is active and frame
					// 1 otherwise, and asks for the road's fruit and diamond bitmap to be rebuilt
					// further down in this pass.
					if (Globals.chop1sound) {
						Globals.chop1sound = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.chop1();
						Globals.diamonfruitresetlock = true;
						if(Globals.diamonlock){
							Globals.score_fruit++;
							score_diamon_fruit.setFrame(2);}
						else{Globals.score_fruit++;
						score_diamon_fruit.setFrame(1);
						}
					}
					// Right chop: same counting, frame choice and bitmap rebuild request as the
					// left chop.
					if (Globals.chop2sound) {
						Globals.chop2sound = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.chop2();
						Globals.diamonfruitresetlock = true;
						if(Globals.diamonlock){
							Globals.score_fruit++;
							score_diamon_fruit.setFrame(2);}
						else{Globals.score_fruit++;
						score_diamon_fruit.setFrame(1);}
					}
					// Perfect chop on the left: counts a fruit and picks frame 2 or 1 by
					// diamonlock, like the plain chops.
					if (Globals.perfect_chop1sound) {
						Globals.perfect_chop1sound = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.perfect_chop1();
						if(Globals.diamonlock){
							Globals.score_fruit++;
							score_diamon_fruit.setFrame(2);}
						else{Globals.score_fruit++;
						score_diamon_fruit.setFrame(1);}
					}
					// Perfect chop on the right uses frames 4 (diamond active) and 3 instead of 2
					// and 1, and requests the bitmap rebuild.
					if (Globals.perfect_chop2sound) {
						Globals.perfect_chop2sound = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.perfect_chop2();
						Globals.diamonfruitresetlock = true;
						if(Globals.diamonlock){
							Globals.score_fruit++;
							score_diamon_fruit.setFrame(4);}
						else{Globals.score_fruit++;
						score_diamon_fruit.setFrame(3);}
					}
					if(Globals.fallsound)
					{
						Globals.fallsound = false;
						if(!Globals.mutesound)
						Globals.mSoundManager.fall();
					}
					// A collected diamond always shows frame 5 and adds to score_diamon, whether
					// or not sound is muted.
					if(Globals.diamonsound)
					{
						Globals.diamonsound = false;
						score_diamon_fruit.setFrame(5);
						Globals.score_diamon++;
						if(!Globals.mutesound)
						Globals.mSoundManager.diamon();
					}
					// Set by the main loop on a successful landing. The tree canvas is regenerated
					// only when score is a multiple of 6 or after a resume, using precal's a and b
					// for the next stage; for example, score 12 rebuilds and score 13 keeps the
					// old tree. The score bitmap is redrawn every time.
					if(Globals.tree_clear_lock)
					{
						if (Globals.score % 6 == 0||Globals.tree_reset_resume) {
							Globals.tree_reset_resume = false;
							treecanvas.setTreeCanvas(precal(1,Globals.score + 1),
									precal(2,Globals.score + 1));
						}
						Globals.tree_clear_lock = false;
						update_score();
					    score.update = true;
					}
					// Rebuilds the fruit and diamond bitmap once per request, whichever chop or
					// other code set the lock.
					if(Globals.diamonfruitresetlock)
					{
					  canvas_road.create_bitmap_fruit_diamon();
					  Globals.diamonfruitresetlock = false;
					}
					// A 1 ms pause keeps the poll loop from spinning without a break.
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
        // Gives t the highest thread priority so that queued sounds play with little delay.
        t.setPriority(Thread.MAX_PRIORITY);
    }
	@Override
	public boolean isalive(){
		return this.isAlive();
	}
	
	@Override
	public void setIPriority(int priority){
		this.setPriority(priority);
	}

	@Override
	public void istart(){
		this.start();
	}
	
	@Override
	public void ijoin(long millis){
		try {
		    this.join(millis);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void tjoin(long millis){
		try {
			t.join(millis);
		} catch (Exception e) {
		}
	}
	
	@Override
    public void update_score() {
		//update score
		Globals.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Globals.canvas.drawARGB(0,0,0,0);
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_guid));
		// Each cell measures its text into Globals.bounds and centres it by subtracting half the
		// bounds from the cell centre; with a step width of 100 and text 30 wide, column 2 draws
		// at x = 200 + 50 - 15 = 235.
		Globals.score_paint.getTextBounds("  Hold & UnHold", 0, "  Hold & UnHold".length(), Globals.bounds);
		Globals.canvas.drawText("  Hold & UnHold", (Globals.score_step_width/2) - (Globals.bounds.width()/2), (Globals.score_step_height/2) + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_1));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0, String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText(""+(Globals.real_score+1), Globals.score_step_width+(Globals.score_step_width/2) - (Globals.bounds.width()/2), (Globals.score_step_height/2) + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_2));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0, String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+1), Globals.score_step_width*2+(Globals.score_step_width/2) - (Globals.bounds.width()/2), (Globals.score_step_height/2) + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_3));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0, String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+1), Globals.score_step_width*3+(Globals.score_step_width/2) - (Globals.bounds.width()/2), (Globals.score_step_height/2) + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_4));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0, String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+1), Globals.score_step_width*4+(Globals.score_step_width/2) - (Globals.bounds.width()/2), (Globals.score_step_height/2) + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_5));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+1), 0, String.valueOf(Globals.real_score+1).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+1), Globals.score_step_width*5+(Globals.score_step_width/2) - (Globals.bounds.width()/2), (Globals.score_step_height/2) + (Globals.bounds.height()/2), Globals.score_paint);	
		// Second row: the same centring, shifted down by one score_step_height, with the next
		// score value starting at column 0.
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_1));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0, String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+2), Globals.score_step_width*0+(Globals.score_step_width/2) - (Globals.bounds.width()/2), Globals.score_step_height/2+Globals.score_step_height + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_2));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0, String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+2), Globals.score_step_width*1+(Globals.score_step_width/2) - (Globals.bounds.width()/2), Globals.score_step_height/2+Globals.score_step_height + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_3));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0, String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+2), Globals.score_step_width*2+(Globals.score_step_width/2) - (Globals.bounds.width()/2), Globals.score_step_height/2+Globals.score_step_height + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_4));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0, String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+2), Globals.score_step_width*3+(Globals.score_step_width/2) - (Globals.bounds.width()/2), Globals.score_step_height/2+Globals.score_step_height + (Globals.bounds.height()/2), Globals.score_paint);	
		Globals.score_paint.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.score_level_5));
		Globals.score_paint.getTextBounds(String.valueOf(Globals.real_score+2), 0, String.valueOf(Globals.real_score+2).length(), Globals.bounds);
		Globals.canvas.drawText("" + (Globals.real_score+2), Globals.score_step_width*4+(Globals.score_step_width/2) - (Globals.bounds.width()/2), Globals.score_step_height/2+Globals.score_step_height + (Globals.bounds.height()/2), Globals.score_paint);	
        
    }

	@Override
    /**
     * Run the game loop. This method contains the game loop that
     * should drive the gameplay.
     */
    public void run() {
		// Seeds both timestamps so that the first frame's delta measures only the time spent
		// fetching the scene objects.
		startTime = System.currentTimeMillis();
		startTime1 = System.currentTimeMillis();
		// Scene objects are fetched again each time run() starts; the loop uses them without null
		// checks, so each getter has to return a live object by the time Sprint.glRendererReady is
		// true.
		if (frontcloud2 != null)
			frontcloud2 = null;
		frontcloud2 = activity.getFrontCloud2();
		if (frontcloud1 != null)
			frontcloud1 = null;
		frontcloud1 = activity.getFrontCloud1();
		if (backcloud2 != null)
			backcloud2 = null;
		backcloud2 = activity.getBackCloud2();
		if (backcloud1 != null)
			backcloud1 = null;
		backcloud1 = activity.getBackCloud1();
		if (runner != null)
			runner = null;
		runner = activity.getRunner();
		if (fruit1 != null)
			fruit1 = null;
		fruit1 = activity.getFruit1();
		if (fruit2 != null)
			fruit2 = null;
		fruit2 = activity.getfruit2();
		if (ple1 != null)
			ple1 = null;
		ple1 = activity.getple1();
		if (ple2 != null)
			ple2 = null;
		ple2 = activity.getple2();
		if (pllar1 != null)
			pllar1 = null;
		pllar1 = activity.pllar1();
		if (pllar2 != null)
			pllar2 = null;
		pllar2 = activity.pllar2();
		if (pllar3 != null)
			pllar3 = null;
		pllar3 = activity.pllar3();
		if (pllar4 != null)
			pllar4 = null;
		pllar4 = activity.pllar4();
		if (pllar5 != null)
			pllar5 = null;
		pllar5 = activity.pllar5();
		if (treegl != null)
			treegl = null;
		treegl = activity.gettreegl();
		if (treecanvas != null)
			treecanvas = null;
		treecanvas = activity.gettreecanvas();
		if (shadow != null)
			shadow = null;
		shadow = activity.getshadow();
		if (trail != null)
			trail = null;
		trail = activity.gettrail();
		if (towel != null)
			towel = null;
		towel = activity.getTowel();
		if (addscore1 != null)
			addscore1 = null;
		addscore1 = activity.getAddscore1();
		if (addscore2 != null)
			addscore2 = null;
		addscore2 = activity.getAddscore2();
		if (perfect != null)
			perfect = null;
		perfect = activity.getPerfect();
		if (diamon != null)
			diamon = null;
	    diamon = activity.getDiamon();
	    if (score != null)
			score = null;
		score = activity.getScore();
		if (score_diamon_fruit != null)
			score_diamon_fruit = null;
		score_diamon_fruit = activity.getScore_diamon_fruit();
		if (canvas_road != null)
			canvas_road = null;
		canvas_road = activity.getCanvas_road();

        // One frame per pass: timing, then the one-time start block, then the movement and
        // state-machine updates, then a 1 ms sleep.
        while (run) {
			// Shifts the current timestamp to previous and measures again; frames at 1000 ms and
			// 1016 ms give a deltaTime of 16.
			endTime = startTime;
			endTime1 = startTime1;
			startTime = System.currentTimeMillis();
			startTime1 = System.currentTimeMillis();
			deltaTime = startTime - endTime;
			deltaTime1 = startTime1 - endTime1;
			// A frame that ends within the same millisecond still counts as 1 ms, so time-scaled
			// moves never get zero.
			if (deltaTime == 0)
				deltaTime = 1;
			if (deltaTime1 <= 0) {
				deltaTime1 = 1;
			}

			// Until the renderer reports ready, only the timestamps advance and no object is
			// touched.
			if(Sprint.glRendererReady)
			{
				// One-time start work, skipped while game_resume_change_mode is set; need_reset
				// keeps it from running again.
				if(!need_reset&&!Globals.game_resume_change_mode){
					// A fresh game, a return from the game-over screen or a mode change rebuilds
					// the whole layout; a plain resume keeps the current layout.
					if (!Globals.resume || Globals.gameoveractivity
							|| Globals.change_mode) {
						reset();
						Globals.gameoveractivity = false;
						Globals.change_mode = false;
					}
					// A reward retry rebuilds the current stage around its saved target X. The
					// platform width is pllar3.x - a + 2 bricks; for example, pllar3.x 600, a 80
					// and brick 10 give 540. The end pillar then sits at width - 2 bricks - half
					// its own width.
					if (Globals.reward_retry) {
						if (Globals.game_mark == 2) {
							this.pllar3.setPos(Globals.stage1_pllar3X);
							this.pllar3.reset();
							Globals.ple2_width = this.ple2.width = pllar3.x
									- Globals.a + Globals.brick_width * 2;
							ple2.reward();
							this.pllar5
									.setPos(Globals.ple2_width - Globals.brick_width * 2 - Globals.pllar5_width / 2);
						} else {
							this.pllar3.setPos(Globals.stage2_pllar3X);
							this.pllar3.reset();
							Globals.ple1_width = this.ple1.width = pllar3.x
									- Globals.a + Globals.brick_width * 2;
							ple1.reward();
							this.pllar2
									.setPos(Globals.ple1_width - Globals.brick_width * 2 - Globals.pllar2_width / 2);
						}
						// Half the time the retry starts the pillar moving the other way, by
						// forcing speed_pllar3 negative.
						if (random.nextInt(2) == 1)
							Globals.speed_pllar3 = -Math
									.abs(Globals.speed_pllar3);
						// Tree and fruit are placed relative to pllar3 using the tree root offset
						// and TreeCanvas fruit offsets, the same formula reset() uses, and the
						// fruit and plus labels are made visible or hidden again.
						treegl.setPos(pllar3.x - Globals.tree_RootX);
						fruit1.setPos(TreeCanvas.fruit1X + pllar3.x
								- Globals.tree_RootX - Globals.tree_rwidth / 2,
								(Globals.sy * 3 / 4 + Globals.ple1_height / 4
										- TreeCanvas.height / 2 - TreeCanvas.height / 2 + TreeCanvas.fruit1Y)
										+ Globals.fruit_height / 2);
						fruit1.setAlpha(1);
						addscore1.setalpha(0f);
						addscore1.alphalock = false;
						fruit2.setPos(TreeCanvas.fruit2X + pllar3.x
								- Globals.tree_RootX - Globals.tree_rwidth / 2,
								(Globals.sy * 3 / 4 + Globals.ple1_height / 4
										- TreeCanvas.height / 2 - TreeCanvas.height / 2 + TreeCanvas.fruit2Y)
										+ Globals.fruit_height / 2);
						fruit2.setAlpha(1);
						addscore2.setalpha(0f);
						addscore2.alphalock = false;
						// Moves the diamond to x = 2 * sx for the retry.
						diamon.x = Globals.sx * 2;
					}
					need_reset = true;
					// Starts the helper thread; need_reset, set just above, keeps this from
					// running twice.
					t.start();
				}
				// Clouds move every ready frame, whatever the game or run state.
				frontcloud2.move(deltaTime);
				frontcloud1.move(deltaTime);
				backcloud1.move(deltaTime);
				backcloud2.move(deltaTime);

				// pllar3 moves only in game_state 0 and before the landing check (run_status below
				// 4), so it stays still under the runner from landing onward.
				if (Globals.game_state == 0 && Globals.run_status < 4)
					pllar3.move(deltaTime);
				activity.carry();
				
				// While a perfect landing is shown, the label follows pllar3: centred on pllar3.x
				// - a and placed at sy/4 + b.
				if(Globals.perfectlock)
				{
					perfect.y = Globals.sy / 4 + Globals.b
							- perfect.height / 2;
					perfect.x = pllar3.x - Globals.a - perfect.width / 2;
					perfect.turnaround(deltaTime);
				}
				
				// Fruit and their plus labels animate only while their Globals flags are set; the
				// index 1 or 0 tells addscore.move which side it handles.
				if (Globals.fruit1) {
					addscore1.move(deltaTime, 1, fruit1.x, fruit1.y);
					fruit1.move(deltaTime);
				}
				
				// When no diamond is active, the diamond is held at frame 0.
				if (Globals.diamonlock) {
					diamon.move(deltaTime);
				}else{
					diamon.setFrame(0);
				}
				
				if (Globals.fruit2) {
					addscore2.move(deltaTime, 0, fruit2.x, fruit2.y);
					fruit2.move(deltaTime);
				}

				// Run status 1: the runner stands, and the towel becomes fully visible and follows
				// the runner's X.
				if (Globals.run_status == 1) {
					runner.stand(deltaTime);
					towel.setAlpha(1f);
					towel.x = runner.getX();
					towel.move(deltaTime);
				}
				// Run status 2: running toward the edge. Towel and plus labels follow the runner
				// unless dropright is already set, in which case the fall-off run plays instead.
				if (Globals.run_status == 2) {
					if (!Globals.dropright) {
						runner.move(deltaTime);
						towel.x = runner.getX();
						towel.y = runner.getY();
						towel.move(deltaTime);
						addscore1.x = fruit1.x + addscore1.texture.width / 2;// add
																				// plus
																				// as
																				// fruit
						addscore2.x = fruit2.x - addscore2.texture.width / 2;// add
																				// plus
																				// as
																				// fruit
					} else {
						runner.dropright_run(deltaTime);
						towel.dead(deltaTime);
					}
					//make it defeated run to drop
					if ((runner.getX() + Globals.run_width / 2 - Globals.run_right) > (pllar2.x + Globals.pllar2_width / 2)&&(Globals.game_mark == 1)) {
						Globals.dropright = true;
						runner.setX(pllar2.x
								+ Globals.pllar2_width
								/ 2
								+ Globals.run_rwidth
								/ 2f
								+ Globals.run_right - Globals.run_width / 2);
					}
					//make it defeated run to drop
					if ((runner.getX() + Globals.run_width / 2 - Globals.run_right) > (pllar5.x + Globals.pllar5_width / 2)&&(Globals.game_mark == 2)) {
						Globals.dropright = true;
						runner.setX(pllar5.x
								+ Globals.pllar5_width
								/ 2
								+ Globals.run_rwidth
								/ 2f
								+ Globals.run_right - Globals.run_width / 2);
					}
					// The shadow tracks the runner, and trailset arms the one-time trail setup for
					// the first jump frame.
					shadow.x = runner.getX();
					trailset = true;
				}
				// Run status 3: jump preparation. On its first frame the trail gets a, b, the
				// launch X, the ground line and the diamond position; runsound is cleared so that
				// a queued run sound does not play mid-jump.
				if (Globals.run_status == 3) {
					if (!Globals.dropright) {
						if (trailset) {
							trail.setTraileffect(Globals.a,
									Globals.b, runner.getX()
											- Globals.run_width / 2
											+ Globals.run_left
											+ Globals.run_rwidth / 2f
											+ 2 * Globals.a,
									(Globals.sy * 3 / 4 + Globals.ple1_height / 4),
									diamon.x, diamon.y);
							trailset = false;
						}
						runner.prepare_jump(deltaTime);
						towel.jump(deltaTime);
						shadow.setalpha(0f);
						Globals.runsound = false;
					} else {
						runner.dropright_run(deltaTime);
						towel.dead(deltaTime);
						shadow.setalpha(0.5f);
						shadow.x = runner.getX() - Globals.run_width / 2
								+ Globals.run_left + Globals.run_rwidth / 2f;
					}
				}
				// Run status 5: chopping after a landing. A perfect chop needs the runner's
				// trimmed body within perfect_width around pllar3.x; with pllar3.x 500 and
				// perfect_width 40 that is 480 to 520. Otherwise the side is chosen against
				// fruit1.x - run_width/4.
				if (Globals.run_status == 5) {
					//land at the center of the plllar3
					towel.move(deltaTime);
					shadow.setalpha(0.5f);
					shadow.x = runner.getX() + Globals.run_width / 2
							- Globals.run_right - Globals.run_rwidth / 2f;
					if (runner.getX() - Globals.run_width / 2
							+ Globals.run_left >= pllar3.x
							- Globals.perfect_width / 2f
							&& runner.getX() + Globals.run_width / 2
									- Globals.run_right <= pllar3.x
									+ Globals.perfect_width / 2f) {
						runner.chopperfect(deltaTime);
					} else {
						if (runner.getX() + Globals.run_width / 2 < fruit1.x
								- Globals.run_width / 4) {
							runner.chopleft(deltaTime);
						} else {
							runner.chopright(deltaTime);
						}
					}
				}
				if (Globals.game_state == 0) {
					//landing
					if (Globals.run_status == 4) {
						// Landing check: the runner's trimmed body must lie within pllar3's width;
						// with pllar3.x 500 and width 100 both edges must fall inside 450 to 550.
						// On success the next platform set is moved up to pllar3, score rises, t
						// is told to refresh the score and tree, and run_status becomes 5.
						if ((runner.getX() - Globals.run_width / 2
								+ Globals.run_left >= pllar3.x
								- Globals.pllar3_width / 2)
								&& (runner.getX() + Globals.run_width / 2
										- Globals.run_right <= pllar3.x
										+ Globals.pllar3_width / 2)) {

							towel.x = runner.getX();
							towel.y = runner.getY();
							towel.move(deltaTime);
							rerange();
							Globals.score++;// score++
							Globals.tree_clear_lock = true;
							// A landing inside the narrower perfect zone also queues the bonus
							// sound and shows the perfect label, with perfect.increase reset.
							if (runner.getX() - Globals.run_width / 2
									+ Globals.run_left >= pllar3.x
									- Globals.perfect_width / 2f
									&& runner.getX() + Globals.run_width / 2
											- Globals.run_right <= pllar3.x
											+ Globals.perfect_width / 2f) {
								Globals.run_status = 5;
								Globals.bonussound = true;
								Globals.perfectlock = true;
								perfect.increase = false;
							} else {
								Globals.run_status = 5;
							}
						} else {
							//dropright
							shadow.setalpha(0.5f);
							// Right-side miss: a body entirely past the pillar's right edge falls
							// straight down, while one still overlapping that edge tips off to the
							// right. The shadow X is pinned once through setpositionlock.
							if (runner.getX() > pllar3.x
									&& runner.getX() - Globals.run_width / 2
											+ Globals.run_left > pllar3.x
											+ Globals.pllar3_width / 2) {
								runner.jump_drop(deltaTime);
								towel.x = runner.getX();
								towel.y = runner.getY();
								towel.move(deltaTime);
							} else if (runner.getX() > pllar3.x) {
								if(!shadow.setpositionlock){
									shadow.x = runner.getX()+Globals.run_width/2-Globals.run_right-Globals.run_rwidth/2f;
									shadow.setpositionlock = true;
								}
								runner.dropright(deltaTime);
								towel.dead(deltaTime);
							}
							//dropleft
							if (runner.getX() < pllar3.x
									&& runner.getX() + Globals.run_width / 2
											- Globals.run_right < pllar3.x
											- Globals.pllar3_width / 2) {
								runner.jump_drop(deltaTime);
								towel.x = runner.getX();
								towel.y = runner.getY();
								towel.move(deltaTime);
							} else if (runner.getX() < pllar3.x) {
								if(!shadow.setpositionlock){
									shadow.x = runner.getX()+Globals.run_width/2-Globals.run_right-Globals.run_rwidth/2f;
									shadow.setpositionlock = true;
								}
								runner.dropleft(deltaTime);
								towel.dead(deltaTime);
							}
						}
					}
				}
				//backgoruond platform moving
				if (Globals.game_state == 1) {
					// Game state 1 raises the platform set that belongs to the other mark, so it
					// comes up for the next stage; mark 1 raises pllar4, pllar5 and ple2.
					towel.move(deltaTime);
					if (Globals.game_mark == 1) {
						pllar4.moveY(deltaTime);
						pllar5.moveY(deltaTime);
						ple2.moveY(deltaTime);
					} else {
						pllar1.moveY(deltaTime);
						pllar2.moveY(deltaTime);
						ple1.moveY(deltaTime);
					}
				}
				if (Globals.game_state == 2) {
					// Game state 2 moves the runner along X, with shadow and towel following.
					runner.moveX(deltaTime);
					shadow.x = runner.getX();
					towel.x = runner.getX();
					towel.move(deltaTime);
				}
				if (Globals.game_state == 3) {
					// Game state 3 computes the scroll speed that brings the runner to
					// game_width/16 in totaltime; runner.x 900, game_width 1600 and totaltime 500
					// give (100 - 900) / 500 = -1.6. It then switches straight to state 4 in the
					// same frame.
					Globals.speedX = (Globals.game_width / 16 - runner.getX()) / Globals.totaltime;
					Globals.game_state = 4;
				}
				if (Globals.game_state == 4) {
					towel.move(deltaTime);
					// The runner's X change during standX is passed to activity.scroll as the
					// scene shift for this frame.
					float scrollX = runner.getX();
					runner.standX(deltaTime);
					activity.scroll(runner.getX() - scrollX);
					if (Globals.game_mark == 1) {
						reset_stage1(deltaTime);
					} else {
						reset_stage2(deltaTime);
					}
				}
				//flag of state reset platform
				if (Globals.game_state == 5) {
					// Game state 5 resets every pillar, platform, the tree and the shadow, clears
					// the stage locks, lays out the other platform set after pllar3 for the coming
					// stage, flips game_mark and returns to state 0 with the runner standing.
					towel.move(deltaTime);
					pllar1.reset();
					pllar2.reset();
					pllar3.reset();
					pllar4.reset();
					pllar5.reset();
					ple1.reset();
					ple2.reset();
					treegl.reset();
					shadow.reset();
					Globals.speedX = 0;
					Globals.fruit1timelock = false;
					Globals.fruit2timelock = false;
					Globals.diamonlock = false;
					Globals.stage1 = false;
					Globals.stage2 = false;
					if (Globals.game_mark == 1) {
						pllar1.setPosY(Globals.sy * 5 / 4 - Globals.pllar1_height / 2);
						pllar1.setPos(this.pllar3.x+pllar3.width/2f + Globals.pllar1_width/2);
						// The next target X comes from choose_pllar3, and the platform width is
						// target - a + 2 bricks; an odd width is bumped by one (541 becomes 542)
						// so that the integer halving in the later position sums is exact.
						Globals.stage2_pllar3X = choose_pllar3(
								precal(1,Globals.score + 1),1);
						Globals.ple1_width = (int) (Globals.stage2_pllar3X
								- precal(1,Globals.score + 1) + Globals.brick_width * 2);
						if (Globals.ple1_width%2 != 0) {
							Globals.ple1_width++;
						}
						ple1.update(Globals.ple1_width, Globals.ple1_height);
						ple1.setPosY(Globals.sy + Globals.ple1_height / 2);
						ple1.setPos(pllar1.x - Globals.pllar1_width / 2
								+ Globals.ple1_width / 2);
						pllar2.setPosY(Globals.sy * 5 / 4 - Globals.pllar2_height / 2);
						pllar2.setPos(ple1.x + Globals.ple1_width / 2
								- Globals.pllar2_width / 2);
						// next_top lies past pllar3's right edge by game_width/16 plus two brick
						// widths.
						Globals.next_top = (int) (pllar3.x+pllar3.width/2f
								+ Globals.game_width / 16 + Globals.brick_width * 2);
					} else {
						pllar4.setPosY(Globals.sy * 5 / 4 - Globals.pllar4_height / 2);
						pllar4.setPos(this.pllar3.x+pllar3.width/2f + Globals.pllar4_width/2);
						Globals.stage1_pllar3X = choose_pllar3(
								precal(1,Globals.score + 1),2);
						Globals.ple2_width = (int) (Globals.stage1_pllar3X
								- precal(1,Globals.score + 1) + Globals.brick_width * 2);
						if (Globals.ple2_width%2 != 0) {
							Globals.ple2_width++;
						}
						ple2.update(Globals.ple2_width, Globals.ple2_height);
						ple2.setPosY(Globals.sy + Globals.ple2_height / 2);
						ple2.setPos(pllar4.x - Globals.pllar4_width / 2
								+ Globals.ple2_width / 2);
						pllar5.setPosY(Globals.sy * 5 / 4 - Globals.pllar4_height / 2);
						pllar5.setPos(ple2.x + Globals.ple2_width / 2
								- Globals.pllar5_width / 2);
						Globals.next_top = (int) (pllar3.x+pllar3.width/2f
								+ Globals.game_width / 16 + Globals.brick_width * 2);
					}
					// Alternates the platform sets: every completed stage swaps mark 1 and mark 2.
					if (Globals.game_mark == 1) {
						Globals.game_mark = 2;
					} else {
						Globals.game_mark = 1;
					}
					Globals.run_status = 1;
					Globals.game_state = 0;
				}
			}
			

            try {
				Thread.sleep(1);
			} catch (Exception e) {
				
			}
        }

    }

	@Override
    public void rerange() {
		if (Globals.game_mark == 2) {
			pllar1.setPos(pllar3.x+Globals.pllar3_width / 2 + Globals.pllar1_width / 2);
			ple1.setPos(pllar1.x - Globals.pllar1_width / 2 + Globals.ple1_width
					/ 2);
			pllar2.setPos(ple1.x + Globals.ple1_width / 2 - Globals.pllar2_width
					/ 2);
			Globals.next_top = (int) (pllar3.x + Globals.pllar3_width / 2
					+ Globals.game_width / 16 + Globals.brick_width * 2);
		} else {
			pllar4.setPos(pllar3.x+Globals.pllar3_width / 2 + Globals.pllar4_width / 2);
			ple2.setPos(pllar4.x - Globals.pllar4_width / 2 + Globals.ple2_width
					/ 2);
			pllar5.setPos(ple2.x + Globals.ple2_width / 2 - Globals.pllar5_width
					/ 2);
			Globals.next_top = (int) (pllar3.x + Globals.pllar3_width / 2
					+ Globals.game_width / 16 + Globals.brick_width * 2);
		}
    }
	
	@Override
    public void reset() {
		Globals.score = 0;
		Globals.pllar3frame = 0;
		Globals.cur_speed = 0;
		Globals.cur_ab = 0;
		pllar3.reset();
		pllar3.setFrame(0);
		// The range pair a and b comes from the tables at cur_ab, just set to 0, so a new game
		// always starts with the first pair.
		Globals.a = Globals.total_a.get(Globals.cur_ab);
		Globals.b = Globals.total_b.get(Globals.cur_ab);
		Globals.pllar3_width = Globals.total_pllar3_width.get(Globals.pllar3frame);
		pllar3.setPos(Globals.pllar3_first_tmp_x);
		
		pllar3.update(Globals.pllar3_width);
		
		pllar1.setPos((Globals.pllar1_width) / 2 + 0 - 2 * Globals.brick_width);
		pllar1.setPosY(Globals.sy - Globals.pllar1_height / 2 - activity.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple));
		Globals.ple1_width = (int) (pllar3.x - Globals.total_a.get(Globals.cur_ab) + 2
				* Globals.brick_width);
		ple1.update(Globals.ple1_width, Globals.ple1_height);
		ple1.setPos(pllar1.x - Globals.pllar1_width / 2 + Globals.ple1_width
				/ 2);
		ple1.setPosY(Globals.sy * 3 / 4 + Globals.ple1_height / 2);
		pllar2.setPos(ple1.x + Globals.ple1_width / 2 - Globals.pllar2_width / 2);
		pllar2.setPosY(Globals.sy - Globals.pllar2_height / 2 - activity.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple));
		Globals.next_top = (int) (pllar3.x + pllar3.width / 2f
				+ Globals.game_width / 16 + 2 * Globals.brick_width);
		pllar4.setPos(pllar3.x + Globals.pllar3_width / 2 + Globals.pllar4_width / 2);
		pllar4.setPosY(Globals.sy * 5 / 4 - Globals.pllar4_height / 2 - activity.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple));
		// Random target for the second stage: game_width/3 + a + nextInt(game_width*2/3 - a); with
		// game_width 900 and a 60 that is 360 plus 0 to 539. nextInt throws if game_width*2/3 does
		// not exceed a.
		Globals.stage1_pllar3X = Globals.game_width/3+Globals.a+random.nextInt((int)(Globals.game_width*2/3-Globals.a));			
		Globals.ple2_width = (int) (Globals.stage1_pllar3X
				- Globals.total_a.get(Globals.cur_ab) + 2 * Globals.brick_width);
		ple2.update(Globals.ple2_width, Globals.ple2_height);
		ple2.setPos(pllar4.x - Globals.pllar4_width / 2 + Globals.ple2_width
				/ 2);
		ple2.setPosY(Globals.sy*4/4 + Globals.ple1_height / 2);
		pllar5.setPos(ple2.x + Globals.ple2_width / 2 - Globals.pllar5_width / 2);
		pllar5.setPosY(Globals.sy * 5 / 4 - Globals.pllar5_height / 2 - activity.getResources().getDimensionPixelSize(R.dimen.pllar_over_ple));
		
		Globals.fruit2 = false;
		Globals.fruit1 = false;
		Globals.stage1 = false;
		Globals.stage2 = false;
		fruit1.setFrame(0);
		fruit2.setFrame(0);
		treegl.setPos(Globals.pllar3_first_tmp_x - Globals.tree_RootX);
		treegl.setPosY(Globals.sy*3/4 + Globals.ple1_height/4-(TreeCanvas.height-TreeCanvas.height*0.1f)/2);
		fruit1.setPos(TreeCanvas.fruit1X + pllar3.x - Globals.tree_RootX - Globals.tree_rwidth/2, (Globals.sy*3/4 + Globals.ple1_height/4 -TreeCanvas.height/2 - TreeCanvas.height/2  + TreeCanvas.fruit1Y)+Globals.fruit_height/2);
		fruit1.setAlpha(1);
		addscore1.setalpha(0f); // add plus as fruit
		addscore1.alphalock = false;
		fruit2.setPos(TreeCanvas.fruit2X + pllar3.x - Globals.tree_RootX - Globals.tree_rwidth/2, (Globals.sy*3/4 + Globals.ple1_height/4 - TreeCanvas.height/2 - TreeCanvas.height/2 + TreeCanvas.fruit2Y)+Globals.fruit_height/2);
		fruit2.setAlpha(1);
		addscore2.setalpha(0f); // add plus as fruit
		addscore2.alphalock = false;
		Globals.speed_pllar3 = 0;
		trail.initial(Globals.a,Globals.b,pllar3.x,Globals.sy*3/4 + activity.getResources().getDimensionPixelSize(R.dimen.ple_top_color)/2);
		// Derives the diamond's offset from its size and ratio values and keeps three quarters of
		// it. The diamond then sits at angle PI/5 on an ellipse with radii a + distance and b +
		// distance around (pllar3.x - a, just below sy/4).
		Globals.diamon_distance_constant = (float) Math.sqrt(((Globals.diamon_height/2*Globals.diamon_radio_height*Globals.diamon_radio_height*Globals.diamon_height/2)+(Globals.diamon_radio_width*Globals.diamon_radio_width*Globals.diamon_width/2)*Globals.diamon_width/50));
		Globals.diamon_distance_constant = Globals.diamon_distance_constant*3/4;
		Globals.diamon_distance = Globals.diamon_distance_constant;
		Globals.diamonX = (float) (pllar3.x - Globals.a + (Globals.a + Globals.diamon_distance) * Math.cos(Math.PI / 5));
		Globals.diamonY = (float) ((Globals.sy * 1 / 4) + activity.getResources().getDimensionPixelSize(R.dimen.ple_top_color)/2 + (Globals.b + Globals.diamon_distance) * Math.sin(Math.PI / 5));
		diamon.x = Globals.diamonX;
		diamon.y = Globals.diamonY;
    }

	@Override
    public void threadresume() {
    }

	@Override
    // choose next pllar3's position
    public float choose_pllar3(float a, int mark) {
        float run_pllar3_speed = Globals.game_speed / 4f;
        float run_Xspeed = Globals.game_speed / 10f;
        float tmp_run_pllar3_speed;
        float tmp_a;
        // get choose next range.
        if (Globals.total_a.size() > Globals.cur_ab + 1) {
            if (Globals.pllar3frame == 6) {
                tmp_a = Globals.total_a.get(Globals.cur_ab + 1);
            } else {
                tmp_a = Globals.total_a.get(Globals.cur_ab);
            }
        } else {
            if (Globals.pllar3frame == 6) {
                tmp_a = Globals.total_a.get(0);
            } else {
                tmp_a = Globals.total_a.get(Globals.cur_ab);
            }
        }
        float tmp_pllar3_speed = 0;
        if (Globals.total_speed.size() > Globals.cur_speed + 1) {
            tmp_pllar3_speed = Globals.total_speed.get(Globals.cur_speed);
        } else {
            tmp_pllar3_speed = Globals.total_speed.get(Globals.cur_speed);
        }
        // Every 24th score assumes a still pillar, matching changlespeed, which stops the pillar
        // on the stage after such a score; otherwise it assumes the current speed plus one speed
        // step.
        if (Globals.score % 24 == 0) {
            tmp_run_pllar3_speed = 0;
        } else {
            tmp_run_pllar3_speed = Math.abs(Globals.speed_pllar3)
                    + Globals.game_width / (480 * tmp_pllar3_speed); // limit
                                                                        // pllar3
                                                                        // speed
        }
        float tmp_ratio = 1 / (run_pllar3_speed - tmp_run_pllar3_speed);
		float tmp_runner_jump_time = (Globals.game_width/4-Globals.game_width/16)/run_Xspeed;
        float tmp_offset = (tmp_run_pllar3_speed * tmp_runner_jump_time - run_Xspeed * tmp_runner_jump_time)
                / (run_pllar3_speed - tmp_run_pllar3_speed);
        float tmp_c = Globals.sx - Globals.total_pllar3_width.get(1) / 2
                - run_Xspeed * tmp_runner_jump_time - 2 * tmp_a;
        // right bound of the range the next pllar3 can be placed in
        float tmp_range = tmp_c / (tmp_ratio * run_pllar3_speed) - tmp_offset / tmp_ratio;
        tmp_range += 2 * tmp_a;
        float pllar3_left_width;
        if (tmp_range > Globals.game_width) {
            // positionchoose works as a bag of slot indices. A random slot is taken, the previous
            // pick goes back in unless the bag already holds 15, and the picked index is removed.
            // The add appends at the end, so the removed index is still the picked one, and one
            // slot cannot come up twice in a row.
            Globals.n_base_pllar3X = random.nextInt(Globals.positionchoose.size());
            Globals.base_pllar3X = Globals.positionchoose.get(Globals.n_base_pllar3X);
            
            if (Globals.positionchoose.size() != 15){
                Globals.positionchoose.add(Globals.old_base_pllar3X);
            }
            Globals.old_base_pllar3X = Globals.base_pllar3X;
            Globals.positionchoose.remove(Globals.n_base_pllar3X);
        	// Position = left margin (game_width*2/16 + 2a) + slot * span/15, minus up to one slot
        	// width at random. With game_width 1600, a 50 and slot 6: 300 + 6 * 1300/15 = 820,
        	// minus up to about 87.
        	pllar3_left_width = (Globals.game_width * 2 / 16 + 2 * a)+(float) Globals.base_pllar3X*((Globals.game_width-Globals.game_width * 2 / 16 - 2 * a))/15f
				 - (Globals.game_width-Globals.game_width * 2 / 16 - 2 * a)*random.nextFloat()/15f;
        } else {
            Globals.n_base_pllar3X = random.nextInt(Globals.positionchoose.size());
            Globals.base_pllar3X = Globals.positionchoose.get(Globals.n_base_pllar3X);
            
            if (Globals.positionchoose.size() != 15){
                Globals.positionchoose.add(Globals.old_base_pllar3X);
            }
            Globals.old_base_pllar3X = Globals.base_pllar3X;
            Globals.positionchoose.remove(Globals.n_base_pllar3X);
        	pllar3_left_width = (2 * tmp_range / 16 + 2 * a)+(float) Globals.base_pllar3X*((tmp_range - 2 * tmp_range / 16 - 2 * a))/15f
				 - (tmp_range - 2 * tmp_range / 16 - 2 * a)*random.nextFloat()/15f;
        }
        // base and increase choose.
        float tmp_gameover_width_max;
        // Limit = 2 * tmp_a + (runner speed + pillar speed) * time + game_width/16. The time is
        // limitstarttime up to score 48, 10 more up to 72, and after that cycles through
        // total_limit_starttime, moving to the next entry every 24 points.
        if (Globals.score <= 48) {
            tmp_gameover_width_max = 2 * tmp_a
                    + (run_Xspeed + tmp_run_pllar3_speed) * Globals.limitstarttime
                    + Globals.game_width / 16;
        } else if (Globals.score > 48 && Globals.score <= 72) {
            tmp_gameover_width_max = 2 * tmp_a
                    + (run_Xspeed + tmp_run_pllar3_speed) * (Globals.limitstarttime + 10)
                    + Globals.game_width / 16;
        } else {
            if (Globals.i_limit_time >= Globals.total_limit_starttime.size()) {
                Globals.i_limit_time = 0;
            }
            tmp_gameover_width_max = 2
                    * tmp_a
                    + (run_Xspeed + tmp_run_pllar3_speed) * Globals.total_limit_starttime
                            .get(Globals.i_limit_time)
                    + Globals.game_width / 16;

            if (Globals.score % 24 == 0) {
                Globals.i_limit_time++;
            }
        }

        // The larger of the candidate and the limit is returned. A candidate above the limit keeps
        // the stop value at sx; otherwise the limit replaces it and the stop value is pulled back
        // by run_rwidth.
        if (pllar3_left_width > tmp_gameover_width_max) {
            if (mark == 1)
                Globals.game_mark_1_stop = Globals.sx;
            if (mark == 2)
                Globals.game_mark_2_stop = Globals.sx;

        } else {
            if (mark == 1)
                Globals.game_mark_1_stop = Globals.sx - Globals.run_rwidth;
            if (mark == 2)
                Globals.game_mark_2_stop = Globals.sx - Globals.run_rwidth;
            pllar3_left_width = tmp_gameover_width_max;
        }
        return pllar3_left_width;
    }

	@Override
    public float precal(int mark, int score) {
        // get range a.
		       if((Globals.cur_ab+1) < Globals.total_a.size())
		       {
		    	   if(Globals.pllar3frame==6){
		    		   tmp_a = Globals.total_a.get(Globals.cur_ab+1);
		               tmp_b = Globals.total_b.get(Globals.cur_ab+1);
		           }
		           else{
		        	   tmp_a = Globals.total_a.get(Globals.cur_ab);
		               tmp_b = Globals.total_b.get(Globals.cur_ab);
		           }
		       }
		       else
		       {
		    	   if(Globals.pllar3frame==6){
		    		   tmp_a = Globals.total_a.get(0);
		               tmp_b = Globals.total_b.get(0);
		           }
		           else{
		        	   tmp_a = Globals.total_a.get(Globals.cur_ab);
		               tmp_b = Globals.total_b.get(Globals.cur_ab);
		           }
		       }
		       if(Globals.pllar3frame==6){
		    	   tmp_pllar3_width = Globals.total_pllar3_width.get(1);
		       }
		       else
		       {
		    	   tmp_pllar3_width = Globals.total_pllar3_width.get(Globals.pllar3frame+1);
		       }
		       
		       
	    if (mark == 1) { 
	    	return tmp_a; 
	    	} 
	    else if (mark == 2) 
	    {
	    	return tmp_b; 
	    }
	    else { return tmp_pllar3_width ;}
    }

	@Override
    public void reset_stage1(long deltaTime) {
        if (!Globals.stage1) {
        	Globals.stage1 = true;
            changlespeed();
            // get range setting params rating
            if (Globals.cur_ab < Globals.total_a.size()) {
                Globals.a = Globals.total_a.get(Globals.cur_ab);
                Globals.b = Globals.total_b.get(Globals.cur_ab);
            }
            Globals.pllar3_width = Globals.total_pllar3_width.get(Globals.pllar3frame);
            
            // set pllar3 width
            pllar3.update(Globals.pllar3_width);
            pllar3.setPos(Globals.sx + pllar3.width / 2f + Globals.a);
            treegl.setPos(pllar3.x - Globals.tree_RootX);
            
            Globals.treeresetlock = true;
            activity.newstage();
            
            Globals.stage1 = true;
            
            // nextInt(3) == 1 holds one time in three; then the diamond distance becomes twice the
            // screen width instead of the usual constant.
            if (random.nextInt(3) == 1) {
            	Globals.diamon_distance = Globals.sx*2;
            }
            else{
            	Globals.diamon_distance = Globals.diamon_distance_constant;
            }
        }
        if (!Globals.treeresetlock) {
            pllar3.setpeedmoveXwidthdistance(deltaTime,
                    Globals.stage1_pllar3X);
        }
    }

	@Override
    public void reset_stage2(long deltaTime) {
        if (!Globals.stage2) {
            changlespeed();
            // getrange table
            if (Globals.cur_ab < Globals.total_a.size()) {
                Globals.a = Globals.total_a.get(Globals.cur_ab);
                Globals.b = Globals.total_b.get(Globals.cur_ab);
            }
            Globals.pllar3_width = Globals.total_pllar3_width.get(Globals.pllar3frame);
            
            pllar3.update(Globals.pllar3_width);
            pllar3.setPos(Globals.sx + pllar3.width
                    / 2f + Globals.a);
            treegl.setPos(pllar3.x - Globals.tree_RootX);
            
            Globals.treeresetlock = true;
            activity.newstage();
            
            Globals.stage2 = true;
            
            if (random.nextInt(3) == 1) {
            	Globals.diamon_distance = Globals.sx*2;
            }
            else{
            	Globals.diamon_distance = Globals.diamon_distance_constant;
            }
        }
        if (!Globals.treeresetlock) {
            pllar3.setpeedmoveXwidthdistance(deltaTime,
                    Globals.stage2_pllar3X);
        }
    }

	@Override
    public void changlespeed() {
        if (Globals.pllar3frame == 6) {
            Globals.pllar3frame = 1;
            if (Globals.cur_ab < Globals.total_a.size() - 1) {
                Globals.cur_ab++;
            } else {
                Globals.cur_ab = 0;
            }
        } else {
            Globals.pllar3frame++;
        }
        pllar3.setFrame(Globals.pllar3frame);

        float tmp_speed = Math.abs(Globals.speed_pllar3);
        Globals.speed_pllar3 = Globals.game_width
                / (480 * Globals.total_speed.get(Globals.cur_speed)) + tmp_speed;
        if (random.nextInt(2) == 1)
            Globals.speed_pllar3 = -Globals.speed_pllar3;
        // On the stage after each 24th point (score 25, 49, …) the pillar stands still, and the
        // speed table moves to its next entry, wrapping to the first.
        if (((Globals.score - 1) % 24 == 0) && Globals.score - 1 != 0) {
            Globals.speed_pllar3 = 0;
            if (Globals.total_speed.size() - 1 > Globals.cur_speed) {
                Globals.cur_speed++;
            } else {
                Globals.cur_speed = 0;
            }
        }
    }
	
	@Override
    public void setRunning(boolean run) {
        this.run = run;
    }


}
