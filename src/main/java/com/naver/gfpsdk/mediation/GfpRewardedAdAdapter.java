/*
 * Base for rewarded-ad adapters. It turns a subclass's provider callbacks into logged states,
 * event reports and listener calls, and it limits each loaded ad to a single show. requestAd
 * stores the options, listener and click handler, then starts the request through
 * internalRequestAd. After adLoaded, an expiration timer runs unless the delay is the -1 sentinel.
 * showAd cancels that timer and marks the ad as shown. isAdInvalidated combines expiry, inactivity
 * and the shown flag. destroy cancels the timer and drops the listener, so later events reach a
 * no-op listener.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.CallSuper;
import androidx.annotation.VisibleForTesting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.RewardItem;
import com.naver.gfpsdk.RewardedAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.RewardedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import app.device.Preconditions;
import app.device.TimeoutAction;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GfpRewardedAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpRewardedAdAdapter.class.getSimpleName();

    /**
     * Sentinel delay meaning "never expires": when getExpirationDelay returns -1, adLoaded
     * schedules no timer.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;
    /**
     * Holds the same -1 sentinel value, used for elapsed times.
     */
    protected static final Long INVALID_ELAPSED_TIME = INVALID_EXPIRE_TIME;

    /**
     * Set by the expiration timer or by adExpired and never cleared in this class, so an expired
     * ad stays invalidated.
     */
    final AtomicBoolean isAdExpiration = new AtomicBoolean(false);
    /**
     * Becomes true on the first accepted showAd and is never reset here, so every later showAd
     * call fails.
     */
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);
    @VisibleForTesting
    final TimeoutAction expirationAction = new TimeoutAction(new Handler(Looper.getMainLooper()));
    @VisibleForTesting
    RewardedAdapterListener adapterListener;
    protected RewardedAdOptions rewardedAdOptions;

    public GfpRewardedAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad adResponseData,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle nativeExtraParameters
    ) {
        super(context, adParam, adResponseData, eventReporter, nativeExtraParameters);
    }

    @NonNull
    public abstract Long getExpirationDelay();

    public abstract boolean isLoaded();

    /**
     * The click handler from the mutable param wins, then the one in the options; if both are
     * null, clickHandler keeps whatever value it already had.
     */
    public final void requestAd(@NonNull RewardedAdMutableParam mutableParam,
                                @NonNull RewardedAdapterListener listener) {
        this.rewardedAdOptions = mutableParam.getRewardedAdOptions();
        this.adapterListener = listener;
        if (mutableParam.getClickHandler() != null) {
            this.clickHandler = mutableParam.getClickHandler();
        } else if (rewardedAdOptions.getClickHandler() != null) {
            this.clickHandler = rewardedAdOptions.getClickHandler();
        }
        internalRequestAd();
    }

    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Preconditions.checkNotNull(rewardedAdOptions, "Rewarded ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    @CallSuper
    public boolean showAd(Activity activity) {
        adAttached();
        if (showAdCalled.get()) {
            adError(GfpError.ofWithMessage(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_REWARDED_AD",
                    String.format("%s has already been tried or shown.", this.getClass().getSimpleName())
            ));
            return false;
        }
        expirationAction.cancel();
        showAdCalled.set(true);
        return true;
    }

    @CallSuper
    public void adExpired() {
        isAdExpiration.set(true);
    }

    @Override
    public void stopAllAction() {
        super.stopAllAction();
        // Stops the expiration timer too, so it cannot flag the ad after the adapter stops.
        expirationAction.cancel();
    }

    @Override
    public void adLoadError(@NonNull GfpError error) {
        // Bundle.getLong returns 0 when "adcall_response_time" is missing, so the report then
        // carries a zero ad-call time.
        eventReporter.sendLoadError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build()
        );
        // Reports the failure to load to the listener after the load error has been sent.
        getAdapterListener().onAdFailedToLoad(this, error);
    }

    @Override
    public void adStartError(@NonNull GfpError error) {
        eventReporter.sendStartError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .build());

        // Start errors reach the listener as failures to show.
        getAdapterListener().onAdFailedToShow(this, error);
    }

    public final void adLoaded() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adLoaded"));
        // Every lifecycle method below does its work only while isActive() holds; the log line
        // before the guard is written either way.
        if (isActive()) {
            saveMajorStateLog("LOADED");
            eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                    .setResponseTimeMillis(getAckImpressionTimeMillis())
                    .setCreativeType(getCreativeType())
                    .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                    .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                    .build()
            );
            getAdapterListener().onAdLoaded(this);
            // INVALID_EXPIRE_TIME is unboxed here, so the values are compared as numbers, not as
            // Long references. Example: a delay of 3600 schedules the timer, and -1 skips it.
            if (getExpirationDelay().longValue() != INVALID_EXPIRE_TIME) {
                // Marks the ad as expired if it is not shown within the expiration delay.
                expirationAction.schedule(getExpirationDelay(), () -> {
                    NasLogger.warn(LOG_TAG, String.format(Locale.US, "%s expired since it was not shown within %d seconds of it being loaded.", this.getClass().getSimpleName(), getExpirationDelay()));
                    // Only sets the flag; no listener is told, so the expiry shows up only through
                    // isAdInvalidated.
                    isAdExpiration.set(true);
                });
            }
        }
    }

    public final void adRequested() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            // Records the state only; no event is reported and no listener is called.
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    public final void adStarted() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adStarted"));
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.sendRenderedImpression(new EventReporterQueries.Builder().setCreativeType(getCreativeType()).build());
            getAdapterListener().onAdStarted(this);
        }

    }

    public final void adViewableImpression() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.sendViewableImpression(new EventReporterQueries.Builder().setCreativeType(getCreativeType()).build());
        }
    }

    public final void adAttached() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adAttached"));
        if (isActive()) {
            saveStateLog("ATTACHED");
            // Records both the ATTACHED state and the RENDERED major state, so a call from showAd
            // marks the ad as rendered.
            saveMajorStateLog("RENDERED");
            eventReporter.sendAttached(new EventReporterQueries.Builder().setCreativeType(getCreativeType()).build());
        }
    }

    @Override
    public final void adClicked() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            // The base click handling runs only inside the isActive guard, together with the
            // reporting and the listener call.
            super.adClicked();
            saveStateLog("CLICKED");
            eventReporter.sendClicked(new EventReporterQueries.Builder().setCreativeType(getCreativeType()).build());
            getAdapterListener().onAdClicked(this);
        }
    }


    public final void adClosed(Long callTimeMillis) {
        NasLogger.info(LOG_TAG, createEventLogMessage("adClosed"));
        if (isActive()) {
            saveStateLog("CLOSED");
            // The caller's callTimeMillis is sent as the elapsed time of the close event.
            eventReporter.sendClosed(new EventReporterQueries.Builder().setCreativeType(getCreativeType()).setElapsedTimeMillis(callTimeMillis).build());
            getAdapterListener().onAdClosed(this);
        }
    }

    public final void adCompleted(@NonNull RewardItem rewardItem) {
        // The reward type and amount are logged even when the adapter is inactive and the reward
        // is not forwarded.
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format(Locale.getDefault(), "adCompleted: type[%s], amount[%d]", rewardItem.getType(), rewardItem.getAmount())));
        if (isActive()) {
            saveStateLog("COMPLETED");
            eventReporter.sendCompleted(new EventReporterQueries.Builder().setCreativeType(getCreativeType()).build());
            getAdapterListener().onAdCompleted(this, rewardItem);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancels the timer after base teardown, and clearing the listener makes any later events
        // hit the no-op listener.
        expirationAction.cancel();
        adapterListener = null;
    }

    public boolean isAdInvalidated() {
        // True once any one of the three holds. Example: an active, loaded, unexpired ad returns
        // false until showAd succeeds or the timer fires.
        return isAdExpiration.get() ||
                !isActive() ||
                showAdCalled.get();
    }

    public CreativeType getCreativeType() {
        // Maps the creative type name in the ad response to the CreativeType enum used in every
        // event report.
        return CreativeType.valueOfCreativeTypeName(ad.getCreativeType());
    }

    public final RewardedAdapterListener getAdapterListener() {
        // Creates the no-op listener lazily and stores it in the field, so events that arrive
        // before requestAd or after destroy do not throw.
        if (adapterListener == null) {
            adapterListener = new RewardedAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError error) {

                }

                @Override
                public void onAdStarted(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull RewardItem rewardItem) {

                }

                @Override
                public void onAdClosed(@NonNull GfpRewardedAdAdapter adapter) {

                }

                @Override
                public void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter,
                                             @NonNull GfpError gfpError) {

                }
            };

        }
        return adapterListener;
    }
}
