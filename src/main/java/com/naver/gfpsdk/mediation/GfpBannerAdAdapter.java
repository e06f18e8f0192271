/*
 * Adds the banner-specific layer to the mediation adapter. requestAd stores the caller's listener,
 * banner options, click handler and interest listener, then hands off to the shared
 * internalRequestAd; preRequestAd then requires options and listener to be present. The provider
 * callbacks adLoaded, adClicked, adMuted, adAttached and the two impression methods each drop the
 * event unless isActive. Otherwise they record a state log, send a tracking event tagged BANNER
 * with the current getAdSize, and in most cases forward to the BannerAdapterListener. Listener
 * calls go through getAdapterListener, which substitutes a do-nothing listener when none is set,
 * so a callback arriving after destroy has no listener to reach but does not fail.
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
import com.naver.gfpsdk.BannerViewLayoutType;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.HostParam;
import com.naver.gfpsdk.InterestListener;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import app.device.Preconditions;

import java.util.Map;

public abstract class GfpBannerAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpBannerAdAdapter.class.getSimpleName();

    /**
     * Comes from the mutable param in requestAd, is returned by getUserShowInterestListener and is
     * cleared on destroy, so callers must handle null.
     */
    @Nullable
    protected InterestListener userShowInterestListener;

    /**
     * Copied from bannerAdOptions in requestAd, along with hostParam, for subclasses to read when
     * building their view.
     */
    protected BannerViewLayoutType layoutType;

    protected HostParam hostParam;

    protected BannerAdOptions bannerAdOptions;

    /**
     * Assigned in requestAd and cleared in destroy. Code here reads it through getAdapterListener,
     * which replaces null with a no-op listener.
     */
    @VisibleForTesting
    BannerAdapterListener adapterListener;

    public GfpBannerAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * Provide current ad size
     *
     * @return Current size
     */
    @Nullable
    public abstract GfpBannerAdSize getAdSize();

    /**
     * Provide current ad view
     *
     * @return A view for rendering ad
     */
    @Nullable
    public abstract View getAdView();

    /**
     * Left non-final, unlike onActiveView and onImpress1px, so a subclass may change what
     * attachment means; by default it sends the attached event.
     */
    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    /**
     * Subclasses return true when they report the rendered impression themselves. onImpress1px
     * then skips adRenderedImpression and leaves that event to the subclass.
     */
    public boolean hasImpressionCallback() {
        return false;
    }

    @Override
    public final void onImpress1px() {
        if (!hasImpressionCallback()) {
            adRenderedImpression();
        }
    }

    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();

        // Fails with the given message if requestAd did not supply options or a listener.
        // Overrides must call super, as @CallSuper marks, to keep these checks.
        Preconditions.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    @CallSuper
    public void adMuted() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adMuted"));

        // Inactive adapters still log the call above, but they save no state, send no event and
        // make no listener call.
        if (!isActive()) {
            return;
        }

        saveStateLog("MUTED");

        eventReporter.sendMuted(new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.BANNER)
                .setBannerAdSize(getAdSize())
                .build());

        // Muting is one of the events that reaches the listener, after the tracking event has been
        // sent.
        getAdapterListener().onAdMuted(this);
    }

    /**
     * Called when an ad is rendering a loaded ad.
     */
    public final void adAttached() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adAttached"));

        if (!isActive()) {
            return;
        }

        // Attachment is reported to tracking only; no listener method exists for it.
        saveStateLog("ATTACHED");

        eventReporter.sendAttached(new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.BANNER)
                .setBannerAdSize(getAdSize())
                .build());
    }

    /**
     * Called when a user has viewed an ad manually.
     *
     * @return True for successful impression, otherwise false
     */
    @CallSuper
    public boolean adRenderedImpression() {
        // Returns false when inactive, so overriding subclasses can tell whether the event was
        // sent. Unlike adViewableImpression, it never notifies the listener.
        NasLogger.info(LOG_TAG, createEventLogMessage("adRenderedImpression"));

        if (!isActive()) {
            return false;
        }

        saveStateLog("OCCURRED_RENDERED_IMPRESSION");

        eventReporter.sendRenderedImpression(new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.BANNER)
                .setBannerAdSize(getAdSize())
                .build());

        return true;
    }

    /**
     * Called when an ad is viewable.
     *
     * @return True for successful impression, otherwise false
     */
    @CallSuper
    public boolean adViewableImpression() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adViewableImpression"));

        if (!isActive()) {
            return false;
        }

        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

        eventReporter.sendViewableImpression(new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.BANNER)
                .setBannerAdSize(getAdSize())
                .build());

        // Of the two impressions, only the viewable one reaches the listener's onAdImpression.
        getAdapterListener().onAdImpression(this);

        return true;
    }

    /**
     * Called when an ad is requested.
     */
    public final void adRequested() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adRequested"));

        if (!isActive()) {
            return;
        }

        // Only records that the provider was asked; no tracking event or listener call follows.
        saveStateLog("REQUESTED_TO_PROVIDER");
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

        // The base click handling runs only when active, and it runs before the banner log, event
        // and listener call.
        super.adClicked();

        saveStateLog("CLICKED");

        eventReporter.sendClicked(new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.BANNER)
                .setBannerAdSize(getAdSize())
                .build());

        getAdapterListener().onAdClicked(this);
    }

    /**
     * Called when an request has failed to fetch ad source.
     *
     * @param error GfpError
     */
    @Override
    public void adStartError(@NonNull final GfpError error) {
        // Error paths skip the isActive check, so they report even on an inactive adapter.
        // Bundle.getLong yields 0 when the response-time key is absent.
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
        // Mirrors adStartError but uses the load-error timing and listener method.
        eventReporter.sendLoadError(new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Called when an ad is loaded.
     */
    public final void adLoaded() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adLoaded"));
        if (!isActive()) {
            return;
        }

        // A load without a view becomes a no-fill error through adError, so onAdLoaded is reached
        // only after a non-null view was seen.
        if (getAdView() == null) {
            adError(GfpError.ofWithMessage(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL",
                    "Banner ad view is null."));
            return;
        }

        // Banners count as rendered as soon as they load, so both major states are saved together.
        saveMajorStateLog("LOADED");
        saveMajorStateLog("RENDERED");

        // View observation starts on the loaded view before the ack event and the listener call.
        startViewObserver(getAdView());

        eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.BANNER)
                .setBannerAdSize(getAdSize())
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setAdCallResTimeMillis(this.extraParameters.getLong("adcall_response_time"))
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build());

        getAdapterListener().onAdLoaded(this, getAdView(), getAdSize());
    }

    public final void adSizeChanged() {
        // The size is appended to the log message even when the adapter is inactive and the change
        // is then dropped.
        NasLogger.info(LOG_TAG, createEventLogMessage("adSizeChanged") + getAdSize());

        if (!isActive()) {
            return;
        }

        getAdapterListener().onAdSizeChanged(this, getAdSize());
    }

    public final void adMetaChanged(Map<String, String> newMeta) {
        NasLogger.info(LOG_TAG, createEventLogMessage("adMetaChanged") + newMeta);

        if (!isActive()) {
            return;
        }

        // The new metadata map is passed to the listener as given; nothing here copies or checks
        // it.
        getAdapterListener().onAdMetaChanged(this, newMeta);
    }

    @Override
    @Nullable
    public InterestListener getUserShowInterestListener() {
        return userShowInterestListener;
    }

    /**
     * All fields are set before internalRequestAd, because preRequestAd checks bannerAdOptions and
     * adapterListener. layoutType, hostParam and the background-observing flag are read from
     * bannerAdOptions, so a param without banner options throws NullPointerException here rather
     * than failing the precondition check.
     */
    public final void requestAd(@NonNull BannerAdMutableParam mutableParam, @NonNull BannerAdapterListener listener) {
        this.adapterListener = listener;
        this.bannerAdOptions = mutableParam.getBannerAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        this.userShowInterestListener = mutableParam.getUserShowInterestListener();
        this.layoutType = bannerAdOptions.getLayoutType();
        this.hostParam = bannerAdOptions.getHostParam();
        this.activateObservingOnBackground = bannerAdOptions.isOptionEnabled();

        internalRequestAd();
    }

    @CallSuper
    @Override
    public void destroy() {
        // Base teardown runs first; clearing the listeners afterwards means later callbacks fall
        // back to the no-op listener.
        super.destroy();

        adapterListener = null;
        userShowInterestListener = null;
    }

    public final BannerAdapterListener getAdapterListener() {
        // Lazily installs an empty listener and keeps it in the field, so every event method can
        // call the listener without a null check.
        if (adapterListener == null) {
            adapterListener = new BannerAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View view,
                                       @Nullable GfpBannerAdSize size) {

                }

                @Override
                public void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {

                }

                @Override
                public void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {

                }

                @Override
                public void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, @Nullable GfpBannerAdSize gfpBannerAdSize) {

                }

                @Override
                public void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> newMeta) {

                }

                @Override
                public void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {

                }

                @Override
                public void onAdMuted(@NonNull GfpBannerAdAdapter adapter) {

                }
            };
        }
        return adapterListener;
    }
}
