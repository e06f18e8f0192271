/*
 * Base view group for player ad UI tracked by a VastAd; its factory builds one from a Context.
 */
package com.naver.ads.video.player

import android.content.Context
import ads.vast.model.VastAd

abstract class PlayerAdViewGroup(context: Context): UiElementViewGroup<VastAd>(context) {
    fun interface PlayerAdViewGroupFactory : UiElementViewGroup.Factory<VastAd> {
        override fun create(context: Context): PlayerAdViewGroup
    }
}
