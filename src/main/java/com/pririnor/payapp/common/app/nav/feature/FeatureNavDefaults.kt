/*
 * Empty default event: named "None", marked as root, with no arguments, tasks or successor.
 */
package com.pririnor.payapp.common.app.nav.feature

import android.os.Bundle

val NONE: FeatureNavEvent = FeatureNavEvent(
    name = FeatureNavEvent.DEFAULT_NAME,
    args = Bundle.EMPTY,
    root = true,
    finishTasks = emptyList(),
    next = null
)
