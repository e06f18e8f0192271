package com.naver.gfpsdk;

/**
 * Receives lifecycle events for a video ad schedule.
 */
public interface ScheduleListener {

    void onLoaded(VideoScheduleResponse schedule);

    void onStart();

    void onComplete();

    void onStop();

    void onError(GfpError e);
}
