/*
 * Callbacks for video ad playback events and errors; every method has an empty default, so an
 * implementer overrides only the events it needs.
 */
package com.naver.gfpsdk;

public interface AdEventListener {

    default void onAdLoaded(MediaInfo mediaInfo) {
    }

    default void onAdStarted(MediaInfo mediaInfo) {
    }

    default void onAdPaused(MediaInfo mediaInfo) {
    }

    default void onAdResumed(MediaInfo mediaInfo) {
    }

    default void onAdCompleted(MediaInfo mediaInfo) {
    }

    default void onAdSkipped(MediaInfo mediaInfo) {
    }

    default void onAdClicked(MediaInfo mediaInfo) {
    }

    default void onError(GfpError error) {
    }
}
