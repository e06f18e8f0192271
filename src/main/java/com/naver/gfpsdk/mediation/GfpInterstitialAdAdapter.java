/*
 * Adds the interstitial layer to the mediation adapter. requestAd stores theme options and the
 * listener, then calls internalRequestAd, and preRequestAd requires both. After adLoaded sends the
 * ack event and notifies the listener, it may schedule an expiration timer on the main looper for
 * getExpirationDelay; when the timer fires it sets isAdExpiration. showAd cancels that timer and
 * marks the ad as shown, and any later showAd reports a rendering error instead. isAdInvalidated
 * combines expiration, inactivity and the shown flag, and the tracking creative type comes from
 * the ad response.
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
import com.naver.gfpsdk.GfpThemeOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import app.device.Preconditions;
import app.device.TimeoutAction;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GfpInterstitialAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpInterstitialAdAdapter.class.getSimpleName();

    /**
     * Sentinel that getExpirationDelay returns to turn expiry off. Both sides are boxed Long, so
     * adLoaded compares them with equals.
     */
    protected static final Long INVALID_EXPIRE_TIME = -1L;

    protected GfpThemeOptions interstitialAdOptions;

    @VisibleForTesting
    InterstitialAdapterListener adapterListener;

    /**
     * Set only by the expiration callback and never reset here, so once expired the ad stays
     * invalidated.
     */
    @VisibleForTesting
    final AtomicBoolean isAdExpiration = new AtomicBoolean(false);

    /**
     * Set by the first showAd that gets past the duplicate check and not cleared in this class.
     */
    protected AtomicBoolean showAdCalled = new AtomicBoolean(false);

    /**
     * The Handler is bound to the main looper, so the expiration callback runs on the main thread.
     * showAd, stopAllAction and destroy cancel it.
     */
    @VisibleForTesting
    final TimeoutAction expirationAction = new TimeoutAction(new Handler(Looper.getMainLooper()));

    public GfpInterstitialAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * Provide ad's expiration delay.
     *
     * @return Ad's expiration time in seconds.
     */
    @NonNull
    public abstract Long getExpirationDelay();

    /**
     * Provide loaded status of the loaded ad
     *
     * @return true if an ad is loaded, otherwise false
     */
    public abstract boolean isLoaded();

    /**
     * Provide ad's creative type
     *
     * @return ad's creative type value
     */
    public CreativeType getCreativeType() {
        // Recomputed on every call from the creative type name in the ad response, rather than
        // being fixed like the banner adapter's BANNER.
        return CreativeType.valueOfCreativeTypeName(this.ad.getCreativeType());
    }

    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // Fails with the given message unless requestAd supplied both values before the request
        // went out.
        Preconditions.checkNotNull(interstitialAdOptions, "Interstitial ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Called when an ad is rendering a loaded ad.
     */
    public final void adAttached() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adAttached"));

        if (!isActive()) {
            return;
        }

        saveStateLog("ATTACHED");

        // Interstitials count as rendered when attached, which showAd triggers, not when loaded.
        saveMajorStateLog("RENDERED");

        eventReporter.sendAttached(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
    }

    /**
     * Called when an ad is clicked.
     */
    @Override
    public final void adClicked() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adClicked"));

        if (!isActive()) {
            return;
        }

        // Base click handling runs only when active, and before the interstitial log, event and
        // listener call.
        super.adClicked();

        saveStateLog("CLICKED");

        eventReporter.sendClicked(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());

        getAdapterListener().onAdClicked(this);
    }

    /**
     * Called when an ad is closed.
     */
    public final void adClosed() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adClosed"));

        if (!isActive()) {
            return;
        }

        // Closing produces no tracking event, only a state log and the listener call.
        saveStateLog("CLOSED");

        getAdapterListener().onAdClosed(this);
    }

    /**
     * Called when an ad is viewable.
     */
    public final void adViewableImpression() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adViewableImpression"));

        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

        // The viewable impression goes to tracking only; the listener hears about display through
        // adStarted.
        eventReporter.sendViewableImpression(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());
    }

    /**
     * Called when an ad has started showing.
     */
    public final void adStarted() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adStarted"));

        if (!isActive()) {
            return;
        }

        // Showing starts the rendered impression, which is sent to tracking and then reported as
        // onAdStarted.
        saveStateLog("OCCURRED_RENDERED_IMPRESSION");

        eventReporter.sendRenderedImpression(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .build());

        getAdapterListener().onAdStarted(this);
    }

    public final void adRequested() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adRequested"));
        if (!isActive()) {
            return;
        }

        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * Called when an request has failed to fetch ad source.
     *
     * @param error GfpError
     */
    @Override
    public void adStartError(@NonNull final GfpError error) {
        // A start error is delivered to the listener as onAdFailedToShow. Bundle.getLong yields 0
        // if the response-time key is missing.
        eventReporter.sendStartError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onAdFailedToShow(this, error);
    }

    /**
     * Called when an request failed to load the ad.
     *
     * @param error GfpError
     */
    @Override
    public void adLoadError(@NonNull final GfpError error) {
        // Load errors are delivered as onAdFailedToLoad, without the isActive check used by the
        // other events.
        eventReporter.sendLoadError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onAdFailedToLoad(this, error);
    }

    /**
     * Called when an ad is loaded.
     */
    public final void adLoaded() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adLoaded"));

        if (!isActive()) {
            return;
        }

        // Only LOADED is saved now; RENDERED follows in adAttached.
        saveMajorStateLog("LOADED");

        eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                .setCreativeType(getCreativeType())
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build());

        getAdapterListener().onAdLoaded(this);

        // getExpirationDelay is called up to three times here, so it should return the same value
        // each time. A return of -1 schedules nothing, and the ad then never expires by time.
        if (!getExpirationDelay().equals(INVALID_EXPIRE_TIME)) {
            // Marks the ad as expired if it is not shown within the delay
            expirationAction.schedule(getExpirationDelay(), () -> {
                NasLogger.warn(LOG_TAG, String.format(Locale.US,
                        "%s expired since it was not shown within %d seconds of it being loaded.",
                        this.getClass().getSimpleName(), getExpirationDelay()));
                // Only sets the flag; no listener call or tracking event reports the expiry.
                isAdExpiration.set(true);
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling the timer keeps it from firing on a destroyed adapter.
        expirationAction.cancel();
        adapterListener = null;
    }

    public final InterstitialAdapterListener getAdapterListener() {
        // Lazily installs an empty listener so every event method can call it without a null
        // check.
        if (adapterListener == null) {
            adapterListener = new InterstitialAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpInterstitialAdAdapter adapter) {
                }

                @Override
                public void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter adapter,
                                             @NonNull GfpError error) {
                }

                @Override
                public void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter adapter,
                                             @NonNull GfpError error) {
                }

                @Override
                public void onAdClosed(@NonNull GfpInterstitialAdAdapter adapter) {
                }

                @Override
                public void onAdClicked(@NonNull GfpInterstitialAdAdapter adapter) {
                }

                @Override
                public void onAdStarted(@NonNull GfpInterstitialAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }

    /**
     * Both values are stored before internalRequestAd, because preRequestAd checks them.
     */
    public final void requestAd(@NonNull GfpThemeOptions interstitialAdOptions,
                          @NonNull InterstitialAdapterListener listener) {
        this.interstitialAdOptions = interstitialAdOptions;
        this.adapterListener = listener;

        internalRequestAd();
    }

    /**
     * Call this method to show a loaded ad.
     */
    @CallSuper
    public boolean showAd(@NonNull Activity activity) {
        // adAttached runs before the duplicate check, so a repeated call, when active, still sends
        // the attached event before the error.
        adAttached();
        if (showAdCalled.get()) {
            // A second call reports the rendering error through adError and returns false, leaving
            // the timer and flag as they are.
            adError(GfpError.ofWithMessage(GfpErrorType.INTERSTITIAL_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_INTERSTITIAL_AD",
                    String.format("%s has already been tried or shown.", this.getClass().getSimpleName())));
            return false;
        }

        // The timer is cancelled first, so an ad that has been shown cannot later be marked
        // expired.
        expirationAction.cancel();
        showAdCalled.set(true);
        return true;
    }

    @Override
    public void stopAllAction() {
        // Stopping all actions also stops the expiration timer, so the ad will not expire
        // afterwards.
        super.stopAllAction();
        expirationAction.cancel();
    }

    public boolean isAdInvalidated() {
        // For example, an active ad whose timer has not fired and which has not been shown returns
        // false; any one of the three conditions alone makes it true.
        return isAdExpiration.get() || !isActive() || showAdCalled.get();
    }
}
