/*
 * Manages Android audio focus for a video player, asking the system through an AudioFocusRequest
 * on API 26 and above or the older stream-based call below that. System focus changes reach it
 * through the listener, which posts them to the event handler; onFocusChanged then updates
 * focusState and calls the registered callback. The companion keeps two weak-keyed sets that every
 * instance shares: managers between enable and disable, and managers that have requested focus.
 * enable must come first, because requestAudioFocus and abandonAudioFocusIfHeld both return early
 * while focusEnabled is false. When the last requesting manager abandons focus, every other
 * registered manager is told onAudioFocusNone.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresApi
import com.naver.ads.NasLogger
import ads.video.AudioFocusManager as AudioFocusHandler
import androidx.media.AudioAttributesCompat
import app.device.Preconditions as ObjectsUtil
import java.util.Collections
import java.util.WeakHashMap
import kotlin.annotation.AnnotationRetention

internal class AudioFocusManager(
    context: Context,
    eventHandler: Handler
) : AudioFocusHandler {

    companion object ManagerRegistry {
        @FocusChangeType
        private const val FOCUS_STATE_IDLE = AudioManager.AUDIOFOCUS_NONE

        @FocusChangeType
        private const val FOCUS_STATE_GAINED = AudioManager.AUDIOFOCUS_GAIN

        @FocusChangeType
        private const val FOCUS_STATE_LOST = 2

        @FocusChangeType
        private const val FOCUS_STATE_DUCKED = 3

        @FocusGainType
        private const val FOCUS_GAIN_NONE = AudioManager.AUDIOFOCUS_NONE

        @FocusGainType
        private const val FOCUS_GAIN = AudioManager.AUDIOFOCUS_GAIN

        @FocusGainType
        private const val FOCUS_GAIN_TRANSIENT = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT

        @FocusGainType
        private const val FOCUS_GAIN_TRANSIENT_MAY_DUCK = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK

        @FocusGainType
        private const val FOCUS_GAIN_EXCLUSIVE = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE

        private val LOG_TAG = AudioFocusManager::class.java.simpleName
        /**
         * Managers that have called requestAudioFocus and not yet abandoned it; the WeakHashMap
         * backing drops an entry once its manager is garbage-collected.
         */
        val requestedManagers: MutableSet<AudioFocusHandler> =
            Collections.newSetFromMap(WeakHashMap())
        /**
         * Managers added by enable and removed by disable, also weakly held.
         */
        val managedAudioFocusManagerSet: MutableSet<AudioFocusHandler> =
            Collections.newSetFromMap(WeakHashMap())

        fun getManagers(): Set<AudioFocusHandler> {
            return requestedManagers
        }

        fun hasNoManagers(): Boolean {
            return getManagers().isEmpty()
        }

        fun register(audioFocusManager: AudioFocusHandler) {
            managedAudioFocusManagerSet.add(audioFocusManager)
        }

        fun unregister(audioFocusManager: AudioFocusHandler) {
            managedAudioFocusManagerSet.remove(audioFocusManager)
        }

        /**
         * Notifies only when requestedManagers is empty, meaning the requester was the last
         * holder. Example: A and B are registered and only A requested focus; when A abandons, the
         * set is empty and B gets onAudioFocusNone.
         */
        fun notifyOthersNoFocus(requester: AudioFocusHandler) {
            if (hasNoManagers()) {
                val others = managedAudioFocusManagerSet.filter { it != requester }
                others.forEach { manager ->
                    manager.audioFocusChangeCallbacks?.onAudioFocusNone()
                }
            }
        }
    }

    /**
     * An inner class so it can reach the enclosing manager's onFocusChanged; posting moves each
     * system callback onto the event handler's thread, in arrival order.
     */
    inner class FocusChangeListener(handler: Handler) : AudioManager.OnAudioFocusChangeListener {
        private val handler: Handler = handler

        override fun onAudioFocusChange(focusChange: Int) {
            handler.post { onFocusChanged(focusChange) }
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    internal annotation class FocusChangeType

    @Retention(AnnotationRetention.SOURCE)
    internal annotation class FocusGainType

    private val audioManager: AudioManager = ObjectsUtil.checkNotNull(
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    )
    private var focusCallbacks: AudioFocusHandler.AudioFocusChangeCallback? = null
    /**
     * When true, the next API 26+ request rebuilds focusRequest even if one exists.
     */
    private var focusRequestDirty: Boolean = false
    /**
     * Built on the first API 26+ request and reused, so abandoning passes the same object that was
     * requested.
     */
    private var focusRequest: AudioFocusRequest? = null
    private val focusChangeListener: FocusChangeListener = FocusChangeListener(eventHandler)

    /**
     * Stays FOCUS_GAIN_NONE until enable sets FOCUS_GAIN; both request paths use it as the gain
     * type.
     */
    @FocusGainType
    private var focusGain: Int = FOCUS_GAIN_NONE
    private val audioAttributesProvider: AudioAttributesCompat =
        AudioAttributesCompat.Builder()
            .setUsage(1)
            .setContentType(3)
            .build()

    @FocusChangeType
    private var focusState: Int = FOCUS_STATE_IDLE
    private var focusEnabled: Boolean = false
    override val audioFocusChangeCallbacks: AudioFocusHandler.AudioFocusChangeCallback?
        get() = focusCallbacks

    /**
     * Abandons even if the last request was refused, since the manager is tracked either way.
     */
    override fun abandonAudioFocusIfHeld() {
        if (!focusEnabled) {
            return
        }

        if (Build.VERSION.SDK_INT >= 26) abandonFocusRequest() else abandonLegacyFocus()
        // This must come before notifyOthersNoFocus so its emptiness check no longer counts this
        // manager.
        requestedManagers.remove(this)
        setAudioFocusState(FOCUS_STATE_IDLE)
        notifyOthersNoFocus(this)
    }

    private fun resetFocusState() {
        abandonAudioFocusIfHeld()
        focusCallbacks = null
    }

    /**
     * Abandoning runs while focusEnabled is still true; clearing the flag first would make
     * abandonAudioFocusIfHeld return early and leave focus held.
     */
    override fun disable() {
        abandonAudioFocusIfHeld()
        focusCallbacks = null
        unregister(this)
        focusEnabled = false
    }

    /**
     * Calling it again replaces the callback; registering twice leaves one set entry.
     */
    override fun enable(callback: AudioFocusHandler.AudioFocusChangeCallback) {
        focusEnabled = true
        focusGain = FOCUS_GAIN
        focusCallbacks = callback
        register(this)
    }

    @RequiresApi(26)
    private fun requestFocusRequest(): Int {
        // The rebuild copies an existing request when there is one and re-applies attributes and
        // listener; otherwise it starts from focusGain.
        if (focusRequest == null || focusRequestDirty) {
            // rebuild focusRequest
            val builder = if (focusRequest != null) {
                AudioFocusRequest.Builder(focusRequest!!)
            } else {
                AudioFocusRequest.Builder(focusGain)
            }
            focusRequest = builder
                .setAudioAttributes(ObjectsUtil.checkNotNull(audioAttributesProvider.unwrap() as? AudioAttributes))
                .setWillPauseWhenDucked(false)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .build()
            focusRequestDirty = false
        }
        return audioManager.requestAudioFocus(focusRequest!!)
    }

    /**
     * Passes the same listener that abandonLegacyFocus later hands back, so the system can match
     * the two calls.
     */
    private fun requestLegacyFocus(): Int {
        return audioManager.requestAudioFocus(
            focusChangeListener,
            AudioManager.STREAM_MUSIC,
            focusGain
        )
    }

    /**
     * Any result other than GRANTED leaves the state IDLE, yet the manager still joins
     * requestedManagers.
     */
    override fun requestAudioFocus() {
        if (!focusEnabled) {
            return
        }

        val focusRequestResult = if (Build.VERSION.SDK_INT >= 26) requestFocusRequest() else requestLegacyFocus()
        if (focusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setAudioFocusState(AudioFocusManager.FOCUS_STATE_GAINED)
        } else {
            setAudioFocusState(AudioFocusManager.FOCUS_STATE_IDLE)
        }
        requestedManagers.add(this)
    }

    /**
     * Only records the state; no callback is fired from here.
     */
    private fun setAudioFocusState(@FocusChangeType state: Int) {
        if (focusState == state) {
            return
        }

        focusState = state
    }

    /**
     * Permanent loss calls onAudioFocusLoss without changing focusState. Transient loss also marks
     * LOST. Ducking only marks DUCKED, and a gain only marks GAINED. Other values are logged.
     */
    private fun onFocusChanged(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> setAudioFocusState(FOCUS_STATE_GAINED)
            AudioManager.AUDIOFOCUS_LOSS -> {
                // Lost focus for an unbounded amount of time: stop
                focusCallbacks?.onAudioFocusLoss()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Lost focus for a short amount of time
                focusCallbacks?.onAudioFocusLoss()
                setAudioFocusState(FOCUS_STATE_LOST)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Lost focus for a short amount of time: lower volume
                setAudioFocusState(FOCUS_STATE_DUCKED)
            }
            else -> {
                NasLogger.warn(LOG_TAG, "Unknown focus change type: $focusChange")
            }
        }
    }

    /**
     * Does nothing if no request was ever built.
     */
    @RequiresApi(26)
    private fun abandonFocusRequest() {
        focusRequest?.let {
            audioManager.abandonAudioFocusRequest(it)
        }
    }

    private fun abandonLegacyFocus() {
        audioManager.abandonAudioFocus(focusChangeListener)
    }
}
