/*
 * Checks that an Activity is non-null and neither finishing nor destroyed, and runs a block only
 * in that case.
 */
package com.pririnor.payapp.common.extension

import android.app.Activity

fun Activity?.isActivityAlive(): Boolean {
    this ?: return false
    this.let {
        return !it.isFinishing && !it.isDestroyed
    }
}

inline fun Activity?.runIfAlive(
    block: Activity.() -> Unit,
) {
    if (isActivityAlive()) this?.block()
}
