package com.naver.gfpsdk;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.internal.GfpNativeVideoOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Immutable options, built only through Builder.
 */
public class NativeSimpleAdOptions {

  public static final int MODE_0 = 0;
  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;
  public static final int MODE_3 = 3;

  /**
   * Integer.MAX_VALUE is used as the unlimited response count.
   */
  public static final int UNLIMITED = Integer.MAX_VALUE;

  @Retention(RetentionPolicy.SOURCE)
  public @interface DisplayModeDef {
  }

  /*
   * 광고 소재 표출 모드
   */
  public final int displayMode;

  /*
   * 광고 응답 량
   */
  public final int limit;

  /*
   * 비디오 플레이어 음소거
   */
  public final boolean muted;

  /* 전체화면 모드
   */
  public final boolean fullScreen;

  /*
   * 자동 재생 정책
   */
  @Nullable
  public final GfpNativeVideoOptions.AutoPlayBehaviorProvider autoPlayPolicy;

  public final ValueProvider provider;

  /*
   * 백그라운드 상태에서도 노출 관찰
   */
  public final boolean activateObservingOnBackground;

  /*
   * 테마 (null이면 provider 옵션의 테마)
   */
  @Nullable
  public final ThemeSetting theme;

  /* The ad view itself, not its media view, takes the main image. */
  public final boolean useAdViewAsMainImage;

  /* The least height of a rich media aligned to the ad's bottom. */
  public final int minHeightInBottomAlign;

  /* How the mute reasons cover the ad; null: the view's own look. */
  @Nullable
  public final AdMuteOverlayOptions adMuteOverlayOptions;

  /* Told first when the ad-mute icon is clicked. */
  @Nullable
  public final AdMuteClickHandler adMuteClickHandler;

  public NativeSimpleAdOptions(Builder builder) {
    // Every field is copied from the builder, so later builder changes do not affect this
    // instance.
    this.autoPlayPolicy = Builder.readAutoPlayPolicy(builder);
    this.displayMode = Builder.readDisplayMode(builder);
    this.limit = Builder.readLimit(builder);
    this.muted = Builder.readMuted(builder);
    this.fullScreen = Builder.readFullScreen(builder);
    this.provider = Builder.readProvider(builder);
    this.activateObservingOnBackground = Builder.readActivateObservingOnBackground(builder);
    this.theme = builder.theme;
    this.useAdViewAsMainImage = builder.useAdViewAsMainImage;
    this.minHeightInBottomAlign = builder.minHeightInBottomAlign;
    this.adMuteOverlayOptions = builder.adMuteOverlayOptions;
    this.adMuteClickHandler = builder.adMuteClickHandler;

  }

  public Builder toBuilder() {
    // All seven fields are copied, so build() on the result gives equal options. The provider is the
    // same instance, not a copy.
    return new Builder()
        .setAutoPlayPolicy(this.autoPlayPolicy)
        .setDisplayMode(this.displayMode)
        .setLimit(this.limit)
        .setMuted(this.muted)
        .setFullScreen(this.fullScreen)
        .setProvider(this.provider)
        .setTheme(this.theme)
        .setUseAdViewAsMainImage(this.useAdViewAsMainImage)
        .setMinHeightInBottomAlign(this.minHeightInBottomAlign)
        .setAdMuteOverlayOptions(this.adMuteOverlayOptions)
        .setAdMuteClickHandler(this.adMuteClickHandler)
        .setActivateObservingOnBackground(this.activateObservingOnBackground);
  }

  /**
   * 광고 소재 표출 모드 응답
   */
  public int getDisplayMode() {
    return displayMode;
  }

  public ValueProvider getProvider() {
    return provider;
  }

  /**
   * 광고 소재 응답량 응답
   */
  public int getLimit() {
    return limit;
  }

  @Nullable
  public GfpNativeVideoOptions.AutoPlayBehaviorProvider getAutoPlayPolicy() {
    return autoPlayPolicy;
  }

  public boolean isMuted() {
    return muted;
  }

  public boolean isFullScreen() {
    return fullScreen;
  }

  public boolean isActivateObservingOnBackground() {
    return activateObservingOnBackground;
  }

  public boolean useAdViewAsMainImage() {
    return useAdViewAsMainImage;
  }

  public static final class Builder {

