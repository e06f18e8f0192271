package com.pririnor.payapp

import android.net.Uri
import android.view.ViewGroup
import ads.video.AdRenderingOptions
import ads.video.AdSource
import ads.video.AdsLoader
import ads.video.AdsManager
import ads.video.VideoAdsRequest
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A host app's VAST playback through the ad SDK's video API, after the app's start: the ads loader reads the
 * ad server's VAST document for an out-stream request, the ads manager (started on its loaded event, as the SDK's own
 * out-stream controller does) plays its linear ad in the out-stream playback view (the media file is the stand-in's
 * silent track of the ad's length) to its end, and the VAST's impression and start pings, then its complete ping, reach
 * the stand-in.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NdaVastPlaybackTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun vastAdPlaysToItsEndPing() {
        val state = user.pay.state
        val ad = PayServerState.NdaAd(PayServerState.NdaKind.VIDEO, "Travel insurance", "https://ads.example/travel", seconds = 2)
        synchronized(state) { state.ndaAds["pay_vast"] = ad }
        user.reachHome()
        val playback = OutStreamVideoAdPlayback(user.activity)
        user.activity.addContentView(playback, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400))
        val request = VideoAdsRequest.BuilderVideoAdsRequest(
            AdSource.UriSource(Uri.parse("${user.pay.url}/ad-media/${ad.id}/vast.xml"))
        ).setInStreamAd(false).build()
        playback.prepare(request)
        var manager: AdsManager? = null
        var error: VideoAdError? = null
        val loader = AdsLoader.create(user.activity, playback.createAdDisplayContainer())
        loader.addAdsLoadedListener { manager = it }
        loader.addAdErrorListener { error = it }
        loader.requestAds(request)
        user.idleUntil { manager != null || error != null }
        assertEquals(null, error)
        manager!!.addAdErrorListener { error = it }
        manager!!.addAdEventListener { if (it.type == VideoAdEventType.LOADED) manager!!.start() }
        manager!!.initialize(AdRenderingOptions.Builder().build())
        val pings = { synchronized(state) { state.adEvents.filter { it.second == ad.id }.map { it.first } } }
        user.idleUntil { "complete" in pings() || error != null }
        assertEquals(null, error)
        // The impression and start pings go out together and may reach the stand-in in either order.
        val played = pings().filter { it in setOf("impression", "start", "complete") }
        assertEquals(setOf("impression", "start"), played.dropLast(1).toSet())
        assertEquals("complete", played.last())
    }
}
