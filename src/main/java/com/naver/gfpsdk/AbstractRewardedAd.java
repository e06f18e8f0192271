/*
 * Drives one rewarded ad at a time. load() resets any earlier RewardedAdProcessor, creates a new
 * one with this ad, and starts mediation over the rewarded adapter classes. onLoaded and
 * onLoadFailed record the outcome in loadState and loadError, so a listener attached after the
 * outcome still hears it. The notify, dispatch and log methods relay events to three optional
 * sinks: the public AdEventListener3, a StateLogListener and an EventUrlLogListener, each skipped
 * while null. Availability, showing and response info all read through the current processor, so
 * they give false or null before the first load.
 */
package com.naver.gfpsdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import androidx.annotation.FloatRange;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.EventUrlLogListener;
import com.naver.gfpsdk.internal.StateLogListener;
import com.naver.gfpsdk.internal.mediation.Providers;
import com.naver.gfpsdk.internal.mediation.RewardedAdMutableParam;

import app.device.ClickThroughHandler;

import shadow.AdEvents;

public abstract class AbstractRewardedAd extends AbstractGfpAd {
    public static final String TAG = RewardedAdManager.class.getSimpleName();
    public final Context context;
    public ClickThroughHandler clickThroughHandler;
    /**
     * The public listener; attach it through setAdListener so that a load that has already
     * finished is replayed to it.
     */
    @VisibleForTesting
    public AdEventListener3 listener;
    @VisibleForTesting
    public RewardedAdOptions requestOptions;
    /**
     * Only stored here and returned by getLoadTimeMillis; nothing in this class reads it during a
     * load.
     */
    @VisibleForTesting
    public long loadTimeMillis;
    /**
     * Starts IDLE, becomes LOADING in load(), then LOADED or ERROR through onLoaded or
     * onLoadFailed; destroy() does not reset it.
     */
    @VisibleForTesting
    public GfpAd.LoadStat loadState = GfpAd.LoadStat.IDLE;
    @VisibleForTesting
    public GfpError loadError = null;
    /**
     * Null until the first load(), and replaced on every load.
     */
    @VisibleForTesting
    public RewardedAdProcessor loader;
    public AdParam adParam;
    @VisibleForTesting
    public EventUrlLogListener internalListener;
    @VisibleForTesting
    public StateLogListener eventSink;

    public AbstractRewardedAd(@NonNull Context context2, @NonNull AdParam adParam2) {
        this.context = context2;
        this.adParam = adParam2;
    }

    @Override
    public synchronized void load() {
        // Resets the previous processor before it is replaced, so the earlier mediation is reset
        // before a new one starts.
        destroy();
        this.loadState = GfpAd.LoadStat.LOADING;
        RewardedAdProcessor rewardedAdProcessor = new RewardedAdProcessor(this.context, this.adParam, this);
        this.loader = rewardedAdProcessor;
        // The request options and click-through handler are read here, so changing them later only
        // affects the next load.
        rewardedAdProcessor.mediateWithoutResponse(Providers.rewardedAdapterClasses, new RewardedAdMutableParam(getRequestOptions(), this.clickThroughHandler));
    }

    @Override
    public void destroy() {
        AbstractAdMediator abstractAdMediator = this.loader;
        if (abstractAdMediator != null) {
            abstractAdMediator.reset();
        }
    }

    @Override
    public boolean isAvailable() {
        RewardedAdProcessor rewardedAdProcessor = this.loader;
        // Both conditions must hold, so a loaded ad that has since been invalidated is reported as
        // unavailable.
        if (rewardedAdProcessor != null) {
            return rewardedAdProcessor.isAdLoaded() && !rewardedAdProcessor.isAdInvalidated();
        }
        return false;
    }

    @Override
    public boolean isLoading() {
        RewardedAdProcessor rewardedAdProcessor = this.loader;
        // True from load() until onLoaded or onLoadFailed changes the state; false whenever no
        // processor exists yet.
        if (rewardedAdProcessor != null) {
            return this.loadState == GfpAd.LoadStat.LOADING;
        }
        return false;
    }

    @Override
    public AdParam getAdParam() {
        return this.adParam;
    }

    @Override
    public String getAdProviderName() {
        AbstractAdMediator abstractAdMediator = this.loader;
        if (abstractAdMediator != null) {
            return abstractAdMediator.getSessionId();
        }
        return null;
    }

    @Override
    public ResponseInfo getResponseInfo() {
        AbstractAdMediator abstractAdMediator = this.loader;
        if (abstractAdMediator != null) {
            return abstractAdMediator.collectListeners();
        }
        return null;
    }

    @Override
    public boolean show(@NonNull Activity activity) {
        RewardedAdProcessor rewardedAdProcessor = this.loader;
        // Without a processor there is nothing to show, so this returns false and does not call
        // onShowFailed.
        if (rewardedAdProcessor != null) {
            return rewardedAdProcessor.showAd(activity);
        }
        return false;
    }

