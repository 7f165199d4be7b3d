package evlara.agritelecom;

public interface ILogicThread {
    void changlespeed();

    void ijoin(long arg0);

    void istart();

    float precal(int arg0, int arg1);

    void reset();

    void setRunning(boolean arg0);

    void tjoin(long arg0);

    void setIPriority(int arg0);

    void reset_stage1(long arg0);

    void reset_stage2(long arg0);

    void rerange();

    void threadresume();

    float choose_pllar3(float xx, int status);

    boolean isalive();

    void run();

    void update_score();
}
