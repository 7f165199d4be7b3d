/*
 * Drives one animated game character sprite. Per-tick action methods (stand, move, jumponeturn,
 * the chop and drop methods, moveX, standX) pick a frame range and timing, step curFrame, update
 * the shared static position x and y, and copy it to Globals.ninjaX/ninjaY, and to Towel during
 * falls. A set of boolean locks records which pose the last action chose. render reads those locks
 * to rotate the quad's four local corners (upright, about a jump pivot, about a foot while
 * falling, or about the centre), shifts them by the position plus a per-frame horizontal offset,
 * and writes two triangles and the current frame's texture coordinates. setRunner must run before
 * render or setFrameData, since it allocates the corner, color and frame arrays.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

/**
 * Because x, y, tmp_x, tmp_y and the foot fields are static, every Penguin instance shares one
 * position and one fall pivot; the instance fields hold animation and pose state.
 */
public class Penguin implements Runner {
    //------------------------------------------------------------------------------
    private float[] vertex1;
    private float[] vertex2;
    private float[] vertex3;
    private float[] vertex4;
    private float[] colorData;
    /**
     * One row of 12 floats per frame: six (u, v) pairs in the same corner order that render emits
     * vertices, v1 v2 v3 v2 v4 v3.
     */
    private float[][] frameTexCoordsData;
    public Texture texture;
    private float alpha;
    private int width;
    private int height;
    private float halfWidth;
    private float halfHeight;
    /**
     * Horizontal pivot offsets from the centre used while falling: render rotates about
     * (frontfoot, -halfHeight) or (backfoot, -halfHeight).
     */
    private static float frontfoot;
    private static float backfoot;
    /**
     * Chooses the fall pivot: dropleft picks the back foot, dropright and dropright_run the front
     * foot, and Towel is given the same pair.
     */
    private static boolean frontfootdead = false;
    private static boolean backfootdead = false;
    private static boolean choprightlock = false;
    private float speedX;
    private float speedY;
    /**
     * Fall tilt in radians: dropleft raises it toward +PI/2, the dropright methods lower it toward
     * -PI/2.
     */
    private double gocdead = 0;
    private double gocperfect = 0;
    /**
     * Pose flags read by render in the order normallock, jumplock, deadlock, so normallock wins
     * when several are true; with none set, the gocperfect centre rotation is drawn.
     */
    private boolean jumplock = false;
    private boolean deadlock = false;
    private boolean normallock = false;
    private boolean perfectlock = false;
    private boolean turnaroundlock = false;
    /**
     * Sprite centre in world coordinates, shared by all instances and overwritten directly by the
     * jump and fall methods.
     */
    public static float x; // location
    public static float y;
    /**
     * Working copy of the position that render shifts per frame before adding it to the corners;
     * standX also stores x here on entry.
     */
    public static float tmp_x; // location
    public static float tmp_y;
    private static int tmp_cur_frame;
    //------------------------------------------------------------------------------
    private double cos = 0;
    private double sin = 0;
    //------------------------------------------------------------------------------
    private double angle;
    private float centerX;
    private float centerY;
    private boolean jumpfinish = false;
    private boolean start32 = false;
    private boolean initialmoveX = false;
    private boolean initialmoveY = false;
    /**
     * Inclusive frame range the frame-stepping code cycles through; curFrame returns to startframe
     * after passing stopframe. Several methods detect their first call by checking whether these
     * still hold their own values.
     */
    public int startframe;
    public int stopframe;
    /**
     * Time between frame steps, in deltaTime units; fastTimer is the shorter step that move
     * switches to once past a quarter of the game width.
     */
    public long Timer;
    public long fastTimer;
    private boolean jumponeturnlock=false;
    /**
     * Moving time accumulated by standX; reset on entry by standX and stand.
     */
    private long totaltime = 0;
    private int isound=1;
    private int nbFrames;
    private int curFrame = 0;
    private int i=0;
    /**
     * Countdown to the next frame step; the fall methods instead count it up as elapsed time for
     * the drop height.
     */
    private long animTimer;
    private double goc=0;
    /**
     * Per-call increment of gocdead, grown by 0.00001 on each drop call so the tilt accelerates;
     * stand resets it to 0.
     */
    private double anglespeed = 0;
    /**
     * Sets the shared Globals.ninja_type to 3 as soon as an instance is built.
     */
    public Penguin()
    {
    	Globals.ninja_type = 3;
    }
	/**
	 * Sizes the quad, derives the foot pivots, places the sprite and allocates the frame table. y
	 * is mirrored depending on Globals.ninjaY: with sy 800, ninjaY 600 and y 200, the stored y is
	 * 800-200=600; with ninjaY below 400 it stays 200. Rows of frameTexCoordsData start zeroed and
	 * only the one-frame case fills row 0 here, so multi-frame runners need setFrameData for every
	 * frame render can reach.
	 */
	@Override
	public void setRunner(Texture texture, int width, int height, float x, float y,
            int nbFrames, long Timer) {
		this.texture = null;
		this.frameTexCoordsData = null;
		this.colorData = null;
		vertex1 = null;
        vertex2 = null;
        vertex3 = null;
        vertex4 = null;
        this.Timer = Timer;
        this.width = width;
        this.height = height;
        halfWidth = width / 2.f;
        halfHeight = height / 2.f;
        // Example: halfWidth 50, run_width 100, run_right 20 gives frontfoot = 50*(50-20)/50 = 30;
        // run_left 20 gives backfoot = -30, so the pivots sit the same fraction inward from each
        // side.
        frontfoot = halfWidth*(Globals.run_width/2 - Globals.run_right)/(Globals.run_width/2);
        backfoot = -halfWidth*(Globals.run_width/2 - Globals.run_left)/(Globals.run_width/2);
        Penguin.x = x;
        if (Globals.ninjaY < Globals.sy/2)
        Penguin.y = y;
        else
        Penguin.y = Globals.sy-y;
        this.texture = texture;
        this.nbFrames = nbFrames;
        startframe=0;
        stopframe=32;

        // Assign color vales.
        colorData = new float[]{1.f, 1.f, 1.f, 1.f};

        // Create our vertex data.
        vertex1 = new float[]{-halfWidth, halfHeight, 0f};
        vertex2 = new float[]{-halfWidth, -halfHeight, 0f};
        vertex3 = new float[]{halfWidth, halfHeight, 0f};
        vertex4 = new float[]{halfWidth, -halfHeight, 0f};

        /*
         * Create an array to hold the texture coordinates. With a single frame, that frame
         * covers the whole texture.
         */
       
            frameTexCoordsData = new float[nbFrames][12];

            if (nbFrames == 1) {
                // The pairs follow corners v1,v2,v3,v2,v4,v3, mapping the full 0..1 texture onto
                // the quad.
                frameTexCoordsData[0] = new float[]{0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 0};
            }
     // Zero makes the first frame-stepping call after setup advance a frame at once.
     animTimer= 0;
    }

