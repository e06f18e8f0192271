/*
 * Contract for starting and cancelling a token's vibration tied to an activity.
 */
package com.pririnor.welritec.payments.mst.effect

import androidx.fragment.app.FragmentActivity

interface VibrationEffector {
    fun cancel(activity: FragmentActivity)
    fun start(activity: FragmentActivity, token: String, durationSeconds: Int)
}
