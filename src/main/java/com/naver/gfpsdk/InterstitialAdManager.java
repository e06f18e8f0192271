/*
 * Public interstitial ad object that runs one mediation per load and relays the results to the
 * app's listener. load resets any earlier mediator and starts a fresh one. The mediator and its
 * adapter holder call back into the handle and notify methods, and the synchronized ones update
 * loadStat and loadError. Readiness, expiry, response info and showing all delegate to the current
 * mediator and return false or null before the first load.
 */
package com.naver.gfpsdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.EventUrlLogListener;
import com.naver.gfpsdk.internal.StateLogListener;
import com.naver.gfpsdk.internal.mediation.Providers;

import shadow.AdEvents;

public class InterstitialAdManager extends BaseGfpAd {

    public static final String TAG = "GfpInterstitialAdManager";

    public final Context context;
    public AdParam adParam;
    @androidx.annotation.VisibleForTesting
    public InterstitialAdListener interstitialListener;
    @androidx.annotation.VisibleForTesting
    public GfpThemeOptions themeOptions;
    @androidx.annotation.VisibleForTesting
    public InterstitialAdMediator interstitialMediator;

    /**
     * Goes from IDLE to LOADING on load, then to LOADED or ERROR; setListener reads it to replay a
     * finished result.
     */
    @androidx.annotation.VisibleForTesting
    public GfpAd.LoadStat loadStat = GfpAd.LoadStat.IDLE;
    /**
     * The last load error, kept so a listener set after the failure still receives it.
     */
    @androidx.annotation.VisibleForTesting
    public GfpError loadError = null;

    @androidx.annotation.VisibleForTesting
    public EventUrlLogListener adListener;
    @androidx.annotation.VisibleForTesting
    public StateLogListener viewabilityListener;


    @androidx.annotation.VisibleForTesting
    public long timeoutMillis;

    public InterstitialAdManager(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
    }

    @Override
    public synchronized void load() {
        // Resets the previous mediator, if any, before a new one replaces it.
        destroy();
        loadStat = GfpAd.LoadStat.LOADING;
        interstitialMediator = new InterstitialAdMediator(context, adParam, this);
        // Mediation starts with the cached theme options, which getRequestParam builds on first
        // use.
        interstitialMediator.mediateWithoutResponse(Providers.interstitialAdapterClasses, getRequestParam());
    }

    @Override
    public void destroy() {
        if (interstitialMediator != null) {
            interstitialMediator.reset();
        }
    }

    @Override
    public boolean isReady() {
        return interstitialMediator != null && interstitialMediator.isLoaded();
    }

    @Override
    public boolean isExpired() {
        return interstitialMediator != null && interstitialMediator.isAdInvalidated();
    }

    @Override
    public AdParam getAdParam() {
        return this.adParam;
    }

    @Override
    public String getAdProviderName() {
        // Reports the mediator's session id, or null if load has never run.
        return interstitialMediator != null ? interstitialMediator.getSessionId() : null;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return interstitialMediator != null ? interstitialMediator.collectListeners() : null;
    }

    @Override
    public boolean show(@NonNull Activity activity) {
        // False when nothing was loaded; the mediator also returns false after a show exception.
        return interstitialMediator != null && interstitialMediator.showAd(activity);
    }

    public void notifyClicked() {
        if (interstitialListener != null) {
            interstitialListener.onAdClicked(this);
        }
    }

    public void notifyClosed() {
        if (interstitialListener != null) {
            interstitialListener.onAdClosed(this);
        }
    }

    public void notifyStarted() {
        if (interstitialListener != null) {
            interstitialListener.onAdStarted(this);
        }
    }

    public void notifyImpression(AdEvents.AdEvent2 adEvent) {
        if (viewabilityListener != null) {
            viewabilityListener.onStateChanged(adEvent);
        }
    }

    /**
     * Synchronized with handleLoaded and setListener, so a listener attached at the same moment
     * gets the failure once, either replayed or live.
     */
    public synchronized void handleLoadFailure(GfpError error) {
        loadStat = GfpAd.LoadStat.ERROR;
        loadError = error;
        NasLogger.warn(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getSubCode(), error.getMessage());
        if (interstitialListener != null) {
            interstitialListener.onAdFailed(this, error);
        }
    }

    public void logEvent(String code, String message) {
        if (adListener != null) {
            adListener.onEventLog(code, message);
        }
    }

    /**
     * Unlike a load failure, this leaves loadStat and loadError untouched and only logs and
     * notifies.
     */
    public void handleShowFailure(GfpError error) {
        NasLogger.warn(TAG, "failedToShow: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getSubCode(), error.getMessage());
        if (interstitialListener != null) {
            interstitialListener.onAdFailed(this, error);
        }
    }

    @NonNull
    public GfpThemeOptions getRequestParam() {
        // Builds default theme options when none were set and caches them for later loads.
        if (themeOptions == null) {
            themeOptions = new GfpThemeOptions.Builder().build();
        }
        return themeOptions;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public synchronized void setListener(final InterstitialAdListener interstitialListener) {
        this.interstitialListener = interstitialListener;
        // Replays a finished load to a late listener. LOADED gives onAdLoaded, and ERROR gives
        // onAdFailed with the stored error, or a generic internal LOAD_ERROR when none was kept.
        // IDLE or LOADING replays nothing.
        if (loadStat == GfpAd.LoadStat.LOADED) {
            interstitialListener.onAdLoaded(this);
        } else if (loadStat == GfpAd.LoadStat.ERROR) {
            if (loadError != null) {
                interstitialListener.onAdFailed(this, loadError);
            } else {
                interstitialListener.onAdFailed(this, GfpError.of(GfpErrorType.LOAD_ERROR, "GFP_INTERNAL_ERROR"));
            }
        }
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    public void setAdListener(EventUrlLogListener eventUrlLogListener) {
        this.adListener = eventUrlLogListener;
    }

    public void setViewabilityListener(StateLogListener logListener) {
        viewabilityListener = logListener;
    }

    public void setTimeoutMillis(@androidx.annotation.IntRange(from = 0L) long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Runs under the same lock as setListener, so the loaded event is delivered once.
     */
    public synchronized void handleLoaded() {
        loadStat = GfpAd.LoadStat.LOADED;
        if (interstitialListener != null) {
            interstitialListener.onAdLoaded(this);
        }
    }

    /**
     * Forwarded to adListener as an event URL, not as a log entry.
     */
    public void logMessage(String message) {
        if (adListener != null) {
            adListener.onEventUrl(message);
        }
    }
}
