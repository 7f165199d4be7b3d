/*
 * Animates and draws a running, jumping and falling character as one textured quad. Each game tick
 * the caller runs one state method (stand, move, prepare_jump, chop*, drop*, moveX, standX) with
 * the elapsed time. That method sets the mode flags and frame range, steps curFrame on a countdown
 * timer, moves the shared static x, y and copies them into Globals.ninjaX/ninjaY. render then
 * builds the quad, rotated according to whichever flag the last state method left set. It writes
 * two triangles of position and colour plus the current frame's texture coordinates, and sets
 * Towel's frame range to match the current pose. setRunner must run before render, and
 * setFrameData must fill each frame when there is more than one.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

public class Ninja implements Runner {

	public Texture texture;
	private int width;
	private int height;
	/**
	 * One 12-float array per animation frame: six (u, v) pairs in the same order render emits the
	 * six vertices.
	 */
	private float[][] frameTexCoordsData;
	private float[] colorData;
	/**
	 * Corner arrays rebuilt in place on every render call, so their contents only hold the last
	 * drawn frame.
	 */
	private float[] vertex1;
	private float[] vertex2;
	private float[] vertex3;
	private float[] vertex4;
	private float halfWidth;
	private float halfHeight;
	/**
	 * Centre of the quad, static and public, so every instance and any other class reading them
	 * share one position.
	 */
	public static float x, y;
	public static float tmp_x, tmp_y;
	private float centerX;
	private float centerY;
	private float speedX;
	private float speedY;
	/**
	 * Index into frameTexCoordsData; render fails if it is not in 0..nbFrames-1.
	 */
	private int curFrame = 0;
	/**
	 * Countdown: when it reaches zero or below, the frame advances and it reloads from Timer. The
	 * drop methods instead let it grow as an elapsed-time counter.
	 */
	private long animTimer;
	public long fastTimer;
	public long Timer;
	private int i = 0;
	private int nbFrames;
	/**
	 * Rotation in radians for the jump branch of render; gocdead serves the fall branch and
	 * gocperfect the final branch.
	 */
	private double goc = 0;
	private double gocdead = 0;
	private double gocperfect = 0;
	/**
	 * Mode flags read by render in the order normallock, jumplock, deadlock; the first one set
	 * wins.
	 */
	private boolean jumplock = false;
	private boolean deadlock = false;
	private boolean normallock = false;
	private boolean perfectlock = false;
	private boolean turnaroundlock = false;
	private double angle;
	private double cos = 0;
	private double sin = 0;
	private float alpha;
	private boolean jumpfinish = false;
	private boolean start32 = false;
	private boolean initialmoveX = false;
	private boolean initialmoveY = false;
	public int startframe, stopframe;
	private boolean jumponeturnlock = false;
	/**
	 * Horizontal offsets of the quad's two feet from its centre, used as pivots when the character
	 * tips over.
	 */
	private static float frontfoot, backfoot;
	private static boolean frontfootdead = false;
	private static boolean backfootdead = false;
	private long totaltime = 0;

	private int isound = 1;

	/**
	 * Added to the fall angle on each drop call and grown by 0.00001 per call, so the tilt
	 * accelerates with the number of calls, not with elapsed time.
	 */
	private double anglespeed = 0;
	private int tmp_curFrame = 0;

	public Ninja() {
		Globals.ninja_type = 1;
	}

	@Override
	public void setRunner(Texture texture, int width, int height, float x,
			float y, int nbFrames, long Timer) {
		this.texture = null;
		frameTexCoordsData = null;
		colorData = null;

		vertex1 = null;
		vertex2 = null;
		vertex3 = null;
		vertex4 = null;
		this.Timer = Timer;
		this.width = width;
		this.height = height;
		// Example: a 64 by 96 frame gives halfWidth 32 and halfHeight 48, the corner offsets from
		// the centre.
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;

		
		// Scales the run sprite's foot margins to this quad. With halfWidth 50, run_width 100 and
		// run_right 20: 50 * (50 - 20) / 50 = 30, so the front pivot sits 30 right of centre.
		frontfoot = (halfWidth * (Globals.run_width / 2 - Globals.run_right))
				/ (Globals.run_width / 2);
		backfoot = -(halfWidth * (Globals.run_width / 2 - Globals.run_left))
				/ (Globals.run_width / 2);

		Ninja.x = x;
		// y is taken as given when the stored ninjaY is below sy / 2, otherwise mirrored. Example:
		// sy 800, y 200 gives 600.
		if (Globals.ninjaY < Globals.sy / 2) {
			Ninja.y = y;
		} else {
			Ninja.y = Globals.sy - y;
		}

		this.texture = texture;
		this.nbFrames = nbFrames;

		// Default frame range until a state method picks its own.
		startframe = 0;
		stopframe = 32;

		// White RGBA; render overwrites the alpha slot with the current alpha on each call.
		colorData = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };

		// We define a rectangle with 4 vertexes centered at 0,0
		// The Z coordinate stays 0, as we're in 2D
		vertex1 = new float[] { -halfWidth, // x1
				halfHeight, // y1
				0.0f // z1
		};

		vertex2 = new float[] { -halfWidth, // x2
				-halfHeight, // y2
				0.0f // z2
		};

		vertex3 = new float[] { halfWidth, // x3
				halfHeight, // y3
				0.0f // z3
		};

		vertex4 = new float[] { halfWidth, // x4
				-halfHeight, // y4
				0.0f // z4
		};
		// The frameTexCoordsData variable keeps the texture coordinates for
		// every frame in the
		// animation. We assume that every frame in the animation has the same
		// size (same width and same height).
		frameTexCoordsData = new float[nbFrames][12];

		// Set the texture coordinates for every frame
		if (nbFrames == 1) {
			// The single frame maps the whole texture, with pairs ordered v1, v2, v3, v2, v4, v3.
			// With more frames the rows stay zero until setFrameData fills them.
			frameTexCoordsData[0] = new float[] { 0.0f, 0.0f, 0.0f, 1.0f,
					1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f };			
		}

		// Start with 0 as the current time for this animation
		animTimer = 0;
	}

	@Override
	public void setTexture(Texture texture) {
		this.texture = null;
		this.texture = texture;
	}

	@Override
	public void urgent() {
		// Pushes the character left by a third of the screen width; sx 900 moves it 300.
		x = x - Globals.sx / 3;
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
		this.x = x;
	}

	@Override
	public void setY(float y) {
		// Same mirroring as in setRunner; setPos below stores y unmirrored.
		if (Globals.ninjaY < Globals.sy / 2) {
			Ninja.y = y;
		} else {
			Ninja.y = Globals.sy - y;
		}
	}

	@Override
	public Texture getTexture() {
		return texture;
	}

	@Override
	public void setPos(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void setAlpha(float alpha) {
		// Only stored here; render copies it into the colour of all six vertices.
		this.alpha = alpha;
	}

	@Override
	public int render(FloatBuffer vertex, FloatBuffer texture) {

		// Upright quad. goc is reset so the next jump starts unrotated.
		if (normallock) {
			vertex1[0] = -halfWidth;
			vertex1[1] = halfHeight;
			vertex2[0] = -halfWidth;
			vertex2[1] = -halfHeight;
			vertex3[0] = halfWidth;
			vertex3[1] = halfHeight;
			vertex4[0] = halfWidth;
			vertex4[1] = -halfHeight;
			goc = 0;
		} else if (jumplock) {
			// Rotates each corner by goc about the bottom-centre point (0, -halfHeight). With goc
			// 0, cos 1 and sin 0, vertex1 stays at (-halfWidth, halfHeight).
			cos = Math.cos(goc);
			sin = Math.sin(goc);

			vertex1[0] = (float) (-halfWidth * cos - halfHeight * sin + 0
					- cos * 0 - -sin * -halfHeight);
			vertex1[1] = (float) (-halfWidth * sin + halfHeight * cos
					+ -halfHeight - sin * 0 - cos * -halfHeight);

			vertex2[0] = (float) (-halfWidth * cos - (-halfHeight) * sin + 0
					- cos * 0 - -sin * -halfHeight);
			vertex2[1] = (float) (-halfWidth * sin + (-halfHeight) * cos
					+ -halfHeight - sin * 0 - cos * -halfHeight);

			vertex3[0] = (float) (halfWidth * cos - halfHeight * sin + 0 - cos
					* 0 - -sin * -halfHeight);
			vertex3[1] = (float) (halfWidth * sin + halfHeight * cos
					+ -halfHeight - sin * 0 - cos * -halfHeight);

			vertex4[0] = (float) (halfWidth * cos - (-halfHeight) * sin + 0
					- cos * 0 - -sin * -halfHeight);
			vertex4[1] = (float) (halfWidth * sin + (-halfHeight) * cos
					+ -halfHeight - sin * 0 - cos * -halfHeight);

			// Once jumponeturn has landed, jumplock is cleared after this last rotated draw, so
			// the next jumponeturn call starts a fresh arc. goc is kept only when start32 is set.
			if (jumpfinish) {
				jumplock = false;
				if (!start32) {
					goc = 0;
				}
			}

		} else if (deadlock) {
			// Same rotation, but the pivot is the bottom edge at frontfoot or backfoot, so the
			// body tips over one foot. At gocdead 0 the corners are unchanged.
			cos = Math.cos(gocdead);
			sin = Math.sin(gocdead);
			if (frontfootdead) {
				vertex1[0] = (float) (-halfWidth * cos - halfHeight * sin
						+ frontfoot - cos * frontfoot - -sin * (-halfHeight));
				vertex1[1] = (float) (-halfWidth * sin + halfHeight * cos
						- halfHeight - sin * frontfoot
						- cos * (-halfHeight));

				vertex2[0] = (float) (-halfWidth * cos - (-halfHeight) * sin
						+ frontfoot - cos * frontfoot - -sin * (-halfHeight));
				vertex2[1] = (float) (-halfWidth * sin + (-halfHeight) * cos
						- halfHeight - sin * frontfoot
						- cos * (-halfHeight));

				vertex3[0] = (float) (halfWidth * cos - halfHeight * sin
						+ frontfoot - cos * frontfoot - -sin * (-halfHeight));
				vertex3[1] = (float) (halfWidth * sin + halfHeight * cos
						- halfHeight - sin * frontfoot
						- cos * (-halfHeight));

				vertex4[0] = (float) (halfWidth * cos - (-halfHeight) * sin
						+ frontfoot - cos * frontfoot - -sin * (-halfHeight));
				vertex4[1] = (float) (halfWidth * sin + (-halfHeight) * cos
						- halfHeight - sin * frontfoot
						- cos * (-halfHeight));
			} else {
				vertex1[0] = (float) (-halfWidth * cos - halfHeight * sin
						+ backfoot - cos * backfoot - -sin * (-halfHeight));
				vertex1[1] = (float) (-halfWidth * sin + halfHeight * cos
						- halfHeight - sin * backfoot - cos * (-halfHeight));

				vertex2[0] = (float) (-halfWidth * cos - (-halfHeight) * sin
						+ backfoot - cos * backfoot - -sin * (-halfHeight));
				vertex2[1] = (float) (-halfWidth * sin + (-halfHeight) * cos
						- halfHeight - sin * backfoot - cos * (-halfHeight));

				vertex3[0] = (float) (halfWidth * cos - halfHeight * sin
						+ backfoot - cos * backfoot - -sin * (-halfHeight));
				vertex3[1] = (float) (halfWidth * sin + halfHeight * cos
						- halfHeight - sin * backfoot - cos * (-halfHeight));

				vertex4[0] = (float) (halfWidth * cos - (-halfHeight) * sin
						+ backfoot - cos * backfoot - -sin * (-halfHeight));
				vertex4[1] = (float) (halfWidth * sin + (-halfHeight) * cos
						- halfHeight - sin * backfoot - cos * (-halfHeight));
			}

		} else {
			// Rotation by gocperfect about the quad's own centre.
			cos = Math.cos(gocperfect);
			sin = Math.sin(gocperfect);
			vertex1[0] = (float) (-halfWidth * cos - halfHeight * sin);
			vertex1[1] = (float) (-halfWidth * sin + halfHeight * cos);

			vertex2[0] = (float) (-halfWidth * cos - (-halfHeight) * sin);
			vertex2[1] = (float) (-halfWidth * sin + (-halfHeight) * cos);

			vertex3[0] = (float) (halfWidth * cos - halfHeight * sin);
			vertex3[1] = (float) (halfWidth * sin + halfHeight * cos);

			vertex4[0] = (float) (halfWidth * cos - (-halfHeight) * sin);
			vertex4[1] = (float) (halfWidth * sin + (-halfHeight) * cos);
		}

		// Corners so far are offsets from the centre; adding x, y places them on screen.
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

		// Alpha is written into the shared colour array, so all six vertices get the same value.
		colorData[3] = alpha;

		// Two triangles (v1, v2, v3) and (v2, v4, v3), each vertex 3 position floats then 4 colour
		// floats: 42 floats per call. The texture coordinates for curFrame follow in the same
		// vertex order.
		vertex.put(vertex1);
		vertex.put(colorData);
		vertex.put(vertex2);
		vertex.put(colorData);
		vertex.put(vertex3);
		vertex.put(colorData);
		vertex.put(vertex2);
		vertex.put(colorData);
		vertex.put(vertex4);
		vertex.put(colorData);
		vertex.put(vertex3);
		vertex.put(colorData);

		// Idle frames 0..9 put Towel on its 0..9 loop and set its y from the towelp offset for
		// this frame times run_height. The inner check keeps negative frames out of towelp.
		if (curFrame <= 9) {
			tmp_curFrame=curFrame;
			if(tmp_curFrame>=0&&tmp_curFrame<=9){
				Towel.y = y + Globals.towelp[tmp_curFrame] * Globals.run_height;
			}
			
			Towel.startframe = 0;
			Towel.stopframe = 9;
			Towel.Timer = 25;
			// Towel's frame is reset only when it lies outside the new range, so an ongoing Towel
			// loop is not restarted on every draw.
			if (Towel.curFrame < 0 || Towel.curFrame > 9) {
				Towel.curFrame = 0;
				Towel.animTimer = 0;
			}

		}

		// Run frames and the two end-of-chop poses (33, 39) select Towel frames 10..19.
		if ((curFrame <= 23 && curFrame >= 10) || curFrame == 39
				|| curFrame == 33) {
			Towel.startframe = 10;
			Towel.stopframe = 19;
			Towel.Timer = 25;
			if (Towel.curFrame < 10 || Towel.curFrame > 19) {
				Towel.curFrame = 10;
				Towel.animTimer = 0;
			}

		}

		// The ranges are disjoint, so at most one block applies. Frames 24..30 and 34..36 leave
		// Towel's settings as they were.
		if (curFrame == 37 || curFrame == 38 || curFrame == 31
				|| curFrame == 32) {
			Towel.startframe = 20;
			Towel.stopframe = 29;
			Towel.Timer = 25;
			if (Towel.curFrame < 20 || Towel.curFrame > 29) {
				Towel.curFrame = 20;
				Towel.animTimer = 0;
			}

		}

		// Put the corresponding texture coordinates for this frame
		texture.put(frameTexCoordsData[curFrame]);

		// Always reports one quad written.
		return 1;
	}

	@Override
	public void setFrameData(int n, int x, int y) {

		float[] tempTexCoordsData;

		// Elements 0 and 2 of the region are used as the u bounds and 1 and 3 as the v bounds. v1
		// gets (0,1), v2 (0,3), v3 (2,1), v4 (2,3), repeated to match render's vertex order.
		tempTexCoordsData = this.texture.getTexRegion(x, y, this.width,
				this.height);

		frameTexCoordsData[n] = new float[] { tempTexCoordsData[0],
				tempTexCoordsData[1],

				tempTexCoordsData[0], tempTexCoordsData[3],

				tempTexCoordsData[2], tempTexCoordsData[1],

				tempTexCoordsData[0], tempTexCoordsData[3],

				tempTexCoordsData[2], tempTexCoordsData[3],

				tempTexCoordsData[2], tempTexCoordsData[1] };

	}

	@Override
	public void setFrame(int frame) {
		// Not range-checked here; render indexes frameTexCoordsData with it.
		curFrame = frame;
	}

	@Override
	public void stand(long deltaTime) {
		// Upright idle; clearing anglespeed makes a later fall start tilting from rest.
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;
		goc = 0;
		anglespeed = 0;
		initialmoveX = false;
		// Type 1 loops 0..9 and type 2 loops 0..5. Timer and totaltime are reset only when coming
		// from another range, so repeated calls keep their pace.
		if (Globals.ninja_type == 1) {
			if (startframe != 0) {
				totaltime = 0;
				startframe = 0;
				Timer = 400;
			}

			if (stopframe != 9) {
				stopframe = 9;
			}

			// A frame left beyond the idle range from another state snaps back to 0.
			if (curFrame > 9) {
				curFrame = 0;
			}
		} else if (Globals.ninja_type == 2) {
			if (startframe != 0) {
				totaltime = 0;
				startframe = 0;
				Timer = 400;
			}

			if (stopframe != 5) {
				stopframe = 5;
			}

			if (curFrame > 5) {
				curFrame = 0;
			}
		}

		// Shared stepping rule: at most one frame per call, wrapping stopframe to startframe. With
		// Timer 400 and 16 per tick, a frame lasts 25 ticks.
		animTimer -= deltaTime;

		if (animTimer <= 0) {

			animTimer = Timer;

			if (curFrame < stopframe) {
				curFrame++;
			} else {
				curFrame = startframe;
			}

		}

	}

	@Override
	public void dropleft(long deltaTime) {
		jumplock = false;
		perfectlock = false;
		normallock = false;

		// First call only: enter fall mode pivoting on the back foot, tell Towel the same, flag
		// the fall sound, and freeze on the jump pose, 34 for a front stroke or 28 otherwise.
		if (!deadlock) {
			deadlock = true;
			backfootdead = true;
			frontfootdead = false;
			Towel.backfootdead = true;
			Towel.frontfootdead = false;
			Globals.fallsound = true;

			gocdead = 0;
			if (Globals.jump_stroke_front) {
				stopframe = 34;
				startframe = 34;
				curFrame = 34;
			} else {
				stopframe = 28;
				startframe = 28;
				curFrame = 28;
			}
		}

		// Starting from anglespeed 0, after k calls gocdead is 0.00001 * k(k-1)/2, so it first
		// passes PI/8 (about 0.3927) on call 281.
		gocdead += anglespeed;
		anglespeed += 0.00001;
		if (gocdead >= Math.PI / 8) {
			if (gocdead >= Math.PI / 2) {
				gocdead = Math.PI / 2;
			}
			// Past PI/8 the tilt is capped at PI/2 and y drops linearly. With sy 800 and
			// run_height 100 it starts at 250, is 125 at half of deadtime and reaches 0 at
			// deadtime; game over comes once y goes negative.
			animTimer += deltaTime;
			y = Globals.sy / 4 + Globals.run_height
					/ 2
					- (Globals.sy / 4 + Globals.run_height / 2) * animTimer
					/ Globals.deadtime;
			if (y < 0) {
				Globals.gameover = true;
			}
		}
		// Towel copies the tilt and position so it falls with the body.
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

		// Mirror of dropleft: pivot on the front foot, with gocdead going negative and the same
		// thresholds on its absolute value.
		if (!deadlock) {
			deadlock = true;
			frontfootdead = true;
			backfootdead = false;
			Towel.frontfootdead = true;
			Towel.backfootdead = false;
			Globals.fallsound = true;
			gocdead = 0;
			if (Globals.jump_stroke_front) {
				stopframe = 34;
				startframe = 34;
				curFrame = 34;
			} else {
				stopframe = 28;
				startframe = 28;
				curFrame = 28;
			}
		}

		gocdead -= anglespeed;
		anglespeed += 0.00001;
		if (gocdead <= -Math.PI / 8) {
			if (gocdead <= -Math.PI / 2) {
				gocdead = -Math.PI / 2;
			}

			animTimer += deltaTime;
			y = Globals.sy / 4 + Globals.run_height
					/ 2
					- (Globals.sy / 4 + Globals.run_height / 2) * animTimer
					/ Globals.deadtime;
			if (y < 0) {
				Globals.gameover = true;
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
		// First call only: enter fall mode on the front foot. The frame range is left as it was,
		// so the current animation keeps playing.
		if (!deadlock) {
			deadlock = true;
			Globals.fallsound = true;
			frontfootdead = true;
			backfootdead = false;
			Towel.frontfootdead = true;
			Towel.backfootdead = false;
			gocdead = 0;

		}

		// Tilting starts only once the animation reaches frame 10, 19, 20, 21 or 27; until then
		// the frame keeps stepping on the normal countdown.
		if (curFrame == 19 || curFrame == 20 || curFrame == 21
				|| curFrame == 10 || curFrame == 27) {
			gocdead -= anglespeed;
			anglespeed += 0.00001;
			if (gocdead <= -Math.PI / 8) {
				if (gocdead <= -Math.PI / 2) {
					gocdead = -Math.PI / 2;
				}

				animTimer += deltaTime;
				y = Globals.sy / 4 + Globals.run_height
						/ 2
						- (Globals.sy / 4 + Globals.run_height / 2) * animTimer
						/ Globals.deadtime;
				if (y < 0) {
					Globals.gameover = true;
				}
			}
			Towel.deadgoc = gocdead;
			Towel.y = y;
			Towel.x = x;
		} else {
			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				if (curFrame < stopframe) {
					curFrame++;
				} else {
					curFrame = startframe;
				}

			}
		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	@Override
	public void move(long deltaTime) {

		// Before the quarter mark, and unless urgent_lock_lock is set, the runner moves only while
		// touch is held, at game_speed * delta / 10. Example: speed 0.5 and delta 20 give 1 per
		// call.
		if (x <= Globals.game_width / 4 && !Globals.urgent_lock_lock) {
			if (Globals.touch) {
				x += Globals.game_speed * deltaTime / 10.0f;
			}
		} else {

			// On first passing the mark the frame rate switches to fastTimer. animTimer is zeroed
			// so the next frame comes at once, and the fast-run sound is flagged.
			if (Timer != fastTimer) {
				animTimer = 0;
				
				Timer = fastTimer;
				Globals.runfastsound = true;
			}

			// Past the mark the step is game_speed * delta / 4, which gives 2.5 for the example
			// above. Under urgent_lock, speed_pllar3 * delta is subtracted first.
			if (Globals.touch) {
				if (Globals.urgent_lock) {
					x = x - Globals.speed_pllar3 * deltaTime;
					x += Globals.game_speed * deltaTime / 4.0f;
				} else {
					x += Globals.game_speed * deltaTime / 4.0f;
				}
			}

		}

		if (Globals.ninja_type == 1) {
			// Entering the run (startframe not yet 10) sets loop 10..27, Timer 30, fastTimer 16
			// and clears jump state. This block runs after the fast check, so Timer becomes 16
			// only on a later call past the mark.
			if (startframe != 10) {

				Globals.runsound = true;
				startframe = 10;
				jumponeturnlock = false;
				animTimer = 30;
				fastTimer = 16;
				Timer = 30;
				jumplock = false;
				jumpfinish = false;
				start32 = false;
			}

			if (stopframe != 27) {
				stopframe = 27;
			}

			if (curFrame < 10 || curFrame > 27) {
				curFrame = 10;
			}

			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				if (curFrame < stopframe) {
					curFrame++;
				} else {
					curFrame = startframe;
				}

			}

		} else if (Globals.ninja_type == 2) {
			// Type 2 runs frames 12..25 at 60 per frame, or 40 when fast.
			if (startframe != 12) {
				Globals.runsound = true;
				startframe = 12;
				jumponeturnlock = false;
				animTimer = 60;
				fastTimer = 40;
				Timer = 60;
				jumplock = false;
				jumpfinish = false;
				start32 = false;
			}

			if (stopframe != 25) {
				stopframe = 25;
			}

			if (curFrame < 12 || curFrame > 25) {
				curFrame = 12;
			}

			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				if (curFrame < stopframe) {
					curFrame++;
				} else {
					curFrame = startframe;
				}

			}
		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	@Override
	public void prepare_jump(long deltaTime) {
		perfectlock = false;
		normallock = false;
		deadlock = false;
		if (Globals.ninja_type == 1) {
			// Once a launch pose is chosen, each call just continues the arc.
			if (jumponeturnlock) {
				jumponeturn(deltaTime);
				
			} else {
				// Switch from the run frames to the jump frame (34 or 28)
				animTimer -= deltaTime;
				// Frames step every 10 time units while waiting for a pose to launch from.
				Timer = 10;
				// Run poses 10..13 or 27 launch a front stroke on frame 34; poses 19..22 launch a
				// back stroke on frame 28. Any other pose advances one frame and is checked again
				// on the next expiry.
				if (animTimer <= 0) {
					if (curFrame == 10 || curFrame == 11 || curFrame == 12
							|| curFrame == 13 || curFrame == 27) {						
						jumponeturnlock = true;
						startframe = 34;
						stopframe = 34;
						curFrame = 34;
						Timer = 16;
						Globals.jump_stroke_front = true;
					}

					if (curFrame == 19 || curFrame == 20 || curFrame == 21
							|| curFrame == 22) {
						Globals.jump_stroke_front = false;
						jumponeturnlock = true;
						startframe = 28;
						stopframe = 28;
						curFrame = 28;
						Timer = 16;
					}

					animTimer = Timer;
					if (curFrame < stopframe) {
						curFrame++;
					} else {
						curFrame = stopframe;
					}
				}

				// The arc starts on the first call even before a pose is chosen, since jumponeturn
				// sets up on its own first call.
				jumponeturn(deltaTime);
			}
		} else if (Globals.ninja_type == 2) {
			startframe = 13;
			stopframe = 13;
			curFrame = 13;
			jumponeturn(deltaTime);
		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;

	}

	@Override
	public void jumponeturn(long deltaTime) {
		// The jump follows half an ellipse around (centerX, centerY)
		if (!jumplock) {
			// First call: the centre is placed a to the right, and angle PI makes the start x
			// equal the current x, with y at centerY + run_height / 2.
			Globals.jumpsound = true;

			centerY = Globals.centerY;
			centerX = x + Globals.a;
			angle = Math.PI;
			jumplock = true;
			x = centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle))
					+ Globals.run_height / 2;

		} else {
			// Angle falls PI/600 per time unit, so the half ellipse lasts 600 units and x travels
			// 2a.
			angle -= deltaTime * (Math.PI / 600);
			Globals.trailangle += deltaTime * (Math.PI / 600);

			// goc turns twice as fast, reaching -2PI by landing: one full somersault over the
			// jump.
			goc -= deltaTime * (Math.PI / 300);
			x = centerX + (float) (Globals.a * Math.cos(angle));
			y = centerY + (float) (Globals.b * Math.sin(angle))
					+ Globals.run_height / 2;
		}

		// Landing: the angle is clamped and y is set to the landing height lowered by half of
		// ple_top_color. jumpfinish lets render clear jumplock, and run_status becomes 4.
		if (angle <= 0) {
			angle = 0;
			y = centerY + Globals.run_height / 2 - Globals.ple_top_color / 2.0f;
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

		// Front stroke plays 34..36 at 200 per frame. Setup runs only while stopframe is not yet
		// 36, so later calls keep the timing.
		if (Globals.jump_stroke_front) {
			if (stopframe != 36) {
				startframe = 34;
				stopframe = 36;
				Timer = 200;
				animTimer = 200;
				curFrame = 34;
			}

			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				if (curFrame < stopframe) {
					curFrame++;
					if (curFrame == 36) {
						Globals.fruit1 = true;
						Globals.chop1sound = true;
						Globals.real_score++;
						Score.score1go = true;
						Score.intial_score1go = false;
						Score.increase_one = true;
						Globals.score_increase = true;
					}
				} else {
					// After 36 the pose switches to 39 for one period. On the next expiry
					// run_status becomes 6 and game_state 1, about 800 units after entry.
					if (startframe != 39) {
						startframe = 39;
						curFrame = 39;
					} else {
						Globals.run_status = 6;
						Globals.game_state = 1;
					}
				}

			}
		} else {
			if (stopframe != 30) {
				startframe = 28;
				stopframe = 30;
				Timer = 200;
				animTimer = 200;
				curFrame = 28;
			}

			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				if (curFrame < stopframe) {
					curFrame++;
					if (curFrame == 30) {
						Globals.fruit1 = true;
						Globals.chop1sound = true;
						Globals.real_score++;
						Score.score1go = true;
						Score.intial_score1go = false;
						Globals.score_increase = true;
						Score.increase_one = true;
					}
				} else {
					// Back stroke version: 28..30, scoring on reaching 30, then pose 33 before
					// finishing.
					if (startframe != 33) {
						startframe = 33;
						curFrame = 33;
					} else {
						Globals.run_status = 6;
						Globals.game_state = 1;
					}
				}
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

		// Same sequence as chopright, but the scored flag is fruit2 instead of fruit1.
		if (Globals.jump_stroke_front) {
			if (stopframe != 36) {
				startframe = 34;
				stopframe = 36;
				Timer = 200;
				animTimer = 200;
				curFrame = 34;
			}

			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				if (curFrame < stopframe) {
					curFrame++;
					if (curFrame == 36) {
						Globals.fruit2 = true;
						Globals.chop1sound = true;
						Globals.real_score++;
						Score.score1go = true;
						Score.intial_score1go = false;
						Globals.score_increase = true;
						Score.increase_one = true;
					}
				} else {
					if (startframe != 39) {
						startframe = 39;
						curFrame = 39;
					} else {
						Globals.run_status = 6;
						Globals.game_state = 1;
					}
				}

			}
		} else {
			if (stopframe != 30) {
				startframe = 28;
				stopframe = 30;
				Timer = 200;
				animTimer = 200;
				curFrame = 28;
			}

			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				if (curFrame < stopframe) {
					curFrame++;
					if (curFrame == 30) {
						Globals.fruit2 = true;
						Globals.chop1sound = true;
						Score.score1go = true;
						Score.intial_score1go = false;
						Globals.score_increase = true;
						Globals.real_score++;
						Score.increase_one = true;
					}
				} else {
					if (startframe != 33) {
						startframe = 33;
						curFrame = 33;
					} else {
						Globals.run_status = 6;
						Globals.game_state = 1;
					}

				}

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

		if (Globals.jump_stroke_front) {
			// curFrame is not reset on entry, so it steps from the current frame: from 34 it
			// reaches 35 on the first expiry.
			if (startframe != 35) {
				startframe = 35;
				stopframe = 39;// 35..39
				Timer = 200;
				animTimer = 200;
			}

			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				// Two points in one chop: 35 scores fruit1 and 37 scores fruit2, each with its own
				// perfect sound. Reaching 39 ends the run as in chopright.
				if (curFrame < stopframe) {
					curFrame++;
					if (curFrame == 35) {
						Globals.fruit1 = true;
						Globals.perfect_chop1sound = true;
						Globals.real_score++;
						Score.score1go = true;
						Score.intial_score1go = false;
						Globals.score_increase = true;
						Score.increase_two = true;
					}
					if (curFrame == 37) {
						Globals.fruit2 = true;
						Globals.perfect_chop2sound = true;
						Globals.real_score++;
						Score.score2go = true;
						Score.intial_score2go = false;
						Globals.score_increase = true;
						Score.increase_two = true;
					}
				} else {
					if (curFrame == 39) {
						Globals.run_status = 6;
						Globals.game_state = 1;
					}
				}
			}
		} else {
			// Back stroke version: 29 and 31 score, 33 ends.
			if (startframe != 29) {
				startframe = 29;
				stopframe = 33;// 29..33
				Timer = 200;
				animTimer = 200;
			}

			animTimer -= deltaTime;

			if (animTimer <= 0) {

				animTimer = Timer;

				if (curFrame < stopframe) {
					curFrame++;
					if (curFrame == 29) {
						Globals.fruit1 = true;
						Globals.perfect_chop1sound = true;
						Globals.real_score++;
						Score.score1go = true;
						Score.intial_score1go = false;
						Globals.score_increase = true;
						Score.increase_two = true;
					}
					if (curFrame == 31) {
						Globals.fruit2 = true;
						Globals.perfect_chop2sound = true;
						Globals.real_score++;
						Score.score2go = true;
						Score.intial_score2go = false;
						Globals.score_increase = true;
						Score.increase_two = true;
					}
				} else {
					if (curFrame == 33) {
						Globals.run_status = 6;
						Globals.game_state = 1;
					}
				}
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

		if (Globals.ninja_type == 1) {

			if (x < Globals.next_top) {
				// On entry the speed is set so the gap is covered in 680 units for a front stroke
				// or 740 otherwise. A gap of 340 gives 0.5 per unit.
				if (startframe != 10) {
					if (Globals.bonussound) {
						Globals.bonussoundrunner = true;
					}
					animTimer = 0;
					startframe = 10;

					stopframe = 27;
					if (Globals.jump_stroke_front) {
						curFrame = 10;
						Globals.next_speed = ((Globals.next_top - x) / 680);
						Timer = 20;
					} else {
						curFrame = 25;
						Globals.next_speed = ((Globals.next_top - x) / 740);
						Timer = 20;
					}
				}

				// The last step may pass next_top; the next call snaps x back onto it.
				x = x + Globals.next_speed * deltaTime;

				animTimer -= deltaTime;

				if (animTimer <= 0) {

					animTimer = Timer;

					if (curFrame < stopframe) {
						curFrame++;
					} else {
						curFrame = startframe;
					}

				}

			} else {
				// Arrived: run poses 27, 10 or 11 drop straight to frame 0, and frames then climb
				// by one every 120 units without wrapping.
				animTimer -= deltaTime;

				// Checked before this call's step, so the finish fires on the call after frame 3
				// is reached, and again while it stays 3.
				if (curFrame == 3) {
					Globals.finishsound = true;
					Globals.game_state = 3;

				}

				x = Globals.next_top;
				if (curFrame == 27 || curFrame == 10 || curFrame == 11) {
					curFrame = 0;
					animTimer = 0;
				}
				if (animTimer <= 0) {

					curFrame = curFrame + 1;

					animTimer = 120;
				}
			}
		} else if (Globals.ninja_type == 2) {
			// Type 2 covers the gap in 560 units, then loops idle 0..5 at 50 per frame and sets
			// game_state 3 whenever frame 5 shows.
			if (x < Globals.next_top) {
				if (startframe != 12) {
					animTimer = 0;
					startframe = 12;

					stopframe = 25;

					Timer = 60;
					Globals.next_speed = ((Globals.next_top - x) / 560);

				}

				x = x + Globals.next_speed * deltaTime;

				animTimer -= deltaTime;

				if (animTimer <= 0) {

					animTimer = Timer;

					if (curFrame < stopframe) {
						curFrame++;
					} else {
						curFrame = startframe;
					}

				}

			} else {
				if (startframe != 0) {

					startframe = 0;
					stopframe = 5;
					curFrame = 0;
					Timer = 50;
				}
				animTimer -= deltaTime;

				if (animTimer <= 0) {
					animTimer = Timer;
					if (curFrame < stopframe) {
						curFrame++;
					} else {
						curFrame = startframe;
					}

				}

				if (curFrame == 5) {
					Globals.game_state = 3;
				}

			}
		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;

		// Cleared so the next standX call captures fresh speed and timing.
		initialmoveX = false;
	}

	@Override
	public void standX(long deltaTime) {
		jumplock = false;
		deadlock = false;
		perfectlock = false;
		normallock = true;

		// First call after a reset: capture Globals.speedX, restart timing and set trailangle to
		// PI.
		if (!initialmoveX) {
			initialmoveX = true;
			speedX = Globals.speedX;
			totaltime = 0;
			Timer = 400;
			Globals.trailangle = Math.PI;
			tmp_x=x;
		}

		// Use the formula: x = a + bt
		if ((x + speedX * deltaTime) <= Globals.game_width / 16) {
			// x moves as x + speedX * t but never below game_width / 16 (100 for a width of 1600).
			// Hitting that floor zeroes both the local and the global speed.
			speedX = 0;
			Globals.speedX = 0;
			x = Globals.game_width / 16;
		} else {
			x = x + speedX * deltaTime;
			totaltime += deltaTime;
		}

		// Same idle frame ranges as stand.
		if (Globals.ninja_type == 1) {
			if (startframe != 0) {
				startframe = 0;

				Timer = 400;
			}

			if (stopframe != 9) {
				stopframe = 9;
			}

			if (curFrame > 9) {
				curFrame = 0;
			}

		} else if (Globals.ninja_type == 2) {
			if (startframe != 0) {
				startframe = 0;

				Timer = 400;
			}

			if (stopframe != 5) {
				stopframe = 5;
			}

			if (curFrame > 5) {
				curFrame = 0;
			}

		}

		animTimer -= deltaTime;

		if (animTimer <= 0) {

			animTimer = Timer;

			if (curFrame < stopframe) {
				curFrame++;
			} else {
				curFrame = startframe;
			}

		}

		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

	@Override
	public void jump_drop(long deltaTime) {
		// First call: upright drawing and the fall sound; the frame is pinned to the jump pose on
		// every call.
		if (!normallock) {
			jumplock = false;
			perfectlock = false;
			normallock = true;
			deadlock = false;
			Globals.fallsound = true;
		}

		if (Globals.jump_stroke_front) {
			stopframe = 34;
			startframe = 34;
			curFrame = 34;
		} else {
			stopframe = 28;
			startframe = 28;
			curFrame = 28;
		}

		// Checked before y is updated, so game over comes one call after y turns negative; y then
		// falls as in the drop methods.
		if (y < 0) {
			Globals.gameover = true;
		}
		animTimer += deltaTime;
		y = Globals.sy / 4 + Globals.run_height
				/ 2
				- (Globals.sy / 4 + Globals.run_height / 2) * animTimer
				/ Globals.deadtime;
		Globals.ninjaX = x;
		Globals.ninjaY = y;
	}

}
