package com.pririnor.payapp

import android.widget.FrameLayout
import com.naver.gfpsdk.AdLifecycleListener
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.GfpVideoAdScheduleManager
import com.naver.gfpsdk.VideoScheduleListener
import com.naver.gfpsdk.VideoAd
import com.naver.gfpsdk.VideoAdScheduleParam
import com.naver.gfpsdk.VideoScheduleResponse
import com.naver.gfpsdk.mediation.AdVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A host app's video ad schedule through the ad SDK's schedule manager, after the app's start. The
 * stand-in's schedule (`vas/v1`) gives the video one pre-roll break; the break asks for its ad when the content is at
 * its start, and as no provider the app carries has a video adapter, the ad ends in the SDK's own no-adapter answer.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoScheduleNoAdapterTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    /** The host's content player, at the start of its content. */
    private val contentPlayer = object : AdVideoPlayer {
        override fun getCurrentPosition() = 0L
        override fun addPlayerCallback(callback: AdVideoPlayer.PlayerCallback) = Unit
        override fun removePlayerCallback(callback: AdVideoPlayer.PlayerCallback) = Unit
    }

    @Test
    fun preRollBreakEndsInTheNoAdapterAnswer() {
        user.reachHome()
        user.idleUntil { GfpSdk.isInitialized() }
        var schedule: VideoScheduleResponse? = null
        var failure: GfpError? = null
        val manager = GfpVideoAdScheduleManager(
            user.activity,
            VideoAdScheduleParam.Builder("pay_video").setDuration(120).build(),
            AdParam.Builder().build(),
            contentPlayer,
            FrameLayout(user.activity),
        )
        manager.registerScheduleListener(object : VideoScheduleListener {
            override fun onScheduleLoaded(loaded: VideoScheduleResponse) {
                schedule = loaded
            }

            override fun onScheduleStarted() = Unit

            override fun onScheduleCompleted() = Unit

            override fun onScheduleStopped() = Unit

            override fun onError(e: GfpError) = Unit
        })
        manager.registerAdEventListener(object : AdLifecycleListener() {
            override fun onAdFailed(ad: VideoAd, error: GfpError) {
                failure = error
            }
        })
        manager.loadAd()
        user.idleUntil { failure != null }
        assertEquals("pay_video_pre", schedule?.adBreaks?.single()?.adUnitId)
        assertEquals("GFP_NOT_REGISTERED_PROVIDER", failure?.subCode)
        assertEquals("pay_video", synchronized(user.pay.state) { user.pay.state.adScheduleCalls.single()["schedule"] })
    }
}
