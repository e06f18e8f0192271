package com.pririnor.payapp.common.extension

import android.app.Activity
import android.content.Intent

/**
 * Starts the app anew from its launcher screen in a fresh task and ends this process.
 */
fun restartApp(activity: Activity) {
    val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
    val component = launchIntent.component ?: return
    activity.startActivity(Intent.makeRestartActivityTask(component))
    activity.finishAffinity()
    Runtime.getRuntime().exit(0)
}
