/*
 * Hosts a full-screen ad in an immersive activity and reports its lifecycle to the rest of the SDK
 * as package-local broadcasts. onCreate reads a channel id and an optional orientation from the
 * launching intent, hides the system bars, records itself in FullScreenAd.currentActivityRef and
 * then broadcasts ready_to_show. Every broadcast (ready_to_show, shown, hidden, config_change,
 * destroy) carries that channel id under GFP_FULL_SCREEN_AD_KEY, so a receiver can tell which ad
 * it concerns. Shown and hidden come both from resume/pause and from window focus changes,
 * coordinated through the windowFocused flag.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

import com.naver.ads.NasLogger

import java.lang.ref.WeakReference

import sdkcontext.SdkContext
import viewutil.ViewUtils

internal class FullScreenActivity : AppCompatActivity() {

    /**
     * Last window focus seen; it starts true, so the first onResume broadcasts shown, and the
     * later focus-gained callback adds nothing because the value has not changed.
     */
    private var windowFocused: Boolean = true

    private var receiveChannelId: String = ""

    /**
     * super is not called, so the back key only logs and never finishes the activity.
     */
    override fun onBackPressed() {
        NasLogger.log(NasLogger.LogLevel.VERBOSE, "FullScreenActivity", "activity onBackPressed")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sendFullScreenBroadcast(
            "com.naver.gfpsdk.nda.fullscreen.config_change",
            mapOf("gfp_new_config" to newConfig)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiveChannelId = intent.getStringExtra("gfp_receive_channel_id") ?: ""

        // Int.MIN_VALUE marks a missing extra; in that case the activity locks to whatever
        // rotation it currently has.
        intent.getIntExtra("gfp_orientation", Int.MIN_VALUE).let { orientation ->
            if (orientation != Int.MIN_VALUE) {
                ViewUtils.applyOrientation(orientation, this)
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
            }
        }

        supportActionBar?.hide()
        window.also { window ->
            // Hide the system bars for an immersive full screen ad
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.let {
                    it.hide(WindowInsets.Type.systemBars())
                    it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } else {
                window.decorView.apply {
                    @Suppress("DEPRECATION")
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                }
            }
        }

        // Held weakly, so a reference kept outside does not keep a destroyed activity in memory.
        FullScreenAd.currentActivityRef = WeakReference(this)

        // Sent only after the window is set up and the activity reference is published.
        sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.ready_to_show")

        NasLogger.log(
            NasLogger.LogLevel.VERBOSE,
            "FullScreenActivity",
            "activity onCreate receiveChannelId: $receiveChannelId"
        )
    }

    override fun onDestroy() {
        sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.destroy")
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (!windowFocused) sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.hidden")
    }

    override fun onResume() {
        super.onResume()
        if (windowFocused) sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.shown")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (windowFocused != hasFocus) {
            windowFocused = hasFocus

            if (hasFocus) {
                sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.shown")
            } else {
                sendFullScreenBroadcast("com.naver.gfpsdk.nda.fullscreen.hidden")
            }
        }
    }

    /**
     * Extras must be Parcelable to go into Intent.putExtra; setPackage limits delivery to the SDK
     * context's application package.
     */
    private fun sendFullScreenBroadcast(broadcastAction: String, extras: Map<String, Parcelable>? = null) {

        val intent = Intent(broadcastAction).apply {
            putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
            extras?.forEach { (key, value) -> putExtra(key, value) }
            setPackage(SdkContext.applicationInfo.packageName)
        }

        NasLogger.log(
            NasLogger.LogLevel.VERBOSE,
            "FullScreenActivity",
            "broadcastAction $broadcastAction id: $receiveChannelId"
        )
        sendBroadcast(intent)
    }

    /**
     * createIntent only sets FLAG_ACTIVITY_NEW_TASK; the caller must add the channel id and
     * orientation extras that onCreate reads before passing the intent to startActivityWithIntent.
     */
    internal object FullScreenActivityLauncher {
        @JvmStatic
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, FullScreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        @JvmStatic
        fun startActivityWithIntent(activity: Activity, intent: Intent): Unit {
            activity.startActivity(intent)
        }
    }
}
