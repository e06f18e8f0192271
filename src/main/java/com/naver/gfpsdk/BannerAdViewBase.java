/*
 * A RelativeLayout base for banner views that can run their own ad load or be driven by a mediator
 * passed in from outside. load builds a fresh BannerAdMediator with this view as its callback and
 * the subclass's getMutableParam result. Mediation then reports back through the notify and log
 * methods, which update bannerAdSize where relevant and forward to whichever listeners are set.
 * Once a mediator that is not a BannerAdMediator has been supplied, load and the configuration
 * setters throw UnsupportedOperationException. The two log-listener setters work in either mode.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.EventUrlLogListener;
import com.naver.gfpsdk.internal.StateLogListener;
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam;
import com.naver.gfpsdk.internal.mediation.Providers;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import java.util.Map;

import shadow.AdEvents.AdEvent2;

public abstract class BannerAdViewBase extends RelativeLayout implements BannerAd {
    public static final String TAG = "GfpBannerAdViewBase";
    public static final String UNSUPPORTED_OPERATION_MESSAGE = "Method not available in GfpBannerAdView loaded through GfpAdLoader.";
    @androidx.annotation.VisibleForTesting
    public GfpBannerAdSize bannerAdSize;

    @androidx.annotation.VisibleForTesting
    public long timeoutMillis;

    @androidx.annotation.VisibleForTesting
    public AdMetaListener adListener;

    public AdParam adParam;

    @androidx.annotation.VisibleForTesting
    public BannerAdOptions bannerAdOptions;

    public AbstractAdMediator<?, ?> adMediator;

    @androidx.annotation.VisibleForTesting
    public EventUrlLogListener eventUrlLogListener;

    @androidx.annotation.VisibleForTesting
    public StateLogListener stateLogListener;

    /**
     * Leaves adMediator null, so isAdLoaderAvailable is true and the view may load by itself.
     */
    public BannerAdViewBase(@NonNull Context context, @NonNull AdParam adParam) {
        super(context);
        this.adParam = adParam;
    }

    /**
     * A UnifiedAdMediator is not a BannerAdMediator, so a view built this way reports
     * isAdLoaderAvailable as false and rejects load and the guarded setters.
     */
    public BannerAdViewBase(@NonNull Context context,
                            @NonNull AdParam adParam,
                            @NonNull UnifiedAdMediator adMediator) {
        this(context, adParam);
        this.adMediator = adMediator;
    }

    @Override
    @androidx.annotation.CallSuper
    public void load() {
        if (!isAdLoaderAvailable()) {
            throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MESSAGE);
        }
        // Resets the previous mediator and clears the size before a replacement is made, so every
        // load call starts a new mediation rather than reusing the old one.
        destroy();
        AbstractAdMediator<GfpBannerAdAdapter, BannerAdMutableParam> adMediator =
                new BannerAdMediator(getContext(), this.adParam, this);
        adMediator.mediateWithoutResponse(Providers.bannerAdapterClasses,
                getMutableParam());
        // Assigned only after mediateWithoutResponse returns, so any callback that runs during
        // that call still finds the previous, already reset mediator in adMediator.
        this.adMediator = adMediator;
    }

    @Override
    public void destroy() {
        // The mediator reference is kept after reset, so isAdLoaderAvailable answers the same
        // after destroy as before.
        bannerAdSize = null;
        if (this.adMediator != null) {
            this.adMediator.reset();
        }
    }

    public void notifyAdClicked() {
        if (adListener != null)
            adListener.onAdClicked(this);
    }

    public void notifyAdLoaded() {
        if (adListener != null)
            adListener.onAdLoaded(this);
    }

    /**
     * Logs and forwards the same way as notifyAdFailedToLoad; the two differ only in the log
     * prefix.
     */
    public void notifyAdError(GfpError error) {
        NasLogger.warn(TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getSubCode(), error.getMessage());
        if (adListener != null)
            adListener.onAdFailed(this, error);
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public String getAdProviderName() {
        return this.adMediator != null ? this.adMediator.getSessionId() : null;
    }

    public BannerAdOptions getBannerAdOptions() {
        // Lazily stores a default FIXED-layout instance on first read, so repeated calls return
        // the same object until setBannerAdOptions replaces it.
        if (this.bannerAdOptions == null) {
            this.bannerAdOptions = new BannerAdOptions.Builder().setLayoutType(BannerViewLayoutType.FIXED).build();
        }
        return this.bannerAdOptions;
    }

    @Override
    public GfpBannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return this.adMediator != null ? this.adMediator.collectListeners() : null;
    }

    /**
     * Stays 0 until setTimeoutMillis is called.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void notifyAdImpression() {
        if (adListener != null) {
            adListener.onAdStarted(this);
        }
    }

    public void notifyAdExtras(Map<String, String> extras) {
        if (adListener != null) {
            adListener.onAdMetaChanged(this, extras);
        }
    }

    public void notifyAdClosed() {
        if (adListener != null) {
            adListener.onAdMuted(this);
        }
    }

    public void notifyAdResized(GfpBannerAdSize adSize) {
        bannerAdSize = adSize;
        if (adListener != null) {
            adListener.onAdClosed(this);
        }
    }

    public void logState(AdEvent2 event2) {
        if (stateLogListener != null) {
            stateLogListener.onStateChanged(event2);
        }
    }

    public void notifyAdFailedToLoad(GfpError error) {
        NasLogger.warn(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getSubCode(), error.getMessage());
        if (adListener != null)
            adListener.onAdFailed(this, error);
    }

    public void logEvent(String eventType, String extraMessage) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onEventLog(eventType, extraMessage);
        }
    }

    /**
     * True when no mediator exists yet or the current one is a BannerAdMediator. load is the only
     * code that reassigns adMediator, and it throws when this is false, so a false result holds
     * for the view's lifetime.
     */
    public final boolean isAdLoaderAvailable() {
        return this.adMediator instanceof BannerAdMediator || this.adMediator == null;
    }

    @NonNull
    public abstract BannerAdMutableParam getMutableParam();

    /**
     * The size is stored before the listener is called, so getBannerAdSize already returns the new
     * value inside that callback.
     */
    public void notifyAdSizeChanged(GfpBannerAdSize adSize) {
        bannerAdSize = adSize;
        if (adListener != null)
            adListener.onAdStarted(this);
    }

    public void logEventUrl(String eventUrl) {
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onEventUrl(eventUrl);
        }
    }

    /**
     * The listener is read again at each notify call, so a replacement takes effect for every
     * later callback.
     */
    public void setAdListener(AdMetaListener adListener) {
        if (!isAdLoaderAvailable()) {
            throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MESSAGE);
        }
        this.adListener = adListener;
    }

    public void setAdParam(@NonNull AdParam adParam) {
        if (!isAdLoaderAvailable()) {
            throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MESSAGE);
        }
        this.adParam = adParam;
    }

    public void setBannerAdOptions(@NonNull BannerAdOptions bannerAdOptions) {
        if (!isAdLoaderAvailable()) {
            throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MESSAGE);
        }
        this.bannerAdOptions = bannerAdOptions;
    }

    /**
     * Unlike the setters for configuration, this has no availability check, so it also works on
     * views driven by another mediator.
     */
    public void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    public void setStateLogListener(StateLogListener stateLogListener) {
        this.stateLogListener = stateLogListener;
    }

    /**
     * IntRange is an annotation for lint only; this method does not check the value at runtime and
     * stores it as given.
     */
    public void setTimeoutMillis(@androidx.annotation.IntRange(from = 0L) long timeoutMillis) {
        if (!isAdLoaderAvailable()) {
            throw new UnsupportedOperationException(UNSUPPORTED_OPERATION_MESSAGE);
        }
        this.timeoutMillis = timeoutMillis;
    }

}
