/*
 * Text view that counts down once per second, showing the remaining seconds and calling a listener
 * when the count reaches zero. It reposts itself as its own Runnable on the view's message queue.
 */
package com.base.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimeOutTaskView extends TextView implements Runnable {
    private long msecond;
    private boolean run=false;
    private OnTimeOutListener mListener;
    public TimeOutTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(long times){
        msecond=times;
    }
    private void ComputeTime(){
        msecond--;

        if(msecond==0){
            stopRun();
            mListener.onTimeOut();
        }
    }
    public boolean isRun(){
        return   run;
    }
    public void beginRun(){
        // Clears any pending tick first so repeated calls don't run two countdowns at once.
        removeCallbacks(this);
        run=true;
        run();
    }
    public void stopRun(){
        run=false;
    }
    @Override
    public void run() {

        if(run) {
            // Decrements before displaying, so setTimes(3) shows 2s at once, then 1s, then 0s as
            // the listener fires; the next tick sees run false and stops.
            ComputeTime();
            this.setText("操作倒计时:" + this.msecond + "s");
            postDelayed(this, 1000);
        }else{
            removeCallbacks(this);
        }
    }

    public void setOnTimeOutListener(OnTimeOutListener listener) {
        mListener=listener;
    }

    public interface OnTimeOutListener{
        void onTimeOut();
    }
}
