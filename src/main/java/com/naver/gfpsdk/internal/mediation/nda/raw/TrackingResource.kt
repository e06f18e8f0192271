/*
 * Holds the non-progress event trackers stored under one resource key, and equality compares both
 * the key and the trackers.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.internal.NonProgressEventTracker

data class TrackingResource(
    override val key: String,
    val trackers: List<NonProgressEventTracker>
) : Resource {
    override fun toString(): String {
        return "TrackingResource(key=$key, trackers=$trackers)"
    }
}
