/*
 * Three tests share one setup: a two-second REWARDED ad is seeded for "pay_rewarded", the home is
 * reached, the wait lasts until the SDK is initialized, and a RewardedAdManager is built for that
 * unit. The first test loads the ad, shows it, drives the full-screen activity the show asked for,
 * and waits for the reward and the recorded completion; the second plays the ad and toggles its
 * mute control; the third only loads it. Two tests set a Robolectric system property that
 * `tearDown` clears, so it stays out of the tests that follow in the same JVM.
 */
package com.pririnor.payapp

import android.view.View
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.gfpsdk.AbstractGfpAd
import com.naver.gfpsdk.AdEventListener3
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.RewardedAdManager
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity
import com.naver.gfpsdk.mediation.nda.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A host app's rewarded ad through the ad SDK's RewardedAdManager, after the app's start: the ad server's
 * own rewarded video (NdaRewardedAdapter) loads, shows in the SDK's full-screen activity and plays its VAST ad; at the
 * grant time the reward is given to the host and the stand-in records the ad's completion ping.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NdaRewardedAdTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        user.stop()
        // Clearing is harmless in the test that never sets the property.
        System.clearProperty(ACTIVITY_CONTEXTS)
    }

    @Test
    fun rewardedVideoGrantsItsReward() {
        val state = user.pay.state
        // With `seconds = 2` the video is short, so both the grant and the completion come within
        // the wait.
        val ad = PayServerState.NdaAd(PayServerState.NdaKind.REWARDED, "Watch and earn", "https://ads.example/earn", seconds = 2)
        synchronized(state) { state.ndaAds["pay_rewarded"] = ad }
        // The show reads the host activity's display (its orientation), as on a phone: the activity gets its own context.
        System.setProperty(ACTIVITY_CONTEXTS, "true")
        user.reachHome()
        user.idleUntil { GfpSdk.isInitialized() }
        var loaded = false
        var rewarded = false
        var failure: GfpError? = null
        val manager = RewardedAdManager(user.activity, AdParam.Builder().setAdUnitId("pay_rewarded").build())
        // The listener is set before `load()`, so `onAdLoaded` or `onAdError` cannot fire before
        // it is in place.
        manager.listener = object : AdEventListener3() {
            override fun onAdLoaded(abstractGfpAd: AbstractGfpAd) {
                loaded = true
            }

            override fun onAdRewarded(abstractGfpAd: AbstractGfpAd) {
                rewarded = true
            }

            override fun onAdError(abstractGfpAd: AbstractGfpAd, gfpError: GfpError) {
                failure = gfpError
            }
        }
        manager.load()
        // Either outcome ends the wait; the null check on `failure` then turns a load error into a
        // failed assertion rather than a timeout.
        user.idleUntil { loaded || failure != null }
        assertEquals(null, failure)
        // `show` must return true here, meaning the manager accepted the show request.
        assertTrue(manager.show(user.activity))
        // Under Robolectric an activity start only records the intent, so the FullScreenActivity
        // that the show started from the host activity is fetched and brought up here.
        user.start(user.started(user.activity, FullScreenActivity::class.java))
        user.idleUntil { rewarded || failure != null }
        assertEquals(null, failure)
        assertTrue(rewarded)
        // The completion is recorded as the pair ("completions", ad id).
        user.idleUntil { synchronized(state) { ("completions" to ad.id) in state.adEvents } }
        assertTrue(synchronized(state) { ("completions" to ad.id) in state.adEvents })
    }

    @Test
    fun muteControlMutesTheAd() {
        val state = user.pay.state
        synchronized(state) { state.ndaAds["pay_rewarded"] = PayServerState.NdaAd(PayServerState.NdaKind.REWARDED, "Watch and earn", "https://ads.example/earn", seconds = 2) }
        System.setProperty(ACTIVITY_CONTEXTS, "true")
        user.reachHome()
        user.idleUntil { GfpSdk.isInitialized() }
        val manager = RewardedAdManager(user.activity, AdParam.Builder().setAdUnitId("pay_rewarded").build())
        manager.load()
        user.idleUntil { manager.isAvailable() }
        assertTrue(manager.show(user.activity))
        // The started full-screen activity is kept so its views can be searched.
        val screen = user.start(user.started(user.activity, FullScreenActivity::class.java)).get()
        // Both lookups rerun on each poll, because the mute button and the playback view exist
        // only after the full-screen activity has built its layout.
        val mute = { screen.findViewById<View>(R.id.gfp__ad__reward_video_mute_control_button) }
        val playback = { user.allViews(screen.window.decorView).filterIsInstance<OutStreamVideoAdPlayback>().firstOrNull() }
        // The click is sent only once the button has its listener and playback has begun; a click
        // sent any earlier could have no effect.
        user.idleUntil { mute()?.hasOnClickListeners() == true && playback()?.isPlaying() == true }
        // The ad starts unmuted, so the later true value can only come from the click.
        assertFalse(playback()!!.syncMuted())
        mute().performClick()
        // Muting may land on a later loop pass, so the state is polled before the assertion.
        user.idleUntil { playback()!!.syncMuted() }
        assertTrue(playback()!!.syncMuted())
    }

    @Test
    fun loadedRewardedAdIsAvailable() {
        val state = user.pay.state
        synchronized(state) { state.ndaAds["pay_rewarded"] = PayServerState.NdaAd(PayServerState.NdaKind.REWARDED, "Watch and earn", "https://ads.example/earn", seconds = 2) }
        user.reachHome()
        user.idleUntil { GfpSdk.isInitialized() }
        var loaded = false
        var failure: GfpError? = null
        val manager = RewardedAdManager(user.activity, AdParam.Builder().setAdUnitId("pay_rewarded").build())
        manager.listener = object : AdEventListener3() {
            override fun onAdLoaded(abstractGfpAd: AbstractGfpAd) {
                loaded = true
            }

            override fun onAdError(abstractGfpAd: AbstractGfpAd, gfpError: GfpError) {
                failure = gfpError
            }
        }
        manager.load()
        user.idleUntil { loaded || failure != null }
        assertEquals(null, failure)
        assertTrue(manager.isAvailable())
        // A completed load leaves the manager available and no longer loading.
        assertFalse(manager.isLoading())
    }

    private companion object {
        /**
         * Robolectric's system property; when it is "true", each activity is created with its own
         * context.
         */
        const val ACTIVITY_CONTEXTS = "robolectric.createActivityContexts"
    }
}
