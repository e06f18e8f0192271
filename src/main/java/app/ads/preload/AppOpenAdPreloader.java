/*
 * Static entry points for app-open ad preloading. Each one looks up the shared preloader
 * registered for the app-open format in the ClientRegistry singleton and delegates to it. When no
 * preloader is registered, every method falls back to a neutral result (false, 0, null or an empty
 * map) instead of throwing, and the lookup logs a hint. Per that message, MobileAds.initialize()
 * has to run before these calls do anything.
 */
package app.ads.preload;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import ads.preload.PreloadCallback;
import ads.preload.PreloadManager;
import ads.preload.PreloadRequest;

import com.google.android.gms.ads.AdFormat;

import java.util.HashMap;
import java.util.Map;

import app.ads.ClientRegistry;
import app.ads.ResourceIdTable;

import logging.Extension;

public final class AppOpenAdPreloader {

    public static boolean isPreloaded(@NonNull String adUnitId) {
        PreloadManager preloader = getPreloader();
        if (preloader == null) {
            return false;
        }
        return preloader.canShow(adUnitId);
    }

    public static void clearAll() {
        PreloadManager preloader = getPreloader();
        if (preloader != null) {
            preloader.destroy();
        }
    }
    
    @Nullable
    @Deprecated
    public static PreloadRequest getPreloadedAd(@NonNull String adUnitId) {
        PreloadManager preloader = getPreloader();
        if (preloader == null) {
            return null;
        }
        return preloader.getPreloadedAd(adUnitId);
    }

    @NonNull
    @Deprecated
    public static Map<String, PreloadRequest> getAllPreloadedAds() {
        PreloadManager preloader = getPreloader();
        if (preloader == null) {
            // A new HashMap is returned on this path, so callers never get null, but the map
            // reflects no preloader state.
            return new HashMap<>();
        }
        return preloader.getAllPreloaded();
    }

    public static int getAdCount(@NonNull String adUnitId) {
        PreloadManager preloader = getPreloader();
        if (preloader == null) {
            return 0;
        }
        return preloader.getPreloadCount(adUnitId);
    }

    public static boolean isAdStale(@NonNull String adUnitId) {
        PreloadManager preloader = getPreloader();
        if (preloader == null) {
            return false;
        }
        // Stale is the negation of isAvailable; with no preloader the answer is false, the same as
        // for an available ad.
        return !preloader.isAvailable(adUnitId);
    }

    @Nullable
    public static AppOpenAdHandle getAppOpenAd(@NonNull String adUnitId) {
        ResourceIdTable preloader = getPreloader();
        if (preloader == null) {
            return null;
        }
        return preloader.getAd(adUnitId);
    }

    public static boolean preloadAd(
            @NonNull String adUnitId, @NonNull PreloadRequest preloadRequest) {
        PreloadManager preloader = getPreloader();
        if (preloader == null) {
            return false;
        }
        // false means either that no preloader exists or that preload itself returned false, and
        // the result alone cannot tell the two apart; preloadAdWithCallback behaves the same way.
        return preloader.preload(adUnitId, preloadRequest);
    }

    public static boolean preloadAdWithCallback(
            @NonNull String adUnitId,
            @NonNull PreloadRequest preloadRequest,
            @NonNull PreloadCallback callback) {
        PreloadManager preloader = getPreloader();
        if (preloader == null) {
            return false;
        }
        return preloader.preloadWithCallback(adUnitId, preloadRequest, callback);
    }

    @Nullable
    public static ResourceIdTable getPreloader() {
        // The registry result is cast to ResourceIdTable, so a non-null preloader of another type
        // throws ClassCastException here; null passes the cast and is logged on every call.
        ResourceIdTable preloader = (ResourceIdTable) ClientRegistry.getInstance().getPreloader(AdFormat.APP_OPEN_AD);
        if (preloader == null) {
            Extension.log("Failed to get a preloader. Call MobileAds.initialize() prior to calling preload APIs.");
        }
        return preloader;
    }
}
