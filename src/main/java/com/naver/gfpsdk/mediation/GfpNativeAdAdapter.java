/*
 * Bridges a provider's native ad to the SDK. requestAd stores the render options, click handler,
 * interest listener and adapter listener from the mutable param, then starts the base class
 * request flow. Provider events arrive through the NativeNormalApi.Callback methods, which forward
 * to the ad* and view-tracking methods. Each of those logs, returns early when isActive() is
 * false, writes a state log, and sends a NATIVE report through the shared EventReporter; load,
 * click, mute and viewable impression also notify the adapter listener. Load and start errors are
 * reported and forwarded without the isActive gate. trackViewSuccess starts the base view observer
 * and untrackView pauses it.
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
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.InterestListener;
import com.naver.gfpsdk.NativeRenderOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.NativeAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import app.device.Preconditions;

public abstract class GfpNativeAdAdapter extends GfpAdAdapter implements NativeNormalApi.Callback {
    private static final String LOG_TAG = "GfpNativeAdAdapter";

    /**
     * Render options from the mutable param. preRequestAd requires this to be non-null, and
     * requestAd reads its background-observing flag.
     */
    protected NativeRenderOptions nativeAdOptions;
    /**
     * Optional listener from the mutable param. It is handed out through
     * getUserShowInterestListener and set back to null by destroy.
     */
    @Nullable
    protected InterestListener userShowInterestListener;
    /**
     * Receives the load, impression, click, mute and error callbacks. Read it through
     * getAdapterListener, which replaces null with a listener that does nothing.
     */
    @VisibleForTesting
    NativeAdapterListener adapterListener;
    /**
     * Non-null after construction: either the parcelable from the extras or a default instance.
     */
    protected AutoPlayConfig autoPlayConfig;

    public GfpNativeAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, eventReporter, extraParameters);
        // A key that is present but holds null still leaves the field null here; the next check
        // covers that case.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig =
                    extraParameters.getParcelable("video_auto_play_config");
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        // Both fields are normally assigned by requestAd. A call to getAdapterListener made
        // earlier also satisfies the listener check, because it installs the no-op listener.
        Preconditions.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Every field is assigned before internalRequestAd, because preRequestAd and the later event
     * callbacks read them.
     */
    public final void requestAd(
            @NonNull NativeAdMutableParam mutableParam,
            @NonNull NativeAdapterListener adapterListener
    ) {
        this.nativeAdOptions = mutableParam.getNativeAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        this.userShowInterestListener = mutableParam.getUserShowInterestListener();
        this.adapterListener = adapterListener;
        // The options are dereferenced immediately, so a param carrying null options throws at
        // this point.
        this.activateObservingOnBackground = nativeAdOptions.isActivateObservingOnBackground();
        internalRequestAd();
    }

    public final void adLoaded(@NonNull NativeNormalApi nativeAd) {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("adLoaded")
        );

        // An inactive adapter drops the event entirely: no state log, no report and no listener
        // call.
        if (!isActive()) {
            return;
        }

        saveMajorStateLog("LOADED");

        // The ack impression carries the time from getAckImpressionTimeMillis and the ad call
        // response time from the extras. Bundle.getLong yields 0 when that key is absent.
        eventReporter.sendAckImpression(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getAckImpressionTimeMillis())
                        .setCreativeType(CreativeType.NATIVE)
                        .setAdCallResTimeMillis(
                                extraParameters.getLong(
                                        "adcall_response_time")
                        )
                        .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                        .build()
        );
        getAdapterListener().onAdLoaded(this, nativeAd);
    }

    public final void adRequested() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("adRequested")
        );

        if (!isActive()) {
            return;
        }

        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * Records and reports the rendered impression but, unlike the viewable impression, does not
     * notify the adapter listener.
     */
    public final void adRenderedImpression() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("adRenderedImpression")
        );

        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_RENDERED_IMPRESSION");
        eventReporter.sendRenderedImpression(
                new EventReporterQueries.Builder()
                        .setCreativeType(CreativeType.NATIVE)
                        .build()
        );
    }

    @Override
    public final void adClicked() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("adClicked")
        );

        if (!isActive()) {
            return;
        }
        // The active check precedes this call, so an inactive adapter also skips the base class
        // click handling.
        super.adClicked();

        saveStateLog("CLICKED");
        eventReporter.sendClicked(
                new EventReporterQueries.Builder()
                        .setCreativeType(CreativeType.NATIVE)
                        .build()
        );

        getAdapterListener().onAdClicked(this);
    }

    public final void adMuted() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("adMuted")
        );

        if (!isActive()) {
            return;
        }

        saveStateLog("MUTED");
        eventReporter.sendMuted(
                new EventReporterQueries.Builder()
                        .setCreativeType(CreativeType.NATIVE)
                        .build()
        );
        getAdapterListener().onAdMuted(this);
    }

    /**
     * Reached through onAttached. It reports the attach event but notifies no listener.
     */
    @VisibleForTesting
    public final void adAttached() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("adAttached")
        );

        if (!isActive()) {
            return;
        }

        saveStateLog("ATTACHED");
        eventReporter.sendAttached(
                new EventReporterQueries.Builder()
                        .setCreativeType(CreativeType.NATIVE)
                        .build()
        );
    }

    /**
     * Not final, so a subclass may override it. onActiveView, which is final, routes here.
     */
    @VisibleForTesting
    public void adViewableImpression() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("adViewableImpression")
        );

        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
        eventReporter.sendViewableImpression(
                new EventReporterQueries.Builder()
                        .setCreativeType(CreativeType.NATIVE)
                        .build()
        );

        getAdapterListener().onAdImpression(this);
    }
    /**
     * Unlike the event methods above, this skips logging and the isActive check. The response time
     * comes from getLoadErrorTimeMillis and the ad call response time from the extras.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        eventReporter.sendLoadError(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getLoadErrorTimeMillis())
                        .setError(error)
                        .setAdCallResTimeMillis(
                                extraParameters.getLong(
                                        "adcall_response_time")
                        )
                        .build()
        );
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Same shape as adLoadError, but timed by getStartErrorTimeMillis and forwarded to
     * onStartError.
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        eventReporter.sendStartError(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getStartErrorTimeMillis())
                        .setError(error)
                        .setAdCallResTimeMillis(
                                extraParameters.getLong(
                                        "adcall_response_time")
                        )
                        .build()
        );
        getAdapterListener().onStartError(this, error);
    }

    /**
     * Lazily stores a listener whose methods do nothing, so callers never get null, including
     * after destroy clears the field. The no-op instance then stays in the field.
     */
    public final NativeAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter,
                        @NonNull NativeNormalApi nativeAd) {
                }

                @Override
                public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdMuted(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onStartError(@NonNull GfpNativeAdAdapter adapter,
                        @NonNull GfpError error) {
                }

                @Override
                public void onLoadError(@NonNull GfpNativeAdAdapter adapter,
                        @NonNull GfpError error) {
                }
            };
        }
        return adapterListener;
    }

    /**
     * Reports a lazy media render failure with an empty query. There is no active check and no
     * state log.
     */
    public final void lazyRenderMediaFailed() {
        eventReporter.sendLazyRenderMediaFailed(new EventReporterQueries.Builder().build());
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    @Override
    public void onPrepared(@NonNull NativeNormalApi nativeAd) {
        adLoaded(nativeAd);
    }

    /**
     * Logs the error's code, subcode and message, then passes the error to the base class adError.
     */
    @Override
    public void onApiError(@NonNull GfpError error) {
        NasLogger.warn(
                LOG_TAG,
                "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getSubCode(),
                error.getMessage()
        );
        adError(error);
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public void onTrackViewSuccess(@NonNull View trackingView) {
        trackViewSuccess(trackingView);
    }

    @Override
    public void onUntrackView() {
        untrackView();
    }

    @Nullable
    @Override
    public InterestListener getUserShowInterestListener() {
        return userShowInterestListener;
    }

    public final void startTrackingView() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("startTrackingView")
        );

        if (!isActive()) {
            return;
        }

        // Marks the RENDERED major state. The view observer starts later, in trackViewSuccess.
        saveMajorStateLog("RENDERED");
    }

    public final void trackViewSuccess(@NonNull View renderedView) {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("trackViewSuccess")
        );

        if (!isActive()) {
            return;
        }

        saveStateLog("TRACKED_VIEW");
        // The rendered view becomes the target of the base class view observer.
        startViewObserver(renderedView);
    }

    public final void untrackView() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("untrackView")
        );

        if (!isActive()) {
            return;
        }

        // Pauses the observer that trackViewSuccess started, then records the untracked state.
        pauseViewObserver();
        saveStateLog("UNTRACKED_VIEW");

    }

    @CallSuper
    @Override
    public void destroy() {
        // The base class is torn down first. Once the fields are cleared, a later
        // getAdapterListener call installs a fresh no-op listener.
        super.destroy();
        adapterListener = null;
        userShowInterestListener = null;
    }
}