    @Override
    public void setTexture(Texture texture) {
        this.texture = null;
        this.texture=texture;
    }
    @Override
    public void urgent()
    {
    	// Moves the sprite back by a third of the screen width Globals.sx, with no lower bound.
    	x = x - Globals.sx/3;
    }
    @Override
    public float getX()
    {
    	return x;
    }
    @Override
    public float getY()
    {
    	return y;
    }
    @Override
    public void setX(float x)
    {
    	Penguin.x=x;
     }
    @Override
    public void setY(float y)
    {
	   // Same mirroring rule as setRunner, decided by the current Globals.ninjaY rather than by
	   // the passed value.
	   if (Globals.ninjaY < Globals.sy/2)
    	Penguin.y = y;
    else
    	Penguin.y = Globals.sy-y;
    }
    @Override
    public Texture getTexture()
    {
    	return texture;
    }
    @Override
    public void setPos(float x, float y) {
        // Stores y unmirrored, unlike setY and setRunner.
        Penguin.x = x;
        Penguin.y = y;
    }
    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
   
    /**
     * This method is used to put new values into the vertex buffer and set the current frame.
     * <p/>
     * It rotates the sprite's local coordinates according to its state, moves them to the
     * runner's position and stores the translated coordinates into the vertex buffer.
     *
     * @param vert Vertex buffer.
     * @param tex Texture buffer.
     * @return 1.
     */
    @Override
    public int render(FloatBuffer vert, FloatBuffer tex) {
    	
    	
    	
    	// Plain unrotated quad; goc is also cleared here so that a later jump starts upright,
    	// since jumponeturn never resets it.
    	if (normallock)
    	{
      	vertex1[0] = -halfWidth;
      	vertex1[1] = halfHeight;
      	vertex2[0] = -halfWidth;
      	vertex2[1] = -halfHeight;
      	vertex3[0] = halfWidth;
      	vertex3[1] = halfHeight;
      	vertex4[0] = halfWidth;
      	vertex4[1] = -halfHeight;
    goc=0;
    	}
    	else if (jumplock)   // jumping
    	{
    		// Rotates every corner by goc about pivot p = (-halfWidth+run_left+run_rwidth/2,
    		// halfHeight-run_rwidth/2) as R*c + p - R*p, so p stays fixed. With goc 0, cos is 1
    		// and sin is 0, and each corner comes out unchanged.
    		cos = Math.cos(goc);
    		sin = Math.sin(goc);
    		vertex1[0] = (float) (-halfWidth*cos-halfHeight*sin+(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f) - cos*(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f) - (-sin)*(halfHeight-Globals.run_rwidth/2.f));
    		vertex1[1] = (float) ( -halfWidth*sin+halfHeight*cos+(halfHeight-Globals.run_rwidth/2.f) - sin*(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f)  - cos*(halfHeight-Globals.run_rwidth/2.f));
            vertex2[0] = (float) ( -halfWidth*cos-(-halfHeight)*sin+(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f)- cos*(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f) - (-sin)*(halfHeight-Globals.run_rwidth/2.f));
            vertex2[1] = (float) ( -halfWidth*sin+(-halfHeight)*cos+(halfHeight-Globals.run_rwidth/2.f) - sin*(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f)  - cos*(halfHeight-Globals.run_rwidth/2.f));
            vertex3[0] = (float) ( halfWidth*cos-halfHeight*sin+ (-halfWidth+Globals.run_left+Globals.run_rwidth/2.f) - cos*(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f) - (-sin)*(halfHeight-Globals.run_rwidth/2.f));
            vertex3[1] = (float) ( halfWidth*sin+halfHeight*cos+(halfHeight-Globals.run_rwidth/2.f) - sin*(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f)  - cos*(halfHeight-Globals.run_rwidth/2.f));
            vertex4[0] = (float) (halfWidth*cos-(-halfHeight)*sin+(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f) - cos*(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f) - (-sin)*(halfHeight-Globals.run_rwidth/2.f));
            vertex4[1] = (float) (halfWidth*sin+(-halfHeight)*cos+(halfHeight-Globals.run_rwidth/2.f) - sin*(-halfWidth+Globals.run_left+Globals.run_rwidth/2.f)  - cos*(halfHeight-Globals.run_rwidth/2.f)); 
      		// After landing, jumplock is cleared here so later renders fall to the next branch,
      		// and a following jumponeturn sees jumplock false and starts a new arc; goc is zeroed
      		// when start32 is false.
      		if (jumpfinish)
    		{
    			jumplock = false;
    			if (start32 == false)
    		    	goc = 0;
    		}
    	}
    	else if (deadlock)   // dead
        {
    		// Same pivot rotation, by gocdead, about a point on the bottom edge under the chosen
    		// foot.
    		cos = Math.cos(gocdead);
    		sin = Math.sin(gocdead);
    		if (frontfootdead)
    		{
        		vertex1[0] = (float) (-halfWidth*cos-halfHeight*sin+(frontfoot) - cos*(frontfoot) - (-sin)*(-halfHeight));
        		vertex1[1] = (float) ( -halfWidth*sin+halfHeight*cos+(-halfHeight) - sin*(frontfoot)  - cos*(-halfHeight)); 
                vertex2[0] = (float) ( -halfWidth*cos-(-halfHeight)*sin+(frontfoot)- cos*(frontfoot) - (-sin)*(-halfHeight));
                vertex2[1] = (float) ( -halfWidth*sin+(-halfHeight)*cos+(-halfHeight) - sin*(frontfoot)  - cos*(-halfHeight));
                vertex3[0] = (float) ( halfWidth*cos-halfHeight*sin+ (frontfoot) - cos*(frontfoot) - (-sin)*(-halfHeight));
                vertex3[1] = (float) ( halfWidth*sin+halfHeight*cos+(-halfHeight) - sin*(frontfoot)  - cos*(-halfHeight));
                vertex4[0] = (float) (halfWidth*cos-(-halfHeight)*sin+(frontfoot) - cos*(frontfoot) - (-sin)*(-halfHeight));
                vertex4[1] = (float) (halfWidth*sin+(-halfHeight)*cos+(-halfHeight) - sin*(frontfoot)  - cos*(-halfHeight)); 
    		}
    		else
    		{
        		vertex1[0] = (float) (-halfWidth*cos-halfHeight*sin+(backfoot) - cos*(backfoot) - (-sin)*(-halfHeight));
        		vertex1[1] = (float) ( -halfWidth*sin+halfHeight*cos+(-halfHeight) - sin*(backfoot)  - cos*(-halfHeight)); 
                vertex2[0] = (float) ( -halfWidth*cos-(-halfHeight)*sin+(backfoot)- cos*(backfoot) - (-sin)*(-halfHeight));
                vertex2[1] = (float) ( -halfWidth*sin+(-halfHeight)*cos+(-halfHeight) - sin*(backfoot)  - cos*(-halfHeight));
                vertex3[0] = (float) ( halfWidth*cos-halfHeight*sin+ (backfoot) - cos*(backfoot) - (-sin)*(-halfHeight));
                vertex3[1] = (float) ( halfWidth*sin+halfHeight*cos+(-halfHeight) - sin*(backfoot)  - cos*(-halfHeight));
                vertex4[0] = (float) (halfWidth*cos-(-halfHeight)*sin+(backfoot) - cos*(backfoot) - (-sin)*(-halfHeight));
                vertex4[1] = (float) (halfWidth*sin+(-halfHeight)*cos+(-halfHeight) - sin*(backfoot)  - cos*(-halfHeight));     		
    		}
        }
    	else   // perfect
    	{ //gocperfect
    		// Reached when no lock is set: rotation by gocperfect about the quad centre, with no
    		// pivot terms.
    		cos = Math.cos(gocperfect);
    		sin = Math.sin(gocperfect);
    		vertex1[0] = (float) (-halfWidth*cos-halfHeight*sin);
    		vertex1[1] = (float) ( -halfWidth*sin+halfHeight*cos); 
            vertex2[0] = (float) ( -halfWidth*cos-(-halfHeight)*sin);
            vertex2[1] = (float) ( -halfWidth*sin+(-halfHeight)*cos);
            vertex3[0] = (float) ( halfWidth*cos-halfHeight*sin);
            vertex3[1] = (float) ( halfWidth*sin+halfHeight*cos);
            vertex4[0] = (float) (halfWidth*cos-(-halfHeight)*sin);
            vertex4[1] = (float) (halfWidth*sin+(-halfHeight)*cos);     
    	}

        // Adjust our local coordinates to world coordinates.
         tmp_x = x;
        tmp_y = y;
        tmp_cur_frame = curFrame;
           // Frames 29-32 and 35 draw the sprite shifted right by 68/180 of its width, frame 36 by
           // 36/180, and frames 33-34 left by 64/180; with halfWidth 90 the shifts are +68, +36
           // and -64. Only tmp_x changes, so the stored position stays put.
           if ((tmp_cur_frame == 29) || (tmp_cur_frame == 30) || (tmp_cur_frame == 31) || (tmp_cur_frame == 32) || (tmp_cur_frame == 35))
           {
        	   tmp_x = tmp_x + halfWidth*2*68/180; 
           }
           if (tmp_cur_frame == 36)
           {
        	   tmp_x = tmp_x + halfWidth*2*36/180;
           }
           if ((tmp_cur_frame == 33) || (tmp_cur_frame == 34))
           {
        	   tmp_x = tmp_x - halfWidth*2*64/180;
           }
    
    
            // Translation comes after rotation, so rotations always act on local points and the
            // position only moves the result.
            vertex1[0] += tmp_x;
            vertex1[1] += tmp_y;
            vertex2[0] += tmp_x;
            vertex2[1] += tmp_y;
            vertex3[0] += tmp_x;
            vertex3[1] += tmp_y;
            vertex4[0] += tmp_x;
            vertex4[1] += tmp_y;
        

        // Every vertex shares this color; alpha is 0 until setAlpha is called.
        colorData[3] = alpha;

        // Put the vertex data into the final FloatBuffer.
        vert.put(vertex1);
        // Two triangles (v1,v2,v3) and (v2,v4,v3) are written, each vertex as 3 position floats
        // followed by 4 color floats: 42 floats per call, advancing vert's position, so the caller
        // must leave that much room.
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

      
            // Adds the 12 texture floats of the shown frame; curFrame must be below nbFrames, and
            // these methods use frames up to 38, so the table needs at least 39 rows.
            tex.put(frameTexCoordsData[tmp_cur_frame]);
       

        return 1;
    }

