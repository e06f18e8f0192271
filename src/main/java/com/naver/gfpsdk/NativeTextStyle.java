package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.services.adcall.NativeAsset;

import java.util.List;

/**
 * A text asset of a native ad with its style: boldness, colours and spans for the light and the
 * dark theme. The Context overloads pick the value of the theme in force for that context.
 */
public interface NativeTextStyle {

    @NonNull
    String getText();

    boolean isBold();

    boolean isBoldInDarkTheme();

    @Nullable
    Boolean isBold(@NonNull Context context);

    @Nullable
    Integer getTextColor();

    @Nullable
    Integer getTextColorInDarkTheme();

    @Nullable
    Integer getTextColor(@NonNull Context context);

    @Nullable
    Integer getBgColor();

    @Nullable
    Integer getBgColorInDarkTheme();

    @Nullable
    Integer getBgColor(@NonNull Context context);

    @Nullable
    Integer getHighlightedBgColor();

    @Nullable
    Integer getHighlightedBgColorInDarkTheme();

    @Nullable
    Integer getHighlightedBgColor(@NonNull Context context);

    @Nullable
    Integer getBorderColor();

    @Nullable
    Integer getBorderColorInDarkTheme();

    @Nullable
    Integer getBorderColor(@NonNull Context context);

    @Nullable
    List<NativeAsset.LabelSpan> getLabelSpans();

    @Nullable
    List<NativeAsset.LabelSpan> getLabelSpansInDarkTheme();

    @Nullable
    List<NativeAsset.LabelSpan> getLabelSpans(@NonNull Context context);
}
