package com.naver.ads.internal.video.player

import android.view.ViewGroup

/**
 * A public interface for internal class with a specific method returning the adOverlayView.
 *
 * This is typically used when a view or a group of views needs to provide access to the `adOverlayView`.
 */
interface VideoAdViewProvider {
    fun getAdOverlayView(): ViewGroup
}
