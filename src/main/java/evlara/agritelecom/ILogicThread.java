/*
 * Declares the calls a caller uses to drive a logic thread object: start, run, running flag, joins
 * with a millisecond timeout, priority, resets and score updates.
 */
package evlara.agritelecom;

public interface ILogicThread {
    void changlespeed();

    void ijoin(long millis);

    void istart();

    float precal(int type, int score);

    void reset();

    void setRunning(boolean run);

    void tjoin(long millis);

    void setIPriority(int priority);

    void reset_stage1(long deltaTime);

    void reset_stage2(long deltaTime);

    void rerange();

    void threadresume();

    float choose_pllar3(float xx, int status);

    boolean isalive();

    void run();

    void update_score();
}
