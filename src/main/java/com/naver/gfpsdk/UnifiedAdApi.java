/*
 * Collects the settings for one ad slot that may accept banner, native and native-simple ads, then
 * runs mediation for it and fans the events out to listeners. Each enable method sets a bit in
 * flags, stores its options and callback, and adds that kind's adapter classes to adapterClasses.
 * load and loadFromResponse reset any earlier UnifiedAdMediator, create a new one with this
 * object, and start it with adapterClasses and a parameter built from the stored options. The
 * dispatch, notify and log methods relay to the matching callback or listener, each skipped while
 * null. Enable the ad kinds before loading, since the adapter set is read when mediation starts.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.EventUrlLogListener;
import com.naver.gfpsdk.internal.StateLogListener;
import com.naver.gfpsdk.internal.mediation.Providers;
import com.naver.gfpsdk.internal.mediation.UnifiedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

import app.device.ClickThroughHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import shadow.AdEvents;

public final class UnifiedAdApi {
    /**
     * Bits combined in flags: the constructor sets FLAG_BASE, and each enable method ORs in its
     * own bit.
     */
    public static final int FLAG_BANNER = 2;
    public static final int FLAG_NATIVE = 4;
    public static final int FLAG_NATIVE_SIMPLE = 8;
    public static final String TAG = "UnifiedAdApi";
    public static final int FLAG_BASE = 1;
    public final Context context;
    /**
     * A HashSet, so enabling a kind twice, or kinds that share classes, adds each adapter class
     * only once.
     */
    @VisibleForTesting
    public final Set<Class<? extends GfpAdAdapter>> adapterClasses;
    /**
     * Set only by loadFromResponse and cleared by load, so it holds the response the current
     * mediator started from, or null.
     */
    @VisibleForTesting
    public AdCallResponse adCallResponse;
    @VisibleForTesting
    public NativeRenderOptions nativeParams;
    @VisibleForTesting
    public NativeSimpleAdOptions nativeSimpleParams;
    @VisibleForTesting
    public NativeSimpleAdModel.Callback nativeSimpleListener;
    @VisibleForTesting
    public AdParam adParam;
    public int flags;
    @VisibleForTesting
    public BannerAdOptions bannerParams;
    @VisibleForTesting
    public ExpandableAdListener adListener;
    @VisibleForTesting
    public NativeAd2.NativeAdCallback nativeListener;
    @VisibleForTesting
    public InterestListener adCallParam;
    @VisibleForTesting
    public BannerAd.BannerAdListener bannerListener;
    @VisibleForTesting
    public UnifiedAdMediator loader;
    /**
     * Replaced on each load or loadFromResponse by the callback passed in, which may be null.
     */
    @VisibleForTesting
    public DedupeManager.DedupeCallback loadListener;
    /**
     * Stored and returned by getTimeoutMillis; this class itself does not apply it.
     */
    @VisibleForTesting
    public long timeoutMillis;
    @VisibleForTesting
    @Nullable
    public ClickThroughHandler mediationParams;
    @VisibleForTesting
    public EventUrlLogListener internalListener;
    @VisibleForTesting
    public StateLogListener eventSink;

    public UnifiedAdApi(@NonNull Context context2, @NonNull AdParam adParam2) {
        this.context = context2;
        this.adParam = adParam2;
        this.adapterClasses = new HashSet<>();
        // Starts with only FLAG_BASE set; the enable methods add the ad kinds.
        this.flags = 1;
    }

    public void enableBannerAds(@NonNull BannerAdOptions bannerAdOptions, @NonNull BannerAd.BannerAdListener bannerAdListener) {
        // Calling this twice leaves flags and adapterClasses as they were, but the later options
        // and listener replace the earlier ones.
        this.flags = 2 | this.flags;
        this.bannerParams = bannerAdOptions;
        this.bannerListener = bannerAdListener;
        this.adapterClasses.addAll(Providers.bannerAdapterClasses);
        // combined adapters serve both banner and native, so they join once both kinds are enabled
        if (hasFlag(4)) {
            this.adapterClasses.addAll(Providers.combinedAdapterClasses);
        }
    }

    public void enableNativeAds(@NonNull NativeRenderOptions nativeRenderOptions, @NonNull NativeAd2.NativeAdCallback nativeAdCallback) {
        this.flags |= 4;
        this.nativeParams = nativeRenderOptions;
        this.nativeListener = nativeAdCallback;
        this.adapterClasses.addAll(Providers.nativeAdapterClasses);
        if (hasFlag(2)) {
            this.adapterClasses.addAll(Providers.combinedAdapterClasses);
        }
    }

    /**
     * Native-simple ads have no combined adapters here, so only their own classes are added and
     * the banner and native bits are not checked.
     */
    public void enableNativeSimpleAds(@NonNull NativeSimpleAdOptions nativeSimpleAdOptions, @NonNull NativeSimpleAdModel.Callback nativeAdReadyListener) {
        this.flags |= 8;
        this.nativeSimpleParams = nativeSimpleAdOptions;
        this.nativeSimpleListener = nativeAdReadyListener;
        this.adapterClasses.addAll(Providers.nativeSimpleAdapterClasses);
    }

    public void setAdListener(ExpandableAdListener expandableAdListener) {
        this.adListener = expandableAdListener;
    }

    public void setMediationParams(@Nullable ClickThroughHandler handler) {
        this.mediationParams = handler;
    }

    public void setInternalListener(EventUrlLogListener eventUrlLogListener) {
        this.internalListener = eventUrlLogListener;
    }

    public void setEventSink(StateLogListener stateLogListener) {
        this.eventSink = stateLogListener;
    }

    public void setTimeoutMillis(@FloatRange(from = 0L) long j) {
        this.timeoutMillis = j;
    }

    public void setAdCallParam(InterestListener interestListener) {
        this.adCallParam = interestListener;
    }

    public void dispatchBannerLoaded(@NonNull BannerAdView bannerAdView) {
        BannerAd.BannerAdListener bannerAdListener = this.bannerListener;
        if (bannerAdListener != null) {
            bannerAdListener.onLoaded(bannerAdView);
        }
    }

    public void dispatchNativeLoaded(@NonNull NativeAd2 nativeAd2) {
        NativeAd2.NativeAdCallback nativeAdCallback = this.nativeListener;
        if (nativeAdCallback != null) {
            nativeAdCallback.onLoaded(nativeAd2);
        }
    }

    public void dispatchNativeSimpleLoaded(@NonNull NativeSimpleAdModel baseNativeAd) {
        NativeSimpleAdModel.Callback nativeAdReadyListener = this.nativeSimpleListener;
        if (nativeAdReadyListener != null) {
            nativeAdReadyListener.onCompleted(baseNativeAd);
        }
    }

    public void logMessage(String eventUrl) {
        EventUrlLogListener eventUrlLogListener = this.internalListener;
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onEventUrl(eventUrl);
        }
    }

    public void notifyAdExpanded() {
        ExpandableAdListener expandableAdListener = this.adListener;
        if (expandableAdListener != null) {
            expandableAdListener.onExpanded();
        }
    }

    public void reportAdError(@NonNull GfpError gfpError) {
        // Reports an ad error to the public listener only; unlike onLoadFailed, it does not notify
        // the DedupeCallback.
        NasLogger.warn(TAG, "adError: code[%d] subCode[%s] message[%s]", Integer.valueOf(gfpError.getErrorCode()), gfpError.getSubCode(), gfpError.getMessage());
        ExpandableAdListener expandableAdListener = this.adListener;
        if (expandableAdListener != null) {
            expandableAdListener.onFailed(gfpError, getResponseInfo());
        }
    }

    public void notifyAdClicked() {
        ExpandableAdListener expandableAdListener = this.adListener;
        if (expandableAdListener != null) {
            expandableAdListener.onCollapsed();
        }
    }

    public void notifyAdExtras(@NonNull Map<String, String> map) {
        ExpandableAdListener expandableAdListener = this.adListener;
        if (expandableAdListener != null) {
            expandableAdListener.onCustomEvent(map);
        }
    }

    public void notifyAdClosed() {
        ExpandableAdListener expandableAdListener = this.adListener;
        if (expandableAdListener != null) {
            expandableAdListener.onClosed();
        }
    }

    public void notifyBannerSizeChanged(@NonNull GfpBannerAdSize gfpBannerAdSize) {
        ExpandableAdListener expandableAdListener = this.adListener;
        if (expandableAdListener != null) {
            expandableAdListener.onSizeChanged(gfpBannerAdSize);
        }
    }

    public void notifyAdapterShown() {
        DedupeManager.DedupeCallback dedupeCallback = this.loadListener;
        if (dedupeCallback != null) {
            dedupeCallback.onLoadCancelled();
        }
    }

    public void notifyAdEvent(@NonNull AdEvents.AdEvent2 adEvent2) {
        StateLogListener stateLogListener = this.eventSink;
        if (stateLogListener != null) {
            stateLogListener.onStateChanged(adEvent2);
        }
    }

    public void cancel() {
        // Resets the current mediator but keeps it in loader, so getResponseInfo still reads from
        // it afterwards.
        AbstractAdMediator abstractAdMediator = this.loader;
        if (abstractAdMediator != null) {
            abstractAdMediator.reset();
        }
    }

    public void notifyExpandableEvent(ExpandableAdEvent expandableAdEvent) {
        ExpandableAdListener expandableAdListener = this.adListener;
        if (expandableAdListener != null) {
            expandableAdListener.onEvent(expandableAdEvent);
        }
    }

    /**
     * Builds default options for any kind that was never enabled, so the mediator receives all
     * three option objects non-null; mediationParams and adCallParam pass through even when null.
     */
    @VisibleForTesting
    public UnifiedAdMutableParam createUnifiedAdParam() {
        BannerAdOptions bannerAdOptions = this.bannerParams;
        if (bannerAdOptions == null) {
            bannerAdOptions = new BannerAdOptions.Builder().build();
        }
        NativeRenderOptions nativeRenderOptions = this.nativeParams;
        if (nativeRenderOptions == null) {
            nativeRenderOptions = new NativeRenderOptions.Builder().build();
        }
        NativeSimpleAdOptions nativeSimpleAdOptions = this.nativeSimpleParams;
        if (nativeSimpleAdOptions == null) {
            nativeSimpleAdOptions = new NativeSimpleAdOptions.Builder().build();
        }
        return new UnifiedAdMutableParam(bannerAdOptions, nativeRenderOptions, nativeSimpleAdOptions, this.mediationParams, this.adCallParam);
    }

    public void onLoadFailed(@NonNull GfpError gfpError) {
        // The DedupeCallback hears of the failure before the public listener, which also receives
        // the current mediator's response info.
        NasLogger.warn(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", Integer.valueOf(gfpError.getErrorCode()), gfpError.getSubCode(), gfpError.getMessage());
        DedupeManager.DedupeCallback dedupeCallback = this.loadListener;
        if (dedupeCallback != null) {
            dedupeCallback.onLoadFailed();
        }
        ExpandableAdListener expandableAdListener = this.adListener;
        if (expandableAdListener != null) {
            expandableAdListener.onFailed(gfpError, getResponseInfo());
        }
    }

    public void logEvent(String eventType, String extraMessage) {
        EventUrlLogListener eventUrlLogListener = this.internalListener;
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onEventLog(eventType, extraMessage);
        }
    }

    public ResponseInfo getResponseInfo() {
        UnifiedAdMediator unifiedAdMediator = this.loader;
        if (unifiedAdMediator != null) {
            return unifiedAdMediator.collectListeners();
        }
        return null;
    }

    public AdCallResponse getAdCallResponse() {
        return this.adCallResponse;
    }

    public AdParam getAdParam() {
        return this.adParam;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public int getFlags() {
        return this.flags;
    }

    /**
     * True only when every bit of i is set. With flags 7 (base, banner, native), hasFlag(2) is
     * true, hasFlag(8) is false, and hasFlag(6) needs both banner and native.
     */
    @VisibleForTesting
    public boolean hasFlag(int i) {
        return (this.flags & i) == i;
    }

    public void load(@NonNull AdParam adParam2, @Nullable DedupeManager.DedupeCallback dedupeCallback) {
        // Cancels first, so the earlier mediator is reset before it is replaced. adCallResponse is
        // cleared because this path starts mediation without a server response.
        cancel();
        this.adCallResponse = null;
        this.adParam = adParam2;
        this.loadListener = dedupeCallback;
        UnifiedAdMediator unifiedAdMediator = new UnifiedAdMediator(this.context, adParam2, this);
        this.loader = unifiedAdMediator;
        unifiedAdMediator.mediateWithoutResponse(this.adapterClasses, createUnifiedAdParam());
    }

    public void reload(@Nullable DedupeManager.DedupeCallback dedupeCallback) {
        // Repeats the load with the last AdParam stored by load or loadFromResponse.
        load(this.adParam, dedupeCallback);
    }

    public void loadFromResponse(@NonNull AdCallResponse adCallResponse2, @NonNull AdParam adParam2, @Nullable DedupeManager.DedupeCallback dedupeCallback) {
        // Follows the same sequence as load, but keeps the given response and starts mediation
        // from it instead of requesting one.
        cancel();
        this.adCallResponse = adCallResponse2;
        this.adParam = adParam2;
        this.loadListener = dedupeCallback;
        UnifiedAdMediator unifiedAdMediator = new UnifiedAdMediator(this.context, adParam2, this);
        this.loader = unifiedAdMediator;
        unifiedAdMediator.mediateWithResponse(adCallResponse2, this.adapterClasses, createUnifiedAdParam());
    }

    public void loadFromResponseCurrent(@NonNull AdCallResponse adCallResponse2, @Nullable DedupeManager.DedupeCallback dedupeCallback) {
        // Reuses the AdParam from the last load, so the response is mediated with the same slot
        // settings.
        loadFromResponse(adCallResponse2, this.adParam, dedupeCallback);
    }

    public void notifyResponseReceived(@NonNull AdCallResponse adCallResponse2) {
        // Passes the response to the DedupeCallback of the current load, if one was given.
        DedupeManager.DedupeCallback dedupeCallback = this.loadListener;
        if (dedupeCallback != null) {
            dedupeCallback.onLoadSucceeded(adCallResponse2);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdFlag {
    }
}
