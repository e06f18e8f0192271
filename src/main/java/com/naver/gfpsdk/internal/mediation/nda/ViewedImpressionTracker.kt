package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import com.naver.ads.visibility.ViewObserver
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.TrackingResource

/**
 * The assets that hold for the whole ad rather than one of its views: its viewable-impression
 * trackers.
 */
internal fun ResolvedAd.getGlobalAssets(): List<TrackingResource> =
    listOfNotNull(getResolvedTrackingResource("slot_viewable_imp"))

/**
 * Gives the measurer of a media view: viewable once half of it shows for a second, the rule the
 * slots' viewable trackers are counted by. None when the ad has no such tracker to fire.
 */
internal class ViewableMeasurerProvider(
    private val globalAssets: List<TrackingResource>,
    private val renderingOptions: MediaRenderingOptions
) {
    fun getViewableMeasurer(mediaView: View): ViewableMeasurer? =
        if (globalAssets.all { it.trackers.isEmpty() }) {
            null
        } else {
            ViewableMeasurer(mediaView, VIEWABLE_RATIO, VIEWABLE_TIME_MILLIS)
        }

    companion object {
        private const val VIEWABLE_RATIO = 0.5
        private const val VIEWABLE_TIME_MILLIS = 1000L
    }
}

internal class ViewableMeasurer(
    private val view: View,
    private val ratio: Double,
    private val timeMillis: Long
) {
    fun observe(target: View?, onViewable: () -> Unit): ViewObserver =
        ViewObserver.observeRatioDelayed(target ?: view, ratio, timeMillis) { _, _ -> onViewable() }
}

/**
 * Fires the ad's viewable-impression trackers when its media view is measured viewable; the view
 * set as always rendered (the loaded image) is measured in place of the media view from then on.
 */
internal class ViewedImpressionTracker(
    private val resolvedAd: ResolvedAd,
    private val viewableMeasurer: ViewableMeasurer?
) {
    private var renderedView: View? = null
    private var observer: ViewObserver? = null

    fun start() {
        if (observer != null) {
            return
        }
        observer = viewableMeasurer?.observe(renderedView) {
            SimpleEventReporter.reportTrackers(resolvedAd.getGlobalAssets().flatMap { it.trackers })
        }?.also { it.start() }
    }

    fun stop() {
        observer?.stop()
        observer = null
    }

    fun setAlwaysRenderedView(view: View) {
        renderedView = view
        if (observer != null) {
            stop()
            start()
        }
    }
}
