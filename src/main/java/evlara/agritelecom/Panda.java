/*
 * Animates one sprite character and builds its on-screen quad each frame. The per-frame state
 * methods (stand, move, jump, chop, fall) set lock flags and move x and y. They also advance
 * curFrame between startframe and stopframe on a countdown timer. render reads those flags to
 * choose how to rotate the quad's corners: around the bottom centre while jumping, around one foot
 * while falling, around the centre otherwise. It then translates the corners to (x, y) and writes
 * two coloured triangles and the current frame's texture coordinates. Position, sounds and score
 * flags are copied into static fields of Globals, Towel and Score for other code to read.
 * setRunner must run before render or setFrameData, because it allocates every array they use.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

public class Panda implements Runner {

	/**
	 * One row per animation frame: six (u, v) pairs, in the same vertex order that render emits.
	 */
	private float[][] frameTexCoordsData;
	/**
	 * Corner offsets from the sprite centre: 1 top-left, 2 bottom-left, 3 top-right, 4
	 * bottom-right; render overwrites them on every call.
	 */
	private float[] vertex1,vertex2,vertex3,vertex4;
	private float[] colorData;

	private float halfWidth, halfHeight,alpha;
	/**
	 * Static, so every instance shares one position; the instance setters and the state methods
	 * all write these same two fields.
	 */
	public static float x,y;
	public static float tmp_x,tmp_y;
	public Texture texture;
	private long animTimer;
	private float centerX,centerY;

	private float speedX,speedY;

	private int width,height,nbFrames;

	/**
	 * curFrame indexes frameTexCoordsData; the state methods keep it inside their
	 * startframe..stopframe range.
	 */
	private int curFrame = 0, i = 0;

	/**
	 * Rotation angles in radians: goc for the jump spin, gocdead for the fall tilt, gocperfect for
	 * render's last branch.
	 */
	private double goc=0,gocdead=0,gocperfect=0;

	/**
	 * render tests normallock first, then jumplock, then deadlock, so normallock wins whenever
	 * several are set.
	 */
	private boolean jumplock=false,deadlock=false,normallock=false,perfectlock=false,turnaroundlock=false,
	start32=false;

	/**
	 * Picks the pivot foot for the fall rotation; dropleft pivots on the back foot, dropright on
	 * the front.
	 */
	private static boolean frontfootdead=false,backfootdead=false;

	/**
	 * Horizontal offsets of each foot from the sprite centre, derived from Globals run_* sizes in
	 * setRunner.
	 */
	private static float backfoot,frontfoot;
	private boolean jumpfinish=false;
	private double cos = 0, sin = 0, angle;
	private boolean initialmoveX=false,initialmoveY=false,jumponeturnlock=false;
	/**
	 * Frame duration; animTimer counts down by deltaTime and is reloaded from Timer when it
	 * reaches zero or below.
	 */
	public long Timer;
	private long totaltime=0;
	public long fastTimer;
	public int  startframe,stopframe;
	private int isound = 1;

	/**
	 * Added to gocdead on every fall call and itself grows by 0.00001 per call, so the tilt
	 * accelerates.
	 */
	private double anglespeed=0;

	public Panda (){
		Globals.ninja_type = 2;
	}
	public void setRunner(Texture texture, int width, int height, float x, float y, int nbFrames, long Timer){
		this.texture=null;
		frameTexCoordsData=null;
		colorData=null;
		vertex1=null;
		vertex2=null;
		vertex3=null;
		vertex4=null;

		this.Timer = Timer;
		this.width = width;
		this.height = height;
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		// With run_width 100, run_right 20 and halfWidth 50, frontfoot = 50*(50-20)/50 = 30 units
		// right of centre; backfoot is the same form, negated, to the left.
		frontfoot = halfWidth*((Globals.run_width/2)-Globals.run_right)/(Globals.run_width/2);
		backfoot = -halfWidth*((Globals.run_width/2)-Globals.run_left)/(Globals.run_width/2);
		this.x = x;
		// When Globals.ninjaY is in the lower half, y is mirrored: with sy 800 and y 100, the
		// stored y is 700.
		if (Globals.ninjaY<Globals.sy/2){
			this.y = y;
		}
		else{
			this.y = Globals.sy -y;
		}
		this.texture = texture;
		this.nbFrames = nbFrames;
		this.startframe = 0;
		this.stopframe = 32;

		colorData =  new float[]{1.0f, 1.0f, 1.0f, 1.0f};
		vertex1 = new float[]{-halfWidth, +halfHeight, 0.0f};
		vertex2 = new float[]{-halfWidth, -halfHeight, 0.0f};
		vertex3 = new float[]{+halfWidth, +halfHeight, 0.0f};
		vertex4 = new float[]{+halfWidth, -halfHeight, 0.0f};

		frameTexCoordsData = new float[nbFrames][12];

		// Only a single-frame sprite gets whole-texture coordinates here; with more frames every
		// row stays zeros until setFrameData fills it.
		if (nbFrames==1) {
			frameTexCoordsData[0]= new float[]{0.0f,0.0f,
					0.0f,1.0f,
					1.0f,0.0f,
					0.0f,1.0f,
					1.0f,1.0f,
					1.0f,0.0f};
		}
		animTimer = 0;
	}
	public void setTexture (Texture texture){
		this.texture = null;
		this.texture = texture;
	}
	public void urgent(){
		x = x - Globals.sx/3;
	}
	public float getX(){
		return x;
	}
	public float getY(){
		return y;
	}
	public void setX(float x){
		this.x = x;
	}
	public void setY(float y){
		if (Globals.ninjaY<Globals.sy/2){
			this.y = y;
		}
		else{
			this.y = Globals.sy - y;
		}
	}
	public Texture getTexture(){
		return texture;
	}

	/**
	 * Unlike setY, this stores y as given, without mirroring.
	 */
	public void setPos(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setAlpha(float alpha){
		this.alpha = alpha;
	}
	
	/**
	 * Writes 6 vertices of 7 floats (3 position plus 4 colour) to vert and 12 floats to tex, then
	 * returns 1.
	 */
	public int render(FloatBuffer vert, FloatBuffer tex)
    {
		// Upright quad; goc is also zeroed so a later jump starts unrotated.
		if (normallock == true){
			vertex1[0] = -halfWidth;
			vertex1[1] = +halfHeight;
			vertex2[0] = -halfWidth;
			vertex2[1] = -halfHeight;
			vertex3[0] = +halfWidth;
			vertex3[1] = +halfHeight;
			vertex4[0] = +halfWidth;
			vertex4[1] = -halfHeight;
			goc=0;
		}
		else if (jumplock== true){
			cos = Math.cos(goc);
			sin = Math.sin(goc);
			// rotate the sprite around its bottom centre (0, -halfHeight)
			vertex1[0] = (float)(-halfWidth*cos - halfHeight*sin + 0.0 - cos*0.0 - (-sin)*-halfHeight);
			vertex1[1] = (float)(-halfWidth*sin + halfHeight*cos - halfHeight - sin*0.0 - cos*-halfHeight);
			vertex2[0] = (float)(-halfWidth*cos - (-halfHeight)*sin + 0.0 - cos*0.0 - (-sin)*-halfHeight);
			vertex2[1] = (float)(-halfWidth*sin + (-halfHeight)*cos - halfHeight - sin*0.0 - cos*-halfHeight);
			vertex3[0] = (float)(halfWidth*cos - halfHeight*sin + 0.0 - cos*0.0 - (-sin)*-halfHeight);
			vertex3[1] = (float)(halfWidth*sin + halfHeight*cos - halfHeight - sin*0.0 - cos*-halfHeight);
			vertex4[0] = (float)(halfWidth*cos - (-halfHeight)*sin + 0.0 - cos*0.0 - (-sin)*-halfHeight);
			vertex4[1] = (float)(halfWidth*sin + (-halfHeight)*cos - halfHeight - sin*0.0 - cos*-halfHeight);
			// After landing, jumplock is cleared here, so the next render takes the last branch.
			if (jumpfinish ==true){
				jumplock = false;
				if (start32==false){
					goc = 0;
				}
			}
		}
		else if (deadlock==true){
			cos = Math.cos(gocdead);
			sin = Math.sin(gocdead);
			// rotate the sprite around the foot that is still on the edge
			if (frontfootdead==true){
				// This is p' = R(p - pivot) + pivot with pivot (frontfoot, -halfHeight): at any
				// angle the corner input (frontfoot, -halfHeight) maps back onto itself, so that
				// foot stays fixed on the edge.
				vertex1[0] = (float)(-halfWidth*cos - halfHeight*sin+ frontfoot - cos*frontfoot - (-sin)*-halfHeight);
				vertex1[1] = (float)(-halfWidth*sin + halfHeight*cos-halfHeight - sin*frontfoot - cos*-halfHeight);
				vertex2[0] = (float)(-halfWidth*cos - (-halfHeight)*sin+ frontfoot - cos*frontfoot - (-sin)*-halfHeight);
				vertex2[1] = (float)(-halfWidth*sin + (-halfHeight)*cos -halfHeight - sin*frontfoot - cos*-halfHeight);
				vertex3[0] = (float)(halfWidth*cos - halfHeight*sin+ frontfoot - cos*frontfoot - (-sin)*-halfHeight);
				vertex3[1] = (float)(halfWidth*sin + halfHeight*cos-halfHeight - sin*frontfoot - cos*-halfHeight);
				vertex4[0] = (float)(halfWidth*cos - (-halfHeight)*sin+ frontfoot - cos*frontfoot - (-sin)*-halfHeight);
				vertex4[1] = (float)(halfWidth*sin + (-halfHeight)*cos-halfHeight - sin*frontfoot - cos*-halfHeight);	
			}else{
				vertex1[0] = (float)(-halfWidth*cos - halfHeight*sin+ backfoot - cos*backfoot - (-sin)*-halfHeight);
				vertex1[1] = (float)(-halfWidth*sin + halfHeight*cos-halfHeight - sin*backfoot - cos*-halfHeight);
				vertex2[0] = (float)(-halfWidth*cos - (-halfHeight)*sin+ backfoot - cos*backfoot - (-sin)*-halfHeight);
				vertex2[1] = (float)(-halfWidth*sin + (-halfHeight)*cos -halfHeight - sin*backfoot - cos*-halfHeight);
				vertex3[0] = (float)(halfWidth*cos - halfHeight*sin+ backfoot - cos*backfoot - (-sin)*-halfHeight);
				vertex3[1] = (float)(halfWidth*sin + halfHeight*cos-halfHeight - sin*backfoot - cos*-halfHeight);
				vertex4[0] = (float)(halfWidth*cos - (-halfHeight)*sin+ backfoot - cos*backfoot - (-sin)*-halfHeight);
				vertex4[1] = (float)(halfWidth*sin + (-halfHeight)*cos-halfHeight - sin*backfoot - cos*-halfHeight);
			}
		}
		else {
			// Plain rotation around the sprite centre.
			cos = Math.cos(gocperfect);
			sin = Math.sin(gocperfect);
			vertex1[0] = (float)(-halfWidth*cos - halfHeight*sin);
			vertex1[1] = (float)(-halfWidth*sin + halfHeight*cos);
			vertex2[0] = (float)(-halfWidth*cos - (-halfHeight)*sin);
			vertex2[1] = (float)(-halfWidth*sin + (-halfHeight)*cos);
			vertex3[0] = (float)(halfWidth*cos - halfHeight*sin);
			vertex3[1] = (float)(halfWidth*sin + halfHeight*cos);
			vertex4[0] = (float)(halfWidth*cos - (-halfHeight)*sin);
			vertex4[1] = (float)(halfWidth*sin + (-halfHeight)*cos);
		}
		// Translates the corners to world position; tmp_x and tmp_y are static, so this also
		// updates them for other readers.
		tmp_x = x;
		tmp_y = y;
		vertex1[0] += tmp_x;
		vertex1[1] += tmp_y;
		vertex2[0] += tmp_x;
		vertex2[1] += tmp_y;
		vertex3[0] += tmp_x;
		vertex3[1] += tmp_y;
		vertex4[0] += tmp_x;
		vertex4[1] += tmp_y;
		// The alpha set through setAlpha goes into all six vertices, because the same colour array
		// is written after each one.
		colorData[3]=alpha;
		// Two triangles, 1-2-3 and 2-4-3; the 12 texture floats per frame follow this order.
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
		tex.put(frameTexCoordsData[curFrame]);
		
		return 1;
     }

    /**
     * texRegion[0..1] and [2..3] are opposite corners of the frame's rectangle; texture must
     * already be set.
     */
    public void setFrameData(int frame, int x, int y) {
		float[] texRegion = texture.getTexRegion(x, y, width, height);
		frameTexCoordsData[frame]= new float[] {
				texRegion[0], texRegion[1], 
				texRegion[0], texRegion[3], 
				texRegion[2], texRegion[1],
				texRegion[0], texRegion[3], 
				texRegion[2], texRegion[3], 
				texRegion[2], texRegion[1]
				};
	}
    public void setFrame(int frame) {
    	curFrame = frame;
    }
	/**
	 * Idles by looping frames 0..4. Timer becomes 200 only when coming from another range, so the
	 * previous frame speed survives if startframe was already 0.
	 */
	public void stand(long deltaTime){
		jumplock = false;
		deadlock = false;
		perfectlock =false;
		normallock = true;
		goc = 0;
		anglespeed=0;
		initialmoveX = false;
		if (startframe!=0){
			totaltime=0;
			startframe = 0;
			Timer=200;
		}
		if (stopframe != 4){
			stopframe = 4;
		}
		if (curFrame > 4){
			curFrame = 0;
		}
		// With Timer 200 and 16 per call, curFrame advances about every 13 calls and wraps from 4
		// back to 0.
		animTimer -= deltaTime;	
		if (animTimer <= 0)
		{
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
			}else{
				curFrame = startframe;}
		}
	}
	public void dropleft(long deltaTime){
		jumplock = false;
		perfectlock =false;
		normallock = false;
		// The first call starts the fall: it picks the back foot as pivot, resets the angle and
		// pins the frame to 22.
		if (deadlock==false){
			deadlock=true;
			backfootdead=true;
			frontfootdead=false;
			Towel.backfootdead=true;
			Towel.frontfootdead=false;
			Globals.fallsound=true;
			gocdead=0;
			stopframe = 22;
			startframe = 22;
			curFrame = 22;
		}
		gocdead += anglespeed;
		anglespeed += 0.00001;
		// Once tilted past π/8 the angle is clamped at π/2. y then drops linearly from
		// sy/4+run_height/2 to 0 over Globals.deadtime: with start 500 and deadtime 1000,
		// animTimer 500 gives y 250. Below zero, gameover is set.
		if (gocdead>=Math.PI/8){
			if (gocdead>=Math.PI/2){
				gocdead=Math.PI/2;
			}
			animTimer += deltaTime;
			y = Globals.sy/4+Globals.run_height/2 - (Globals.sy/4+Globals.run_height/2)*animTimer/Globals.deadtime;
			if (y<0){
				Globals.gameover = true;
			}
		}else{
			// Before the threshold the frame ticks every 80, but start and stop are both 22, so it
			// stays on 22.
			animTimer -= deltaTime;
			if (animTimer <= 0)
			{
				animTimer = 80;
				if (curFrame < stopframe){
					curFrame++;
				}else{
					curFrame = startframe;
				}
			}
		}
		Towel.deadgoc=gocdead;
		Towel.y = y;
		Towel.x = x;
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	
	/**
	 * Mirror of dropleft: it pivots on the front foot and tilts to negative angles, down to -π/2.
	 */
	public void dropright(long deltaTime){
		jumplock = false;
		perfectlock =false;
		normallock = false;
		if (deadlock==false){
			deadlock=true;
			frontfootdead=true;
			backfootdead=false;
			Towel.frontfootdead=true;
			Towel.backfootdead=false;
			Globals.fallsound=true;
			gocdead=0;
			stopframe = 22;
			startframe = 22;
			curFrame = 22;
		}
		gocdead -= anglespeed;
		anglespeed += 0.00001;
		if (gocdead<=-Math.PI/8){
			if (gocdead<=-Math.PI/2){
				gocdead=-Math.PI/2;
			}
			animTimer += deltaTime;
			y = Globals.sy/4+Globals.run_height/2 - (Globals.sy/4+Globals.run_height/2)*animTimer/Globals.deadtime;
			if (y<0){
				Globals.gameover = true;
			}
		}else{
			animTimer -= deltaTime;
			if (animTimer <= 0)
			{
				animTimer = 80;
				if (curFrame < stopframe){
					curFrame++;
				}else{
					curFrame = startframe;
				}
			}
		}
		Towel.deadgoc=gocdead;
		Towel.y = y;
		Towel.x = x;
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	
	/**
	 * Like dropright, but it only pins curFrame to 15, runs no frame timer and does not update
	 * Towel.
	 */
	public void dropright_run(long deltaTime){
		jumplock = false;
		perfectlock =false;
		normallock = false;
		if (deadlock==false){
			deadlock=true;
			Globals.fallsound=true;
			frontfootdead=true;
			backfootdead=false;
			Towel.frontfootdead=true;
			Towel.backfootdead=false;
			gocdead=0;
			curFrame = 15;
		}
		gocdead -= anglespeed;
		anglespeed += 0.00001;
		if (gocdead<=-Math.PI/8){
			if (gocdead<=-Math.PI/2){
				gocdead=-Math.PI/2;
			}
			animTimer += deltaTime;
			y = Globals.sy/4+Globals.run_height/2 - (Globals.sy/4+Globals.run_height/2)*animTimer/Globals.deadtime;
			if (y<0){
				Globals.gameover = true;
			}
		}
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	public void move(long deltaTime)
	{
		// Up to a quarter of game_width it advances by game_speed*deltaTime/10; beyond that by /4,
		// on the faster timer. It moves only while Globals.touch is set.
		if (x<=Globals.game_width/4){
				if (Globals.touch){
			x = x + (Globals.game_speed*deltaTime)/10;
				}
		}else {
			// Runs once, on crossing the quarter mark: the switch to fastTimer and its sound.
			if (Timer!=fastTimer){
				animTimer=0;
				Timer=fastTimer;
				Globals.runfastsound=true;
			}
			if (Globals.touch){
			x = x + (Globals.game_speed*deltaTime)/4;
			}
		}
		// Entering the run range 8..21 resets the timers: a 60 frame time at first, 40 after the
		// switch.
		if (startframe != 8){
			Globals.runsound=true;
			jumponeturnlock =false;
			animTimer = 60;
			fastTimer = 40;
			Timer = 60;
			jumplock = false;
			jumpfinish = false;
			curFrame = 8;
			startframe = 8;
			stopframe = 21;
		}
		animTimer -= deltaTime;
		if (animTimer <= 0)
		{
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
			}else{
				curFrame = startframe;}
		}
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	public void prepare_jump(long deltaTime){
		perfectlock =false;
		normallock = false;
		deadlock = false;
		startframe = 22;
		stopframe = 22;
		curFrame = 22;
		// Frame 22 is held for the whole jump while jumponeturn moves the sprite.
		jumponeturn(deltaTime);
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	public void jumponeturn(long deltaTime){
		// The first call centres an ellipse a units right of x and starts at angle π. There x =
		// centerX - a, the starting x, and sin π ≈ 0, so y = centerY + run_height/2.
		if (jumplock==false){
			Globals.jumpsound=true;
			centerY = Globals.centerY;
        	centerX = x + Globals.a;
			angle = Math.PI;
			
			jumplock = true;
			x = centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle))+ Globals.run_height/2 ;
		}
		else{
				// angle falls π/600 per deltaTime unit, so the half-ellipse takes 600 units and
				// covers 2a horizontally. goc falls twice as fast, making one full turn of -2π.
				angle -= (Math.PI / 600)*deltaTime;
				Globals.trailangle+=(Math.PI / 600)*deltaTime;
				goc -= (Math.PI / 300)*deltaTime;
				x = centerX + (float) (Globals.a * Math.cos(angle));
				y = centerY + (float) (Globals.b * Math.sin(angle))+ Globals.run_height/2 ;
		}
		// Landing clamps the angle, snaps y onto the ground height, sets the landing sound and
		// moves run_status on.
		if (angle<=0.00){
			angle = 0;
			y = centerY + Globals.run_height/2 -Globals.ple_top_color/2.0f;
			jumpfinish=true;
			Globals.landsound=true;
			Globals.run_status = 4;
		}
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	public void chopright(long deltaTime){
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		// Frames 22..32 at 140 each. Frame 25 scores once through fruit1 and the Score flags, and
		// reaching 32 shortens the timer to 20.
		if  (stopframe != 32){
			startframe = 22;
			stopframe = 32;
			Timer = 140;
			animTimer = 140;
			curFrame = 22;
		}
		animTimer -= deltaTime;
		if (animTimer <= 0)
		{
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
				if (curFrame == 32){
					Timer = 20;
					animTimer=20;
				}
				if (curFrame == 25){
					Globals.fruit1 =true;
					Globals.chop1sound=true;
					Globals.real_score++;
					Score.score1go=true;
					Score.intial_score1go=false;
					Score.increase_one=true;
					Globals.score_increase=true;
				}
			}else{
				Globals.run_status = 6;
				Globals.game_state = 1;
			}
		}
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	/**
	 * Same sequence as chopright, except that frame 25 sets fruit2.
	 */
	public void chopleft(long deltaTime){
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		if  (stopframe != 32){
			startframe = 22;
			stopframe = 32;
			Timer = 140;
			animTimer = 140;
			curFrame = 22;
		}
		animTimer -= deltaTime;
		if (animTimer <= 0)
		{
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
				if (curFrame == 32){
					Timer = 20;
					animTimer=20;
				}
				if (curFrame == 25){
					Globals.fruit2 =true;
					Globals.chop1sound=true;
					Globals.real_score++;
					Score.score1go=true;
					Score.intial_score1go=false;
					Score.increase_one=true;
					Globals.score_increase=true;
				}
			}else{
				Globals.run_status = 6;
				Globals.game_state = 1;
			}
		}
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	public void chopperfect(long deltaTime){
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		// The curFrame != 32 check keeps the block from restarting the 33..39 range after the
		// switch to frame 32.
		if  (startframe != 33&&curFrame!=32){
			startframe = 33;
			stopframe = 39;	
			Timer = 140;
			animTimer = 140;
			curFrame = 33;
		}
		animTimer -= deltaTime;
		if (animTimer <= 0)
		{
			animTimer = Timer;
			if (curFrame < stopframe){
				// Scores fire on the tick that leaves frame 33 and the one that leaves 37, giving
				// two points per perfect chop.
				if (curFrame==33){
					Globals.fruit1 =true;
					Globals.perfect_chop1sound=true;
					Globals.real_score++;
					Score.score1go = true;
					Score.intial_score1go = false;
					Globals.score_increase = true;
					Score.increase_two = true;
				}
				if (curFrame==37){
					Globals.fruit2 =true;
					Globals.perfect_chop2sound=true;
					Globals.real_score++;
					Score.score2go = true;
					Score.intial_score2go = false;
					Globals.score_increase = true;
					Score.increase_two = true;
				}
				curFrame++;
			}else{
				if (curFrame==32){
					Globals.run_status = 6;
					Globals.game_state = 1;
				}
				// At 39 the range collapses to frame 32 on a 20 timer. The following tick takes
				// the curFrame == 32 branch and ends the chop.
				if (curFrame==39){
					startframe = 32;
					stopframe = 32;
					curFrame = 32;
					animTimer=20;
					Timer=20;
				}
			}
		}
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	public void moveX(long deltaTime){
		jumplock = false;
		deadlock = false;
		perfectlock =false;
		normallock =true;
		if (x<Globals.next_top){
			if (startframe != 8){
				animTimer = 0;
				startframe = 8;
				stopframe = 21;
				Timer = 60;
				// The speed is chosen to cover the gap in 560 units: with a gap of 280, next_speed
				// is 0.5 per unit of deltaTime.
				Globals.next_speed = (Globals.next_top-x)/560;
				if (Globals.bonussound==true){
					Globals.bonussoundrunner=true;
				}
			}
			x += Globals.next_speed*deltaTime;
			animTimer -= deltaTime;
			if (animTimer <= 0)
			{
				animTimer = Timer;
				if (curFrame < stopframe){
					curFrame++;
				}else{
					curFrame = startframe;}
			}}
		else {
			// On arrival, frames 0..5 play, and reaching frame 5 sets game_state 3 with the finish
			// sound.
			if (startframe != 0){
				startframe = 0;
				stopframe = 5;
				curFrame = 0;
				Timer = 60;
			}
			animTimer -= deltaTime;
			if (animTimer <= 0)
			{
				animTimer = Timer;
				if (curFrame < stopframe){
					curFrame++;
				}else{
					curFrame = startframe;}
			}
			if(curFrame==5){
				Globals.game_state= 3;
				Globals.finishsound = true;
			}
		}
		Globals.ninjaX =x;
		Globals.ninjaY = y;
		initialmoveX = false;
	}

	public void standX(long deltaTime){
		jumplock = false;
		deadlock = false;
		perfectlock =false;
		normallock =true;
		// The first call latches Globals.speedX and resets trailangle. initialmoveX stays true
		// until moveX or stand clears it.
		if (initialmoveX==false){
			initialmoveX = true;
			speedX = Globals.speedX;
			totaltime=0;
			Timer = 400;
			
			Globals.trailangle = Math.PI;
			tmp_x = x;
		}
		// The slide stops at game_width/16: x is clamped there and both speeds are zeroed.
		if (x+speedX*deltaTime<=Globals.game_width/16){
			speedX = 0;
			Globals.speedX = 0;
			x = Globals.game_width/16;
		}
		else {
			x = x  + speedX*deltaTime;
			totaltime+=deltaTime;
		}
		if (startframe != 0){
			startframe = 0;
			Timer = 400;
		}
		if (stopframe != 4){
			stopframe = 4;
		}
		if (curFrame > 4){
			curFrame = 0;
		}
		animTimer -= deltaTime;	
		if (animTimer <= 0)
		{
			animTimer = Timer;
			if (curFrame < stopframe){
				curFrame++;
			}else{
				curFrame = startframe;}
		}
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
	public void jump_drop(long deltaTime){
		// Only the first call switches to the upright flags and plays the fall sound; every call
		// pins frame 22.
		if (normallock==false){
			jumplock = false;
			perfectlock =false;
			normallock = true;
			deadlock = false;
			Globals.fallsound=true;
		}
		stopframe = 22;
		startframe = 22;
		curFrame = 22;
		if (y<0){
			Globals.gameover = true;
		}
			// y falls linearly from sy/4+run_height/2 to 0 over Globals.deadtime, as in the drop
			// methods; gameover is set once y has gone below zero.
			animTimer += deltaTime;
			y = Globals.sy/4+Globals.run_height/2 - (Globals.sy/4+Globals.run_height/2)*animTimer/Globals.deadtime;
		Globals.ninjaX =x;
		Globals.ninjaY = y;
	}
}
