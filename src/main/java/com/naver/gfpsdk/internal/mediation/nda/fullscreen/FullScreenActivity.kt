/*
 * Hosts a full-screen ad in its own activity and reports its lifecycle as broadcasts. A caller
 * builds the intent with create, adds the channel id and optional orientation extras under the
 * companion keys, and launches it with start. onCreate reads those extras, applies orientation and
 * immersive mode, and passes the activity to FullScreenAd. It then broadcasts ready_to_show. Later
 * callbacks broadcast shown, hidden, config_change and destroy, each tagged with the channel id.
 * The isFocused flag is shared by the resume, pause and focus callbacks to decide when shown or
 * hidden is sent.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import androidx.annotation.VisibleForTesting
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
import annotations.PublicApi
import com.naver.ads.NasLogger
import d0.AuthHost
import app.device.DeviceUtils
import naver.ads.nelo.NeloLogger

internal class FullScreenActivity : AuthHost() {

    /**
     * Set in onCreate from the intent extra, or empty when that extra is absent; sent with every
     * broadcast under GFP_FULL_SCREEN_AD_KEY.
     */
    @VisibleForTesting
    internal var receiveChannelId: String = ""

    /**
     * Requested orientation from the intent; INVALID_ORIENTATION means none was given, and
     * setFullScreen then locks the current orientation instead.
     */
    @VisibleForTesting
    internal var orientation: Int = INVALID_ORIENTATION

    /**
     * Starts true, so the first onResume reports shown before any focus callback arrives.
     */
    private var isFocused = true

    companion object {

        const val GFP_RECEIVE_CHANNEL_ID = "gfp_receive_channel_id"

        const val GFP_ORIENTATION = "gfp_orientation"

        private const val INVALID_ORIENTATION = Int.MIN_VALUE

        private const val LOG_TAG = "FullScreenActivity"

        /**
         * Returns an intent with FLAG_ACTIVITY_NEW_TASK but no extras; the caller must add
         * GFP_RECEIVE_CHANNEL_ID and, if wanted, GFP_ORIENTATION before calling start.
         */
        @PublicApi
        @JvmStatic
        fun create(activity: Activity): Intent {
            val intent = Intent(activity, FullScreenActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun start(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }
    }

    /**
     * Each extra is added as a Parcelable next to the channel id; if sent before onCreate has run,
     * that id is still empty.
     */
    private fun broadcastAction(action: String, extraMap: Map<String, Parcelable>? = null) {
        val intent = Intent(action)
        intent.putExtra("GFP_FULL_SCREEN_AD_KEY", receiveChannelId)
        extraMap?.forEach {
            intent.putExtra(it.key, it.value)
        }
        // Deliver the broadcast only within the host application
        intent.setPackage(NeloLogger.sessionInfo.packageName)
        NasLogger.i(LOG_TAG, "broadcastAction $action id: $receiveChannelId")
        sendBroadcast(intent)
    }

    private fun setFullScreen() {
        if (orientation != INVALID_ORIENTATION) {
            DeviceUtils.setRequestedOrientation(this, orientation)
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }

        supportActionBar?.hide()

        // API 30 and up hide the bars through the insets controller and let a swipe show them
        // briefly; older versions use the deprecated immersive flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    /**
     * Without a call to super, the back key only logs and does not close the activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        NasLogger.i(LOG_TAG, "activity onBackPressed")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        broadcastAction(
            "com.naver.gfpsdk.nda.fullscreen.config_change",
            mapOf("gfp_new_config" to newConfig)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiveChannelId = intent.getStringExtra(GFP_RECEIVE_CHANNEL_ID).orEmpty()
        orientation = intent.getIntExtra(GFP_ORIENTATION, INVALID_ORIENTATION)
        setFullScreen()
        FullScreenAd.updateActivity(this)
        broadcastAction("com.naver.gfpsdk.nda.fullscreen.ready_to_show")
        NasLogger.i(LOG_TAG, "activity onCreate receiveChannelId: $receiveChannelId")
    }

    override fun onDestroy() {
        // Sent before super.onDestroy, after which the orientation is reset to unspecified.
        broadcastAction("com.naver.gfpsdk.nda.fullscreen.destroy")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Hidden is sent on pause only if focus was already lost; a paused activity that still
        // holds focus sends nothing here.
        if (!isFocused) {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFocused) {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.shown")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Repeated focus values are ignored, so the focus gained right after the first resume does
        // not send a second shown.
        if (isFocused == hasFocus) return
        isFocused = hasFocus
        if (isFocused) {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.shown")
        } else {
            broadcastAction("com.naver.gfpsdk.nda.fullscreen.hidden")
        }
    }
}