    /**
     * Sets up textures coordinate data using a texture region from our texture.
     *
     * @param frame The frame to set.
     * @param texX  The top-left x coordinate of our texture region.
     * @param texY  The top-left y coordinate of our texture region.
     */
    @Override
    public void setFrameData(int frame, int texX, int texY) {
        // Region entries 0 and 2 go with the -halfWidth and +halfWidth corners, and 1 and 3 with
        // the +halfHeight and -halfHeight corners, in render's triangle order. frame must be below
        // nbFrames and texture must be set.
        float[] texRegion = texture.getTexRegion(texX, texY, width, height);
        frameTexCoordsData[frame] = new float[]{
                texRegion[0], texRegion[1],
                texRegion[0], texRegion[3],
                texRegion[2], texRegion[1],
                texRegion[0], texRegion[3],
                texRegion[2], texRegion[3],
                texRegion[2], texRegion[1]
        };
    }
  
    @Override
    public void setFrame(int frame) {
        // No range check here; an out-of-range value fails later at render's table lookup.
        this.curFrame = frame;
    }
	/**
	 * Idle loop over frames 0-5. The first call after another action (startframe not 0) resets
	 * totaltime and sets Timer to 200, and curFrame above 5 is pulled back to 0. Each call
	 * subtracts deltaTime; at or below zero the timer reloads from Timer, dropping any overshoot,
	 * so with Timer 200 and deltaTime 16 a step happens every 13 calls.
	 */
	@Override
	public void stand(long deltaTime )
	{
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		goc = 0;
		anglespeed = 0;
		initialmoveX = false;
	if (startframe !=0)
	   {
	    totaltime = 0;
	    startframe = 0;
        Timer = 200;
	   }
	if (stopframe != 5)
	   {
	   	stopframe=5;
	   }
	if (curFrame > 5)
	   {
        curFrame = 0;
	   }
    animTimer-=deltaTime;
    if (animTimer<=0)
    {
    	animTimer = Timer;
    	 if (curFrame < stopframe)
    	        {curFrame++;
    	        } 
    	        else
    	        {curFrame = startframe;
    	        }
    }

	}
	/**
	 * Tips the sprite over its back foot, then drops it. The first call (deadlock false) fixes
	 * frame 28, selects the back-foot pivot for this class and Towel, zeroes gocdead and raises
	 * the fall sound. Starting from anglespeed 0, gocdead after n calls is 0.00001*n(n-1)/2, so
	 * about 281 calls reach PI/8.
	 */
	@Override
	public void dropleft(long deltaTime)
	{
		jumplock = false;
		perfectlock = false;
		normallock = false;
	
	    	if (!deadlock) 
	    	{
	    		deadlock = true;
	    		backfootdead = true;
	    		frontfootdead = false;
	            Towel.backfootdead = true;
	            Towel.frontfootdead = false;
	            Globals.fallsound = true;
	    		gocdead = 0;
	    		stopframe=28;
		        startframe = 28;
		        curFrame = 28;
	      }
	    	gocdead = gocdead + anglespeed;
	    	anglespeed = anglespeed + 0.00001;
	    	// Past PI/8 the tilt is capped at PI/2 and the drop runs: animTimer counts up from
	    	// whatever value it held, and y moves linearly from sy/4+run_height/2 to 0 as
	    	// animTimer reaches Globals.deadtime. Example: sy 800, run_height 100, deadtime 1000
	    	// and animTimer 400 give y = 250 - 250*0.4 = 150.
	    	if (gocdead >= 0.125 * Math.PI)
	    	{
	    		if (gocdead >= 0.5 * Math.PI)
	    			gocdead = 0.5 * Math.PI;
	    		
	    		animTimer+= deltaTime ;
	    		y = (float) (Globals.sy/4+Globals.run_height/2 - (Globals.sy/4+Globals.run_height/2)*animTimer/Globals.deadtime);
	       		if (y < 0)
	       		{
	       			Globals.gameover = true;
	       		}
	    	}
	    	// Towel copies the tilt and the position on every call, before and after the drop
	    	// starts, so it follows the sprite.
	    	Towel.deadgoc = gocdead;
	   	Towel.y = y;
      	Towel.x = x;
      	Globals.ninjaX = x;
      	Globals.ninjaY = y;
	
	}
	/**
	 * Mirror of dropleft: front-foot pivot, with gocdead falling toward -PI/2 and the drop
	 * starting once it passes -PI/8.
	 */
	@Override
	public void dropright(long deltaTime)
	{

		jumplock = false;
		perfectlock = false;
		normallock = false;
	    	if (!deadlock) 
	    	{
	    		deadlock = true;
	    	    Globals.fallsound = true;
	    	    frontfootdead = true;
	    		backfootdead = false;
	              Towel.frontfootdead = true;
	              Towel.backfootdead = false;
	    		gocdead = 0;
	    		stopframe=28;
		        startframe = 28;
		        curFrame = 28;
	    	}
	    	gocdead = gocdead - anglespeed;
	    	anglespeed = anglespeed + 0.00001;
	     	if (gocdead <= -0.125 * Math.PI)
	    	{
	    		if (gocdead <= -0.5 * Math.PI)
	    			gocdead = -0.5 * Math.PI;
	    		animTimer+= deltaTime ;
	    		y = (float) (Globals.sy/4+Globals.run_height/2 - (Globals.sy/4+Globals.run_height/2)*animTimer/Globals.deadtime);
	    		if (y < 0)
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
	/**
	 * Like dropright, but it keeps the current frame range and curFrame; until the tilt passes
	 * -PI/8 the frames keep cycling on the usual countdown, and only then does the drop take over
	 * animTimer.
	 */
	@Override
	public void dropright_run(long deltaTime)
	{
		jumplock = false;
		perfectlock = false;
		normallock = false;
	    	if (!deadlock) 
	    	{
	    		deadlock = true;
	    	    Globals.fallsound = true;
	    	    frontfootdead = true;
	    		backfootdead = false;
	              Towel.frontfootdead = true;
	              Towel.backfootdead = false;
	    		gocdead = 0;
	    	}
	    	gocdead = gocdead - anglespeed;
	    	anglespeed = anglespeed + 0.00001;
	     	if (gocdead <= -0.125 * Math.PI)
	    	{
	    		if (gocdead <= -0.5 * Math.PI)
	    			gocdead = -0.5 * Math.PI;
	    		animTimer+= deltaTime ;
	    		y = (float) (Globals.sy/4+Globals.run_height/2 - (Globals.sy/4+Globals.run_height/2)*animTimer/Globals.deadtime);
	       		if (y < 0)
	       		{
	       			Globals.gameover = true;
	       		}
	    	}
	     	else
	        {
			animTimer-=deltaTime;
	        if (animTimer<=0)
	        {
	    	animTimer = Timer;
	    	 if (curFrame < stopframe)
	    	        {curFrame++;
	    	        } 
	    	        else
	    	        {curFrame = startframe;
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
	 * Runs right while Globals.touch is set. Up to a quarter of game_width the step is
	 * game_speed*deltaTime/10, and beyond that it is game_speed*deltaTime/4, so with game_speed 1
	 * and deltaTime 16, x gains 1.6 and then 4 per call.
	 */
	@Override
	public void move(long deltaTime)
	{
    	if (x <= Globals.game_width / 4)
        {
        	if (Globals.touch)
        	x = x + Globals.game_speed*deltaTime/10.0f;
        }
        else
        {
        	// One-shot switch to the faster frame time: once Timer equals fastTimer this is
        	// skipped, and animTimer 0 forces a frame step on this call.
        	if (Timer != fastTimer)
            {
            animTimer = 0;
            Timer = fastTimer;
             Globals.runfastsound = true;
            }     
        	if (Globals.touch)
        	x = x + Globals.game_speed*deltaTime/4.0f;
        }
    	// First call after another action: sets the run loop 10-14 with timings 60 and 40, and
    	// clears jumplock and jumpfinish.
    	if (startframe!=10)
		 {
       	  Globals.runsound=true;
          jumponeturnlock = false;
		  animTimer = 60;
		  fastTimer = 40;
		  Timer = 60;
		  jumplock = false;
		  jumpfinish = false;
		  curFrame = 10;
	      startframe=10;
          stopframe=14;
		 }
        animTimer-=deltaTime;
        if (animTimer<=0)
        {
        		animTimer = Timer;    	 
        	 if (curFrame < stopframe)
        	        {curFrame++;
        	        } 
        	        else
        	        {curFrame = startframe;
        	        }
        }    
        Globals.ninjaX = x;
        Globals.ninjaY = y;
	}
	/**
	 * Holds frame 15 while advancing the jump arc through jumponeturn, with the upright and dead
	 * poses switched off.
	 */
	@Override
	public void prepare_jump(long deltaTime)
	{
	   	perfectlock = false;
		normallock = false;
	deadlock = false;
    startframe=15;
    stopframe=15;
    curFrame = 15;
    jumponeturn(deltaTime);
    Globals.ninjaX = x;
    Globals.ninjaY = y;
	}
	/**
	 * Moves the sprite along the upper half of an ellipse with half-axes Globals.a and Globals.b.
	 * The first call (jumplock false) centres the ellipse a to the right of x at height
	 * Globals.centerY and starts at angle PI, which leaves x unchanged and puts y at
	 * centerY+run_height/2. Later calls lower the angle by deltaTime*PI/600, so the half-turn
	 * lasts 600 units (about 38 calls at deltaTime 16), x ends 2a further right, and the peak at
	 * PI/2 is b above the start.
	 */
	@Override
	public void jumponeturn(long deltaTime)
	{
		   if (jumplock == false){
			    Globals.jumpsound = true;
		    centerY = Globals.centerY;                                                    
		    centerX = x + Globals.a;                                                                    
		    angle = Math.PI;                                  
		    jumplock = true;                                                     
	
		    x = centerX + (float) (Globals.a * Math.cos(angle)) ;      
		    y = centerY + (float) (Globals.b * Math.sin(angle)) + Globals.run_height/2;           
		       }                                          
		   else    {                                              
		   // PI/600 per ms along the arc, half of that for the body rotation
		   angle = angle - deltaTime*(Math.PI / 600);        
	       Globals.trailangle = Globals.trailangle + deltaTime*(Math.PI / 600);                       
		   // Over the full 600-unit arc, goc totals about PI/2.
		   goc = goc + 0.002617993877991494*deltaTime;                                        
		   x = centerX + (float) (Globals.a * Math.cos(angle)) ;      
		   y = centerY + (float) (Globals.b * Math.sin(angle)) + Globals.run_height/2; 
		            }                               

		// Landing: angle is clamped to 0, y is set to centerY+run_height/2 lowered by half of
		// ple_top_color, and run_status 4 plus the land sound are raised. This repeats on every
		// call while angle stays at or below 0.
		if (angle <= 0.0)
		{                                           
		   angle = 0.0;
           y = centerY + Globals.run_height/2 - Globals.ple_top_color/2.0f;                      
	       jumpfinish = true;   
           Globals.landsound = true;
	       Globals.run_status = 4;
		} 
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	   
	}
	/**
	 * Plays frames 28-31 once at Timer 100 instead of looping, with setup run while stopframe is
	 * not yet 31. Reaching frame 31, about 300 units after setup, scores one point and sets fruit1
	 * and the Score flags. The next expiry, with curFrame at stopframe, sets run_status 6 and
	 * game_state 1 instead of wrapping.
	 */
	@Override
	public void chopright(long deltaTime)
	{
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
        if (stopframe!=31)
        {
        startframe=28;
        stopframe=31;
        Timer= 100;
        animTimer = 100;
        curFrame = 28;
        }      
        animTimer-=deltaTime;
        if (animTimer<=0)
        {
        	animTimer = Timer;    	 
           	 if (curFrame < stopframe)
        	        {curFrame++;
        	        if (curFrame==31)
        	        {
        	        	Globals.fruit1=true;
   	                    Globals.chop1sound = true;
    	        		Globals.real_score++;
                        Score.score1go = true;
                        Score.intial_score1go = false;
                        Score.increase_one = true;
                        Globals.score_increase = true;
        	        }
        	        } 
        	        else
        	        {   
        	            Globals.run_status = 6;
                        Globals.game_state = 1;
        	        } 
        }      
        Globals.ninjaX = x;
        Globals.ninjaY = y;
	}
	/**
	 * Same sequence as chopright, except that frame 31 sets fruit2 instead of fruit1.
	 */
	@Override
	public void chopleft(long deltaTime)
	{
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;

        if (stopframe!=31)
        {
        startframe=28;
        stopframe=31;
        Timer = 100;
        animTimer = 100;            
        curFrame = 28;
        }      
        animTimer-=deltaTime;
        if (animTimer<=0)
        {
        	animTimer = Timer;     	 
        	 if (curFrame < stopframe)
	        {curFrame++;
	        if (curFrame==31)
	        {
	        	Globals.fruit2 = true;
	            Globals.chop1sound = true;
	    		Globals.real_score++;
	            Score.score1go = true;
	            Score.intial_score1go = false;
	            Score.increase_one = true;
	            Globals.score_increase = true;

	        }
	        } 
	        else
	        {   
	            Globals.run_status = 6;
                Globals.game_state = 1;
	        } 
        } 
        Globals.ninjaX = x;
        Globals.ninjaY = y;
	}
	/**
	 * Plays frames 28-36 once: the first step waits 200 units, then 100 each. Frame 29 scores with
	 * fruit1 and frame 34 with fruit2, two points in all; after frame 36 the next expiry sets
	 * run_status 6 and game_state 1. Setup keys on startframe, which chopright and chopleft also
	 * set to 28, so directly after one of them this setup is skipped.
	 */
	@Override
	public void chopperfect(long deltaTime)
	{
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		if (startframe != 28)
		{
			startframe =28;
			stopframe =36;
			Timer = 100;
			animTimer = 200;
			curFrame = 28;
		}
	

		
        animTimer-=deltaTime;
        if (animTimer<=0)
        {
        	animTimer = Timer;
        	 if (curFrame < stopframe)
        	        {curFrame++;
        	        if (curFrame==29)
        	        {
        	        	Globals.fruit1 = true;
          		        Globals.perfect_chop1sound = true;

        	    		Globals.real_score++;
                        Score.score1go = true;
                        Score.intial_score1go = false;
                        Globals.score_increase = true;
                        Score.increase_two = true;
        	        }
        	        if (curFrame == 34)
        	        {
        	        	Globals.fruit2 = true;
          		        Globals.perfect_chop2sound = true;
         	    		Globals.real_score++;
                        Score.score2go = true;
                        Score.intial_score2go = false;
                        Globals.score_increase = true;
                        Score.increase_two = true;
         	        }
        	        } 
        	        else
        	        {   
        	            Globals.run_status = 6;
                        Globals.game_state = 1;
        	        } 
        }      
        Globals.ninjaX = x;
        Globals.ninjaY = y;
	}
	/**
	 * Walks toward Globals.next_top, then plays a finishing idle. On entry (stopframe not 38) the
	 * speed is set so the gap closes in 560 units: x 100 and next_top 660 give next_speed 1.
	 * Frames run 36 to 38 at 200 per step; once frame 37 shows it becomes startframe, so the loop
	 * then repeats 37-38. When x reaches next_top, the range switches to 0-5 at 50 per step, and
	 * frame 5 sets game_state 3 and the finish sound.
	 */
	@Override
	public void moveX(long deltaTime)
	{
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		if (x < Globals.next_top)
		{
			if (stopframe != 38)
			{
   	             if (Globals.bonussound)
   	    	         Globals.bonussoundrunner=true;

   	       		             animTimer = 200;
			startframe = 36;
			curFrame = 36;
			stopframe =38;
			Timer = 200;
			Globals.next_speed = (Globals.next_top - x)/560;
			}
			    x = x + Globals.next_speed*deltaTime;
		        animTimer-=deltaTime;
		        if (animTimer<=0)
		        {
		        	animTimer = Timer;
		        	 if (curFrame < stopframe)
		        	        {curFrame++;
		        	        } 
		        	        else
		        	        {curFrame = startframe;
		        	        } 
		        	        if (curFrame == 37)
		        	        	startframe = 37;
		        }
		}
		else
		{
			if (startframe != 0)
			{
				startframe = 0;
				stopframe = 5;
				curFrame = 0;
				Timer = 50;
			}
	
			
	        animTimer-=deltaTime;
	        if (animTimer<=0)
	        {
	        	animTimer = Timer;
	        	 if (curFrame < stopframe)
	        	        {curFrame++;
	        	        } 
	        	        else
	        	        {curFrame = startframe;
	        	        }
	        }
	        if (curFrame == 5)
	        {
	        	 Globals.game_state = 3;  
                 Globals.finishsound = true;
	        }
		}

		
		Globals.ninjaX = x;
		Globals.ninjaY = y;
		// Clearing initialmoveX makes the next standX call reload speedX and its timers.
		initialmoveX = false;
	}
	/**
	 * Slides x by speedX, taken from Globals.speedX on the first call after initialmoveX was
	 * cleared, while cycling idle frames 0-5 at 400 per step. That first call also resets
	 * totaltime and sets Globals.trailangle to PI.
	 */
	@Override
	public void standX(long deltaTime)
	{
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
	if (initialmoveX == false)
	{
		initialmoveX = true;
		speedX = Globals.speedX;
		totaltime = 0;
	    Timer = 400;
	    Globals.trailangle = Math.PI;
		tmp_x = x;
	}
	// If the next step would end at or left of game_width/16, the slide stops there and both speed
	// copies are zeroed; otherwise x moves and totaltime grows. Example: game_width 1600, x 110,
	// speedX -1 and deltaTime 16 give 94, at or below 100, so x becomes 100.
	if (x + speedX*deltaTime <= Globals.game_width/16)
	{
			speedX = 0;
			Globals.speedX = 0; 
			x = Globals.game_width/16;
	}
	else
	{
		    x = x + speedX*deltaTime;
	        totaltime = totaltime + deltaTime;
	}
	// Entering from another range resets only startframe and Timer, and curFrame above 5 is pulled
	// back to 0 so the loop stays within 0-5.
	if (startframe !=0)
	{
		startframe = 0;
	    Timer = 400;
	}
	   	stopframe=5;
     if (curFrame > 5)
     {
        curFrame = 0;
     }
    animTimer-=deltaTime;
    if (animTimer<=0)
    {
    	animTimer = Timer;
    	 if (curFrame < stopframe)
    	        {curFrame++;
    	        } 
    	        else
    	        {curFrame = startframe;
    	        }
    }
    Globals.ninjaX = x;
    Globals.ninjaY = y;
	}
	/**
	 * Falls straight down after a missed jump. The quad stays upright on frame 28, and the first
	 * call switches the pose flags and raises the fall sound. y follows the same linear drop from
	 * sy/4+run_height/2 as the fall methods, with animTimer counting up from its current value.
	 */
	@Override
	public void jump_drop(long deltaTime)
	{
        if (normallock == false)
        {
        	jumplock = false;
        	perfectlock = false;
        	normallock = true;
        	deadlock = false;
        	Globals.fallsound = true;
        }
        stopframe=28;
        startframe = 28;
        curFrame = 28;
	       	
		// y is checked before it is recomputed, so game over is flagged on the call after y goes
		// below 0.
		if (y<0 )
		{
			Globals.gameover = true;
		}

      animTimer+= deltaTime ;
	  y = (float) (Globals.sy/4+Globals.run_height/2 - (Globals.sy/4+Globals.run_height/2)*animTimer/Globals.deadtime);
	  Globals.ninjaX = x;
      Globals.ninjaY = y;
	}
}
