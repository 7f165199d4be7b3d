/*
 * Drives one game character through per-frame state methods (idle, run, jump, chop, fall, walk,
 * slide) and draws it as a textured, tinted quad. Each state method takes the elapsed time and
 * updates position, render mode flags and the animation frame range; every one except stand then
 * copies the position into Globals.ninjaX/ninjaY, and the drop methods also copy it into Towel.
 * render reads the flags left by the last state method to choose an upright, jump-rotated,
 * foot-pivoted or center-rotated quad. Animation uses one countdown, animTimer, which is reloaded
 * from Timer and steps curFrame between startframe and stopframe. setRunner and setFrameData must
 * run before render so that the quad and the texture coordinates exist.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

public class Police implements Runner {
	/**
	 * Static, so shared by every instance: it picks the foot that render pivots on while falling.
	 * The drop methods set it together with the matching Towel flags.
	 */
	private static boolean frontfootdead = false;
	private static boolean backfootdead = false;
	/**
	 * Static, so all instances share one position, and writes through this.x or this.y change it
	 * too. It is the quad's center, which render adds to every vertex.
	 */
	public static float x, y ; // Position X & Y
	/**
	 * Static copies of x and y taken by render just before translating the vertices; standX also
	 * writes tmp_x.
	 */
	public static float tmp_x, tmp_y; // Position X & Y
	
	private float[] vertex1, vertex2, vertex3, vertex4;
	private float[] colorData;
	private float[][] frameTexCoordsData; // Texture's coordinates for each
											// frame
	public Texture texture; // Texture of the runner
	private int width, height; // Picture's real size
	private float halfWidth, halfHeight; // Width & Height divided by 2
	private int nbFrames; // Number of frames of the Runner
	/**
	 * curFrame indexes frameTexCoordsData in render, so it must stay below nbFrames.
	 */
	private int curFrame = 0, i = 0; // Current frame displayed by the Runner
	/**
	 * Reload value for animTimer: the number of deltaTime units each frame stays on screen.
	 */
	public long Timer; // Timer for animation
	/**
	 * Interval that move switches to once the runner passes a quarter of the game width; move sets
	 * it to 16.
	 */
	public long fastTimer; // Timer for animation
	public int startframe; // First frame displayed
	public int stopframe; // Last frame displayed
	/**
	 * Written into the fourth color component of every vertex by render; it stays 0 until setAlpha
	 * is called.
	 */
	private float alpha; // Transparence

	/**
	 * Center of the jump ellipse, fixed on the first jumponeturn call of a jump.
	 */
	private float centerX, centerY;
	/**
	 * Runs from PI down to 0 during a jump, dropping by PI/600 per deltaTime unit.
	 */
	private double angle; // Position on the jump ellipse
	/**
	 * Rotation angles in radians used by render: goc in jump mode, gocdead in fall mode and
	 * gocperfect in the fallback mode. The drop methods clamp gocdead to ±PI/2.
	 */
	private double goc = 0, gocdead = 0,gocperfect = 0;
	/**
	 * render tests normallock first, then jumplock, then deadlock, and uses the center-rotated
	 * quad when none of them is set.
	 */
	private boolean jumplock = false;
	private boolean deadlock = false;
	private boolean normallock = false;
	private boolean perfectlock = false;
	private boolean turnaroundlock = false;
	private double cos = 0, sin = 0;
	/**
	 * Set when jumponeturn lands; render then clears jumplock, and move resets this flag when the
	 * run starts again.
	 */
	private boolean jumpfinish = false;
	/**
	 * When true, render keeps goc after a jump finishes instead of zeroing it; only move writes
	 * it, always to false.
	 */
	private boolean start32 = false;
	/**
	 * Makes standX read Globals.speedX only on its first call; stand and moveX clear it so the
	 * next slide reads the speed again.
	 */
	private boolean initialmoveX = false;
	private boolean initialmoveY = false;
	private float speedX, speedY;
	/**
	 * Set once prepare_jump has picked a stroke frame, so later calls go straight to jumponeturn;
	 * move clears it.
	 */
	private boolean jumponeturnlock = false;
	/**
	 * Time accumulated by standX while sliding; it is reset on standX's first call and when stand
	 * switches frames.
	 */
	private long totaltime = 0;
	private int isound = 1;
	/**
	 * Horizontal offsets of the front and back foot from the quad center, computed in setRunner.
	 * The fall rotation pivots on one of them at the bottom edge.
	 */
	private static float frontfoot, backfoot;
	/**
	 * Per-call increment of the fall angle. It grows by 1e-05 on every drop call, so the tilt
	 * speeds up; stand resets it to 0.
	 */
	private double anglespeed = 0;
	private int tmp_curFrame = 0;

	public Police() {
		// Records this character's type in the shared Globals before any state method runs.
		Globals.ninja_type = 8;
	}

	// -----------------
	// setRunner
	// -----------------
	/**
	 * Runner's size setting, each frame has the same size.
	 * 
	 * @param width
	 *            - Picture's width
	 * @param height
	 *            - Picture's height
	 * @param nbFrames
	 *            - Number of frames of the Runner
	 * @param Timer
	 *            - Timer for animation
	 */
	public void setRunner(Texture texture, int width, int height,
			float x, float y, int nbFrames, long Timer) {

		// Inits variables
		this.texture = null;
		// Dropping the old arrays first means a second call rebuilds everything from the new
		// arguments.
		this.frameTexCoordsData = null;
		this.colorData = null;
		this.vertex1 = null;
		this.vertex2 = null;
		this.vertex3 = null;
		this.vertex4 = null;

		this.Timer = Timer;
		this.width = width;
		this.height = height;
		// The half sizes place the quad's corners around its center; jumponeturn scales them
		// during a jump and restores width / 2.0f on landing.
		this.halfWidth = width / 2.0f;
		this.halfHeight = height / 2.0f;

		// Scales the gap between the run strip's center and its right edge to this picture's half
		// width. Example: run_width 100, run_right 20 and halfWidth 50 give 50*(50-20)/50 = 30.
		// backfoot comes out negative, left of center.
		frontfoot = halfWidth*(Globals.run_width/2-Globals.run_right)/(Globals.run_width/2);
		backfoot = -halfWidth*(Globals.run_width/2-Globals.run_left)/(Globals.run_width/2);
		
		this.x = x;
		// While the shared character Y is in the upper half of the screen, y is stored as given;
		// otherwise it is mirrored to sy - y, so sy 800 and y 100 store 700.
		if ( Globals.ninjaY < Globals.sy/2)
		{this.y = y;
		}
		else
		{	this.y = Globals.sy - y;
		}

		this.texture = texture;
		this.nbFrames = nbFrames;
		this.startframe = 0;
		this.stopframe = 32;
		colorData = new float[] { 1, 1, 1, 1 };
		// Creats and set vertices
		vertex1 = new float[] { -halfWidth, halfHeight, 0.0f };
		vertex2 = new float[] { -halfWidth, -halfHeight, 0.0f };
		vertex3 = new float[] { halfWidth, halfHeight, 0.0f };
		vertex4 = new float[] { halfWidth, -halfHeight, 0.0f };

		// Creats array for texture's coordinates
		this.frameTexCoordsData = new float[nbFrames][3 * 4];

		// Sets texture's coordinates for first frame (normal case)
		if (nbFrames == 1) {
			// A single-frame runner uses the whole texture, ordered to match the six vertices that
			// render emits.
			frameTexCoordsData[0] = new float[] { 0f, 0f, 0f, 1f, 1f, 0f, 0f,
					1f, 1f, 1f, 1f, 0f };
		}

		// Inits time
		animTimer = 0;
		
	}

	// -----------------
	// setTexture
	// Change Runner's texture
	public void setTexture(Texture texture) {
		this.texture = null;
		this.texture = texture;
	}

	// -----------------
	private long animTimer;

	// -----------------
	// urgent
	public void urgent() {
		// Moves the shared x back by a third of the screen width.
		x -= Globals.sx / 3;
	}

	// -----------------
	// getX
	public float getX() {
		return x;
	}

	// -----------------
	// getY
	public float getY() {
		return y;
	}

	// -----------------
	// setX
	public void setX(float x) {
		this.x = x;
	}

	// -----------------
	// setY
	public void setY(float y) {
		// Same mirroring as setRunner, decided by the current Globals.ninjaY.
		if ( Globals.ninjaY < Globals.sy/2)
		{this.y = y;
		}
		else
		{	this.y = Globals.sy - y;
		}
	}

	// -----------------
	// getTexture
	public Texture getTexture() {
		return texture;
	}

	@Override
	public void setPos(float x, float y) {
		// Writes the shared position directly, without the mirroring that setY applies.
		this.x = x;
		this.y = y;
	}

	// -----------------
	// setAlpha
	// Changes transparence (used for fading)
	public void setAlpha(float a) {
		// Takes effect on the next render call.
		alpha = a;
	}
	

	// -----------------
	// render
	/**
	 * 
	 * @param vert
	 *            - Buffer to store vertices values
	 * @param tex
	 *            - Buffer to store texture coordinates values
	 * @return Always 1, because the Runner is always visible
	 * */

	public int render(FloatBuffer vert, FloatBuffer tex) {

		// Normal mode rebuilds the upright rectangle from the current half sizes and zeroes goc,
		// so a later jump rotation starts level.
		if ( normallock)
		{
				vertex1[0] = -halfWidth;
				vertex1[1] = halfHeight;
				vertex2[0] = -halfWidth;
				vertex2[1] = -halfHeight;
				vertex3[0] = halfWidth;
				vertex3[1] = halfHeight;
				vertex4[0] = halfWidth;
				vertex4[1] = -halfHeight;
				goc = 0;
		}
		else
		{
		// Jump mode rotates each corner by goc around the bottom-center point (0, -halfHeight).
		// With goc 0 the extra terms cancel and vertex1 stays at (-halfWidth, halfHeight).
		if ( jumplock)
		{	
			cos = Math.cos(goc);
			sin = Math.sin(goc);
			vertex1[0] = (float) (-halfWidth*cos-halfHeight*sin+0.-cos*0.-(-sin*-halfHeight));
			vertex1[1] = (float) (-halfWidth*sin+halfHeight*cos+-halfHeight-sin*0.-cos*-halfHeight);
			
			vertex2[0] = (float) (-halfWidth*cos-(-halfHeight)*sin+0.-cos*0.-(-sin*-halfHeight));
			vertex2[1] = (float) (-halfWidth*sin+(-halfHeight)*cos+-halfHeight-sin*0.-cos*-halfHeight);
	
			vertex3[0] = (float) (halfWidth*cos-halfHeight*sin+0.-cos*0.-(-sin*-halfHeight));
			vertex3[1] = (float) (halfWidth*sin+halfHeight*cos+-halfHeight-sin*0.-cos*-halfHeight);
	
			vertex4[0] = (float) (halfWidth*cos-(-halfHeight)*sin+0.-cos*0.-(-sin*-halfHeight));
			vertex4[1] = (float) (halfWidth*sin+(-halfHeight)*cos+-halfHeight-sin*0.-cos*-halfHeight);

			// After jumponeturn has landed, this frame is still drawn rotated; jump mode is then
			// left, so the next render falls through to the other modes.
			if ( jumpfinish)
			{	jumplock = false;
			if ( !start32)
					goc = 0;
			}
		}
		else
		{
			// Fall mode rotates the corners by gocdead around a point on the bottom edge at the
			// chosen foot's offset, so the figure tips over that foot rather than its center.
			if ( deadlock)
			{
				cos = Math.cos(gocdead);
				sin = Math.sin(gocdead);
				
				if ( frontfootdead)
				{
					vertex1[0] = (float) (-halfWidth*cos-halfHeight*sin+frontfoot-cos*frontfoot-(-sin*-halfHeight));
					vertex1[1] = (float) (-halfWidth*sin+halfHeight*cos+-halfHeight-sin*frontfoot-cos*-halfHeight);
					
					vertex2[0] = (float) (-halfWidth*cos-(-halfHeight)*sin+frontfoot-cos*frontfoot-(-sin*-halfHeight));
					vertex2[1] = (float) (-halfWidth*sin+(-halfHeight)*cos+-halfHeight-sin*frontfoot-cos*-halfHeight);
			
					vertex3[0] = (float) (halfWidth*cos-halfHeight*sin+frontfoot-cos*frontfoot-(-sin*-halfHeight));
					vertex3[1] = (float) (halfWidth*sin+halfHeight*cos+-halfHeight-sin*frontfoot-cos*-halfHeight);
			
					vertex4[0] = (float) (halfWidth*cos-(-halfHeight)*sin+frontfoot-cos*frontfoot-(-sin*-halfHeight));
					vertex4[1] = (float) (halfWidth*sin+(-halfHeight)*cos+-halfHeight-sin*frontfoot-cos*-halfHeight);
				}
				else
				{
					vertex1[0] = (float) (-halfWidth*cos-halfHeight*sin+backfoot-cos*backfoot-(-sin*-halfHeight));
					vertex1[1] = (float) (-halfWidth*sin+halfHeight*cos+-halfHeight-sin*backfoot-cos*-halfHeight);
					
					vertex2[0] = (float) (-halfWidth*cos-(-halfHeight)*sin+backfoot-cos*backfoot-(-sin*-halfHeight));
					vertex2[1] = (float) (-halfWidth*sin+(-halfHeight)*cos+-halfHeight-sin*backfoot-cos*-halfHeight);
			
					vertex3[0] = (float) (halfWidth*cos-halfHeight*sin+backfoot-cos*backfoot-(-sin*-halfHeight));
					vertex3[1] = (float) (halfWidth*sin+halfHeight*cos+-halfHeight-sin*backfoot-cos*-halfHeight);
			
					vertex4[0] = (float) (halfWidth*cos-(-halfHeight)*sin+backfoot-cos*backfoot-(-sin*-halfHeight));
					vertex4[1] = (float) (halfWidth*sin+(-halfHeight)*cos+-halfHeight-sin*backfoot-cos*-halfHeight);					
				}
			}
		else
		{
			// Fallback mode rotates by gocperfect about the quad center, with no pivot offset.
			cos = Math.cos(gocperfect);
			sin = Math.sin(gocperfect);
			vertex1[0] = (float) (-halfWidth*cos-halfHeight*sin);
			vertex1[1] = (float) (-halfWidth*sin+halfHeight*cos);
			
			vertex2[0] = (float) (-halfWidth*cos-(-halfHeight)*sin);
			vertex2[1] = (float) (-halfWidth*sin+(-halfHeight)*cos);
	
			vertex3[0] = (float) (halfWidth*cos-halfHeight*sin);
			vertex3[1] = (float) (halfWidth*sin+halfHeight*cos);
	
			vertex4[0] = (float) (halfWidth*cos-(-halfHeight)*sin);
			vertex4[1] = (float) (halfWidth*sin+(-halfHeight)*cos);			
		}
		}
		}
		// Translation comes last, so every mode rotates in local coordinates around the origin.
		tmp_x = x;
		tmp_y = y;
		
		// Updates vertices
		vertex1[0] += tmp_x; // X pos
		vertex1[1] += tmp_y; // Y pos
		vertex2[0] += tmp_x;
		vertex2[1] += tmp_y;
		vertex3[0] += tmp_x;
		vertex3[1] += tmp_y;
		vertex4[0] += tmp_x;
		vertex4[1] += tmp_y;

		// The same color array follows every vertex, so all six vertices share this alpha.
		colorData[3] = alpha; // Transparence

		// ---- Fills buffers
		vert.put(vertex1);
		vert.put(colorData);
		vert.put(vertex2);
		vert.put(colorData);
		vert.put(vertex3);
		vert.put(colorData);

		vert.put(vertex2);
		vert.put(colorData);
		vert.put(vertex4);
		vert.put(colorData);
		vert.put(vertex3);
		vert.put(colorData);

		// Texture coordinates come from the current frame's row; an index at or beyond nbFrames
		// throws.
		tex.put(frameTexCoordsData[curFrame]);

		return 1;
	}

	/**
	 * Sets texture's coordinates for the given frame
	 * 
	 * @param frame
	 *            - Frame's number
	 * @param x
	 *            - X pos in the Texture
	 * @param y
	 *            - Y pos in the Texture
	 */
	public void setFrameData(int frame, int x, int y) {
		// The region sits at (x, y) in the texture and has this runner's width and height; texture
		// must be set first.
		float[] texCoords = texture.getTexRegion(x, y, width, height);

		// Indices 0 and 2 give the left and right coordinates, and 1 and 3 the coordinates at the
		// top and bottom corners, repeated in the vertex order that render uses.
		this.frameTexCoordsData[frame] = new float[] { texCoords[0],
				texCoords[1], texCoords[0], texCoords[3], texCoords[2],
				texCoords[1], texCoords[0], texCoords[3], texCoords[2],
				texCoords[3], texCoords[2], texCoords[1] };
	}

	/**
	 * Changes the current frame for the given frame
	 * 
	 * @param frame
	 */
	public void setFrame(int frame) {
		// Not range-checked; render fails if frame is not below nbFrames.
		this.curFrame = frame;
	}

	// stand
	@Override
	public void stand(long deltaTime) {
		// Idle: an upright quad, with any jump or fall state cleared.
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		goc = 0;
		anglespeed = 0;
		initialmoveX = false;
		// Switching into idle resets the loop to frames 0-3 at 400 per frame. If startframe is
		// already 0, Timer keeps its current value.
		if (this.startframe != 0) {
			totaltime = 0;
			this.startframe = 0;
			this.Timer = 400;
		}
		if (this.stopframe != 3) {
			this.stopframe = 3;
		}
		if (this.curFrame > 3) {
			this.curFrame = 0;
		}
		// Countdown step shared by the looping states: subtract the elapsed time, and at zero
		// reload from Timer and advance, wrapping from stopframe back to startframe. With Timer
		// 400 and 16 per call, the frame changes every 25 calls.
		this.animTimer -= deltaTime;
		if (this.animTimer <= 0) {
			this.animTimer = this.Timer;
			if (this.curFrame < this.stopframe) {
				this.curFrame++;
			}

			else {
				this.curFrame = this.startframe;
			}
		}

	}

	// dropleft
	@Override
	public void dropleft(long deltaTime) {
		// Fall to the left. The first call (deadlock still false) puts the pivot on the back foot,
		// informs Towel, raises the fall sound and pins the stroke frame; later calls only advance
		// the tilt.
		jumplock = false;
		perfectlock = false;
		normallock = false;
		if ( !deadlock)
		{	deadlock = true;
		backfootdead = true;
		frontfootdead = false;
		Towel.backfootdead = true;
		Towel.frontfootdead = false;
		Globals.fallsound = true;
		
		gocdead = 0;
		
		// The pinned frame matches the stroke chosen in prepare_jump: 34 for a front stroke, 28
		// otherwise.
		if ( Globals.jump_stroke_front)
		{	this.stopframe = 34;
			this.startframe = 34;
			this.curFrame = 34;		
		}
		else
		{	this.stopframe = 28;
			this.startframe = 28;
			this.curFrame = 28;
		}
		}
		
			// The tilt grows by anglespeed on each call and anglespeed by 1e-05 on each call, so
			// the angle depends on the call count, not on deltaTime.
			gocdead += anglespeed;
			anglespeed += 1e-05;
			// The body starts sinking only after tilting past PI/8; from then on the angle stops
			// at PI/2.
			if ( gocdead >= Math.PI/8)
			{	if (gocdead >= Math.PI/2)
				{	gocdead = Math.PI/2; 
				}
				
				animTimer += deltaTime;

			
			// y falls linearly from sy/4 + run_height/2 to 0 as animTimer reaches deadtime. With
			// sy 800, run_height 100 and animTimer at half of deadtime, y is 250 - 125 = 125.
			y = Globals.sy/4+Globals.run_height/2-(Globals.sy/4+Globals.run_height/2)*animTimer/(Globals.deadtime);
			
			// Dropping below zero ends the game through the shared flag.
			if (y  < 0)
			{
				Globals.gameover = true;
			}
			}		
			
				// Towel copies the angle and position on every call so it follows the falling
				// figure.
				Towel.deadgoc = gocdead;
				Towel.y = y;
				Towel.x = x;
				
		Globals.ninjaX = x;
		Globals.ninjaY = y;

	}

	// dropright
	@Override
	public void dropright(long deltaTime) {
		// Mirror of dropleft: it pivots on the front foot and tilts with a negative angle, clamped
		// at -PI/2.
		jumplock = false;
		perfectlock = false;
		normallock = false;

		if ( !deadlock)
		{	deadlock = true;
		frontfootdead = true;
		backfootdead = false;
		Towel.frontfootdead = true;
		Towel.backfootdead = false;
		Globals.fallsound = true;
		
		gocdead = 0;
		
		if ( Globals.jump_stroke_front)
		{	this.stopframe = 34;
			this.startframe = 34;
			this.curFrame = 34;		
		}
		else
		{	this.stopframe = 28;
			this.startframe = 28;
			this.curFrame = 28;
		}
		}
		
			// Subtracting turns the quad the opposite way from dropleft.
			gocdead -= anglespeed;
			anglespeed += 1e-05;
			if ( gocdead <= -Math.PI/8)
			{	if (gocdead <= -Math.PI/2)
				{	gocdead = -(Math.PI/2); 
				}
				
				animTimer += deltaTime;

			
			// Same linear sink as dropleft, driven by animTimer from the moment the tilt passes
			// -PI/8.
			y = Globals.sy/4+Globals.run_height/2-(Globals.sy/4+Globals.run_height/2)*animTimer/(Globals.deadtime);
			
			if (y  < 0)
			{
				Globals.gameover = true;
			}
			}		
			
				Towel.deadgoc = gocdead;
				Towel.y = y;
				Towel.x = x;
				
		Globals.ninjaX = x;
		Globals.ninjaY = y;


	}
	
	// drop right_run
	public void dropright_run(long deltaTime) {
		// Fall straight from the run. The pivot is set on the first call, but the run animation
		// keeps looping until curFrame is 10, 19, 20, 21 or 27, and only then does the tilt begin.
		jumplock = false;
		perfectlock = false;
		normallock = false;
		
		if ( !deadlock)
		{	deadlock = true;
			Globals.fallsound = true;
		frontfootdead = true;
		backfootdead = false;
		Towel.frontfootdead = true;
		Towel.backfootdead = false;
		
		gocdead = 0;
		}
		
		if (curFrame != 19 && curFrame !=20 && curFrame != 21 && curFrame!= 10 && curFrame != 27)
		{
		this.animTimer -= deltaTime;
	
		if (this.animTimer <= 0) {
			this.animTimer = this.Timer;
			if (curFrame < stopframe) {
				curFrame++;
			}
			else
			{	curFrame = startframe;
			}
		}
		}
		else
		{	gocdead -= anglespeed;
		anglespeed += 1e-05;
		// On a tipping frame the fall proceeds as in dropright, and curFrame stays put because
		// this branch does not step it.
		if ( gocdead <= -Math.PI/8)
		{	if (gocdead <= -Math.PI/2)
			{	gocdead = -(Math.PI/2); 
			}
			
			animTimer += deltaTime;
		
			y = Globals.sy/4+Globals.run_height/2-(Globals.sy/4+Globals.run_height/2)*animTimer/(Globals.deadtime);
		
			if (y  < 0)
			{
				Globals.gameover = true;
			}
		}		
		
			Towel.deadgoc = gocdead;
			Towel.y = y;
			Towel.x = x;
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;


	}

	// move
	@Override
	public void move(long deltaTime) {

		// Up to a quarter of the game width the runner advances by game_speed*deltaTime/10, and
		// beyond it by /4, but only while Globals.touch is set. For example, game_speed 0.5 and
		// deltaTime 20 give 1 and 2.5 units per call.
		if (x <= Globals.game_width/4)
		{
			if ( Globals.touch)
			{
				x += Globals.game_speed * deltaTime / 10.0f;
			}
		}
		else
		{
			// The switch to the fast interval happens once: it restarts the countdown and raises
			// the fast-run sound. On the first call after another state, the run setup below sets
			// Timer back to 30, so the switch to 16 lands on the next call.
			if (this.Timer != this.fastTimer) {
				
				this.animTimer = 0;
				this.Timer = this.fastTimer;
				Globals.runfastsound = true;
			}
			if ( Globals.touch)
			{
				x += Globals.game_speed * deltaTime / 4.0f;
			}
		}

		// Entering the run sets frames 10-25 at 30 per frame and clears the jump state, so a later
		// prepare_jump starts fresh.
		if (startframe != 10) 
		{
			Globals.runsound = true;
			startframe = 10; // run
			this.jumponeturnlock = false;
			this.Timer = 30;
			this.fastTimer = 16;
			this.animTimer = 30; // constraint time for new frame
			jumplock = false;
			jumpfinish = false;
			start32 = false;
		}
		
		if (stopframe != 25)
		{	stopframe = 25;			
		}
		
		// Pulls curFrame into the run range if the previous state left it elsewhere.
		if ( curFrame < 10 || curFrame > 25)
		{	curFrame = 10;
		}
		
		this.animTimer -= deltaTime;

		if (this.animTimer <= 0) {
			this.animTimer = this.Timer;
			if (this.curFrame < this.stopframe) {
				this.curFrame++;
			} else {
				this.curFrame = this.startframe;
			}
		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	// prepare_jump
	@Override
	public void prepare_jump(long deltaTime) {
		// Once the stroke has been chosen, each call only continues the arc.
		perfectlock = false;
		normallock = false;
		deadlock = false;
		
		if ( jumponeturnlock)
		{
			jumponeturn(deltaTime);
		}
		else
		{	this.animTimer -= deltaTime;
		// While the stroke is being chosen, frames step every 10 units.
		this.Timer = 10;
		if (this.animTimer <= 0) {
			// A run frame of 10-13 or 25 selects the front stroke (frame 34), and 19-22 the back
			// stroke (frame 28). Other run frames keep stepping until one of these comes up.
			if (curFrame == 10 || curFrame == 11 || curFrame == 12 || curFrame == 13 || curFrame == 25)
			{	jumponeturnlock = true;
				this.startframe = 34;
				this.stopframe = 34;
				this.curFrame = 34;
				this.Timer = 16;
				Globals.jump_stroke_front = true;
			}
			if ( curFrame == 19 || curFrame ==20 || curFrame ==21 || curFrame ==22)
			{
				Globals.jump_stroke_front = false;
				jumponeturnlock = true;
				this.startframe = 28;
				this.stopframe = 28;
				this.curFrame = 28;
				this.Timer = 16;
			}
			this.animTimer = this.Timer;
			// Here the frame clamps at stopframe instead of wrapping, so a chosen stroke frame
			// stays put.
			if (this.curFrame < this.stopframe) {
				this.curFrame++;
			} else {
				this.curFrame = this.stopframe;
			}
		}


		// The arc starts on the very first call, even before a stroke frame is chosen.
		jumponeturn(deltaTime);
		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	
	// jumponeturn
	@Override
	public void jumponeturn(long deltaTime) {
	
		// The first call places the ellipse center a units ahead with angle PI, so x stays where
		// it was and y sits at centerY + run_height/2.
		if ( !jumplock)
		{
			Globals.jumpsound = true;
			
			centerY = Globals.centerY;
			centerX = x + Globals.a;
			angle = Math.PI;
			jumplock = true;

			x = centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle)) + Globals.run_height / 2;
		}
		else
		{
		
			// Moves along the ellipse, PI/600 radians per millisecond
			angle -= (Math.PI / 600) * deltaTime;
			
			// At PI/600 per unit, going from PI to 0 takes 600 units of deltaTime; x moves forward
			// by 2a, and y rises by up to b at angle PI/2.
			x = centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle)) + Globals.run_height / 2;

			// Grows up to the top of the jump, then shrinks back
			if ( angle >= Math.PI/2)
			{
				// The half sizes grow linearly from 0.5 to 0.7 of the picture size at the top,
				// then shrink back to 0.5 on landing. At angle 3PI/4, for example, the half width
				// is width/2 + 0.1*width.
				halfWidth = (float) (width / 2 + width * 0.2f * ((Math.PI-angle) / (Math.PI/2)));			
				halfHeight = (float) (height / 2 + height * 0.2f * ((Math.PI-angle) / (Math.PI/2)));
			}
			else
			{
				halfWidth = (float) (width * 0.7 - width * 0.2 * (Math.PI/2-angle)/(Math.PI/2));
				halfHeight = (float) (height * 0.7 - height * 0.2 * (Math.PI/2-angle)/(Math.PI/2));
				
			}
		// The trail angle advances by the same amount as the jump angle; standX resets it to PI.
		Globals.trailangle += (Math.PI / 600) * deltaTime;
		}
		

		// Landing clamps the angle, restores the size, sets y to the landing height and signals
		// run_status 4. If render then clears jumplock and this method is called again, a new arc
		// begins from the current x.
		if(angle <=  0) {
			angle = 0;
			halfWidth = width / 2.0f;
			halfHeight = height / 2.0f;
			y = centerY+Globals.run_height/2- Globals.ple_top_color/2.0f;
			jumpfinish = true;
			Globals.landsound = true;
			Globals.run_status = 4;
		}
		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
		
	}
	
	// chopright
	@Override
	public void chopright(long deltaTime) {
		// Chop after a jump: the front stroke plays frames 34 to 36 and the back stroke 28 to 30,
		// at 200 per frame.
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		
		
		if ( Globals.jump_stroke_front)
		{	if (this.stopframe != 36) {
				this.startframe = 34;
				this.stopframe = 36;
				this.Timer = 200;
				this.animTimer = 200;
				this.curFrame = 34;
			}
			this.animTimer -= deltaTime;

			if (this.animTimer <= 0) {
				this.animTimer = this.Timer;
				if (this.curFrame < this.stopframe) {
					this.curFrame++;
					// Reaching the strike frame scores one point, sets fruit1 and the Score flags,
					// and plays the chop sound.
					if ( curFrame == 36)
					{	Globals.fruit1 = true;
						Globals.chop1sound = true;
						Globals.real_score ++;
			
						
						Score.score1go = true;
						Score.intial_score1go = false;
						Globals.score_increase = true;
						Score.increase_one = true;
					}
				} else if (this.startframe != 39) {
					this.startframe = 39;
					this.curFrame = 39;
				}
				else
				{	Globals.run_status = 6;
					Globals.game_state = 1;					
				}
			}}
		else
		{	if (this.stopframe != 30) {
			this.startframe = 28;
			this.stopframe = 30;
			this.Timer = 200;
			this.animTimer = 200;
			this.curFrame = 28;
		}
		this.animTimer -= deltaTime;

		if (this.animTimer <= 0) {
			this.animTimer = this.Timer;
			if (this.curFrame < this.stopframe) {
				this.curFrame++;
				
				if ( curFrame == 30)
				{	Globals.fruit1 = true;
					Globals.chop1sound = true;
					Globals.real_score ++;
		
					
					Score.score1go = true;
					Score.intial_score1go = false;
					Globals.score_increase = true;
					Score.increase_one = true;
				}
				

			} else if (this.startframe != 33) {
				this.startframe = 33;
				this.curFrame = 33;
				
			}
			else
			{	Globals.run_status = 6;
				Globals.game_state = 1;					
			}
		}}
		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
		

	}

	// chopleft
	@Override
	public void chopleft(long deltaTime) {
		// Same sequence as chopright, but the strike sets fruit2 instead of fruit1.
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;

		
		if ( Globals.jump_stroke_front)
		{	if (this.stopframe != 36) {
				this.startframe = 34;
				this.stopframe = 36;
				this.Timer = 200;
				this.animTimer = 200;
				this.curFrame = 34;
			}
			this.animTimer -= deltaTime;

			if (this.animTimer <= 0) {
				this.animTimer = this.Timer;
				if (this.curFrame < this.stopframe) {
					this.curFrame++;
					if ( curFrame == 36)
					{	Globals.fruit2 = true;
						Globals.chop1sound = true;
						Globals.real_score ++;
			
						
						Score.score1go = true;
						Score.intial_score1go = false;
						
						Globals.score_increase = true;
						Score.increase_one = true;
					}
				} else if (this.startframe != 39) {
					this.startframe = 39;
					this.curFrame = 39;
				}
				else
				{	Globals.run_status = 6;
					Globals.game_state = 1;					
				}
			}}
		else
		{	if (this.stopframe != 30) {
			this.startframe = 28;
			this.stopframe = 30;
			this.Timer = 200;
			this.animTimer = 200;
			this.curFrame = 28;
		}
		this.animTimer -= deltaTime;

		if (this.animTimer <= 0) {
			this.animTimer = this.Timer;
			if (this.curFrame < this.stopframe) {
				this.curFrame++;
				
				if ( curFrame == 30)
				{	Globals.fruit2 = true;
					Globals.chop1sound = true;
			
					Score.score1go = true;
					Score.intial_score1go = false;
					Globals.score_increase = true;
					Globals.real_score ++;
					Score.increase_one = true;
				}
				

			} else if (this.startframe != 33) {
				this.startframe = 33;
				this.curFrame = 33;
				
			}
			else
			{	Globals.run_status = 6;
				Globals.game_state = 1;					
			}
		}}
		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
		
	}

	// chopperfect
	@Override
	public void chopperfect(long deltaTime) {
		// A perfect chop scores twice in one swing. curFrame is not reset on entry, so the
		// sequence continues from the current frame; coming from 34, the first tick lands on 35.
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;

		
		if ( Globals.jump_stroke_front)
		{	if (this.startframe != 35) {
				this.startframe = 35;
				this.stopframe = 39;
				this.Timer = 200;
				this.animTimer = 200;
			}
			this.animTimer -= deltaTime;

			if (this.animTimer <= 0) {
				this.animTimer = this.Timer;
				if (this.curFrame < this.stopframe) {
					this.curFrame++;
					// Frame 35 scores the first fruit and frame 37 the second, each with its own
					// sound and Score flags.
					if ( curFrame == 35)
					{	Globals.fruit1 = true;
					Globals.perfect_chop1sound = true;
					Globals.real_score ++;
		
					
					Score.score1go = true;
					Score.intial_score1go = false;
					Globals.score_increase = true;
					Score.increase_two = true;
					}
					if ( curFrame == 37)
					{	Globals.fruit2 = true;
						Globals.perfect_chop2sound = true;
						Globals.real_score ++;
			
						Score.score2go = true;
						Score.intial_score2go = false;
						Globals.score_increase = true;
						Score.increase_two = true;
					}
				}
				else if ( this.curFrame == 39)
				{	Globals.run_status = 6;
					Globals.game_state = 1;					
				}
				
			}}
			else
			{	if (this.startframe != 29) {
				this.startframe = 29;
				this.stopframe = 33;
				this.Timer = 200;
				this.animTimer = 200;
			}
			this.animTimer -= deltaTime;

			if (this.animTimer <= 0) {
				this.animTimer = this.Timer;
				if (this.curFrame < this.stopframe) {
					this.curFrame++;
					if ( curFrame == 29)
					{	Globals.fruit1 = true;
						Globals.perfect_chop1sound = true;
						Globals.real_score ++;
			
						
						Score.score1go = true;
						Score.intial_score1go = false;
						Globals.score_increase = true;
						Score.increase_two = true;
					}
					if ( curFrame == 31)
					{	Globals.fruit2 = true;
						Globals.perfect_chop2sound = true;
						Globals.real_score ++;
			
						Score.score2go = true;
						Score.intial_score2go = false;
						Globals.score_increase = true;
						Score.increase_two = true;
					}
				}
				else if ( this.curFrame == 33)
				{	Globals.run_status = 6;
					Globals.game_state = 1;					
				}
				
			}}
		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
		
	}

	// moveX
		@Override
		public void moveX(long deltaTime) 
		{
			// Walks the runner to next_top, then plays the finish frames.
			jumplock = false;
			deadlock = false;
			perfectlock = false;
			normallock = true;
			
			if (x < Globals.next_top) {
				// On entry, the speed is set so the walk takes 600 units after a front stroke or
				// 720 after a back one. For example, being 300 units away after a front stroke
				// gives next_speed 0.5.
				if ( startframe != 10)
				{	if ( Globals.bonussound)
					{	Globals.bonussoundrunner = true;
					}
					
					animTimer = 0;
					startframe = 10;
					stopframe = 25;
							
					if ( Globals.jump_stroke_front)
					{	curFrame = 10;
						Globals.next_speed = (Globals.next_top-x)/600.0f;
						Timer = 20;
					}
					else
					{	curFrame = 20;
						Globals.next_speed = (Globals.next_top-x)/720.0f;
						Timer = 20;
					}

				}
				
				x += Globals.next_speed * deltaTime;
				
				this.animTimer -= deltaTime;
				if (this.animTimer <= 0) {
					this.animTimer = this.Timer;
					if (this.curFrame < this.stopframe) {
						this.curFrame++;
					}
					else
					{	this.curFrame = this.startframe; 

					}
				}
			}
			else
			{	this.animTimer -= deltaTime;
				// On arrival x is clamped, and run frames 10, 11 and 25 switch to frame 0 with an
				// immediate tick. The frame then advances every 120 units, and the call that finds
				// curFrame at 3 raises the finish sound and sets game_state 3.
				if (curFrame == 3)
				{	
					Globals.finishsound = true;
					Globals.game_state = 3;
				}
				x = Globals.next_top;
				
				if ( curFrame == 25 || curFrame == 10 || curFrame == 11)
				{	curFrame = 0;
					animTimer = 0;
				}
				if (this.animTimer <= 0) {
					curFrame ++;
					animTimer = 120;
				}
			}			

			Globals.ninjaX = x;
			Globals.ninjaY = y;
			// Cleared so the next standX reloads its slide speed.
			initialmoveX = false;
		}
		
		// standX
		@Override
		public void standX(long deltaTime) {
			// Slide while idling: the first call copies Globals.speedX and resets totaltime and
			// the trail angle.
			jumplock = false;
			deadlock = false;
			perfectlock = false;
			normallock = true;
			
			if ( !initialmoveX)
			{	initialmoveX = true;
				this.speedX = Globals.speedX;
				totaltime = 0;		
				Timer = 400;
				Globals.trailangle = Math.PI;
				tmp_x = x;
			}
			
			// If the next step would reach game_width/16 or less, the runner stops exactly there
			// and both speeds drop to 0. For example, game_width 1600, x 110, speedX -1 and
			// deltaTime 16 would give 94, so x becomes 100.
			if (x +speedX*deltaTime <= (Globals.game_width/16))
			{
				speedX = 0;
				Globals.speedX = 0;
				x  = Globals.game_width/16;
			}
			else
			{	x += speedX*deltaTime;
				totaltime += deltaTime;
			}
			
			// Same idle loop as stand, over frames 0-3.
			if (this.startframe != 0) {
				this.startframe = 0;
				this.Timer = 400;
			}
			if (this.stopframe != 3) {
				this.stopframe = 3;
			}
			if (this.curFrame > 3) {
				this.curFrame = 0;
			}
			this.animTimer -= deltaTime;
			if (this.animTimer <= 0) {
				this.animTimer = this.Timer;
				if (this.curFrame < this.stopframe) {
					this.curFrame++;
				}

				else {
					this.curFrame = this.startframe;
				}
			}

			Globals.ninjaX = x;
			Globals.ninjaY = y;
		}

		//jump_drop
		public void jump_drop(long deltaTime)
		{
			// Fall without tilt: the first call switches to the upright quad and plays the fall
			// sound.
			if ( !normallock)
			{	jumplock = false;
				perfectlock = false;
				normallock = true;
				deadlock = false;
				Globals.fallsound = true;			
			}
			
			// The stroke frame is pinned again on every call.
			if ( Globals.jump_stroke_front)
			{	this.stopframe = 34;
				this.startframe = 34;
				this.curFrame = 34;		
			}
			else
			{	this.stopframe = 28;
				this.startframe = 28;
				this.curFrame = 28;
			}
			
			// This check reads y from the previous call, so the flag is raised one call after y
			// first drops below zero.
			if ( y < 0)
			{	Globals.gameover = true;
			}
			
			animTimer += deltaTime;
			// Same linear sink as the drop methods, with animTimer counting up from whatever value
			// it held.
			y = Globals.sy/4+Globals.run_height/2-(Globals.sy/4+Globals.run_height/2)*animTimer/(Globals.deadtime);

			Globals.ninjaX = x;
			Globals.ninjaY = y;
		}
	

	

}
