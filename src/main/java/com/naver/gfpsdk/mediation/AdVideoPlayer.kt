package com.naver.gfpsdk.mediation

/**
 * The host app's player for in-stream video ads, handed to the SDK through VideoAdConfig and
 * carried to the video adapters in VideoAdMutableParam.
 */
interface AdVideoPlayer
