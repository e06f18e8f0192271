package com.naver.android.techfinlib.scrap.tracker

/**
 * Group labels for the layer that emitted a tracking record.
 */
object TrackingLayer {
    /**
     * Repository-layer label.
     */
    const val repositoryLabel: String = "Repository"

    /**
     * DataSource-layer label.
     */
    const val dataSourceLabel: String = "DataSource"

    /**
     * Session-layer label.
     */
    const val sessionLabel: String = "Session"
}
