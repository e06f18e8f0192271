/*
 * Builds a builder's whole event chain by walking up through its parents.
 */
package com.pririnor.payapp.common.app.nav.feature

fun FeatureNavBuilder.buildNavEvent(): FeatureNavEvent {
    // Each parent wraps the event built so far as its next. For C whose parent is B, whose parent
    // is A, this returns A → B → C, with the root first.
    fun collectEvents(builder: FeatureNavBuilder, nextEvent: FeatureNavEvent?): FeatureNavEvent {
        val thisEvent = builder.toNavEvent(nextEvent)
        return builder.parent?.let { collectEvents(it, thisEvent) } ?: thisEvent
    }
    return collectEvents(this, null)
}
