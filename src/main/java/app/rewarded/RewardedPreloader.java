/*
 * Offers static preload queries and requests for rewarded ads without holding any state. Each
 * method looks up the rewarded preloader through getPreloader on every call and forwards its ad
 * unit id, request or callback to it. When no preloader is registered, getPreloader logs a message
 * to call MobileAds.initialize() first, and each method returns a fallback of false, 0, null or an
 * empty map instead of throwing.
 */
package app.rewarded;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;

import java.util.HashMap;
import java.util.Map;

import ads.preload.PreloadCallback;
import ads.preload.PreloadManager;
import ads.preload.PreloadRequest;

import app.ads.PreloadRegistry;
import app.ads.RewardedPreloadManager;

import util.Extension;

public final class RewardedPreloader {

  public static boolean isLoaded(@NonNull String adUnitId) {
    PreloadManager preloader = getPreloader();
    // Short-circuits to false when no preloader exists, so canShow is never reached.
    return preloader != null && preloader.canShow(adUnitId);
  }

  public static void clearAll() {
    PreloadManager preloader = getPreloader();
    if (preloader != null) {
      preloader.destroy();
    }
  }

  @Deprecated
  @Nullable
  public static PreloadRequest getAdInfo(@NonNull String adUnitId) {
    PreloadManager preloader = getPreloader();
    if (preloader == null) {
      return null;
    }
    return preloader.getPreloadedAd(adUnitId);
  }

  @Deprecated
  @NonNull
  public static Map<String, PreloadRequest> getAllAdInfo() {
    PreloadManager preloader = getPreloader();
    if (preloader == null) {
      // A new mutable map on each call, so a caller may change it without affecting later calls.
      return new HashMap<>();
    }
    return preloader.getAllPreloaded();
  }

  public static int getCount(@NonNull String adUnitId) {
    PreloadManager preloader = getPreloader();
    if (preloader == null) {
      return 0;
    }
    return preloader.getPreloadCount(adUnitId);
  }

  public static boolean isCached(@NonNull String adUnitId) {
    PreloadManager preloader = getPreloader();
    if (preloader == null) {
      return false;
    }
    return preloader.isAvailable(adUnitId);
  }

  @Nullable
  public static ResponseParser getAd(@NonNull String adUnitId) {
    RewardedPreloadManager preloader = getPreloader();
    if (preloader == null) {
      return null;
    }

    return preloader.getAd(adUnitId);
  }

  public static boolean preload(@NonNull String adUnitId, @NonNull PreloadRequest request) {
    PreloadManager preloader = getPreloader();
    if (preloader == null) {
      return false;
    }
    return preloader.preload(adUnitId, request);
  }

  public static boolean preloadWithOptions(
      @NonNull String adUnitId,
      @NonNull PreloadRequest request,
      @NonNull PreloadCallback preloadCallback) {
    PreloadManager preloader = getPreloader();
    if (preloader == null) {
      return false;
    }
    return preloader.preloadWithCallback(adUnitId, request, preloadCallback);
  }

  @Nullable
  public static RewardedPreloadManager getPreloader() {
    // The registry entry for AdFormat.REWARDED is cast to RewardedPreloadManager. A registered
    // object of another class makes this throw ClassCastException, while a null entry passes the
    // cast.
    RewardedPreloadManager preloader =
        (RewardedPreloadManager)
            PreloadRegistry.getInstance()
                .getForFormat(AdFormat.REWARDED);
    // This branch only logs; the null is still returned, and each caller checks for it.
    if (preloader == null) {
      Extension.logMessage(
          "Failed to get a preloader. Call"
              + " MobileAds.initialize()"
              + " prior to calling preload APIs.",
          null);
    }
    return preloader;
  }
}
