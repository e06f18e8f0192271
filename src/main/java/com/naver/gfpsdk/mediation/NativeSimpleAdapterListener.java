/*
 * Callbacks for a native simple adapter. They report the load with its NativeSimpleApi, load and
 * start errors, impressions, muting, clicks and events of expandable ads.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.ExpandableAdEvent;
import com.naver.gfpsdk.GfpError;

public interface NativeSimpleAdapterListener {
    void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi api);

    void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error);

    void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter);

    /**
     * Forwards an ExpandableAdEvent raised by the ad, together with the adapter it came from.
     */
    void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent event);
}
