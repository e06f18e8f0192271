package com.naver.gfpsdk.mediation

/**
 * The host app's player for in-stream video ads, handed to the SDK through VideoAdConfig and
 * carried to the video adapters in VideoAdMutableParam. The ad break manager reads its content
 * position and hears when the content completes.
 */
interface AdVideoPlayer {
    fun getCurrentPosition(): Long

    fun addPlayerCallback(callback: PlayerCallback)

    fun removePlayerCallback(callback: PlayerCallback)

    interface PlayerCallback {
        fun onCompleted()
    }
}
