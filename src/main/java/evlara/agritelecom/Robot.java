/*
 * Animates and draws a runner sprite as one textured, tinted quad. Its position lives in static
 * fields shared by every instance and is copied into Globals, and into Towel during falls. The
 * game loop calls one action method per frame with the elapsed milliseconds: stand, move, jump,
 * chop or drop. Each action sets the lock flags, picks a frame range and period, steps curFrame
 * and moves x and y. render then reads the lock flags to choose how the corners are rotated,
 * offsets them by x and y, and writes two triangles plus the current frame's texture coordinates.
 * setRunner must run before render or setFrameData, since it allocates the vertex and frame
 * arrays.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

public class Robot implements Runner {
	public int startframe, stopframe;
	/**
	 * Index into frameTexCoordsData read by render; the action methods step it between startframe
	 * and stopframe.
	 */
	private int  curFrame = 0;
	public long Timer;
	/**
	 * Milliseconds left before the next frame step; the drop methods instead count it upward as
	 * the clock of the fall.
	 */
	private long animTimer;
	private int width, height, i = 0, nbFrames;
	private float halfWidth, halfHeight;
	private float[] vertex1, vertex2, vertex3, vertex4;
	private float colorData[];
	private float[][] frameTexCoordsData;
	private float alpha;
	/**
	 * Rotation angles in radians used by render: goc for the jump branch, gocdead for falls
	 * (dropleft drives it positive, dropright negative), gocperfect for the branch taken when no
	 * lock is set.
	 */
	private double goc = 0.0, gocdead = 0.0, gocperfect = 0.0; 
	/**
	 * Choose which foot the fall pivots on; static, so shared by all instances.
	 */
	private static boolean frontfootdead = false, backfootdead = false;
	/**
	 * Mode flags tested by render in the order normallock, jumplock, deadlock; if none is set, the
	 * quad rotates about its centre.
	 */
	private boolean jumplock = false, deadlock = false, normallock = false
						, perfectlock = false, turnaroundlock = false;
	public Texture texture;
	/**
	 * Sprite centre, static and so shared by every Robot; render adds it to each corner.
	 */
	public static float x , y;
	/**
	 * Horizontal offsets of the front and back foot from the centre, set in setRunner and used as
	 * fall pivots.
	 */
	private static float backfoot, frontfoot;
	public static float tmp_x , tmp_y;
	private double cos = 0.0, sin = 0.0;
	private float centerX, centerY;
	private float speedX, speedY;
	private double angle;
	private boolean jumpfinish = false, start32 = false, initialmoveX = false,initialmoveY = false, jumponeturnlock = false;
	public long fastTimer;
	private long totaltime =0; 
	private int isound = 1;
	/**
	 * Per-call increment of gocdead during falls; it grows by 1e-5 each call, so the tilt
	 * accelerates.
	 */
	private double anglespeed = 0.0;
		
	public Robot(){
		Globals.ninja_type = 4;
	}
	
	public void setRunner(Texture texture, int width, int height, float x, float y, int nbFrames, long Timer) {

		this.texture = null;
		this.frameTexCoordsData = null;
		this.colorData = null;
		this.vertex1 = null;
		this.vertex2 = null;
		this.vertex3 = null;
		this.vertex4 = null;
		this.Timer = Timer;
		this.width = width;
		this.height = height;
		this.halfWidth = width / 2.0f;
		this.halfHeight = height / 2.0f;
		// Example: halfWidth 50, run_width 100, run_right 20 gives frontfoot 50*(50-20)/50 = 30.
		frontfoot = halfWidth*(Globals.run_width/2-Globals.run_right)/(Globals.run_width/2);
		backfoot = -halfWidth*(Globals.run_width/2-Globals.run_left)/(Globals.run_width/2);
		Robot.x = x;
		// The stored y depends on Globals.ninjaY: below sy/2 it is kept, otherwise it becomes sy -
		// y; setY does the same, setPos does not.
		if(Globals.ninjaY < Globals.sy/2)
			Robot.y = y;
		else Robot.y = Globals.sy - y;		
		this.texture = texture;
		this.nbFrames = nbFrames;
		startframe = 0;
		stopframe = 32;
		//Set default color to white and alpha channel to 1.0f
		colorData = new float[]{1, 1, 1, 1};		
		// Corners relative to the centre: 1 top-left, 2 bottom-left, 3 top-right, 4 bottom-right.
		vertex1 = new float[]{-halfWidth, halfHeight, 0};
		vertex2 = new float[]{-halfWidth, -halfHeight, 0};;
		vertex3 = new float[]{halfWidth, halfHeight, 0};;
		vertex4 = new float[]{halfWidth, -halfHeight, 0};;


		// Each frame holds six (u,v) pairs, one per vertex render emits; a single-frame sprite
		// maps the whole texture.
		frameTexCoordsData = new float[nbFrames][12];
		if(nbFrames == 1)
			frameTexCoordsData[0] = new float[] {0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 0};
			// Runs whatever nbFrames is, since only the previous statement belongs to the if.
			animTimer = 0;
	}
	
	public void setTexture(Texture tex) {
		texture = null;
		texture =  tex;
	}
	
	/**
	 * Moves the shared x back by a third of the screen width.
	 */
	public void urgent(){
		x -= Globals.sx/3;
	}
	public float getX() {
	return x;
	}

	public float getY() {
	return y;
	}
	public void setX(float x) {
		Robot.x=x;
	}

	public void setY(float y) {
		if(Globals.ninjaY < Globals.sy/2)
			Robot.y = y;
		else Robot.y = Globals.sy - y;
	}

	public Texture getTexture() {
	return texture;
	}
	public void setPos(float x, float y) {
		Robot.x = x;
		Robot.y = y;
	}

	public void setAlpha(float alpha) {
	this.alpha = alpha;
	}

	public int render(FloatBuffer vertice, FloatBuffer texcoord) {
		if(normallock){
			vertex1[0] = -halfWidth;
			vertex1[1] = halfHeight;
			vertex2[0] = -halfWidth;
			vertex2[1] = -halfHeight;
			vertex3[0] = halfWidth;
			vertex3[1] = halfHeight;
			vertex4[0] = halfWidth;
			vertex4[1] = -halfHeight;
			goc = 0.0;
		}
		else if(jumplock){
			// Jump branch rotates by goc about the bottom centre (0, -halfHeight); with goc at 0
			// the corners are unchanged.
			cos = Math.cos(goc);
			sin = Math.sin(goc);
			vertex1[0] = (float) (-halfWidth*cos - halfHeight*sin + 0.0 - cos*0.0 - (-sin)*(-halfHeight));
			vertex1[1] = (float) (-halfWidth*sin + halfHeight*cos - halfHeight - sin*0.0 - cos*(-halfHeight));
			vertex2[0] = (float) (-halfWidth*cos - (-halfHeight)*sin + 0.0 - cos*0.0 - (-sin)*(-halfHeight));
			vertex2[1] = (float) (-halfWidth*sin + (-halfHeight)*cos - halfHeight - sin*0.0 - cos*(-halfHeight));
			vertex3[0] = (float) (halfWidth*cos - halfHeight*sin + 0.0 - cos*0.0 - (-sin)*(-halfHeight));
			vertex3[1] = (float) (halfWidth*sin + halfHeight*cos - halfHeight - sin*0.0 - cos*(-halfHeight));
			vertex4[0] = (float) (halfWidth*cos - (-halfHeight)*sin + 0.0 - cos*0.0 - (-sin)*(-halfHeight));
			vertex4[1] = (float) (halfWidth*sin + (-halfHeight)*cos - halfHeight - sin*0.0 - cos*(-halfHeight));
			// Once jumponeturn sets jumpfinish, this draw clears jumplock so later frames take
			// another branch.
			if(jumpfinish){
				jumplock =false;
				if(!start32)
				goc = 0.0;
			}
		}
		else if(deadlock){
			cos = Math.cos(gocdead);
			sin = Math.sin(gocdead);
			// Rotation about the chosen foot on the bottom edge; e.g. frontfoot 30, halfWidth 50,
			// halfHeight 40, gocdead pi/2 moves the top-right corner (50,40) to (-50,-20).
			if(frontfootdead ){
				vertex1[0] = (float) (-halfWidth*cos - halfHeight*sin + frontfoot - cos*frontfoot - (-sin)*(-halfHeight));
				vertex1[1] = (float) (-halfWidth*sin + halfHeight*cos - halfHeight - sin*frontfoot - cos*(-halfHeight));
				vertex2[0] = (float) (-halfWidth*cos - (-halfHeight)*sin + frontfoot - cos*frontfoot - (-sin)*(-halfHeight));
				vertex2[1] = (float) (-halfWidth*sin + (-halfHeight)*cos - halfHeight - sin*frontfoot - cos*(-halfHeight));
				vertex3[0] = (float) (halfWidth*cos - halfHeight*sin + frontfoot - cos*frontfoot - (-sin)*(-halfHeight));
				vertex3[1] = (float) (halfWidth*sin + halfHeight*cos - halfHeight - sin*frontfoot - cos*(-halfHeight));
				vertex4[0] = (float) (halfWidth*cos - (-halfHeight)*sin + frontfoot - cos*frontfoot - (-sin)*(-halfHeight));
				vertex4[1] = (float) (halfWidth*sin + (-halfHeight)*cos - halfHeight - sin*frontfoot - cos*(-halfHeight));
			}
			else {
				vertex1[0] = (float) (-halfWidth*cos - halfHeight*sin + backfoot - cos*backfoot - (-sin)*(-halfHeight));
				vertex1[1] = (float) (-halfWidth*sin + halfHeight*cos - halfHeight - sin*backfoot - cos*(-halfHeight));
				vertex2[0] = (float) (-halfWidth*cos - (-halfHeight)*sin + backfoot - cos*backfoot - (-sin)*(-halfHeight));
				vertex2[1] = (float) (-halfWidth*sin + (-halfHeight)*cos - halfHeight - sin*backfoot - cos*(-halfHeight));
				vertex3[0] = (float) (halfWidth*cos - halfHeight*sin + backfoot - cos*backfoot - (-sin)*(-halfHeight));
				vertex3[1] = (float) (halfWidth*sin + halfHeight*cos - halfHeight - sin*backfoot - cos*(-halfHeight));
				vertex4[0] = (float) (halfWidth*cos - (-halfHeight)*sin + backfoot - cos*backfoot - (-sin)*(-halfHeight));
				vertex4[1] = (float) (halfWidth*sin + (-halfHeight)*cos - halfHeight - sin*backfoot - cos*(-halfHeight));
			}
		}
		else {
			// Rotation about the sprite centre by gocperfect.
			cos = Math.cos(gocperfect);
			sin = Math.sin(gocperfect);
			vertex1[0] = (float) (-halfWidth*cos - halfHeight*sin);
			vertex1[1] = (float) (-halfWidth*sin + halfHeight*cos);
			vertex2[0] = (float) (-halfWidth*cos - (-halfHeight)*sin);
			vertex2[1] = (float) (-halfWidth*sin + (-halfHeight)*cos);
			vertex3[0] = (float) (halfWidth*cos - halfHeight*sin);
			vertex3[1] = (float) (halfWidth*sin + halfHeight*cos);
			vertex4[0] = (float) (halfWidth*cos - (-halfHeight)*sin);
			vertex4[1] = (float) (halfWidth*sin + (-halfHeight)*cos);
}
		
		// Copies the static position and offsets every corner into world coordinates.
		tmp_x = x;
		tmp_y = y;
		vertex1[0] = vertex1[0] + tmp_x;
		vertex1[1] = vertex1[1] + tmp_y;
		vertex2[0] = vertex2[0] + tmp_x;
		vertex2[1] = vertex2[1] + tmp_y;
		vertex3[0] = vertex3[0] + tmp_x;
		vertex3[1] = vertex3[1] + tmp_y;
		vertex4[0] = vertex4[0] + tmp_x;
		vertex4[1] = vertex4[1] + tmp_y;
		
		// alpha keeps the field default 0 until setAlpha is called.
		colorData[3] = alpha;
		//Put the corner vertices(quad) into the vertex pointer

		vertice.put(vertex1);
		vertice.put(colorData);
		vertice.put(vertex2);
		vertice.put(colorData);
		vertice.put(vertex3);
		vertice.put(colorData);
		vertice.put(vertex2);
		vertice.put(colorData);
		vertice.put(vertex4);
		vertice.put(colorData);
		vertice.put(vertex3);
		vertice.put(colorData);

		texcoord.put(frameTexCoordsData[curFrame]);

		return 1;
	}

	/**
	 * texRegion indices 0 and 2 give the horizontal bounds and 1 and 3 the vertical ones, ordered
	 * to match render's six vertices.
	 */
	public void setFrameData(int frame, int texX, int texY) {
		float[] texRegion = texture.getTexRegion(texX, texY, width, height);
		this.frameTexCoordsData[frame] = new float[] {texRegion[0], texRegion[1],
		texRegion[0], texRegion[3],
		texRegion[2], texRegion[1],
		texRegion[0], texRegion[3],
		texRegion[2], texRegion[3],
		texRegion[2], texRegion[1],};
	}

	public void setFrame(int frame) {
		this.curFrame = frame;
	}


	// ---------------------------------------------------------------------------------------------------------------------------------------------------------	
	//functions zone
	
	public void stand(long elapsedTime){ // not need set frame
			// Idle pose on frames 0..8; the 200 ms period is set only when switching in from
			// another startframe, so an existing Timer is kept otherwise.
			jumplock = false;
			deadlock = false;
			perfectlock = false;
			normallock = true;
			goc = 0.0;
			anglespeed = 0.0;
			initialmoveX = false;
			if(startframe != 0){//set animation
				totaltime = 0;
				startframe = 0;
				Timer = 200;
			}
			if(stopframe != 8){
					stopframe = 8;
			}	
			if (curFrame>8){
				curFrame = 0;
			}		
			// Shared frame stepper: when the countdown reaches 0 it restarts at Timer and steps
			// curFrame, wrapping from stopframe to startframe; e.g. Timer 200 on frame 8 returns
			// to frame 0 after 200 ms.
			animTimer -= elapsedTime;
			if (animTimer <= 0) {
				animTimer = Timer;
				if (curFrame < stopframe)
					curFrame++;
				else
					curFrame = startframe;
			}
	}		


	/**
	 * First call latches deadlock, pivots on the back foot, copies the foot flags into Towel and
	 * shows frames 28..29; later calls only continue the fall.
	 */
	public void dropleft(long elapsedTime){ // drop left  need angular speed but not need goc

		jumplock = false;
		perfectlock = false;
		normallock = false;
		if(!deadlock){
			deadlock = true;
			backfootdead = true;
			frontfootdead = false;
			Towel.backfootdead = true;
			Towel.frontfootdead = false;
			Globals.fallsound = true;
			gocdead = 0.0;
			stopframe = 29;
			startframe = 28;
			curFrame = 28;
		}
		// Starting from anglespeed 0, three calls give gocdead 0, 1e-5, 3e-5, so the tilt grows
		// roughly quadratically.
		gocdead += anglespeed;
		anglespeed += 1.0000e-5;
		// Past pi/8 the angle is capped at pi/2 and y falls linearly from sy/4 + run_height/2 to 0
		// at animTimer = deadtime; e.g. sy 800, run_height 100, deadtime 1000, animTimer 400 gives
		// y = 250 - 100 = 150. The count starts from whatever animTimer held after the tilt.
		if(gocdead >= Math.PI/8){
			if(gocdead >= Math.PI/2 ){
				gocdead = Math.PI/2;
			}
		animTimer += elapsedTime;
		y = Globals.sy/4 + Globals.run_height/2 - (Globals.sy/4 + Globals.run_height/2)*animTimer/Globals.deadtime;
		if(y<0)
			Globals.gameover = true;
		}
		else{
			// Before pi/8, frames step every 80 ms; reaching stopframe makes it the startframe, so
			// frame 29 holds.
			animTimer -= elapsedTime;
			if (animTimer <= 0) {
				animTimer = 80;
				if (curFrame < stopframe)
					curFrame++;
				else {
					startframe = stopframe;
					curFrame = startframe;
					}
				}
		}			
	// Towel follows the same angle and position.
	Towel.deadgoc = gocdead;
	Towel.y = y;
	Towel.x = x;
	Globals.ninjaX = x;
	Globals.ninjaY = y;
}

	/**
	 * Mirror of dropleft: pivots on the front foot and drives gocdead down to -pi/2.
	 */
	public void dropright(long elapsedTime){ //drop right  need angular speed but not need goc
				
		jumplock = false;
		perfectlock = false;
		normallock = false;
		if(!deadlock){
			deadlock = true;
			frontfootdead = true;
			backfootdead = false;
			Towel.frontfootdead = true;
			Towel.backfootdead = false;
			Globals.fallsound = true;
			gocdead = 0.0;
			stopframe = 29;
			startframe = 28;
			curFrame = 28;
		}
		gocdead -= anglespeed;
		anglespeed += 1.0000e-5;
		if(gocdead <= -Math.PI/8){
			if(gocdead <= -Math.PI/2 ){
				gocdead = -Math.PI/2;
			}
		animTimer += elapsedTime;
		y = Globals.sy/4 + Globals.run_height/2 - (Globals.sy/4 + Globals.run_height/2)*animTimer/Globals.deadtime;
		if(y<0)
			Globals.gameover = true;
		}
		else{
			animTimer -= elapsedTime;
			if (animTimer <= 0) {
				animTimer = 80;
				if (curFrame < stopframe)
					curFrame++;
				else {
					startframe = stopframe;
					curFrame = startframe;
					}
				}
		}			
	Towel.deadgoc = gocdead;
	Towel.y = y;
	Towel.x = x;
	Globals.ninjaX = x;
	Globals.ninjaY = y;
}
	
	/**
	 * Same fall as dropright, but holds frame 15 without stepping and updates neither Towel nor
	 * the frame range.
	 */
	public void dropright_run(long elapsedTime){ //drop right run need angular speed but not need goc
		jumplock = false;
		perfectlock = false;
		normallock = false;
		if(!deadlock){
			deadlock = true;
			Globals.fallsound = true;
			frontfootdead = true;
			backfootdead = false;
			Towel.frontfootdead = true;
			Towel.backfootdead = false;
			gocdead = 0.0;
			curFrame = 15;
		}
		
		gocdead -= anglespeed;
		anglespeed += 1.0000e-5;
		if(gocdead <= -Math.PI/8){
			if(gocdead <= -Math.PI/2 ){
				gocdead = -Math.PI/2;
			}
		animTimer += elapsedTime;
		y = Globals.sy/4 + Globals.run_height/2 - (Globals.sy/4 + Globals.run_height/2)*animTimer/Globals.deadtime;
		if(y<0)
			Globals.gameover = true;
		}
	
			Globals.ninjaX = x;
			Globals.ninjaY = y;
		
}

	/**
	 * Up to a quarter of game_width, x advances game_speed*elapsed/10 while Globals.touch is set;
	 * beyond it the step is /4, 2.5 times as fast.
	 */
	public void move(long elapsedTime){//move anim speed depend on elapsedTime but not need set frame
		if(x <= Globals.game_width/4){

		if(Globals.touch) {
			x += (Globals.game_speed*elapsedTime)/10.0f;
			}
		}
		else{			
			// Switches once to the fast frame period; animTimer 0 makes the next step immediate.
			if(Timer != fastTimer){
				animTimer = 0;
				Timer = fastTimer;
				Globals.runfastsound = true;
			}
			if(Globals.touch) {
				x += (Globals.game_speed*elapsedTime)/4.0f; }				
		}
		
		// Entering the run resets frames 10..19 from 17 with periods 100 and 70 ms and clears jump
		// state. This runs after the speed check, so a first call beyond the quarter mark leaves
		// Timer 100 and the next call switches to 70.
		if(startframe != 10){
			Globals.runsound = true;
			jumponeturnlock = false;
			animTimer = 60;
			fastTimer = 70;
			Timer = 100;
			jumplock = false;
			jumpfinish = false;
			curFrame = 17;
			startframe = 10;
			stopframe = 19;						
		}
		animTimer -= elapsedTime;
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe)
				curFrame++;
			else
				curFrame = startframe;
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}
	
	public void prepare_jump(long elapsedTime){
		perfectlock = false;
		normallock = false;
		deadlock = false;
		jumponeturn(elapsedTime);
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * The first call centres an ellipse a to the right of x, so angle pi starts at the current x.
	 * The angle then drops pi/600 per ms, so the half-turn takes 600 ms and moves x forward 2a,
	 * rising at most b at pi/2 (300 ms).
	 */
	public void jumponeturn(long elapsedTime){ //jump by angular depend on elapsedTime but not need set frame

		if(!jumplock){
			startframe = 20;
			stopframe = 27;
			// curFrame 28 is above stopframe 27, so the first step wraps to frame 20.
			curFrame = 28;
			Timer = 42;
			animTimer = 42;
			Globals.jumpsound = true;
			centerY = Globals.centerY;
			centerX = x + Globals.a;
			angle = Math.PI;
			jumplock = true;
			x = centerX + (float) (Globals.a*Math.cos(angle));
			y =  centerY + (float) (Globals.b * Math.sin(angle)) + Globals.run_height/2 ;
		}
		else { //jumplock = true
			// Globals.trailangle grows by the amount the angle shrinks.
			angle -= elapsedTime*(Math.PI / 600);
			Globals.trailangle += elapsedTime*(Math.PI / 600);
			x = centerX + (float) (Globals.a*Math.cos(angle));
			// In flight the vertical offset is run_height*28/144 instead of the run_height/2 used
			// at take-off.
			y =  centerY + (float) (Globals.b * Math.sin(angle)) + Globals.run_height*28.0f/144.0f ;
			
			}
		// Past the top with frame 27 shown, the range becomes 29..29 from 28, so the next step
		// shows 29 and holds it.
		if(angle < Math.PI/2 && curFrame == 27){
			startframe = 29;
			stopframe = 29;
			curFrame = 28;
			animTimer = 42;
		}
		// Landing clamps the angle, sets the landing height, raises jumpfinish for render and sets
		// run_status 4.
		if (angle <= 0) {
			angle = 0;
			y = centerY + Globals.run_height/2 - Globals.ple_top_color/2.0f;
			jumpfinish = true;
			Globals.landsound = true;
			Globals.run_status = 4;

		}

		animTimer -= elapsedTime;
		if (animTimer <= 0){
			animTimer = Timer;
			if (curFrame < stopframe)
				curFrame++;
			else
				curFrame = startframe;
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}
	
	/**
	 * Frames 28..33 every 140 ms; the stopframe check makes the setup run once per chop.
	 */
	public void chopright(long elapsedTime){// chop right need set frame
		 
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		if(stopframe!=33){
			startframe = 28;
			stopframe = 33;
			Timer = 140;
			animTimer = 140;
			curFrame = 28;
		}		 
		animTimer -= elapsedTime;
		if (animTimer <= 0){
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
				// The hit registers once, on stepping to frame 32: fruit1, sound, one point and
				// the Score flags.
				if(curFrame == 32){
					Globals.fruit1 = true;
					Globals.chop1sound = true;
					Globals.real_score++;
					Score.score1go = true;
					Score.intial_score1go = false;
					Score.increase_one = true;
					Globals.score_increase = true;
					}
				}
			else {
				// A countdown expiring on frame 33 ends the chop; curFrame stays 33, so this
				// repeats on each later expiry.
				Globals.run_status = 6 ;
				Globals.game_state = 1;			
				}
			}
		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Same sequence as chopright but raises fruit2.
	 */
	public void chopleft(long elapsedTime){ // chop left need set frmate
				
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;	
		if(stopframe!=33){
			startframe = 28;
			stopframe = 33;
			Timer = 140;
			animTimer = 140;
			curFrame = 28;
		}
		animTimer -= elapsedTime;
		if (animTimer <= 0){
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
				if(curFrame == 32){
					Globals.fruit2 = true;
					Globals.chop1sound = true;
					Globals.real_score++;
					Score.score1go = true;
					Score.intial_score1go = false;
					Score.increase_one = true;
					Globals.score_increase = true;
					}
				}
			else {
				Globals.run_status = 6;
				Globals.game_state = 1;
				}
			}
		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Frames 34..39. The checks run before the step, so points come when leaving frames 37 and 38,
	 * and the period stretches to 300 ms after the first.
	 */
	public void chopperfect(long elapsedTime){ // chop perfect need set frame
		
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;	
		if(startframe!=34){
			startframe = 34;
			stopframe = 39;
			Timer = 140;
			animTimer = 140;
			curFrame = 34;
			}			
		animTimer -= elapsedTime;
		if (animTimer <= 0){
			animTimer = Timer;
			if (curFrame < stopframe){
				if(curFrame == 37){
					Globals.fruit1 = true;
					Globals.perfect_chop1sound = true;
					Globals.real_score++;
					Score.score1go = true;
					Score.intial_score1go = false;
					Globals.score_increase = true;
					Score.increase_two =true;
					Timer = 300;
					animTimer = 300;
					}
				if(curFrame == 38){
					Globals.fruit2 = true;
					Globals.perfect_chop2sound = true;
					Globals.real_score++;
					Score.score2go = true;
					Score.intial_score2go = false;
					Globals.score_increase = true;
					Score.increase_two =true;
					}				
				curFrame++;
				}
			else {
				Globals.run_status = 6;
				Globals.game_state = 1;
				}
			}
		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}
	
	
	/**
	 * While x is short of next_top, runs on frames 10..19 at 60 ms; next_speed is set on entry so
	 * the gap closes in about 560 ms, e.g. a gap of 280 gives 0.5 per ms.
	 */
	public void moveX(long elapsedTime){ //moving by x anim speed depend on elapsedTime but not need set frame
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;	
		if(x < Globals.next_top){
			if(startframe != 10){
				animTimer = 60;
				startframe = 10;
				stopframe = 19;
				curFrame = 19;
				Timer = 60;
				Globals.next_speed = (Globals.next_top - x)/560;
				if(Globals.bonussound)
					Globals.bonussoundrunner = true;
			}
			x += Globals.next_speed*elapsedTime;
			animTimer -= elapsedTime;
			if (animTimer <= 0) {
				animTimer = Timer;
				if (curFrame < stopframe)
					curFrame++;
				else
					curFrame = startframe;
			}	
		}
		else{
			// At next_top, frames 0..5 step every 50 ms without resetting animTimer; while frame 5
			// shows, each call sets game_state 3 and the finish sound.
			if(startframe != 0){
				startframe = 0;
				stopframe = 5;
				curFrame = 0;
				Timer = 50;
			}
			animTimer -= elapsedTime;
			if (animTimer <= 0) {
				animTimer = Timer;
				if (curFrame < stopframe)
					curFrame++;
				else
					curFrame = startframe;
			}				
			if(curFrame == 5){
				Globals.game_state = 3;
				Globals.finishsound = true;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;		
		// Cleared on every call, so a later standX call reads Globals.speedX again.
		initialmoveX = false;
	}
	
	/**
	 * The first call latches speedX, trailangle pi and Timer 400. If a step would reach
	 * game_width/16 or less, x snaps there and both speeds become 0; totaltime counts only moving
	 * time.
	 */
	public void standX(long elapsedTime){//moving by x with constant speed until the left limit, not need set frame	
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;	
			if(!initialmoveX){
			initialmoveX = true;
			speedX = Globals.speedX;
			totaltime = 0; 
			Timer = 400;
			Globals.trailangle = Math.PI;
			tmp_x = x;		
			}
		if(x +speedX*elapsedTime <= 		Globals.game_width/16){					
			speedX = 0;
			Globals.speedX = speedX;
			x = Globals.game_width/16;
		}
		else{
			x = x + speedX*elapsedTime;
			totaltime += elapsedTime; 
			}
		
		// Idle frames 0..8 at 400 ms.
		if(startframe != 0){//set animation
			startframe = 0;
			Timer = 400;
		}
		if(stopframe != 8){
				stopframe = 8;
		}	
		if (curFrame>8){
			curFrame = 0;
		}		
		animTimer -= elapsedTime;
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe)
				curFrame++;
			else
				curFrame = startframe;
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}	
	
	
	public void jump_drop(long elapsedTime){//dropping by y need set frame
		// Fall sound and lock reset happen only when normallock was false; frame 27 is held.
		if(!normallock){
			jumplock = false;
			perfectlock = false;
			normallock = true;
			deadlock = false;
			Globals.fallsound = true;
		}
		stopframe = 27;
		startframe = 27;
		curFrame = 27;
		// Checked before y is updated, so game over comes on the call after y goes negative; y
		// uses the drop methods' linear formula.
		if( y<0)
			Globals.gameover = true;
		animTimer += elapsedTime;
		y = Globals.sy/4 + Globals.run_height/2- (Globals.sy/4 + Globals.run_height/2)*animTimer/Globals.deadtime;			
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}	
}