    /**
     * autoPlayPolicy stays null unless it is set.
     */
    public GfpNativeVideoOptions.AutoPlayBehaviorProvider autoPlayPolicy;
    public int displayMode = MODE_1;
    /**
     * -1 means the limit was never set.
     */
    public int limit = -1;
    public boolean muted = false;
    public boolean fullScreen = false;
    public boolean activateObservingOnBackground = false;
    @Nullable
    public ThemeSetting theme;
    public boolean useAdViewAsMainImage = false;
    public int minHeightInBottomAlign = 0;
    @Nullable
    public AdMuteOverlayOptions adMuteOverlayOptions;
    @Nullable
    public AdMuteClickHandler adMuteClickHandler;

    /**
     * By default the provider reports Integer.MAX_VALUE.
     */
    public ValueProvider provider = () -> Integer.MAX_VALUE;

    /**
     * 비디오 플레이어 음소거 지정
     * 기본값 = false
     *
     * @return this
     */
    public Builder setMuted(boolean muted) {
      this.muted = muted;
      return this;
    }

    /**
     * 광고 응답 모드 설정
     *
     * @return this
     */
    public Builder setDisplayMode(@IntRange(from = 0L, to = 3L) int mode) {
      // The 0 to 3 range comes from an annotation only, and nothing checks it at runtime.
      this.displayMode = mode;
      return this;
    }

    /**
     * @return this
     */
    public Builder setProvider(ValueProvider provider) {
      this.provider = provider;
      return this;
    }


    /**
     * 광고 소재 응답량 설정
     *
     * @return this
     */
    public Builder setLimit(int limit) {
      this.limit = limit;
      return this;
    }

    /**
     * 전체화면 모드 설정
     *
     * @return this
     */
    public Builder setFullScreen(boolean fullScreen) {
      this.fullScreen = fullScreen;
      return this;
    }

    /**
     * 자동 재생 정책 설정
     *
     * @return this
     */
    public Builder setAutoPlayPolicy(GfpNativeVideoOptions.AutoPlayBehaviorProvider autoPlayPolicy) {
      this.autoPlayPolicy = autoPlayPolicy;
      return this;
    }

    /**
     * 백그라운드 상태에서도 노출 관찰 여부 설정
     * 기본값 = false
     *
     * @return this
     */
    public Builder setActivateObservingOnBackground(boolean activate) {
      this.activateObservingOnBackground = activate;
      return this;
    }

    public Builder setTheme(@Nullable ThemeSetting theme) {
      this.theme = theme;
      return this;
    }

    public Builder setUseAdViewAsMainImage(boolean useAdViewAsMainImage) {
      this.useAdViewAsMainImage = useAdViewAsMainImage;
      return this;
    }

    public Builder setMinHeightInBottomAlign(int minHeightInBottomAlign) {
      this.minHeightInBottomAlign = minHeightInBottomAlign;
      return this;
    }

    public Builder setAdMuteOverlayOptions(@Nullable AdMuteOverlayOptions adMuteOverlayOptions) {
      this.adMuteOverlayOptions = adMuteOverlayOptions;
      return this;
    }

    public Builder setAdMuteClickHandler(@Nullable AdMuteClickHandler adMuteClickHandler) {
      this.adMuteClickHandler = adMuteClickHandler;
      return this;
    }

    public NativeSimpleAdOptions build() {
      return new NativeSimpleAdOptions(this);
    }

    public static GfpNativeVideoOptions.AutoPlayBehaviorProvider readAutoPlayPolicy(Builder builder) {
      return builder.autoPlayPolicy;
    }

    public static int readDisplayMode(Builder builder) {
      return builder.displayMode;
    }

    public static ValueProvider readProvider(Builder builder) {
      return builder.provider;
    }

    public static int readLimit(Builder builder) {
      return builder.limit;
    }

    public static boolean readMuted(Builder builder) {
      return builder.muted;
    }

    public static boolean readFullScreen(Builder builder) {
      return builder.fullScreen;
    }

    public static boolean readActivateObservingOnBackground(Builder builder) {
      return builder.activateObservingOnBackground;
    }

  }

  public interface ValueProvider {

    int getValue();

  }

  /* The colour laid over the ad behind its mute reasons. */
  public static final class AdMuteOverlayOptions {

    public final int backgroundColor;

    public AdMuteOverlayOptions(int backgroundColor) {
      this.backgroundColor = backgroundColor;
    }
  }

  public interface AdMuteClickHandler {

    /* True when the host took the click: the mute reasons are not shown. */
    boolean onAdMuteClicked();

  }
}
