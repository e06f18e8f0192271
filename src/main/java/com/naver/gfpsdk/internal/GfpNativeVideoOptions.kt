/*
 * Holds the playback settings for a native video ad, with autoplay read through a provider rather
 * than stored as a plain value. A fixed AutoPlayBehavior acts as its own provider.
 * DynamicAutoPlayBehavior can change its value later and notifies registered callbacks when it
 * does. Builder starts from the defaults or from an existing instance, lets callers override
 * single fields, and build() passes them back in constructor order.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.video.player.PlayerAdViewGroup
import com.naver.gfpsdk.mediation.QoeTrackingInfo
import java.util.Collections
import java.util.WeakHashMap

/**
 * As a data class, equality compares all five fields. For the provider field that means a shared
 * DynamicAutoPlayBehavior compares by identity. ConsistentCopyVisibility keeps the generated copy
 * internal, like the constructor.
 */
@ConsistentCopyVisibility
data class GfpNativeVideoOptions @JvmOverloads internal constructor(
    internal val autoPlayBehaviorProvider: AutoPlayBehaviorProvider = AutoPlayBehavior.Always(),
    internal val backBufferDurationMillis: Int = 0,
    internal val adOverlayViewFactory: PlayerAdViewGroup.PlayerAdViewGroupFactory? = null,
    internal val maxBitrateKbps: Int = DEFAULT_MAX_BITRATE_KBPS,
    internal val qoeTrackingInfo: QoeTrackingInfo? = null,
) {
    /**
     * Reading autoPlayBehavior returns the current value, which for DynamicAutoPlayBehavior may
     * differ between reads.
     */
    interface AutoPlayBehaviorProvider {
        val autoPlayBehavior: AutoPlayBehavior
    }

    enum class LeftApplicationBehavior {
        /**
         * Pause and resume the player when the application is left
         */
        USE_PAUSE_RESUME,

        /**
         * Suspend and restore the player when the application is left
         */
        USE_SUSPEND_RESTORE
    }

    sealed interface AutoPlayBehavior : AutoPlayBehaviorProvider {
        /**
         * Returning itself lets any fixed behavior be passed where a provider is expected, as the
         * constructor default Always() is.
         */
        override val autoPlayBehavior: AutoPlayBehavior get() = this

        /**
         * Only Always and OnlyWifi carry a left-application behavior; Never has none, so code
         * reading it needs a type check first.
         */
        interface LeftApplicationAware : AutoPlayBehavior {
            val leftApplicationBehavior: LeftApplicationBehavior
        }

        /**
         * Always play
         */
        data class Always(
            override val leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE
        ) : LeftApplicationAware

        /**
         * Play only on WIFI networks
         */
        data class OnlyWifi(
            override val leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE
        ) : LeftApplicationAware

        /**
         * Do not autoplay
         */
        object Never : AutoPlayBehavior
    }

    class DynamicAutoPlayBehavior(
        initialResolvedAutoPlayBehavior: AutoPlayBehavior
    ) : AutoPlayBehaviorProvider {

        fun interface Callback {
            fun onChangeAutoPlayBehavior(old: AutoPlayBehavior, newBehavior: AutoPlayBehavior)
        }

        /**
         * Setting an equal value does nothing. A different value is stored before callbacks run,
         * so a callback that reads autoPlayBehavior already sees the new one. By data class
         * equality, Always(USE_PAUSE_RESUME) replacing Always(USE_SUSPEND_RESTORE) notifies, but a
         * fresh Always() replacing Always() does not.
         */
        private var _autoPlayBehavior: AutoPlayBehavior = initialResolvedAutoPlayBehavior
            set(newValue) {
                if (field != newValue) {
                    val old = field

                    field = newValue
                    callbacks.forEach { callback ->
                        callback.onChangeAutoPlayBehavior(old, newValue)
                    }
                }
            }

        override val autoPlayBehavior: AutoPlayBehavior
            get() = _autoPlayBehavior

        /**
         * Backed by a WeakHashMap, so callbacks are held weakly. A callback with no other strong
         * reference, such as a lambda passed inline, can be collected and silently stop being
         * notified. An equal callback added twice is stored once.
         */
        private val callbacks = Collections.newSetFromMap<Callback>(WeakHashMap())

        fun addCallback(callback: Callback) {
            callbacks.add(callback)
        }

        fun removeCallback(callback: Callback) {
            callbacks.remove(callback)
        }

        /**
         * Goes through the setter, so callbacks fire only when the value actually changes.
         */
        fun updateAutoPlayBehavior(newResolvedAutoPlayBehavior: AutoPlayBehavior) {
            _autoPlayBehavior = newResolvedAutoPlayBehavior
        }
    }

    @SinceKotlin("999.9")
    fun toBuilder(): Builder = Builder(this)

    class Builder {
        private var autoPlayBehaviorProvider: AutoPlayBehaviorProvider
        private var backBufferDurationMillis: Int
        private var adOverlayViewFactory: PlayerAdViewGroup.PlayerAdViewGroupFactory?
        private var maxBitrateKbps: Int
        private var qoeTrackingInfo: QoeTrackingInfo?

        constructor() : this(GfpNativeVideoOptions())

        // The no-argument constructor delegates here with a default instance, so the defaults are
        // defined only once, in the data class constructor.
        @Suppress("unused")
        constructor(videoOptions: GfpNativeVideoOptions) {
            autoPlayBehaviorProvider = videoOptions.autoPlayBehaviorProvider
            backBufferDurationMillis = videoOptions.backBufferDurationMillis
            adOverlayViewFactory = videoOptions.adOverlayViewFactory
            maxBitrateKbps = videoOptions.maxBitrateKbps
            qoeTrackingInfo = videoOptions.qoeTrackingInfo
        }

        /**
         * Set the auto play behavior for the video ad.
         *
         * @param autoPlayBehaviorProvider The desired [AutoPlayBehavior].
         *                                 The default is [AutoPlayBehavior.Always]
         *                                 with [LeftApplicationBehavior.USE_SUSPEND_RESTORE].
         */
        @Suppress("unused")
        fun autoPlayBehaviorProvider(autoPlayBehaviorProvider: AutoPlayBehaviorProvider) = apply {
            this.autoPlayBehaviorProvider = autoPlayBehaviorProvider
        }

        /**
         * The duration of the buffer to be retained when seeking backward during playback.
         *
         * Default value is 0.
         */
        fun backBufferDurationMillis(backBufferDurationMillis: Int) = apply {
            this.backBufferDurationMillis = backBufferDurationMillis
        }

        /**
         * Set the ad overlay view factory.
         *
         * @param adOverlayViewFactory The desired [PlayerAdViewGroup.PlayerAdViewGroupFactory].
         */
        fun adOverlayViewFactory(adOverlayViewFactory: PlayerAdViewGroup.PlayerAdViewGroupFactory) = apply {
            this.adOverlayViewFactory = adOverlayViewFactory
        }

        /**
         * The maximum bit rate that the player uses during playback.
         *
         * If not set, the default value is 800 Kbps.
         */
        fun maxBitrateKbps(maxBitrateKbps: Int) = apply {
            this.maxBitrateKbps = maxBitrateKbps
        }

        /**
         * Optional quality of experience (QoE) tracking information for playback measurement.
         *
         * Default value is null.
         */
        fun qoeTrackingInfo(qoeTrackingInfo: QoeTrackingInfo) = apply {
            this.qoeTrackingInfo = qoeTrackingInfo
        }

        // Arguments are positional and must follow the primary constructor's parameter order. No
        // value is checked, so a negative bitrate or back buffer passes through unchanged.
        fun build() = GfpNativeVideoOptions(
            autoPlayBehaviorProvider,
            backBufferDurationMillis,
            adOverlayViewFactory,
            maxBitrateKbps,
            qoeTrackingInfo
        )
    }

    companion object {
        /**
         * Used as the maxBitrateKbps default, which Builder() also receives through the default
         * instance it copies.
         */
        private const val DEFAULT_MAX_BITRATE_KBPS = 800
        private const val BACK_BUFFER_DURATION_MILLIS_LIMIT = 100
    }
}
