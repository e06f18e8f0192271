package com.naver.ads.video.player

import android.view.ViewGroup

/**
 * The drawing space a video playback creates for its ads (createAdDisplayContainer) and hands to
 * the ads loader and manager.
 */
public class AdError(
    private val adContainer: ViewGroup,
    private val adDisplayContainer: AdDisplayContainer,
    private val companionAdSlot: CompanionAdSlot? = null,
) : DisplayContainerProvider {
    override fun getAdContainer(): ViewGroup = adContainer

    override fun getAdDisplayContainer(): AdDisplayContainer = adDisplayContainer

    override fun getCompanionAdSlot(): CompanionAdSlot? = companionAdSlot
}
