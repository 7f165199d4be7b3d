/*
 * Animates and draws one runner sprite. Each per-tick state method (stand, run, jump, chop, fall,
 * slide) updates the position, the frame range and one pose flag, and render turns that state into
 * a textured quad. setRunner must run before render or setFrameData, because it builds the vertex
 * arrays and the per-frame texture-coordinate table. The position lives in static fields, and
 * every per-tick state method copies it into Globals.ninjaX and ninjaY. Most state methods share
 * one frame clock: animTimer counts down by deltaTime and, at zero or below, reloads from Timer
 * and steps curFrame from startframe to stopframe, wrapping back to startframe.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

public class Iron implements Runner{
	
	
	public Texture texture;

	/**
	 * Static, so the position is shared by every Iron instance; writes such as this.x below still
	 * update this one class-wide value.
	 */
	public static float x;
	public static float y;
	
	/**
	 * Copied into the fourth color component of every vertex by render; defaults to 0 until
	 * setAlpha is called.
	 */
	private float alpha;
	
	private float speedX;
	private float speedY;
	private float centerX;
	private float centerY;
	
	/**
	 * curFrame indexes frameTexCoordsData, so it must stay below nbFrames; the state methods set
	 * it to values up to 38.
	 */
	private int curFrame = 0, nbFrames;
	/**
	 * One row of 12 floats per frame: a u,v pair for each of the six vertices render emits, in the
	 * same order.
	 */
	private float[][] frameTexCoordsData;
	private float[] vertex1, vertex2, vertex3, vertex4, colorData;
	private float halfWidth, halfHeight;
	private int width, height;
	
	/**
	 * Rotation angles in radians for render's jump, perfect and dead poses respectively.
	 */
	private double goc = 0;
	private double gocperfect = 0;
	private double gocdead = 0;
	private double angle;
	
	/**
	 * Inclusive frame range the clock loops over; state methods also compare these values to
	 * detect their first call after a state change.
	 */
	public int startframe;
	public int stopframe;
	
	/**
	 * Milliseconds between frame steps; animTimer counts down toward the next step, but the
	 * falling methods reuse it as elapsed time.
	 */
	public  long Timer;
	private long animTimer;
	/**
	 * Pose flags are read by render in the order normallock, jumplock, deadlock; when none is set,
	 * the perfect pose is drawn. State methods set them as a group.
	 */
	private boolean jumplock = false;
	private boolean deadlock = false;
	private boolean normallock = false;
	private boolean perfectlock = false;
	private boolean turnaroundlock = false;
	
	/**
	 * Horizontal offsets from the sprite center to the front and back foot, used as the pivots of
	 * the dead pose.
	 */
	private static float frontfoot;
	private static float backfoot;
	/**
	 * Which foot a fall pivots on; set together with Towel's matching fields when a drop begins.
	 */
	private static boolean frontfootdead = false;
	private static boolean backfootdead = false;

	
	private double cos = 0;
	private double sin = 0;
	/**
	 * Per-call increase of gocdead while falling; it grows by 0.00001 each call and is reset only
	 * in stand.
	 */
	private double anglespeed = 0;
	/**
	 * Set when the jump arc lands; render then clears jumplock, and move clears it again.
	 */
	private boolean jumpfinish = false;
	private boolean start32 = false;
	private boolean initialmoveX = false;
	private boolean initialmoveY = false;
	private boolean jumponeturnlock = false;
	/**
	 * Frame period move uses once the runner is past a quarter of the game width.
	 */
	public long fastTimer;
	private long totaltime = 0;
	private int isound = 1;
	
	/**
	 * Public copy of the position last used by render; standX also writes tmp_x on its first call.
	 */
	public static float tmp_x ;
	public static float tmp_y ;
	
	/**
	 * Records the runner type in Globals as soon as an instance exists.
	 */
	public Iron(){
		Globals.ninja_type = 6;
	}
	
	/**
	 * Must be called before render. It allocates the vertex, color and frame tables that render
	 * writes from, and it stores vertices relative to the sprite center.
	 */
	@Override
	/** Set all the attributes of the runner **/
	public void setRunner(Texture texture, int width, int height, float x, float y, int nbFrames, long Timer) {
		// Old arrays are dropped before rebuilding, so a second call fully replaces the previous
		// setup.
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
		halfWidth = width / 2f;
		halfHeight = height / 2f;
		
		// The foot pivots scale the run sprite's side margins to this sprite's half width. For
		// example, run_width 100, run_right 20 and halfWidth 50 give frontfoot = 50*(50-20)/50 =
		// 30.
		frontfoot = +halfWidth*(Globals.run_width/2-Globals.run_right)/(Globals.run_width/2);
		backfoot = -halfWidth*(Globals.run_width/2-Globals.run_left)/(Globals.run_width/2);
		
		this.x = x;
		
		// y is kept as given while Globals.ninjaY is below sy/2 and is mirrored to sy - y
		// otherwise.
		if(Globals.ninjaY < Globals.sy/2){
			this.y = y;
		} 
		else {
			this.y = Globals.sy - y; 
		}
		
		this.texture = texture;
		this.nbFrames = nbFrames;
		this.startframe = 0;
		this.stopframe = 32;
		
		this.colorData = new float[]{1, 1, 1, 1};
		
		// Corners relative to the center: top-left, bottom-left, top-right, bottom-right. render
		// rewrites them on each call.
		this.vertex1 = new float[]{-this.halfWidth, this.halfHeight, 0};
		this.vertex2 = new float[]{-this.halfWidth, -this.halfHeight, 0};
		this.vertex3 = new float[]{this.halfWidth, this.halfHeight, 0};
		this.vertex4 = new float[]{this.halfWidth, -this.halfHeight, 0};
		
		// Rows start as zeros. Only a single-frame sprite gets coordinates here; any other sprite
		// needs setFrameData for each frame it shows.
		this.frameTexCoordsData = new float[nbFrames][12];
		if (nbFrames == 1)
			this.frameTexCoordsData[0] = new float[]{ 0, 0, 0, 1,
				1, 0, 0, 1,
				1, 1, 1, 0 };
		
		animTimer = 0;
	}
	@Override
	/** Set the Texture to be used for the following render **/
	public void setTexture(Texture texture) {
		this.texture = null;
		this.texture = texture;
	}
	
	/**
	 * Shifts the runner back by a third of the screen width, without updating Globals.ninjaX.
	 */
	@Override
	public void urgent(){
		this.x -= Globals.sx / 3; 
	}
	
	@Override
	/** Return the current x position **/
	public float getX() {
		return x;
	}
	
	@Override
	/** Return the current y position **/

	public float getY() {
		return y;
	}
	
	@Override
	/** Set the new x position for the runner's next render **/
	public void setX(float x) {
		this.x = x;
	}
	
	@Override
	/** Set the new y position for the runner's next render **/
	public void setY(float y) {
		// Same mirroring rule as setRunner, unlike setPos, which stores y unchanged.
		if(Globals.ninjaY < Globals.sy/2){
			this.y = y;
		} 
		else {
			this.y = Globals.sy - y; 
		}
	}

	@Override
	/** Return the Texture used for the render **/
	public Texture getTexture() {
		return texture;
	}
	
	@Override
	/** Set the position for the runner's next render **/
	public void setPos(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	@Override
	/** Set the Alpha parameter of the runner's next render **/
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	/**
	 * Builds the quad for the current pose and frame and appends it to the buffers: 42 floats to
	 * vert (six vertices of 3 position plus 4 color floats) and 12 to tex. Returns 1. The buffers
	 * need that much room left, or put throws BufferOverflowException.
	 */
	@Override
	public int render(FloatBuffer vert, FloatBuffer tex) {
		
		// Upright pose: resets the corners to the unrotated rectangle.
		if(this.normallock){// normal
			this.vertex1[0] = -this.halfWidth;
			this.vertex1[1] = this.halfHeight;
			this.vertex2[0] = -this.halfWidth;
			this.vertex2[1] = -this.halfHeight;
			this.vertex3[0] = this.halfWidth;
			this.vertex3[1] = this.halfHeight;
			this.vertex4[0] = this.halfWidth;
			this.vertex4[1] = -this.halfHeight;
			goc = 0;
		}
		else if(this.jumplock){  //jump
			// Jump pose: rotates each corner by goc around the bottom center (0, -halfHeight),
			// using x' = x cos - y sin + px - px cos + py sin and y' = x sin + y cos + py - px sin
			// - py cos.
			cos = Math.cos(goc);
			sin = Math.sin(goc);
			
			this.vertex1[0] = (float) (-this.halfWidth * cos - this.halfHeight * sin + 0 - cos*0 - -sin*-this.halfHeight);
			this.vertex1[1] = (float) (-this.halfWidth * sin + this.halfHeight * cos + -this.halfHeight - sin*0 - cos*-this.halfHeight);

			this.vertex2[0] = (float) (-this.halfWidth * cos - -this.halfHeight * sin + 0 - cos*0 - -sin*-this.halfHeight);
			this.vertex2[1] = (float) (-this.halfWidth * sin + -this.halfHeight * cos + -this.halfHeight - sin*0 - cos*-this.halfHeight);

			this.vertex3[0] = (float) (this.halfWidth * cos - this.halfHeight * sin + 0 - cos*0 - -sin*-this.halfHeight);
			this.vertex3[1] = (float) (this.halfWidth * sin + this.halfHeight * cos + -this.halfHeight - sin*0 - cos*-this.halfHeight); 

			this.vertex4[0] = (float) (this.halfWidth * cos - -this.halfHeight * sin + 0 - cos*0 - -sin*-this.halfHeight);
			this.vertex4[1] = (float) (this.halfWidth * sin + -this.halfHeight * cos + -this.halfHeight - sin*0 - cos*-this.halfHeight);
			
			// Once the landing flag is up, jumplock is dropped here, so later renders fall through
			// to the next pose flag.
			if(jumpfinish){
				jumplock = false;
				if(!start32){
					goc = 0;
				}
			}
		}
		else if(this.deadlock){ // dead
			// Falling pose: the same rotation by gocdead, but pivoting on whichever foot the drop
			// chose, so the sprite tips over that foot.
			cos = Math.cos(gocdead);
			sin = Math.sin(gocdead);
			
			if(frontfootdead){
				this.vertex1[0] = (float) (-this.halfWidth * cos - this.halfHeight * sin + frontfoot - cos*frontfoot - -sin*-this.halfHeight);
				this.vertex1[1] = (float) (-this.halfWidth * sin + this.halfHeight * cos + -this.halfHeight - sin*frontfoot - cos*-this.halfHeight);
	
				this.vertex2[0] = (float) (-this.halfWidth * cos - -this.halfHeight * sin  + frontfoot - cos*frontfoot - -sin*-this.halfHeight);
				this.vertex2[1] = (float) (-this.halfWidth * sin + -this.halfHeight * cos + -this.halfHeight - sin*frontfoot - cos*-this.halfHeight);
	
				this.vertex3[0] = (float) (this.halfWidth * cos - this.halfHeight * sin  + frontfoot - cos*frontfoot - -sin*-this.halfHeight);
				this.vertex3[1] = (float) (this.halfWidth * sin + this.halfHeight * cos + -this.halfHeight - sin*frontfoot - cos*-this.halfHeight); 
	
				this.vertex4[0] = (float) (this.halfWidth * cos - -this.halfHeight * sin + frontfoot - cos*frontfoot - -sin*-this.halfHeight);
				this.vertex4[1] = (float) (this.halfWidth * sin + -this.halfHeight * cos + -this.halfHeight - sin*frontfoot - cos*-this.halfHeight);
			}
			else{
				this.vertex1[0] = (float) (-this.halfWidth * cos - this.halfHeight * sin + backfoot - cos*backfoot - -sin*-this.halfHeight);
				this.vertex1[1] = (float) (-this.halfWidth * sin + this.halfHeight * cos + -this.halfHeight - sin*backfoot - cos*-this.halfHeight);
	
				this.vertex2[0] = (float) (-this.halfWidth * cos - -this.halfHeight * sin  + backfoot - cos*backfoot - -sin*-this.halfHeight);
				this.vertex2[1] = (float) (-this.halfWidth * sin + -this.halfHeight * cos + -this.halfHeight - sin*backfoot - cos*-this.halfHeight);
	
				this.vertex3[0] = (float) (this.halfWidth * cos - this.halfHeight * sin  + backfoot - cos*backfoot - -sin*-this.halfHeight);
				this.vertex3[1] = (float) (this.halfWidth * sin + this.halfHeight * cos + -this.halfHeight - sin*backfoot - cos*-this.halfHeight); 
	
				this.vertex4[0] = (float) (this.halfWidth * cos - -this.halfHeight * sin + backfoot - cos*backfoot - -sin*-this.halfHeight);
				this.vertex4[1] = (float) (this.halfWidth * sin + -this.halfHeight * cos + -this.halfHeight - sin*backfoot - cos*-this.halfHeight);
			
			}
		}
		else{ // perfect
			// No pose flag set: rotation by gocperfect about the sprite center.
			cos = Math.cos(gocperfect);
			sin = Math.sin(gocperfect);
			
			this.vertex1[0] = (float) (-this.halfWidth * cos - this.halfHeight * sin  );
			this.vertex1[1] = (float) (-this.halfWidth * sin + this.halfHeight * cos  );

			this.vertex2[0] = (float) (-this.halfWidth * cos - -this.halfHeight * sin );
			this.vertex2[1] = (float) (-this.halfWidth * sin + -this.halfHeight * cos  );

			this.vertex3[0] = (float) (this.halfWidth * cos - this.halfHeight * sin  );
			this.vertex3[1] = (float) (this.halfWidth * sin + this.halfHeight * cos  ); 

			this.vertex4[0] = (float) (this.halfWidth * cos - -this.halfHeight * sin );
			this.vertex4[1] = (float) (this.halfWidth * sin + -this.halfHeight * cos  );
		}
		
		// Translates from center-relative to screen coordinates; the position is also left in the
		// public statics.
		tmp_x = this.x;
		tmp_y = this.y;
		
		this.vertex1[0] += tmp_x;
		this.vertex1[1] += tmp_y;

		this.vertex2[0] += tmp_x;
		this.vertex2[1] += tmp_y;

		this.vertex3[0] += tmp_x;
		this.vertex3[1] += tmp_y;

		this.vertex4[0] += tmp_x;
		this.vertex4[1] += tmp_y;
		
		this.colorData[3] = alpha;

		// Two triangles, top-left/bottom-left/top-right and bottom-left/bottom-right/top-right,
		// sharing the diagonal.
		vert.put(this.vertex1);				// Top left
		vert.put(this.colorData);			// Color
		vert.put(this.vertex2);				// Bottom left
		vert.put(this.colorData);			// Color
		vert.put(this.vertex3);				// Top right
		vert.put(this.colorData);			// Color
		vert.put(this.vertex2);				// Bottom left
		vert.put(this.colorData);			// Color
		vert.put(this.vertex4);				// Bottom right
		vert.put(this.colorData);			// Color
		vert.put(this.vertex3);				// Top right
		vert.put(this.colorData);			// Color

		// curFrame must name a row that setFrameData or setRunner filled; otherwise all twelve
		// coordinates are zero.
		tex.put(this.frameTexCoordsData[curFrame]);
		
		return 1;
	}

	/**
	 * Cuts a width by height cell at (x, y) from the texture and stores its corners in render's
	 * vertex order. texRegion[0] and [2] pair with the left and right edges, and [1] and [3] with
	 * the top and bottom. Requires setRunner first and frame below nbFrames.
	 */
	@Override
	/** Set the texture coordinates for a certain frame **/
	public void setFrameData(int frame, int x, int y) {
		float[] texRegion = texture.getTexRegion(x, y, width, height);

		this.frameTexCoordsData[frame] = new float[] { 
				texRegion[0], texRegion[1], 
				texRegion[0], texRegion[3],
				texRegion[2], texRegion[1], 
				texRegion[0], texRegion[3],
				texRegion[2], texRegion[3], 
				texRegion[2], texRegion[1] };
	}

	@Override
	/** Set the current frame for the next render **/
	public void setFrame(int frame) {
		curFrame = frame;
	}

	/**
	 * Idle: upright pose and zero rotation speed, looping frames 0 to 4.
	 */
	@Override
	public void stand(long deltaTime) {
		this.jumplock = false;
		this.deadlock = false;
		this.perfectlock = false;
		this.normallock = true;
		this.goc = 0;
		this.anglespeed = 0;
		this.initialmoveX = false;
		// When switching in from another loop, Timer becomes 20 if only startframe differed, and
		// 300 if stopframe differed, since that check runs second.
		if(startframe != 0){
			totaltime = 0;
			this.startframe = 0;
			Timer = 20;
		}
		if(stopframe != 4){
			this.stopframe = 4;
			Timer = 300;
		}
		
		
		// Keeps curFrame inside the idle loop when arriving from a higher frame.
		if(curFrame > 4){
			curFrame =0;
		}
		
		// With Timer 300 and 16 ms ticks, the frame steps about every 19 calls.
		animTimer = animTimer - deltaTime;
		
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe)
				curFrame++;
			else  {
				curFrame = startframe;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Falling pose pivoting on the back foot, with gocdead growing toward PI/2.
	 */
	@Override
	public void dropleft(long deltaTime) {
		
		this.jumplock = false;
		this.perfectlock = false;
		this.normallock = false;
		// Entry runs once per fall: it sets the flags, requests the sound and fixes frame 28.
		if(!this.deadlock){
			this.deadlock = true;
			this.backfootdead = true;
			this.frontfootdead = false;
			Towel.backfootdead = true;
			Towel.frontfootdead = false;
			Globals.fallsound = true;
			this.gocdead = 0 ;
			stopframe = 28;
			startframe = 28;
			curFrame = 28;
		}
		
		// gocdead accelerates per call, not per millisecond. If anglespeed was 0 at entry, after n
		// calls it equals 0.00001*n*(n-1)/2, so PI/8 is passed after about 281 calls.
		this.gocdead = this.gocdead + this.anglespeed;
		this.anglespeed += 0.00001;
		
		// Past PI/8 the tilt is capped at PI/2 and the sprite sinks. animTimer now adds elapsed ms
		// from its leftover value, and y drops linearly from sy/4 + run_height/2 toward 0 as
		// animTimer nears deadtime. y below 0 raises gameover.
		if(this.gocdead >= Math.PI/8){
			if(this.gocdead >= Math.PI/2){
				this.gocdead = Math.PI/2;
			}
			animTimer = animTimer + deltaTime;
			y = Globals.sy/4 + Globals.run_height/2 - (Globals.sy/4 +  Globals.run_height/2 ) * animTimer/Globals.deadtime;
			if(y < 0){
				Globals.gameover = true;
			}
		}
		else{
			// Before that threshold, frame 28 is held on an 80 ms clock.
			animTimer = animTimer - deltaTime;
			if (animTimer <= 0) {
				animTimer = 80;
				if (curFrame < stopframe)
					curFrame++;
				else  {
					startframe = stopframe;
					curFrame = startframe;
				}
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Mirror of dropleft: pivots on the front foot and tilts toward negative angles.
	 */
	@Override
	public void dropright(long deltaTime) {
		this.jumplock = false;
		this.perfectlock = false;
		this.normallock = false;
		if(!this.deadlock){
			this.deadlock = true;
			this.frontfootdead = true;
			this.backfootdead = false;
			Towel.frontfootdead = true;
			Towel.backfootdead = false;
			Globals.fallsound = true;
			this.gocdead = 0 ;
			stopframe = 28;
			startframe = 28;
			curFrame = 28;
		}
		
		
		this.gocdead = this.gocdead - this.anglespeed;
		this.anglespeed += 0.00001;
		
		if(this.gocdead <= -Math.PI/8){
			if(this.gocdead <= -Math.PI/2){
				this.gocdead = -Math.PI/2;
			}
			animTimer = animTimer + deltaTime;
			y = Globals.sy/4 + Globals.run_height/2 - (Globals.sy/4 +  Globals.run_height/2 ) * animTimer/Globals.deadtime;
			if(y < 0){
				Globals.gameover = true;
			}
		}
		else{
			animTimer = animTimer - deltaTime;
			if (animTimer <= 0) {
				animTimer = 80;
				if (curFrame < stopframe)
					curFrame++;
				else  {
					curFrame = startframe;
				}
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}
	
	/**
	 * Like dropright, but it keeps the current frame range, shows frame 13 and does not step
	 * frames while tipping.
	 */
	@Override
	public void dropright_run(long deltaTime) {	
		this.jumplock = false;
		this.perfectlock = false;
		this.normallock = false;
		if(!this.deadlock){
			this.deadlock = true;
			Globals.fallsound = true;
			this.frontfootdead = true;
			this.backfootdead = false;
			Towel.frontfootdead = true;
			Towel.backfootdead = false;
			this.gocdead = 0 ;
			curFrame = 13;
		}
		
		this.gocdead = this.gocdead - this.anglespeed;
		this.anglespeed += 0.00001;
		
		if(this.gocdead <= -Math.PI/8){
			if(this.gocdead <= -Math.PI/2){
				this.gocdead = -Math.PI/2;
			}
			animTimer = animTimer + deltaTime;
			y = Globals.sy/4 + Globals.run_height/2 - (Globals.sy/4 +  Globals.run_height/2 ) * animTimer/Globals.deadtime;
			if(y < 0){
				Globals.gameover = true;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Running: a slow advance up to a quarter of the game width, then a faster step and frame
	 * period. The runner moves only while Globals.touch is set.
	 */
	@Override
	public void move(long deltaTime) {
		if(x <= Globals.game_width/4){
			if(Globals.touch){	
				// For example, game_speed 1 and a 16 ms tick move 1.6 units here and 4 units past
				// the quarter mark.
				this.x = this.x + (Globals.game_speed*deltaTime)/10f;
			}
		}
		else{
			// Switches once to the faster period. Zeroing animTimer makes the frame clock fire on
			// this call, unless the run loop is being set up below.
			if(Timer != fastTimer){
				animTimer = 0;
				Timer = fastTimer;
				Globals.runfastsound = true;
			}
			if(Globals.touch){	
				this.x = this.x + (Globals.game_speed*deltaTime)/4f;
			}
		}
		// First call after another state: loads the run loop 11 to 13 with Timer 100 and fastTimer
		// 70. On that call a fast switch above is overwritten by Timer 100, so it takes effect on
		// the next call.
		if(this.startframe != 11){
			Globals.runsound = true;
			this.jumponeturnlock = false;
			animTimer = 60;
			fastTimer = 70;
			Timer = 100;
			jumplock = false;
			jumpfinish = false;
			this.curFrame = 11;
			this.startframe = 11;
			this.stopframe = 13;
		}
		
		animTimer = animTimer - deltaTime;
		
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe)
				curFrame++;
			else  {
				curFrame = startframe;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Clears the other pose flags, so render uses the jump pose once jumponeturn sets jumplock.
	 */
	@Override
	public void prepare_jump(long deltaTime) {
		perfectlock = false;
		normallock = false;
		deadlock = false;
		jumponeturn(deltaTime);
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Moves the runner along the upper half of an ellipse with radii Globals.a and Globals.b,
	 * centered a units ahead of where the jump starts.
	 */
	@Override
	public void jumponeturn(long deltaTime) {
		// First call: starts at angle PI, the ellipse's left end, so x stays put and the runner
		// ends 2a further along.
		if(!jumplock){
			startframe = 17;
			stopframe = 19;
			curFrame = 17;
			Timer = 85;
			animTimer = 85;
			Globals.jumpsound = true;
			
			centerY = Globals.centerY;
			centerX = x + Globals.a;
			angle = Math.PI;
			
			jumplock = true;
			x =centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle))+ Globals.run_height/2 ;
		}
		else
		{
			// The angle falls at PI/600 per ms, so the half ellipse takes 600 ms, about 38 calls
			// with 16 ms ticks. trailangle rises by the same amount.
			angle = angle -  (deltaTime*(Math.PI/600));
			Globals.trailangle = Globals.trailangle + (deltaTime*(Math.PI/600));
			x = centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle))+ (Globals.run_height*28f)/144f ;
		}
		
		// In the second half of the arc, once frame 18 is shown, the loop narrows to frame 19.
		if (angle < Math.PI / 2 && curFrame == 18 ){
			curFrame = 19;
			startframe = 19;
			stopframe =  19;
		}
		
		// Landing: clamps the angle, sets the landing height and hands on via run_status 4. This
		// block repeats on any further call.
		if(angle <= 0){
			angle = 0;
			y = centerY + Globals.run_height/2 - Globals.ple_top_color/2f;
			jumpfinish = true;
			Globals.landsound = true;
			Globals.run_status = 4;
		}
		
		animTimer = animTimer - deltaTime;
		
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe)
				curFrame++;
			else  {
				curFrame = startframe;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Chop loop 28 to 33 at 140 ms per frame. The step onto frame 32, about 560 ms in, scores one
	 * and flags fruit1. The expiry after 33 hands off with run_status 6 and game_state 1, again on
	 * each later expiry.
	 */
	@Override
	public void chopright(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		// stopframe 33 marks the chop as already started.
		if(stopframe != 33){
			startframe = 28;
			stopframe = 33;
			Timer = 140;
			animTimer = 140;
			this.curFrame = 28;
		}
		
		animTimer = animTimer - deltaTime;
		
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
				if(curFrame == 32){
					Globals.fruit1 = true;
					Globals.chop1sound = true;
					Globals.real_score ++;
					Score.score1go = true;
					Score.intial_score1go = false;
					Score.increase_one = true;
					Globals.score_increase = true;
				}
			}
			else  {
				Globals.run_status = 6;
				Globals.game_state = 1;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Same as chopright, but flags fruit2.
	 */
	@Override
	public void chopleft(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		if(stopframe != 33){
			startframe = 28;
			stopframe = 33;
			Timer = 140;
			animTimer = 140;
			this.curFrame = 28;
		}
		
		animTimer = animTimer - deltaTime;
		
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
				if(curFrame == 32){
					Globals.fruit2 = true;
					Globals.chop1sound = true;
					Globals.real_score ++;
					Score.score1go = true;
					Score.intial_score1go = false;
					Score.increase_one = true;
					Globals.score_increase = true;
				}
			}
			else  {
				Globals.run_status = 6;
				Globals.game_state = 1;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}
	/**
	 * Longer loop 28 to 38 that scores twice. The events fire when a frame's time ends while 32 or
	 * 36 is showing, about 700 ms and 1260 ms in, and the hand-off comes near 1540 ms.
	 */
	@Override
	public void chopperfect(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		if(this.startframe != 28){
			startframe = 28;
			stopframe = 38;
			Timer = 140;
			animTimer = 140;
			this.curFrame = 28;
		}
		
		animTimer = animTimer - deltaTime;
		
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe){
				if(curFrame == 32){
					Globals.fruit1 = true;
					Globals.perfect_chop1sound = true;
					Globals.real_score ++;
					Score.score1go = true;
					Score.intial_score1go = false;
					Globals.score_increase = true;
					Score.increase_two = true;
				}
				if(curFrame == 36){
					Globals.fruit2 = true;
					Globals.perfect_chop2sound = true;
					Globals.real_score ++;
					Score.score2go = true;
					Score.intial_score2go = false;
					Globals.score_increase = true;
					Score.increase_two = true;
				}
				curFrame++;
			}
			else  {
				Globals.run_status = 6;
   				Globals.game_state = 1;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	/**
	 * Slides to Globals.next_top, then plays frames 0 to 4 and ends the stage.
	 */
	@Override
	public void moveX(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		if(x < Globals.next_top){
			if(startframe != 38){	
				animTimer = 60;
				startframe = 38;
				stopframe = 38;
				Timer = 60;
				// Speed is set so the gap takes 560 ms whatever its size: a gap of 280 gives 0.5
				// per ms.
				Globals.next_speed = (Globals.next_top - x)/ 560f;
				if(Globals.bonussound){
					Globals.bonussoundrunner = true;
				}
			}
			x = x + Globals.next_speed*deltaTime;
		}
		else{
			if(this.startframe != 0){
				startframe = 0;
				stopframe = 4;
				curFrame = 0;
				Timer = 50;
			}
			animTimer = animTimer - deltaTime;
			
			if (animTimer <= 0) {
				animTimer = Timer;
				if (curFrame < stopframe)
					curFrame++;
				else  {
					curFrame = startframe;
				}
			}
			// Reaching frame 4 sets game_state 3 and the finish sound on every call while that
			// frame is shown.
			if(curFrame == 4){
				Globals.game_state = 3;
				Globals.finishsound = true;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
		// Re-arms standX's first-call setup.
		initialmoveX = false;
	}

	/**
	 * Slides at Globals.speedX, read on the first call, while playing the idle loop at 400 ms.
	 */
	@Override
	public void standX(long deltaTime) {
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
		
		// The slide stops with x pinned at game_width/16 once the next step would not stay above
		// it. Both speeds are zeroed, so later calls stay put.
		if(x + speedX * deltaTime > Globals.game_width/16){
			x = x + speedX * deltaTime;
			totaltime = totaltime + deltaTime;
		}
		else{
			speedX = 0;
			Globals.speedX = 0;
			x = Globals.game_width/16;
		}
		
		if(this.startframe != 0){
			this.startframe = 0;
			Timer = 400;
		}
		if(stopframe != 4){
			this.stopframe = 4;
		}
		
		if(curFrame > 4){
			curFrame =0;
		}
		
		animTimer = animTimer - deltaTime;
		
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe)
				curFrame++;
			else  {
				curFrame = startframe;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}
	/**
	 * Upright fall on frame 28. The first call switches to the upright pose and requests the fall
	 * sound; after that, y falls linearly as in the drops.
	 */
	@Override
	public void jump_drop(long deltaTime) {
		if (normallock == false){
			this.jumplock = false;
			this.perfectlock = false;
			this.normallock = true;
			this.deadlock = false;
			Globals.fallsound = true;
		}
		
		
		stopframe = 28;
		startframe = 28;
		curFrame = 28;
		
	
		// Checked before y is updated, so gameover follows one call after y goes below 0.
		if(y < 0){
			Globals.gameover = true;
		}
		
		animTimer = animTimer + deltaTime;
		y = Globals.sy/4 + Globals.run_height/2 - (Globals.sy/4 +  Globals.run_height/2 ) * animTimer/Globals.deadtime;
		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}
}
