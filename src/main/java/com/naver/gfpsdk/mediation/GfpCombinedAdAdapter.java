/*
 * Serves a provider that can return either a banner or a native ad from one request. requestAd
 * stores banner options, native options, click handler and a CombinedAdapterListener before
 * internalRequestAd, and preRequestAd requires all three to be non-null. The creativeType field
 * starts as UNKNOWN and is set by whichever adLoaded overload runs, NATIVE or BANNER. It then tags
 * every later tracking event and is reset by destroy. Banner loads start view observation at once;
 * native ads instead rely on startTrackingView, trackViewSuccess and untrackView to mark rendering
 * and to start or pause the observer on the view they are given.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.CallSuper;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.BannerAdOptions;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.NativeRenderOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.UnifiedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import app.device.Preconditions;

public abstract class GfpCombinedAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpCombinedAdAdapter.class.getSimpleName();

    protected BannerAdOptions bannerAdOptions;

    protected NativeRenderOptions nativeAdOptions;

    /**
     * Shared state between the two load paths and every event method. It stays UNKNOWN until a
     * load succeeds far enough to set it.
     */
    @VisibleForTesting
    CreativeType creativeType = CreativeType.UNKNOWN;

    /**
     * Protected so subclasses can see it, but the event methods here read it through
     * getAdapterListener, which fills in a no-op listener when it is null.
     */
    protected CombinedAdapterListener adapterListener;

    public GfpCombinedAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    public final CreativeType getCreativeType() {
        return creativeType;
    }

    @Nullable
    public abstract View getBannerAdView();

    @Nullable
    public abstract GfpBannerAdSize getBannerAdSize();

    /**
     * Left non-final so a subclass can change attach handling; the default sends the attached
     * event with the current creativeType.
     */
    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // Both option sets are required, because the request does not know yet whether a banner or
        // a native ad will come back.
        Preconditions.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Preconditions.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    public final void startTrackingView() {
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format("startTrackingView[%s]", creativeType)));

        if (!isActive()) {
            return;
        }

        // For native ads RENDERED is saved here; the banner adLoaded saves it on its own.
        saveMajorStateLog("RENDERED");
    }

    public final void trackViewSuccess(@NonNull View view) {
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format("trackViewSuccess[%s]", creativeType)));

        if (!isActive()) {
            return;
        }

        saveStateLog("TRACKED_VIEW");

        // Observation starts on whatever view the caller passes, not on getBannerAdView.
        startViewObserver(view);
    }

    public final void untrackView() {
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format("untrackView[%s]", creativeType)));

        if (!isActive()) {
            return;
        }

        // Observation is paused before the untracked state is logged; a later trackViewSuccess
        // starts it again on the given view.
        pauseViewObserver();

        saveStateLog("UNTRACKED_VIEW");
    }

    /**
     * Called when an ad is clicked.
     */
    @Override
    public final void adClicked() {
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format("adClicked[%s]", creativeType)));

        if (!isActive()) {
            return;
        }

        super.adClicked();

        saveStateLog("CLICKED");

        // The banner size is attached for any creative type; for native ads its value is whatever
        // getBannerAdSize returns.
        eventReporter.sendClicked(new EventReporterQueries.Builder()
                .setCreativeType(creativeType)
                .setBannerAdSize(getBannerAdSize())
                .build());

        getAdapterListener().onAdClicked(this);
    }

    /**
     * Called when an ad is viewable.
     */
    @VisibleForTesting
    public void adViewableImpression() {
        // Not final and returns nothing, unlike the banner adapter's version. It is the only
        // impression method here that calls the listener.
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format("adViewableImpression[%s]", creativeType)));

        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

        eventReporter.sendViewableImpression(new EventReporterQueries.Builder()
                .setCreativeType(creativeType)
                .setBannerAdSize(getBannerAdSize())
                .build());

        getAdapterListener().onAdImpression(this);
    }

    /**
     * Called when a user has viewed an ad manually.
     */
    public final void adRenderedImpression() {
        // Sends the rendered impression to tracking only. Nothing in this class calls it, so it
        // runs only when a subclass invokes it.
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format("adRenderedImpression[%s]", creativeType)));
        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_RENDERED_IMPRESSION");

        eventReporter.sendRenderedImpression(new EventReporterQueries.Builder()
                .setCreativeType(creativeType)
                .setBannerAdSize(getBannerAdSize())
                .build());
    }

    /**
     * Called when an ad is rendering a loaded ad.
     */
    public final void adAttached() {
        // With no load yet, the event is tagged with the UNKNOWN creative type.
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format("adAttached[%s]", creativeType)));

        if (!isActive()) {
            return;
        }

        saveStateLog("ATTACHED");

        eventReporter.sendAttached(new EventReporterQueries.Builder()
                .setCreativeType(creativeType)
                .setBannerAdSize(getBannerAdSize())
                .build());
    }

    /**
     * Called when an ad is requested.
     */
    public final void adRequested() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adRequested"));
        if (!isActive()) {
            return;
        }

        // Only records the request state; the creative type is not yet known at this point.
        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * Called when an request has failed to fetch ad source.
     *
     * @param error GfpError
     */
    @Override
    public void adStartError(@NonNull final GfpError error) {
        // Errors skip the isActive check and carry no creative type. Bundle.getLong yields 0 if
        // the response-time key is missing.
        eventReporter.sendStartError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onStartError(this, error);
    }

    /**
     * Called when an request failed to load the ad.
     *
     * @param error GfpError
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        // Same shape as adStartError, using the load-error timing and listener method.
        eventReporter.sendLoadError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Called when a Native ad is loaded.
     */
    public final void adLoaded(NativeNormalApi nativeNormalApi) {
        // The log is written before creativeType is assigned, so the first native load logs
        // UNKNOWN, while a second load logs the previous value.
        NasLogger.info(LOG_TAG, createEventLogMessage(String.format("adLoaded[%s]", creativeType)));
        if (!isActive()) {
            return;
        }

        // Set before the ack event, so that event and all later tracking carry NATIVE.
        creativeType = CreativeType.NATIVE;

        // Only LOADED is saved here; RENDERED waits for startTrackingView once the app lays out
        // the native view.
        saveMajorStateLog("LOADED");

        // No banner size is sent for the native ack.
        eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(creativeType)
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build());

        // The native API object is passed to the listener unchanged; no view observation starts
        // here.
        getAdapterListener().onAdLoaded(this, nativeNormalApi);
    }

    /**
     * Called when a Banner ad is loaded.
     */
    public final void adLoaded() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adLoaded[Banner]"));
        if (!isActive()) {
            return;
        }

        // Set before the null-view check, so even a no-fill result leaves creativeType as BANNER
        // until destroy.
        creativeType = CreativeType.BANNER;

        // Turns a missing banner view into a no-fill error instead of a load.
        if (getBannerAdView() == null) {
            adError(GfpError.ofWithMessage(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL",
                    "Banner ad view is null."));
            return;
        }

        saveMajorStateLog("LOADED");
        saveMajorStateLog("RENDERED");

        // Unlike the native path, the banner view is observed immediately on load.
        startViewObserver(getBannerAdView());

        eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(creativeType)
                .setBannerAdSize(getBannerAdSize())
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build());

        getAdapterListener().onAdLoaded(this, getBannerAdView(), getBannerAdSize());
    }

    /**
     * The listener is assigned here before internalRequestAd, which keeps the preRequestAd check
     * from failing.
     */
    public final void requestAd(@NonNull UnifiedAdMutableParam mutableParam, @NonNull CombinedAdapterListener listener) {
        this.bannerAdOptions = mutableParam.getBannerAdOptions();
        this.nativeAdOptions = mutableParam.getNativeAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        this.adapterListener = listener;

        internalRequestAd();
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();

        adapterListener = null;
        // Resetting to UNKNOWN means any event after destroy, if still active, would not claim the
        // old creative type.
        creativeType = CreativeType.UNKNOWN;
    }

    @VisibleForTesting
    public final CombinedAdapterListener getAdapterListener() {
        // Lazily replaces a null listener with an empty one, so event methods never need to check
        // for null.
        if (adapterListener == null) {
            adapterListener = new CombinedAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi) {

                }

                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View bannerView,
                                       @Nullable GfpBannerAdSize size) {

                }

                @Override
                public void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {

                }

                @Override
                public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {

                }

                @Override
                public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {

                }
            };
        }
        return adapterListener;
    }
}
