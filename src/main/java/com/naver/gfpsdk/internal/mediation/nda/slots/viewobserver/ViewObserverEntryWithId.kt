/*
 * Pairs a child's visibility entry with its adapter position or child index.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver

import com.naver.ads.visibility.VisibilityEntry

data class ViewObserverEntryWithId(
    val id: Int,
    val entry: VisibilityEntry
)
