/*
 * Callbacks for a video ad schedule: loaded with its response, started, completed, stopped, or
 * failed with a GfpError.
 */
package com.naver.gfpsdk;

public interface VideoScheduleListener {

    void onScheduleLoaded(VideoScheduleResponse schedule);

    void onScheduleStarted();

    void onScheduleCompleted();

    void onScheduleStopped();

    void onError(GfpError e);
}
