/*
 * A non-linear ad view that also takes a FrameLayout container and an AdStyle.
 */
package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public interface VastNonLinearAdView extends GfpNonLinearAdView {

    void setAdContainer(@NonNull FrameLayout layout);

    void setStyle(@NonNull AdStyle style);
}
