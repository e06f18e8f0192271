/*
 * Callback contract a mediator uses to receive adapter outcomes; implementers must handle load,
 * failure and rendering, while every other event defaults to doing nothing.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import java.util.Map;

import shadow.AdEvents;

public interface AdEventListener2 {

    void onAdLoaded(@NonNull GfpAd ad);

    void onAdFailed(@NonNull GfpError error);

    default void onAdError(@NonNull GfpError error) {}

    default void onAdClicked() {}

    void onRendered(@NonNull AdEvents.AdEvent2 adEvent);

    default void onAdImpression() {}

    default void onAdMetaChanged(@NonNull Map<String, String> meta) {}

    default void onAdSizeChanged(@NonNull GfpBannerAdSize updateSize) {}

    default void onAdMuted() {}

    default void onExpandableAdEvent(@NonNull ExpandableAdEvent event) {}
}
