/*
 * Base class for mediation adapters that drives an ad through a string state: DESTROYED at first,
 * then REQUESTED, LOADED and RENDERED. internalRequestAd sets REQUESTED, runs the subclass's
 * preRequestAd check, arms a load timeout and then calls doRequestAd. adError chooses the load or
 * start error path from the current state. Each state change and event is appended to
 * stateLogList, sent to the optional AdStateListener and recorded as a breadcrumb. Timestamps from
 * the state changes give the elapsed-time getters. startViewObserver wires visibility callbacks to
 * overridable hooks and to reported events, including a bounce measured from the last click.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.CallSuper;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.ads.visibility.ViewObserver;
import com.naver.ads.visibility.TimedObserverContextCallback;
import com.naver.ads.visibility.VisibilityEntry;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.ActiveViewImpressionType;
import com.naver.gfpsdk.internal.InternalGfpSdk;
import com.naver.gfpsdk.internal.AdStateListener;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.services.adcall.AdInfo;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.GfpSdk;
import com.naver.gfpsdk.InterestListener;

import app.device.ClickThroughHandler;
import app.device.Preconditions;
import app.device.TimeoutAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import shadow.AdEvents;

public abstract class GfpAdAdapter {

    /**
     * When this key is in the extras, the constructor replaces the default impression type with
     * the value stored there.
     */
    public static final String ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type";

    // system
    public static final String GFP_NO = "gfp_no";
    public static final String ADCALL_RES_TIME = "adcall_response_time";

    // native
    public static final String VIDEO_AUTO_PLAY_CONFIG = "video_auto_play_config";

    // video
    public static final String VIDEO_ADCHOICE = "video_adchoice";
    public static final String VIDEO_SKIP_AFTER = "video_skip_after";
    public static final String VIDEO_SKIP_MIN = "video_skip_min";
    public static final String VAST_SKIPPABLE = "vast_skippable";
    /**
     * Written by the constructor, so every adapter's extras carry a redirect limit.
     */
    static final String VAST_MAX_REDIRECT = "vast_max_redirect";

    /**
     * Serves both as the second full-visibility checkpoint and as the delay for the interest
     * callback.
     */
    private static final long INTEREST_VISIBILITY_TIME_MILLIS = 1000L;
    private static final String LOG_TAG = GfpAdAdapter.class.getSimpleName();
    /**
     * The visible ratio at which the interest listener is notified.
     */
    private static final double INTEREST_VISIBLE_RATIO = 0.5;

    final protected Context context;

    final protected Bundle extraParameters;

    final protected AdParam adParam;

    final protected TimeoutAction timeoutAction;

    final protected EventReporter eventReporter;

    final protected com.naver.gfpsdk.internal.services.adcall.Ad ad;

    /**
     * Set only by preRequestAd, and null before it runs. internalRequestAd reads its timeout only
     * after preRequestAd succeeds.
     */
    protected AdInfo adInfo;

    // Visibility System
    protected ViewObserver viewObserver;

    /**
     * Defaults to HALF_VISIBLE_1S; its ratio and time decide when onActiveView fires.
     */
    protected ActiveViewImpressionType activeViewImpressionType;

    /**
     * Passed to the observer on both first start and retargeting; false unless a subclass changes
     * it.
     */
    protected boolean activateObservingOnBackground;

    /**
     * When null, getClickHandler falls back to the SDK-wide handler.
     */
    @Nullable
    protected ClickThroughHandler clickHandler;

    /**
     * The state set by the last saveMajorStateLog call; isActive and adError branch on it.
     */
    @VisibleForTesting
    String currMajorState;

    /**
     * Every save*Log call appends here; entries are kept for the adapter's life.
     */
    protected final List<AdEvents.StateLog> stateLogList;

    protected AdStateListener adapterLogListener;

    /**
     * Set on REQUESTED; reset to null on any state other than REQUESTED, LOADED or RENDERED.
     */
    @VisibleForTesting
    Long requestedTimeMillis;

    @VisibleForTesting
    Long loadedTimeMillis;

    @VisibleForTesting
    Long renderedTimeMillis;

    /**
     * Holds -1 when no click is waiting for a bounce, otherwise the epoch millis of the last
     * click.
     */
    private final AtomicLong lastClickTimeMillis;

    public GfpAdAdapter(@NonNull Context context, @NonNull AdParam adParam,
            @NonNull com.naver.gfpsdk.internal.services.adcall.Ad ad, @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters
    ) {
        // Starting as DESTROYED makes isActive false and makes adError ignore errors until a
        // request begins.
        this.currMajorState = "DESTROYED";
        this.stateLogList = new ArrayList<>();
        this.requestedTimeMillis = null;
        this.loadedTimeMillis = null;
        this.renderedTimeMillis = null;
        this.clickHandler = null;

        this.context = context;
        this.adParam = adParam;
        this.ad = ad;
        this.eventReporter = eventReporter;
        this.activeViewImpressionType = ActiveViewImpressionType.HALF_VISIBLE_1S;
        this.activateObservingOnBackground = false;
        this.extraParameters = extraParameters;
        this.lastClickTimeMillis = new AtomicLong(-1);
        // The typed getParcelable overload is used from API 33 (TIRAMISU); older versions use the
        // untyped one.
        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE,
                        ActiveViewImpressionType.class);
            } else {
                this.activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE);
            }
        }

        // Timeout callbacks run on the main thread, so a load timeout calls adError there.
        timeoutAction = new TimeoutAction(new Handler(Looper.getMainLooper()));
        int maxRedirect = ad.getVastMaxRedirect();
        // A missing or invalid limit falls back to 5: a value of 0 or -2 stores 5, while 3 stores
        // 3.
        extraParameters.putInt(VAST_MAX_REDIRECT, maxRedirect < 1 ? 5 : maxRedirect);
    }

    @CallSuper
    public void adClicked() {
        // Records when the click happened so a later return to visibility can report a bounce;
        // overrides must call super.
        lastClickTimeMillis.set(System.currentTimeMillis());
    }

    public final void adError(@NonNull GfpError error) {
        NasLogger.w(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getSubCode(), error.getMessage());
        // Cancels the load timeout first so it cannot fire a second error after this one.
        stopAllAction();

        String adStatus = getCurrentMajorStatus();
        // REQUESTED gives a load error and LOADED or RENDERED give a start error. DESTROYED, or
        // any other state string, drops the error after logging.
        switch (adStatus) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", error);
                adLoadError(error);
                break;
            case "DESTROYED":
                break;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", error);
                adStartError(error);
                break;
        }
    }

    public final void addBreadcrumb(@NonNull String s) {
        addBreadcrumb(s, null);
    }

    public String createEventLogMessage(String message) {
        // For an adapter class named XAdapter this gives "XAdapter(isActive=true):
        // fireVImp100Event ", trailing space included.
        return String.format("%s(isActive=%b): %s ", getAdapterName(), isActive(), message);
    }

    @CallSuper
    public void destroy() {
        // DESTROYED takes the reset branch of saveMajorStateLog: it clears all timestamps, cancels
        // the timeout and makes isActive false.
        saveMajorStateLog("DESTROYED");
        if (viewObserver != null) {
            stopViewObserver();
        }
        // Cleared only after the DESTROYED log, so the listener still receives that final state.
        adapterLogListener = null;
    }

    /**
     * 클릭 후 광고가 다시 화면에 보이게 된 경우 호출됩니다.
     *
     * @param bounceTimeMillis 클릭 후 다시 보이게 될 때까지 걸린 시간이며 밀리초 단위입니다.
     */
    @VisibleForTesting
    public final void fireBounceEvent(long bounceTimeMillis) {
        NasLogger.i(LOG_TAG, createEventLogMessage("fireBounceEvent: " + bounceTimeMillis));
        // Events are reported only while the adapter is not destroyed; the three
        // visibility-impression methods below follow the same guard.
        if (isActive()) {
            saveStateLog("OCCURRED_BOUNCE");
            eventReporter.sendBounce(new EventReporterQueries.Builder().setBounceBackTimeMillis(bounceTimeMillis).build());
        }
    }

    @VisibleForTesting
    public final void fireVImp100Event() {
        NasLogger.i(LOG_TAG, createEventLogMessage("fireVImp100Event"));
        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_100");
            // The creative type is always reported as NATIVE, whatever the ad's actual type.
            eventReporter.sendVImp100(new EventReporterQueries.Builder().setCreativeType(CreativeType.NATIVE).build());
        }
    }

    @VisibleForTesting
    public final void fireVImp100pEvent() {
        NasLogger.i(LOG_TAG, createEventLogMessage("fireVImp100pEvent"));
        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_100P");
            eventReporter.sendVImp100p(new EventReporterQueries.Builder().setCreativeType(CreativeType.NATIVE).build());
        }
    }

    @VisibleForTesting
    public final void fireVImp1pxEvent() {
        NasLogger.i(LOG_TAG, createEventLogMessage("fireVImp1pxEvent"));
        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_1PX");
            eventReporter.sendVImp1px(new EventReporterQueries.Builder().setCreativeType(CreativeType.NATIVE).build());
        }
    }

    public long getAckImpressionTimeMillis() {
        // Time from request to load, e.g. requested at 1000 and loaded at 1350 gives 350. If
        // either time is missing, for example after destroy clears them, the result is 0.
        if (loadedTimeMillis != null && requestedTimeMillis != null) {
            return loadedTimeMillis - requestedTimeMillis;
        }
        return 0;
    }

    // 광고 프로바이더 이름
    public String getAdProviderName() {
        return ad.getAdProviderName();
    }

    public final String getAdapterName() {
        return getClass().getSimpleName();
    }

    @NonNull
    public ClickThroughHandler getClickHandler() {
        if (clickHandler != null) {
            return clickHandler;
        } else {
            // An adapter-specific handler takes priority; otherwise the one in the SDK properties
            // is used.
            return GfpSdk.getSdkProperties().getClickHandler();
        }
    }

    @NonNull
    public String getCurrentMajorStatus() {
        return currMajorState;
    }

    public long getLoadErrorTimeMillis() {
        if (requestedTimeMillis != null) {
            // Measures up to now, so the value grows with each call; it is 0 if no request time is
            // recorded.
            return System.currentTimeMillis() - requestedTimeMillis;
        }
        return 0;
    }

    public long getStartErrorTimeMillis() {
        if (renderedTimeMillis != null) {
            // Measured from render time, so it is 0 if the ad never reached RENDERED.
            return System.currentTimeMillis() - renderedTimeMillis;
        }
        return 0;
    }

    @Nullable
    public InterestListener getUserShowInterestListener() {
        // With the default of null, startViewObserver registers no interest callback; subclasses
        // override this to receive visibility interest changes.
        return null;
    }

    public boolean hasAdditionalImpressionEvents() {
        // When overridden to return true, startViewObserver also reports 1px, 100% and 100%-for-1s
        // impressions.
        return false;
    }

    public final void internalRequestAd() {
        // The state is set before preRequestAd so that an exception there is routed by adError as
        // a load error.
        saveMajorStateLog("REQUESTED");
        try {
            preRequestAd();
        } catch (Exception e) {
            // The exception message becomes a LOAD_PARAM_ERROR. Returning here means no timer is
            // armed and doRequestAd is never called.
            adError(GfpError.ofWithMessage(
                    GfpErrorType.LOAD_PARAM_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    e.getMessage()
            ));
            return;
        }

        // A timeout of 0 or less arms no timer. Otherwise, unless LOADED or an error cancels the
        // timer first, it reports a no-fill timeout error.
        long loadTimeout = adInfo.getTimeout();
        if (loadTimeout > 0) {
            timeoutAction.schedule(loadTimeout, () -> adError(GfpError.ofWithStat(
                    GfpErrorType.LOAD_NO_FILL_ERROR,
                    "GFP_ADAPTER_LOAD_TIMEOUT",
                    String.format("%s failed to respond in a timely manner.", getAdapterName()),
                    EventTrackingStatType.TIMEOUT
            )));
        }

        // The timer is armed before this call, so even a load that completes inside doRequestAd
        // cancels it correctly through the LOADED state.
        doRequestAd();
    }

    public final boolean isActive() {
        // Every state except DESTROYED, including custom event names stored as states, counts as
        // active.
        return !currMajorState.equals("DESTROYED");
    }

    public void onActiveView() {
    }

    public void onAttached() {
    }

    public void onImpress1px() {
    }

    public final void pauseViewObserver() {
        if (viewObserver != null) {
            // Stops observing but keeps the instance, so a later startViewObserver only retargets
            // it. stopViewObserver discards the instance instead.
            viewObserver.stop();
        }
    }

    @CallSuper
    public void preRequestAd() throws Exception {
        // A null AdInfo throws here, which internalRequestAd turns into a load error. Overrides
        // must call super so adInfo is set before the timeout is read.
        adInfo = Preconditions.checkNotNull(ad.getAdInfo(), "AdInfo is null.");
    }

    public void saveErrorStatusLog(String eventName, @NonNull GfpError error) {
        // Unlike saveStateLog, the breadcrumb also carries the error's code, subcode and message.
        AdEvents.StateLog adEvent = AdEvents.createErrorStateLog(eventName, getClass().getSimpleName(), error);
        stateLogList.add(adEvent);
        addBreadcrumb(eventName, error);
        if (adapterLogListener != null) {
            adapterLogListener.onAdAvailable(adEvent);
        }
    }

    public void saveMajorStateLog(String majorName) {
        // The state is stored before the switch, so isActive and the listener already see the new
        // value.
        this.currMajorState = majorName;
        long currentTimeMillis = System.currentTimeMillis();
        // LOADED stamps its time and cancels the timeout, and RENDERED only stamps its time. Any
        // other name, such as DESTROYED, clears all three timestamps and cancels the timeout.
        switch (majorName) {
            case "REQUESTED":
                requestedTimeMillis = currentTimeMillis;
                break;
            case "LOADED":
                loadedTimeMillis = currentTimeMillis;
                timeoutAction.cancel();
                break;
            case "RENDERED":
                renderedTimeMillis = currentTimeMillis;
                break;
            default:
                requestedTimeMillis = null;
                loadedTimeMillis = null;
                renderedTimeMillis = null;
                timeoutAction.cancel();
                break;
        }
        // Records e.g. "adapter.loaded" through addBreadcrumb's lowercasing.
        addBreadcrumb(majorName);
        AdEvents.StateLog stateLog = AdEvents.createStateLog(majorName, getClass().getSimpleName());
        stateLogList.add(stateLog);
        if (adapterLogListener != null) {
            adapterLogListener.onAdAvailable(stateLog);
        }
    }

    public void saveStateLog(String eventName) {
        AdEvents.StateLog adEvent = AdEvents.createStateLog(eventName, getClass().getSimpleName());
        stateLogList.add(adEvent);
        addBreadcrumb(eventName);
        if (adapterLogListener != null) {
            adapterLogListener.onAdAvailable(adEvent);
        }
    }

    public void setAdapterLogListener(@NonNull AdStateListener adapterLogListener) {
        this.adapterLogListener = adapterLogListener;
    }

    /**
     * Called by adError only while the state is REQUESTED.
     */
    public abstract void adLoadError(@NonNull GfpError error);

    /**
     * Called by adError only while the state is LOADED or RENDERED.
     */
    public abstract void adStartError(@NonNull GfpError error);

    /**
     * Called by internalRequestAd after preRequestAd succeeds and the timeout is armed.
     */
    public abstract void doRequestAd();

    public final void startViewObserver(@NonNull View rootView) {
        // The first call builds the observer and registers all callbacks. Later calls only
        // retarget it to the new root view and keep the existing callbacks.
        if (viewObserver == null) {
            viewObserver = ViewObserver.observe(rootView, (before, after) -> {
                NasLogger.i(LOG_TAG, "ViewObserver: onAttached");
                onAttached();
            }).onPixels(1, 0, (before, after) -> {
                NasLogger.i(LOG_TAG, "ViewObserver: onImpress1px");
                onImpress1px();
                // 추가적인 impression 이벤트 발생 처리
                if (hasAdditionalImpressionEvents()) {
                    fireVImp1pxEvent();
                }
            }).onRatio(activeViewImpressionType.getVisibleRatio(), activeViewImpressionType.getVisibleTimeMillis(),
                    (before, after) -> {
                        NasLogger.i(LOG_TAG, "ViewObserver: onActiveView");
                        onActiveView();
                    }
            );
            if (hasAdditionalImpressionEvents()) {
                // Watches full visibility with checkpoints at 0 and 1000 ms. A reached 0 reports
                // V_IMP_100, and a reached 1000 reports V_IMP_100P.
                viewObserver.onRatioSet(
                        1.0,
                        kotlin.collections.SetsKt.setOf(
                                0L,
                                INTEREST_VISIBILITY_TIME_MILLIS
                        ), new TimedObserverContextCallback<VisibilityEntry>() {
                            @Override
                            public void onFulfilled(@NonNull VisibilityEntry before, @NonNull VisibilityEntry after) {
                            }

                            @Override
                            public void onFulfilled(@NonNull Set<Long> reachedTimes) {
                                if (reachedTimes.contains(0L)) {
                                    fireVImp100Event();
                                }
                                if (reachedTimes.contains(INTEREST_VISIBILITY_TIME_MILLIS)) {
                                    fireVImp100pEvent();
                                }
                            }
                        }
                );
            }

            InterestListener interestListener = getUserShowInterestListener();
            if (interestListener != null) {
                // Forwards the new visibility to the listener using the 0.5 ratio and 1000 ms
                // delay.
                viewObserver.onRatioDelayed(
                        INTEREST_VISIBLE_RATIO,
                        INTEREST_VISIBILITY_TIME_MILLIS,
                        (before, after) -> interestListener.onInterestChanged(after.isVisible())
                );
            }

            // 클릭 후 다시 보이게 되면 바운스 이벤트를 보낸다
            viewObserver.onAnyVisible((before, after) -> {
                long lastClickAt = lastClickTimeMillis.get();
                // Only a change from hidden to visible after a click counts; resetting to -1 first
                // means one click gives at most one bounce. A click at 10000 followed by
                // visibility at 13500 reports 3500.
                if (!before.isVisible() && after.isVisible() && lastClickAt != -1) {
                    lastClickTimeMillis.set(-1);
                    fireBounceEvent(System.currentTimeMillis() - lastClickAt);
                }
            });

            // Starts visibility checks, passing whether observing continues in the background.
            viewObserver.checkVisibility(activateObservingOnBackground);
        } else {
            viewObserver.onTargetChanged(rootView, activateObservingOnBackground);
        }
    }

    @CallSuper
    public void stopAllAction() {
        // Cancels the pending load timeout; overrides must call super.
        timeoutAction.cancel();
    }

    public final void stopViewObserver() {
        if (viewObserver != null) {
            viewObserver.stop();
            // Clearing the reference makes the next startViewObserver build a new observer with
            // fresh callbacks.
            viewObserver = null;
        }
    }

    public final void addBreadcrumb(@NonNull String s, @Nullable GfpError error) {
        // Each breadcrumb carries ad unit, provider, creative type, render type and adapter name;
        // the error fields are added only when an error is given.
        Map<String, Object> r = new HashMap<>();
        r.put("adUnitId", adParam.getAdUnitId());
        r.put("adProviderName", ad.getAdProviderName());
        r.put("creativeType", ad.getCreativeType());
        r.put("renderType", ad.getRenderType());
        r.put("adapter", getAdapterName());
        if (error != null) {
            r.put("errorCode", error.getErrorCode());
            r.put("errorSubCode", error.getSubCode());
            r.put("errorMessage", error.getMessage());
        }
        // Lowercasing with Locale.ROOT keeps names independent of the device locale, so
        // "REQUESTED" always becomes "adapter.requested".
        InternalGfpSdk.addBreadcrumb("adapter." + s.toLowerCase(Locale.ROOT), r);
    }
}
