package com.naver.ads.webview

/**
 * The size (dp) the ad server gave for a markup ad.
 */
data class ResponseSize(val width: Int, val height: Int)
