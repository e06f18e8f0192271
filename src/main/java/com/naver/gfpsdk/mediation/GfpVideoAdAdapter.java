/*
 * Base for in-stream video ad adapters. It turns a subclass's playback callbacks into logged
 * states, event reports tagged with the VIDEO creative type, and VideoAdapterListener calls.
 * requestAd stores the mutable param, click handler and listener before starting the request
 * through internalRequestAd. preRequestAd checks those values. Each event method acts only while
 * isActive() holds. Load, start, attach, click and impression events are reported. Pause, resume,
 * skip and completion are only logged and forwarded to the listener. destroy drops the listener,
 * and getAdapterListener then supplies a no-op one.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.CallSuper;
import androidx.annotation.VisibleForTesting;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import app.device.Preconditions;

public abstract class GfpVideoAdAdapter extends GfpAdAdapter {
    private static final String LOG_TAG = GfpVideoAdAdapter.class.getSimpleName();

    @VisibleForTesting
    VideoAdapterListener adapterListener;
    /**
     * Holds the video options checked in preRequestAd; subclasses can read it directly.
     */
    protected VideoAdMutableParam videoAdMutableParam;

    public GfpVideoAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad adResponseData,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle nativeExtraParameters
    ) {
        super(context, adParam, adResponseData, eventReporter, nativeExtraParameters);
    }

    /**
     * The subclass supplies the controller that drives in-stream playback.
     */
    public abstract InStreamVideoPlayerController getPlayerController();

    public final void requestAd(@NonNull VideoAdMutableParam videoAdMutableParam, @NonNull VideoAdapterListener adapterListener) {
        this.videoAdMutableParam = videoAdMutableParam;
        // The click handler comes only from the mutable param and is assigned even when it is
        // null.
        this.clickHandler = videoAdMutableParam.getClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }

    @Override
    @CallSuper
    public void preRequestAd() throws Exception {
        super.preRequestAd();
        Preconditions.checkNotNull(videoAdMutableParam, "Video ad mutable param is null.");
        Preconditions.checkNotNull(videoAdMutableParam.getVideoAdOptions().adType, "Linear ad type is null.");
        Preconditions.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    @Override
    public void adLoadError(@NonNull GfpError error) {
        // The ad-call time comes from the extras Bundle, which yields 0 when the key is missing.
        eventReporter.sendLoadError(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getLoadErrorTimeMillis())
                        .setError(error)
                        .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build());

        getAdapterListener().onLoadError(this, error);
    }

    @Override
    public void adStartError(@NonNull GfpError error) {
        eventReporter.sendStartError(
                new EventReporterQueries.Builder()
                        .setResponseTimeMillis(getStartErrorTimeMillis())
                        .setError(error)
                        .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build());

        // Start errors go to onStartError, after the start error has been reported.
        getAdapterListener().onStartError(this, error);
    }

    /**
     * Unlike the rewarded adapter, no expiration timer is started after loading.
     */
    public final void adLoaded() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveMajorStateLog("LOADED");
            eventReporter.sendAckImpression(new EventReporterQueries.Builder()
                    .setResponseTimeMillis(getAckImpressionTimeMillis())
                    .setCreativeType(CreativeType.VIDEO)
                    .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                    .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                    .build()
            );
            // The listener hears of the load only after the ack impression has been reported.
            getAdapterListener().onAdLoaded(this);
        }
    }

    public final void adRequested() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            // Records the state only; nothing is reported.
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    public final void adStarted() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adStarted"));
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");
            eventReporter.sendRenderedImpression(new EventReporterQueries.Builder().setCreativeType(CreativeType.VIDEO).build());
            getAdapterListener().onAdStarted(this);
        }
    }

    public final void adViewableImpression() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
            eventReporter.sendViewableImpression(new EventReporterQueries.Builder().setCreativeType(CreativeType.VIDEO).build());
        }
    }

    /**
     * Records only the ATTACHED state; the RENDERED major state comes from adRequestedToStart
     * instead.
     */
    public final void adAttached() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adAttached"));
        if (isActive()) {
            saveStateLog("ATTACHED");
            eventReporter.sendAttached(new EventReporterQueries.Builder().setCreativeType(CreativeType.VIDEO).build());
        }
    }

    @Override
    public final void adClicked() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            // The base click handling runs only inside the isActive guard.
            super.adClicked();
            saveStateLog("CLICKED");
            eventReporter.sendClicked(new EventReporterQueries.Builder().setCreativeType(CreativeType.VIDEO).build());
            getAdapterListener().onAdClicked(this);
        }
    }

    public final void adRequestedToStart() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adRequestedToStart"));
        if (isActive()) {
            // Records the RENDERED major state without sending a report or calling the listener.
            saveMajorStateLog("RENDERED");
        }
    }

    public final void adPaused() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adPaused"));
        if (isActive()) {
            // Pause, resume, skip and completion only log a state and notify the listener; no
            // event report is sent for them.
            saveStateLog("PAUSED");
            getAdapterListener().onAdPaused(this);
        }
    }

    public final void adResumed() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adResumed"));
        if (isActive()) {
            saveStateLog("RESUMED");
            getAdapterListener().onAdResumed(this);
        }
    }

    public final void adSkipped() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adSkipped"));
        if (isActive()) {
            saveStateLog("SKIPPED");
            getAdapterListener().onAdSkipped(this);
        }
    }

    public final void adCompleted() {
        NasLogger.info(LOG_TAG, createEventLogMessage("adCompleted"));
        if (isActive()) {
            saveStateLog("COMPLETED");
            getAdapterListener().onAdCompleted(this);
        }
    }

    @Override
    @CallSuper
    public void destroy() {
        // After base teardown, clearing the listener makes any later events hit the no-op
        // listener.
        super.destroy();
        adapterListener = null;
    }

    public final VideoAdapterListener getAdapterListener() {
        // Creates the no-op listener lazily and stores it in the field, so events that arrive
        // before requestAd or after destroy do not throw.
        if (adapterListener == null) {
            adapterListener = new VideoAdapterListener() {

                @Override
                public void onLoadError(@NonNull GfpVideoAdAdapter videoAdapter,
                                        @NonNull GfpError gfpError) {

                }

                @Override
                public void onAdLoaded(@NonNull GfpVideoAdAdapter videoAdapter) {

                }

                @Override
                public void onStartError(@NonNull GfpVideoAdAdapter videoAdapter,
                                         @NonNull GfpError gfpError) {

                }

                @Override
                public void onAdStarted(@NonNull GfpVideoAdAdapter videoAdapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpVideoAdAdapter videoAdapter) {

                }

                @Override
                public void onAdCompleted(@NonNull GfpVideoAdAdapter videoAdapter) {

                }

                @Override
                public void onAdPaused(@NonNull GfpVideoAdAdapter videoAdapter) {

                }

                @Override
                public void onAdResumed(@NonNull GfpVideoAdAdapter videoAdapter) {

                }

                @Override
                public void onAdSkipped(@NonNull GfpVideoAdAdapter videoAdapter) {

                }

            };

        }
        return adapterListener;
    }
}
