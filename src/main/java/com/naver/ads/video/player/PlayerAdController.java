package com.naver.ads.video.player;

import ads.video.VideoProgressUpdate;

/**
 * What a video ad's controls read from the one who plays it: how far the ad has played.
 */
public interface PlayerAdController {
    VideoProgressUpdate getAdProgress();
}
