/*
 * Supplies an Activity on each call by casting the stored context.
 */
package com.navercorp.nid.login.popup

import android.app.Activity
import android.content.Context

internal class ActivityProvider(private val context: Context?) : () -> Activity {

    /**
     * The cast throws when the context is null or not an Activity.
     */
    override fun invoke(): Activity = context as Activity
}
