/*
 * Relays broadcasts from the full-screen activity to one listener. The receiver is registered with
 * intentFilter, which lists its five actions; onReceive drops any intent whose channel-id extra
 * differs from receiveChannelId, so several ads can listen on the same actions, then maps the
 * action to one listener call.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build

/**
 * Hears the broadcasts [FullScreenActivity] sends for one ad (those carrying its channel id) and
 * hands them to the listener.
 */
class FullScreenBroadcastReceiver(
    private val listener: FullScreenActivityListener,
    private val receiveChannelId: String
) : BroadcastReceiver() {

    val intentFilter: IntentFilter = IntentFilter().apply {
        listOf(ACTION_READY_TO_SHOW, ACTION_CONFIG_CHANGE, ACTION_DESTROY, ACTION_SHOWN, ACTION_HIDDEN)
            .forEach { addAction(it) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra gives null, which never equals the id, so those return
        // here too.
        if (intent?.getStringExtra(KEY_CHANNEL_ID) != receiveChannelId) {
            return
        }
        // An action outside the five does nothing.
        when (intent.action) {
            ACTION_READY_TO_SHOW -> listener.onAdReadyToStart()
            ACTION_CONFIG_CHANGE -> listener.onConfigurationChanged(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(KEY_NEW_CONFIG, Configuration::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(KEY_NEW_CONFIG)
                }
            )
            ACTION_DESTROY -> listener.onAdDestroyed()
            ACTION_SHOWN -> listener.onAdShown()
            ACTION_HIDDEN -> listener.onAdHidden()
        }
    }

    companion object {
        private const val KEY_CHANNEL_ID = "GFP_FULL_SCREEN_AD_KEY"
        private const val KEY_NEW_CONFIG = "gfp_new_config"
        private const val ACTION_READY_TO_SHOW = "com.naver.gfpsdk.nda.fullscreen.ready_to_show"
        private const val ACTION_CONFIG_CHANGE = "com.naver.gfpsdk.nda.fullscreen.config_change"
        private const val ACTION_DESTROY = "com.naver.gfpsdk.nda.fullscreen.destroy"
        private const val ACTION_SHOWN = "com.naver.gfpsdk.nda.fullscreen.shown"
        private const val ACTION_HIDDEN = "com.naver.gfpsdk.nda.fullscreen.hidden"
    }
}
