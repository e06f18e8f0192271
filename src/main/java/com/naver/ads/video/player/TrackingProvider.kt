/*
 * Marker type with no members; bounds AdElementRenderer's tracking provider.
 */
package com.naver.ads.video.player

interface TrackingProvider
