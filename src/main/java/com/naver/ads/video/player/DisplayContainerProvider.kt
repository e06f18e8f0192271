package com.naver.ads.video.player

import android.view.ViewGroup

/**
 * What the playback controller draws an ad with: the view the ad's UI goes into, the player and
 * the companion slot, if any.
 */
public interface DisplayContainerProvider {
    public fun getAdContainer(): ViewGroup

    public fun getAdDisplayContainer(): AdDisplayContainer

    public fun getCompanionAdSlot(): CompanionAdSlot?
}
