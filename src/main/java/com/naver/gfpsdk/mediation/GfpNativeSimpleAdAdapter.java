/*
 * Bridges a provider's native simple ad to the SDK in the same way as the plain native adapter,
 * with two additions: a resolve result attached to most reported events, and expandable ad events
 * forwarded to the adapter listener. requestAd stores the simple ad options, click handler,
 * interest listener and adapter listener, then starts the base request flow.
 * NativeSimpleApi.Callback methods relay provider events to the ad* and tracking methods. Each
 * event method logs, returns early when isActive() is false, writes a state log, and sends a
 * NATIVE report; load, click, mute and viewable impression also notify the listener. A 1px
 * impression callback drives the rendered impression report.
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
import com.naver.gfpsdk.ExpandableAdEvent;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.InterestListener;
import com.naver.gfpsdk.NativeSimpleAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.NativeSimpleAdMutableParam;
import com.naver.gfpsdk.provider.NativeAdResolveResult;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import app.device.Preconditions;

public abstract class GfpNativeSimpleAdAdapter extends GfpAdAdapter implements NativeSimpleApi.Callback {
    private static final String LOG_TAG = "GfpNativeSimpleAdAdapter";

    /**
     * Options from the mutable param. preRequestAd requires them, and requestAd reads the
     * background-observing flag from them.
     */
    protected NativeSimpleAdOptions nativeSimpleAdOptions;
    /**
     * Optional listener returned by getUserShowInterestListener; destroy clears it.
     */
    @Nullable
    protected InterestListener userShowInterestListener;
    /**
     * Read through getAdapterListener, which substitutes a do-nothing listener when this is null.
     */
    @VisibleForTesting
    NativeSimpleAdapterListener adapterListener;
    /**
     * Non-null after construction: the parcelable under the extras key, or a default
     * AutoPlayConfig when the key is missing or holds null.
     */
    protected AutoPlayConfig autoPlayConfig;
    /**
     * Attached to the ack, rendered, viewable, attach, click and error reports. It may be null,
     * and destroy sets it back to null.
     */
    @VisibleForTesting(otherwise = 4)
    NativeAdResolveResult resolveResult;

    public GfpNativeSimpleAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, eventReporter, extraParameters);
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig =
                    extraParameters.getParcelable("video_auto_play_config");
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    /**
     * Subclass overrides must call this, because it runs the base checks and then verifies the
     * options and listener that requestAd assigns.
     */
    @CallSuper
    @Override
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Preconditions.checkNotNull(nativeSimpleAdOptions, "Native simple ad options is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Every field is assigned before internalRequestAd. The options are dereferenced at once, so a
     * param without options throws here.
     */
    public final void requestAd(
            @NonNull NativeSimpleAdMutableParam mutableParam,
            @NonNull NativeSimpleAdapterListener adapterListener
    ) {
        this.nativeSimpleAdOptions = mutableParam.getNativeSimpleAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        this.userShowInterestListener = mutableParam.getUserShowInterestListener();
        this.adapterListener = adapterListener;
        this.activateObservingOnBackground = nativeSimpleAdOptions.isActivateObservingOnBackground();
        internalRequestAd();
    }

    /**
     * The log text is the event log message followed by the event type's name. When active, the
     * event goes only to the listener; there is no state log and no report.
     */
    public final void expandableAdEventFired(ExpandableAdEvent event) {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("expandableAdEvent") + event.getType().name()
        );

        if (!isActive()) {
            return;
        }

        getAdapterListener().onExpandableAdEvent(this, event);
    }

    public final void adLoaded(@NonNull NativeSimpleApi nativeSimpleAd) {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("adLoaded")
        );

        if (!isActive()) {
            return;
        }

        saveMajorStateLog("LOADED");

        // Same ack impression as the plain native adapter, plus the resolve result. A missing
        // adcall_response_time extra reads as 0.
        eventReporter.sendAckImpression(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getAckImpressionTimeMillis())
                        .setCreativeType(CreativeType.NATIVE)
                        .setAdCallResTimeMillis(
                                extraParameters.getLong("adcall_response_time")
                        )
                        .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                        .setNativeAdResolveResult(resolveResult)
                        .build()
        );
        getAdapterListener().onAdLoaded(this, nativeSimpleAd);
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
     * Driven by onImpress1px. It records and reports the rendered impression with the resolve
     * result but notifies no listener.
     */
    @VisibleForTesting
    public void adRenderedImpression() {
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
                        .setNativeAdResolveResult(resolveResult)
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

        // The base click handling runs only for an active adapter, because the check comes before
        // it.
        super.adClicked();
        saveStateLog("CLICKED");
        eventReporter.sendClicked(
                new EventReporterQueries.Builder()
                        .setCreativeType(CreativeType.NATIVE)
                        .setNativeAdResolveResult(resolveResult)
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
        // The mute report is built without the resolve result, unlike the other event reports in
        // this class.
        eventReporter.sendMuted(
                new EventReporterQueries.Builder()
                        .setCreativeType(CreativeType.NATIVE)
                        .build()
        );
        getAdapterListener().onAdMuted(this);
    }

    /**
     * Reached through onAttached. It reports the attach with the resolve result but notifies no
     * listener.
     */
    @VisibleForTesting
    public void adAttached() {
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
                        .setNativeAdResolveResult(resolveResult)
                        .build()
        );
    }

    /**
     * Not final, so a subclass may override it. The final onActiveView routes here.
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
                        .setNativeAdResolveResult(resolveResult)
                        .build()
        );

        getAdapterListener().onAdImpression(this);
    }
    /**
     * Reported and forwarded even when the adapter is inactive. It carries the resolve result, the
     * error, the getLoadErrorTimeMillis time and the ad call response time.
     */
    @Override
    public void adLoadError(@NonNull GfpError error) {
        eventReporter.sendLoadError(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getLoadErrorTimeMillis())
                        .setNativeAdResolveResult(resolveResult)
                        .setError(error)
                        .setAdCallResTimeMillis(
                                extraParameters.getLong("adcall_response_time")
                        )
                        .build()
        );
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Mirrors adLoadError, but timed by getStartErrorTimeMillis and forwarded to onStartError,
     * again without the isActive check.
     */
    @Override
    public void adStartError(@NonNull GfpError error) {
        eventReporter.sendStartError(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getStartErrorTimeMillis())
                        .setNativeAdResolveResult(resolveResult)
                        .setError(error)
                        .setAdCallResTimeMillis(
                                extraParameters.getLong("adcall_response_time")
                        )
                        .build()
        );
        getAdapterListener().onStartError(this, error);
    }

    /**
     * Not final here, so a subclass may replace it. The default lazily stores a listener whose
     * methods, including onExpandableAdEvent, do nothing, so the event methods never dereference
     * null.
     */
    public NativeSimpleAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeSimpleAdapterListener() {
                @Override
                public void onExpandableAdEvent(
                        @NonNull GfpNativeSimpleAdAdapter adapter,
                        @NonNull ExpandableAdEvent event) {
                }

                @Override
                public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter,
                        @NonNull
                        NativeSimpleApi nativeSimpleAd) {
                }

                @Override
                public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {
                }

                @Override
                public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {
                }

                @Override
                public void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter) {
                }

                @Override
                public void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter,
                        @NonNull GfpError error) {
                }

                @Override
                public void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter,
                        @NonNull GfpError error) {
                }
            };
        }
        return adapterListener;
    }

    /**
     * Reports a lazy media render failure with an empty query. It has no active check, no state
     * log and no resolve result.
     */
    public final void lazyRenderMediaFailed() {
        eventReporter.sendLazyRenderMediaFailed(new EventReporterQueries.Builder().build());
    }

    @Override
    public void onAttached() {
        adAttached();
    }

    /**
     * Final, so the viewable impression path always passes through adViewableImpression.
     */
    @Override
    public final void onActiveView() {
        adViewableImpression();
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public void onTrackViewSuccess(@NonNull View trackingView) {
        trackViewSuccess(trackingView);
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
    public void onUntrackView() {
        untrackView();
    }

    /**
     * Final, so a 1px impression always routes to adRenderedImpression.
     */
    @Override
    public final void onImpress1px() {
        adRenderedImpression();
    }

    @Nullable
    @Override
    public InterestListener getUserShowInterestListener() {
        return userShowInterestListener;
    }

    @Override
    public void onPrepared(@NonNull NativeSimpleApi nativeAd) {
        adLoaded(nativeAd);
    }

    /**
     * Not final here. It marks the RENDERED major state, and the view observer starts only in
     * trackViewSuccess.
     */
    public void startTrackingView() {
        NasLogger.info(
                LOG_TAG,
                createEventLogMessage("startTrackingView")
        );

        if (!isActive()) {
            return;
        }

        saveMajorStateLog("RENDERED");
    }

    public void trackViewSuccess(@NonNull View renderedView) {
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

    @VisibleForTesting
    public void untrackView() {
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
        // The base class is torn down first, then the listeners and resolve result are cleared. A
        // later getAdapterListener call installs a new no-op listener.
        super.destroy();
        adapterListener = null;
        userShowInterestListener = null;
        resolveResult = null;
    }
}
