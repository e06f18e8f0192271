/*
 * FrameLayout subclass with no behavior of its own, providing the standard View constructor chain
 * so it can be created in code or inflated from XML.
 */
package com.naver.gfpsdk;

import androidx.annotation.Nullable;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 동영상광고 View로 사용
 */
public class GfpMediaView extends FrameLayout {

    public GfpMediaView(@NonNull Context context) {
        this(context, null);
    }

    public GfpMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both the one- and two-argument constructors end here with default style attribute 0.
        super(context, attrs, 0);
    }

    public GfpMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21, so this one is usable on
     * those versions only.
     */
    @TargetApi(21)
    public GfpMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
