/*
 * Animates and draws one runner sprite as a textured, tinted quad. Each frame a caller invokes one
 * state method (stand, move, jumponeturn, a chop, a drop, moveX or standX) and then render. The
 * state methods advance a frame-range animation by counting animTimer down, move the static x and
 * y, and set the lock flags. render reads those flags to draw the quad upright, tilted about a
 * foot for a jump or fall, or rotated about its center. Results go out through Globals, Score and
 * Towel fields, and setRunner must run before render because it allocates the vertex, color and
 * texture-coordinate arrays.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

public class Girl  implements Runner {
	public Texture texture;
	/**
	 * curFrame indexes frameTexCoordsData, so it must stay below nbFrames; the chops run it up to
	 * 32 and chopperfect up to 39.
	 */
	private int nbFrames, width, height, curFrame = 0,i =0;

	// Animation frame range
	public int startframe, stopframe;
	/**
	 * One row of 12 floats per frame: six (u, v) pairs, one for each vertex in the order render
	 * emits them.
	 */
	private float[][] frameTexCoordsData; // texcoords data
	// Half size of the sprite quad
	private float halfWidth, halfHeight;
	// Temp vertex data for compute result
	private float[] vertex1, vertex2, vertex3, vertex4;
	/** Color data */
	private float[] colorData; // color data
	/** Animation frame control var */
	public long   Timer; // animation data
	/**
	 * Frame period that move switches to once x passes a quarter of the game width; move sets it
	 * to 40.
	 */
	public long fastTimer;
	/**
	 * Counts down by deltaTime between frame steps; the drop methods instead count it up to time
	 * the fall.
	 */
	private long animTimer;
	/**
	 * Radians fed to Math.cos/sin in render: rotation for the jump tilt, gocdead for a fall,
	 * gocperfect for the centered case.
	 */
	private double rotation = 0.0, gocdead = 0.0, gocperfect = 0.0;
	/**
	 * Static, so every Girl instance shares one position; setX, setY and setPos write these same
	 * fields.
	 */
	public static float x, y;
	private float centerX, centerY, speedX, speedY;
	public static  float tmp_x, tmp_y;
	/**
	 * Horizontal offsets from the sprite center of the two pivot points render uses while falling;
	 * set in setRunner.
	 */
	private static float frontfoot, backfoot;
	private static boolean frontfootdead = false, backfootdead = false;
	/**
	 * render tests these in order, normallock, then jumplock, then deadlock, and uses the centered
	 * rotation when none is set.
	 */
	private boolean jumplock = false, deadlock = false,normallock = false, perfectlock=false,turnaroundlock = false;
	private float alpha;
	private double angle, cos = 0.0, sin = 0.0;
	private boolean jumpfinish = false,start32 = false, initialmoveX = false, initialmoveY = false;
	private boolean jumponeturnlock = false;
	private long totaltime = 0;
	private int isound = 1;
	/**
	 * Grows by 0.00001 per drop call and is added to gocdead, so the fall tilt accelerates per
	 * call, not per unit of time; stand resets it to 0.
	 */
	private double anglespeed = 0.0;

	public Girl()
	{
		// Constructing a Girl writes 5 into Globals.ninja_type as a side effect.
		Globals.ninja_type = 5;
	}

	@Override
	public void setRunner(Texture texture, int frameWidth, int frameHeight, float startX,
			float startY, int frames, long time) {
		this.texture = null;
		frameTexCoordsData = null; // texcoords data
		colorData = null; // color data
		vertex1 = null;
		vertex2 = null;
		vertex3 = null;
		vertex4 = null;

		Timer = time;
		width = frameWidth;
		height = frameHeight;
		// These start at half the frame size; jumponeturn scales them up to 0.7 of the size and
		// back during a jump.
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		
		// Example: halfWidth 50, run_width 100 and run_right 20 give 50*(50-20)/50 = 30, so the
		// front pivot sits 30 right of center; backfoot is the negative mirror using run_left.
		frontfoot = halfWidth*(Globals.run_width/2 - Globals.run_right)/(Globals.run_width/2);
		backfoot = -halfWidth*(Globals.run_width/2 - Globals.run_left)/(Globals.run_width/2);

		x = startX;
		// When Globals.ninjaY is at or past half of sy, startY is mirrored as sy - startY; setY
		// applies the same rule.
		if (Globals.ninjaY < Globals.sy / 2)
			y = startY;
		else
			y = Globals.sy - startY;
		this.texture = texture;
		nbFrames = frames;
		startframe = 0;
		stopframe = 32;
		colorData = new float[] { 1.0f, 1.0f, 1.0f, 1.0f }; // color data
		vertex1 = new float[] { -halfWidth, halfHeight, 0.0f };
		vertex2 = new float[] { -halfWidth, -halfHeight, 0.0f };
		vertex3 = new float[] { halfWidth, halfHeight, 0.0f };
		vertex4 = new float[] { halfWidth, -halfHeight, 0.0f };
		// Rows stay zero until setFrameData fills them, except for the single-frame case below.
		frameTexCoordsData = new float[nbFrames][12];

		// With one frame the whole texture is used, in the same pair pattern setFrameData builds,
		// with 0 and 1 as the edges.
		if (nbFrames == 1) {
			frameTexCoordsData[0] = new float[] { 0.0f, 0.0f, 0.0f, 1.0f,
					1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f };
		}
		animTimer = 0;
	}

	@Override
	public void setTexture(Texture tex) {
		this.texture = null;
		this.texture = tex;
	}

	@Override
	public void urgent() {
		// Moves x back by a third of Globals.sx, with no clamping.
		x -= Globals.sx / 3;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public void setX(float x) {
		Girl.x = x;
	}

	@Override
	public void setY(float y) {
		// Same mirroring as setRunner; setPos writes y unmirrored.
		if (Globals.ninjaY < Globals.sy / 2)
			Girl.y = y;
		else
			Girl.y = Globals.sy - y;
	}

	@Override
	public Texture getTexture() {
		return this.texture;
	}

	@Override
	public void setPos(float x, float y) {
		Girl.x = x;
		Girl.y = y;
	}

	@Override
	public void setAlpha(float a) {
		this.alpha = a;
	}

	@Override
	public int render(FloatBuffer vertices, FloatBuffer texcoords) {
		// Upright quad around the origin; clearing rotation here makes a later jump start flat.
		if (normallock) {
			vertex1[0] = -halfWidth;
			vertex1[1] = halfHeight;

			vertex2[0] = -halfWidth;
			vertex2[1] = -halfHeight;

			vertex3[0] = halfWidth;
			vertex3[1] = halfHeight;

			vertex4[0] = halfWidth;
			vertex4[1] = -halfHeight;
			rotation = 0;
		} else if (jumplock) {
			// Rotation about the bottom-center point (0, -halfHeight), so the quad pivots on its
			// feet: each corner is pivot + (corner - pivot) rotated, expanded term by term.
			cos = Math.cos(rotation);
			sin = Math.sin(rotation);
			vertex1[0] = (float) (-halfWidth * cos - halfHeight * sin + 0
					- cos * 0 - -sin * -halfHeight);
			vertex1[1] = (float) (-halfWidth * sin + halfHeight * cos + -halfHeight
					- sin * 0 - cos * -halfHeight);

			vertex2[0] = (float) (-halfWidth * cos - -halfHeight * sin + 0
					- cos * 0 - -sin * -halfHeight);
			vertex2[1] = (float) (-halfWidth * sin + -halfHeight * cos
					+ -halfHeight - sin * 0 - cos * -halfHeight);

			vertex3[0] = (float) (halfWidth * cos - halfHeight * sin + 0
					- cos * 0 - -sin * -halfHeight);
			vertex3[1] = (float) (halfWidth * sin + halfHeight * cos
					+ -halfHeight - sin * 0 - cos * -halfHeight);

			vertex4[0] = (float) (halfWidth * cos - -halfHeight * sin + 0
					- cos * 0 - -sin * -halfHeight);
			vertex4[1] = (float) (halfWidth * sin + -halfHeight * cos
					+ -halfHeight - sin * 0 - cos * -halfHeight);

			// jumpfinish, set by jumponeturn on landing, makes this the last tilted frame;
			// rotation is kept only while start32 is set.
			if (jumpfinish) {
				jumplock = false;
				if (!start32)
					rotation = 0;
			}
		} else if (deadlock) {
			// Same pivot formula as the jump, with the pivot x at frontfoot or backfoot; gocdead
			// is positive from dropleft and negative from dropright.
			cos = Math.cos(gocdead);
			sin = Math.sin(gocdead);

			// Rotate around the foot that stays on the edge
			if (frontfootdead) {
				vertex1[0] = (float) (-halfWidth * cos - halfHeight * sin + frontfoot 
						- cos * frontfoot - -sin * -halfHeight);
				vertex1[1] = (float) (-halfWidth * sin + halfHeight * cos + -halfHeight
						- sin * frontfoot - cos * -halfHeight);

				vertex2[0] = (float) (-halfWidth * cos - -halfHeight * sin + frontfoot
						- cos * frontfoot - -sin * -halfHeight);
				vertex2[1] = (float) (-halfWidth * sin + -halfHeight * cos
						+ -halfHeight - sin * frontfoot - cos * -halfHeight);

				vertex3[0] = (float) (halfWidth * cos - halfHeight * sin + frontfoot
						- cos * frontfoot - -sin * -halfHeight);
				vertex3[1] = (float) (halfWidth * sin + halfHeight * cos
						+ -halfHeight - sin * frontfoot - cos * -halfHeight);

				vertex4[0] = (float) (halfWidth * cos - -halfHeight * sin + frontfoot
						- cos * frontfoot - -sin * -halfHeight);
				vertex4[1] = (float) (halfWidth * sin + -halfHeight * cos
						+ -halfHeight - sin * frontfoot - cos * -halfHeight);
			} else {
				vertex1[0] = (float) (-halfWidth * cos - halfHeight * sin
						+ backfoot - cos * backfoot - -sin * -halfHeight);
				vertex1[1] = (float) (-halfWidth * sin + halfHeight * cos + -halfHeight
						- sin * backfoot - cos * -halfHeight);

				vertex2[0] = (float) (-halfWidth * cos - -halfHeight * sin
						+ backfoot - cos * backfoot - -sin * -halfHeight);
				vertex2[1] = (float) (-halfWidth * sin + -halfHeight * cos
						+ -halfHeight - sin * backfoot - cos * -halfHeight);

				vertex3[0] = (float) (halfWidth * cos - halfHeight * sin
						+ backfoot - cos * backfoot - -sin * -halfHeight);
				vertex3[1] = (float) (halfWidth * sin + halfHeight * cos
						+ -halfHeight - sin * backfoot - cos * -halfHeight);

				vertex4[0] = (float) (halfWidth * cos - -halfHeight * sin
						+ backfoot - cos * backfoot - -sin * -halfHeight);
				vertex4[1] = (float) (halfWidth * sin + -halfHeight * cos
						+ -halfHeight - sin * backfoot - cos * -halfHeight);
			}

		} else {
			// Plain rotation about the sprite center by gocperfect.
			cos = Math.cos(gocperfect);
			sin = Math.sin(gocperfect);
			vertex1[0] = (float) (-halfWidth * cos - halfHeight * sin);
			vertex1[1] = (float) (-halfWidth * sin + halfHeight * cos);

			vertex2[0] = (float) (-halfWidth * cos - -halfHeight * sin);
			vertex2[1] = (float) (-halfWidth * sin + -halfHeight * cos);

			vertex3[0] = (float) (halfWidth * cos - halfHeight * sin);
			vertex3[1] = (float) (halfWidth * sin + halfHeight * cos);

			vertex4[0] = (float) (halfWidth * cos - -halfHeight * sin);
			vertex4[1] = (float) (halfWidth * sin + -halfHeight * cos);

		}
		// Every branch builds offsets around the origin, and they share this one translation to
		// the position.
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

		// colorData is a single array, so all six vertices get this alpha.
		colorData[3] = alpha;

		// Interleaved vertex positions and colors for two triangles
		vertices.put(vertex1);
		vertices.put(colorData);

		vertices.put(vertex2);
		vertices.put(colorData);

		vertices.put(vertex3);
		vertices.put(colorData);

		// The second triangle reuses vertex2 and vertex3, giving 6 vertices of 7 floats (x, y, z
		// plus RGBA), 42 floats in all; the buffer needs that much room left.
		vertices.put(vertex2);
		vertices.put(colorData);

		vertices.put(vertex4);
		vertices.put(colorData);

		vertices.put(vertex3);
		vertices.put(colorData);
		// Adds the 12 floats of the current frame; the return value is always 1.
		texcoords.put(frameTexCoordsData[curFrame]);
		return 1;
	}

	@Override
	public void setFrameData(int frame, int texX, int texY) {
		// texframe[0] and [2] pair with the -halfWidth and +halfWidth corners, [1] and [3] with
		// the +halfHeight and -halfHeight corners, matching render's vertex order v1, v2, v3, v2,
		// v4, v3.
		float[] texframe = texture.getTexRegion(texX, texY, width, height);

		frameTexCoordsData[frame] = new float[] { texframe[0], texframe[1],
				texframe[0], texframe[3], texframe[2], texframe[1],
				texframe[0], texframe[3], texframe[2], texframe[3],
				texframe[2], texframe[1] };
	}

	@Override
	public void setFrame(int frame) {
		// No range check; frame must be below nbFrames before render runs.
		curFrame = frame;
	}

	@Override
	public void stand(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		rotation = 0;

		anglespeed = 0;
		initialmoveX = false;

		// Coming from another animation, stand switches to frames 0..4 at a 200-unit period and
		// pulls curFrame back into range.
		if (startframe != 0) {
			totaltime = 0;
			startframe = 0;
			Timer = 200;
		}
		if (stopframe != 4)
			stopframe = 4;
		if (curFrame > 4)
			curFrame = 0;

		// Frame step: when animTimer runs out it reloads from Timer and curFrame advances,
		// wrapping from stopframe to startframe. Example: Timer 200 and deltaTime 16 give a new
		// frame every 13 calls (208 units).
		animTimer -= deltaTime;
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe)
				curFrame++;
			else
				curFrame = startframe;
		}

	}

	@Override
	public void dropleft(long deltaTime) {
		jumplock = false;
		perfectlock = false;
		normallock = false;

		// First call of a left fall: pivot on the back foot, mirror the choice into Towel, request
		// the fall sound and hold frame 28.
		if (!deadlock) {
			deadlock = true;
			backfootdead = true;
			frontfootdead = false;
			Towel.backfootdead = true;
			Towel.frontfootdead = false;
			Globals.fallsound = true;
			gocdead = 0;
			stopframe = 28;
			startframe = 28;
			curFrame = 28;
		}
		// Example: with anglespeed starting at 0, gocdead after n calls is 0.00001*n*(n-1)/2, so
		// it passes PI/8 (about 0.393) on call 281.
		gocdead += anglespeed;
		anglespeed += 0.00001;
		// Below PI/8 the sprite only teeters, restepping frame 28 every 80 units; past it the tilt
		// is capped at PI/2 and the fall starts.
		if (gocdead >= Math.PI / 8) // LEFT DROP
		{
			if (gocdead >= Math.PI / 2)
				gocdead = Math.PI / 2;
			animTimer += deltaTime;
			// y falls linearly as animTimer counts up: with sy 800 and run_height 40 it is 220 at
			// animTimer 0, 110 halfway and 0 at deadtime; animTimer carries over what the teeter
			// countdown left, at most 80.
			y = Globals.sy / 4 + Globals.run_height / 2
					- (Globals.sy / 4 + Globals.run_height / 2)
					* animTimer / Globals.deadtime;
			// Once y is below 0 gameover is raised, and y keeps falling on later calls.
			if (y < 0)
				Globals.gameover = true;
		} else {
			animTimer -= deltaTime;
			if (animTimer <= 0) {
				animTimer = 80;
				if (curFrame < stopframe)
					curFrame++;
				else
					curFrame = startframe;
			}
		}

		// Towel gets the same angle and position on every call so it follows the fall.
		Towel.deadgoc = gocdead;
		Towel.y = y;
		Towel.x = x;

		Globals.ninjaX = x;
		Globals.ninjaY = y;

	}

	@Override
	public void dropright(long deltaTime) {
		jumplock = false;
		perfectlock = false;
		normallock = false;

		// Mirror of dropleft: pivot on the front foot, with gocdead running negative toward -PI/2.
		if (!deadlock) {
			deadlock = true;
			frontfootdead = true;
			backfootdead = false;
			Towel.frontfootdead = true;
			Towel.backfootdead = false;
			Globals.fallsound = true;
			gocdead = 0;
			stopframe = 28;
			startframe = 28;
			curFrame = 28;
		}
		gocdead -= anglespeed;
		anglespeed += 0.00001;
		if (gocdead <= -Math.PI / 8) // RIGHT DROP
		{
			if (gocdead <= -Math.PI / 2)
				gocdead = -Math.PI / 2;
			animTimer += deltaTime;
			y = Globals.sy / 4 + Globals.run_height / 2
					- (Globals.sy / 4 + Globals.run_height / 2)
					* animTimer / Globals.deadtime;
			if (y < 0)
				Globals.gameover = true;
		} else {
			animTimer -= deltaTime;
			if (animTimer <= 0) {
				animTimer = 80;
				if (curFrame < stopframe)
					curFrame++;
				else
					curFrame = startframe;
			}
		}

		Towel.deadgoc = gocdead;
		Towel.y = y;
		Towel.x = x;

		Globals.ninjaX = x;
		Globals.ninjaY = y;

	}

	@Override
	public void dropright_run(long deltaTime) {
		jumplock = false;
		perfectlock = false;
		normallock = false;

		// Unlike dropright, this holds frame 15 without cycling, leaves the frame range alone and
		// never updates Towel's angle or position.
		if (!deadlock) {
			deadlock = true;
			Globals.fallsound = true;
			frontfootdead = true;
			backfootdead = false;
			Towel.frontfootdead = true;
			Towel.backfootdead = false;
			gocdead = 0;
			curFrame = 15;
		}
		gocdead -= anglespeed;
		anglespeed += 0.00001;
		// Before -PI/8 nothing else happens; there is no teeter animation.
		if (gocdead <= -Math.PI / 8) // RIGHT DROP
		{
			if (gocdead <= -Math.PI / 2)
				gocdead = -Math.PI / 2;
			animTimer += deltaTime;
			y = Globals.sy / 4 + Globals.run_height / 2
					- (Globals.sy / 4 + Globals.run_height / 2)
					* animTimer / Globals.deadtime;
			if (y < 0)
				Globals.gameover = true;
		} 

		Globals.ninjaX = x;
		Globals.ninjaY = y;

	}
	
	@Override
	public void move(long deltaTime) {

		// Before a quarter of the game width x advances by game_speed*deltaTime/10 while
		// Globals.touch holds, and past it by /4. Example: game_speed 2 and deltaTime 20 give 4 or
		// 10 units.
		if (x <= Globals.game_width / 4) {
			if (Globals.touch)
				x = x + Globals.game_speed * deltaTime / 10.0f;

		} else {

			// Restarts the frame countdown at once and requests the fast-run sound; since the
			// setup below resets Timer to 60 when the run begins, the switch lands on a later
			// call.
			if (Timer !=  fastTimer){
				animTimer = 0;
				Timer = fastTimer;
				Globals.runfastsound = true;
			}
			
			if (Globals.touch)
				x = x + Globals.game_speed * deltaTime / 4.0f;

		}

		// Entering the run: frames 10..19 at a 60-unit period, with the jump flags cleared so the
		// next jump starts fresh.
		if (startframe != 10) {
			Globals.runsound = true;
			jumponeturnlock = false;
			animTimer = 60;
			fastTimer = 40;
			Timer = 60;
			jumplock = false;
			jumpfinish = false;
			curFrame = 10;
			startframe = 10;
			stopframe = 19;
		}

		animTimer -= deltaTime;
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

	@Override
	public void prepare_jump(long deltaTime) {
		perfectlock = false;
		normallock = false;
		deadlock = false;
		
		// Holds frame 28 for the whole jump; the frame step below just keeps reloading it.
		if (startframe != 28){
			startframe = 28;
			stopframe = 28;
			curFrame = 28;
			Timer = 42;
			animTimer = 42;
		}
		
		// The arc itself is delegated, so each prepare_jump call moves the runner.
		jumponeturn(deltaTime);
		animTimer -= deltaTime;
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

	@Override
	public void jumponeturn(long deltaTime) {
		// Jump follows half an ellipse from angle PI down to 0
		if (!jumplock) {
			// First call: the ellipse center goes a to the right, so the start point at angle PI
			// is the current x.
			Globals.jumpsound = true;
			centerY = Globals.centerY;
			centerX = x + Globals.a;
			angle = Math.PI;
			jumplock = true;
			x = centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle)) + Globals.run_height/2;
		} else {
			// angle drops by PI/600 per unit of deltaTime, so the arc takes 600 units; trailangle
			// rises by the same amount.
			angle -= Math.PI / 600 * deltaTime;
			Globals.trailangle += Math.PI / 600 * deltaTime; 
			x = centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle)) + Globals.run_height/2;
			// Size grows linearly from half to 0.7 of the frame over the first half of the arc,
			// then shrinks back. Example: width 100 at angle 3PI/4 gives halfWidth 50 + 20*0.5 =
			// 60.
			if (angle >= Math.PI / 2)
			{
				halfWidth =  (float)(width / 2 + width*0.2f*((Math.PI - angle)/(Math.PI/2)));
				halfHeight = (float) (height / 2 + height*0.2f*((Math.PI - angle)/(Math.PI/2)));
			} else
			{
				halfWidth =  (float) (0.7*width - 0.2*width*(Math.PI/2 - angle)/(Math.PI/2));
				halfHeight =  (float) (0.7*height - 0.2*height*(Math.PI/2 - angle)/(Math.PI/2));
			}
		}

		// Landing clamps angle, restores the normal half size, lowers y by half of ple_top_color,
		// sets jumpfinish for render and sets run_status to 4.
		if (angle <= 0) {
			angle = 0;
			halfWidth = width / 2.0f;
			halfHeight = height / 2.0f;
			y = centerY + Globals.run_height/2 - Globals.ple_top_color/2.0f;
			jumpfinish = true;
			Globals.landsound = true;
			Globals.run_status = 4;
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;

	}

	@Override
	public void chopright(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;

		// First call of a chop: frames 29..32, first step after 140 units, then every 200.
		if (stopframe != 32) {
			startframe = 29;
			stopframe = 32;
			Timer = 200;
			animTimer = 140;
			curFrame = 29;
		}

		animTimer -= deltaTime;
		if (animTimer <= 0) {
			animTimer = Timer;

			if (curFrame < stopframe) {

				curFrame++;
				// Scores once, on the step that reaches frame 30. Timing: 30 at 140, 31 at 340, 32
				// at 540, and the step at 740 ends the chop with run_status 6 and game_state 1.
				if (curFrame == 30) {
					Globals.fruit1 = true;
					Globals.chop1sound = true;
					Globals.real_score++;
					Score.score1go = true;
					Score.intial_score1go = false;
					
					Score.increase_one = true;
					Globals.score_increase = true;
				}

			} else {
				Globals.run_status = 6;
				Globals.game_state = 1;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	@Override
	public void chopleft(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;

		// Same timing as chopright; only the fruit flag differs.
		if (stopframe != 32) {
			startframe = 29;
			stopframe = 32;
			Timer = 200;
			animTimer = 140;
			curFrame = 29;
		}

		animTimer -= deltaTime;
		if (animTimer <= 0) {
			animTimer = Timer;

			if (curFrame < stopframe) {

				curFrame++;
				if (curFrame == 30) {
					Globals.fruit2 = true;
					Globals.chop1sound = true;
					Globals.real_score++;
					Score.score1go = true;
					Score.intial_score1go = false;
					
					Score.increase_one = true;
					Globals.score_increase = true;
				}

			} else {
				Globals.run_status = 6;
				Globals.game_state = 1;
			}
		}
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	@Override
	public void chopperfect(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		// A longer chop over frames 29..39, stepping every 140 units and scoring twice.
		if (startframe != 29) {
			startframe = 29;
			stopframe = 39;
			Timer = 140;
			animTimer = 140;
			curFrame = 29;
		}

		animTimer -= deltaTime;
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe) {
				// The checks run before curFrame++, so scores land on the steps that leave frames
				// 30 and 36, at 280 and 1120 units; the chop ends at 1540, when frame 39 expires.
				if (curFrame == 30) {
					Globals.fruit1 = true;
					Globals.perfect_chop1sound = true;
					Globals.real_score++;
					Score.score1go = true;
					Score.intial_score1go = false;
					Globals.score_increase = true;
					
					Score.increase_two = true;
				}
				if (curFrame == 36) {
					Globals.fruit2 = true;
					Globals.perfect_chop2sound = true;
					Globals.real_score++;
					Score.score2go = true;
					Score.intial_score2go = false;
					Globals.score_increase = true;
					
					Score.increase_two = true;
				}
				curFrame++;
			} else {
				Globals.run_status = 6;
				Globals.game_state = 1;
			}
		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	@Override
	public void moveX(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;

		// On entry next_speed is set so the distance takes 560 units of deltaTime; for example,
		// 280 away gives 0.5 per unit.
		if (x < Globals.next_top) {
			if (startframe != 10) {
				animTimer = 60;
				startframe = 10;
				curFrame = 12;
				stopframe = 19;
				Timer = 60;
				Globals.next_speed = (Globals.next_top - x)
						/ 560.0f;
				if (Globals.bonussound){
					Globals.bonussoundrunner = true;
				}
			}

			// x can step past next_top on the last call; the else branch takes over after that.
			x = x + Globals.next_speed * deltaTime;

			animTimer -= deltaTime;
			if (animTimer <= 0) {
				animTimer = Timer;
				if (curFrame < stopframe)
					curFrame++;
				else
					curFrame = startframe;
			}
		} else {
			// Once arrived: stand frames 0..4 every 50 units. On every call where curFrame is 4,
			// game_state 3 and the finish sound are set.
			if (startframe != 0) {
				startframe = 0;
				stopframe = 4;
				curFrame = 0;
				Timer = 50;
			}
			animTimer -= deltaTime;
			if (animTimer <= 0) {
				animTimer = Timer;
				if (curFrame < stopframe)
					curFrame++;
				else
					curFrame = startframe;
			}

			if (curFrame == 4) {
				
				Globals.game_state = 3;
	    		Globals.finishsound  = true;

			}
		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;
		// Cleared on every call, so a later standX reads its speed again.
		initialmoveX = false;
	}

	@Override
	public void standX(long deltaTime) {

		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;

		// First call captures Globals.speedX and resets the trail angle to PI.
		if (!initialmoveX) {
			initialmoveX = true;
			speedX = Globals.speedX;
			totaltime = 0;
			Timer = 400;
			Globals.trailangle = Math.PI;
			tmp_x = x;
		}

		// The slide stops at a sixteenth of the game width: with game_width 800, x clamps to 50
		// and both speed values are zeroed.
		if (x + speedX * deltaTime <=  Globals.game_width/16) {
			speedX = 0;
			Globals.speedX = 0;
			x = Globals.game_width/16;
		} else {
			x = x + speedX * deltaTime;
			totaltime += deltaTime;
		}

		if (startframe != 0) {
			startframe = 0;
			Timer = 400;
		}
		if (stopframe != 4)
			stopframe = 4;
		if (curFrame > 4)
			curFrame = 0;

		animTimer -= deltaTime;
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

	@Override
	public void jump_drop(long deltaTime) {
		// On entry this switches render to the upright quad and requests the fall sound once.
		if (!normallock) {
			jumplock = false;
			perfectlock = false;
			normallock = true;
			deadlock = false;
			
			Globals.fallsound  = true;
			
		}
		stopframe = 28;
		startframe = 28;
		curFrame = 28;
		// Tested before y is updated, so gameover comes on the call after y went negative.
		if (y < 0)
			Globals.gameover = true;
		animTimer += deltaTime;
		// The same linear fall as the drop methods, from sy/4 + run_height/2 at animTimer 0 down
		// to 0 at deadtime.
		y = Globals.sy / 4 + Globals.run_height / 2
				- (Globals.sy / 4 + Globals.run_height / 2)
				* animTimer / Globals.deadtime;
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}
}