    public void notifyAdImpression() {
        AdEventListener3 adEventListener3 = this.listener;
        if (adEventListener3 != null) {
            adEventListener3.onAdImpression(this);
        }
    }

    public void notifyAdClicked() {
        AdEventListener3 adEventListener3 = this.listener;
        if (adEventListener3 != null) {
            adEventListener3.onAdClicked(this);
        }
    }

    public void notifyAdClosed() {
        AdEventListener3 adEventListener3 = this.listener;
        if (adEventListener3 != null) {
            adEventListener3.onAdClosed(this);
        }
    }

    public void notifyAdRewarded() {
        AdEventListener3 adEventListener3 = this.listener;
        if (adEventListener3 != null) {
            adEventListener3.onAdRewarded(this);
        }
    }

    public void dispatchEvent(AdEvents.AdEvent2 adEvent2) {
        StateLogListener stateLogListener = this.eventSink;
        if (stateLogListener != null) {
            stateLogListener.onStateChanged(adEvent2);
        }
    }

    /**
     * Synchronized with load() and setAdListener. The error is recorded before the listener is
     * notified, so a listener attached later receives this same error.
     */
    public synchronized void onLoadFailed(GfpError gfpError) {
        this.loadState = GfpAd.LoadStat.ERROR;
        this.loadError = gfpError;
        NasLogger.warn(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", Integer.valueOf(gfpError.getErrorCode()), gfpError.getSubCode(), gfpError.getMessage());
        AdEventListener3 adEventListener3 = this.listener;
        if (adEventListener3 != null) {
            adEventListener3.onAdError(this, gfpError);
        }
    }

    /**
     * logEvent forwards a type and message pair, while logMessage forwards a single event URL, to
     * the same EventUrlLogListener.
     */
    public void logEvent(String eventType, String extraMessage) {
        EventUrlLogListener eventUrlLogListener = this.internalListener;
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onEventLog(eventType, extraMessage);
        }
    }

    /**
     * Unlike onLoadFailed, this leaves loadState unchanged, so a failed show keeps the ad counted
     * as loaded.
     */
    public void onShowFailed(GfpError gfpError) {
        NasLogger.warn(TAG, "failedToShow: code[%d] subCode[%s] message[%s]", Integer.valueOf(gfpError.getErrorCode()), gfpError.getSubCode(), gfpError.getMessage());
        AdEventListener3 adEventListener3 = this.listener;
        if (adEventListener3 != null) {
            adEventListener3.onAdError(this, gfpError);
        }
    }

    /**
     * Creates default options on first use, so the result is never null; after
     * setRequestOptions(null), defaults are built again.
     */
    @NonNull
    public RewardedAdOptions getRequestOptions() {
        if (this.requestOptions == null) {
            this.requestOptions = new RewardedAdOptions.Builder().build();
        }
        return this.requestOptions;
    }

    public long getLoadTimeMillis() {
        return this.loadTimeMillis;
    }

    /**
     * Replays a finished load to a listener attached late. LOADED gives onAdLoaded. ERROR gives
     * onAdError with the stored error, or a generic LOAD_ERROR if none was stored. IDLE and
     * LOADING send nothing.
     */
    public synchronized void setAdListener(AdEventListener3 adEventListener3) {
        this.listener = adEventListener3;
        GfpAd.LoadStat loadStat = this.loadState;
        if (loadStat == GfpAd.LoadStat.LOADED) {
            adEventListener3.onAdLoaded(this);
        } else if (loadStat == GfpAd.LoadStat.ERROR) {
            GfpError gfpError = this.loadError;
            if (gfpError != null) {
                adEventListener3.onAdError(this, gfpError);
            } else {
                adEventListener3.onAdError(this, GfpError.of(GfpErrorType.LOAD_ERROR, "GFP_INTERNAL_ERROR"));
            }
        }
    }

    public void setAdParam(@NonNull AdParam adParam2) {
        this.adParam = adParam2;
    }

    public void setInternalListener(EventUrlLogListener eventUrlLogListener) {
        this.internalListener = eventUrlLogListener;
    }

    public void setRequestOptions(RewardedAdOptions rewardedAdOptions) {
        this.requestOptions = rewardedAdOptions;
    }

    public void setEventSink(StateLogListener stateLogListener) {
        this.eventSink = stateLogListener;
    }

    public void setLoadTimeMillis(@FloatRange(from = 0L) long j) {
        this.loadTimeMillis = j;
    }

    /**
     * Marks the ad LOADED before notifying, so a setAdListener call made afterwards replays
     * onAdLoaded.
     */
    public synchronized void onLoaded() {
        this.loadState = GfpAd.LoadStat.LOADED;
        AdEventListener3 adEventListener3 = this.listener;
        if (adEventListener3 != null) {
            adEventListener3.onAdLoaded(this);
        }
    }

    public void logMessage(String eventUrl) {
        EventUrlLogListener eventUrlLogListener = this.internalListener;
        if (eventUrlLogListener != null) {
            eventUrlLogListener.onEventUrl(eventUrl);
        }
    }
}
