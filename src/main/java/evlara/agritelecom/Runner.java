/*
 * Contract shared by the runner types, so the renderer and the logic thread can drive whichever
 * one is active without knowing its class. Setup goes through setRunner and setFrameData, per-tick
 * movement through the state methods, each given the elapsed deltaTime, and drawing through
 * render.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

// A runner (Ninja, Panda, Penguin, Robot, Girl, Iron, Primitive, Police): drawn by the renderer, moved by the logic thread
public interface Runner {

	void setRunner(Texture texture, int width, int height, float x, float y, int nbFrames, long Timer);

	void setTexture(Texture texture);

	void urgent();

	float getX();

	float getY();

	void setX(float x);

	void setY(float y);

	Texture getTexture();

	void setPos(float x, float y);

	void setAlpha(float alpha);

	int render(FloatBuffer vertex, FloatBuffer texture);

	void setFrameData(int n, int x, int y);

	void setFrame(int frame);

	void stand(long deltaTime);

	void dropleft(long deltaTime);

	void dropright(long deltaTime);

	void dropright_run(long deltaTime);

	void move(long deltaTime);

	void prepare_jump(long deltaTime);

	void jumponeturn(long deltaTime);

	void chopright(long deltaTime);

	void chopleft(long deltaTime);

	void chopperfect(long deltaTime);

	void moveX(long deltaTime);

	void standX(long deltaTime);

	void jump_drop(long deltaTime);
}
