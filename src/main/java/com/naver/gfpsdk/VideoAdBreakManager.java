/*
 * Schedules video ad breaks against a content player by polling the playback position on the main
 * thread every 250 ms. prepare builds one AdBreakSession per ad source of each scheduled break,
 * and start begins the polling. Each tick fetches sessions whose prefetch window has arrived,
 * starts at most one loaded linear ad or non-linear overlay, and ends the schedule once nothing
 * unfinished remains. Sessions share the outer manager's flags (adPlaying, isPaused,
 * contentCompleted), the saved resume position and the current non-linear ad info. Each session
 * also moves through AdBreakStatus, whose cumulate method only lets a status move forward.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;
import util.AdSystem;
import app.device.Throttler;
import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.EventUrlLogListener;
import com.naver.gfpsdk.mediation.AdVideoPlayer;
import shadow.ListStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAdBreakManager {
    public static final String TAG = "VideoAdBreakManager";

    /**
     * Delay between polling ticks, which is how often ad-break timing is checked against the
     * content position.
     */
    public static final long POLL_INTERVAL_MILLIS = 250;
    /**
     * Grace period after a mid-roll's offset in which a loaded mid-roll may still start; for
     * example, an offset of 30000 ms allows starting up to 40000 ms.
     */
    public static final long MID_ROLL_WINDOW_MILLIS = 10_000;
    /**
     * Non-linear ads are not shown within this many milliseconds of the content end, so with a 120
     * s duration the cutoff is 115000 ms.
     */
    public static final long AD_BREAK_END_MARGIN_MILLIS = 5000;

    public final AdVideoPlayer videoPlayer;
    public final AdVideoPlayer.PlayerCallback playerCallback;
    @VisibleForTesting
    public final GfpVideoAdScheduleManager eventListener;

    /**
     * Passed to every session at creation and reapplied by applyLayout, so it should be set before
     * prepare for the first sessions to receive it.
     */
    public VideoAdConfig adSettings;
    /**
     * Style handed to VAST non-linear views in applyLayout and displayNonLinear.
     */
    @VisibleForTesting
    public AdStyle nonLinearCallback;
    /**
     * Stays null until prepare runs; start only warns and returns while it is null.
     */
    @VisibleForTesting
    public List<AdBreakSession> adBreaks;
    @VisibleForTesting
    public Throttler pollingTimer;
    @VisibleForTesting
    public long videoDurationSec;
    @VisibleForTesting
    public FrameLayout parentContainer;
    @VisibleForTesting
    public FrameLayout adViewContainer;
    @VisibleForTesting
    public FrameLayout nonLinearContainer;

    /**
     * Starts true; every setter that changes containers, settings or overlay state clears it so
     * that the next polling tick reapplies the layout to all sessions.
     */
    @VisibleForTesting
    public boolean layoutSynced = true;
    /**
     * While set, polling neither requests nor starts ads, although the end-of-schedule check still
     * runs.
     */
    @VisibleForTesting
    public boolean isPaused = false;

    /**
     * Set by playAd and cleared when the current session finishes; it limits playback to one
     * linear ad at a time.
     */
    @VisibleForTesting
    public boolean adPlaying = false;
    /**
     * Once set, the reported position becomes the content end, post-rolls become eligible, and
     * only post-rolls keep the schedule alive.
     */
    @VisibleForTesting
    public boolean contentCompleted = false;
    @VisibleForTesting
    public boolean overlayHidden = false;
    /**
     * Records an explicit hide so that updateStatus does not make the container visible again
     * behind the caller's back.
     */
    @VisibleForTesting
    public boolean adViewHidden = false;

    /**
     * Content position saved when an ad break is requested to start; -1 when unset.
     */
    @VisibleForTesting
    public long resumePositionMillis = -1;
    @VisibleForTesting
    public VideoAdView currentAdController;

    @VisibleForTesting
    public AdEventListener videoAdListener;
    public NonLinearAdInfo nonLinearAdInfo;

    /**
     * Main-looper handler that drives polling and delayed ad requests; destroy clears every
     * message posted to it.
     */
    @VisibleForTesting
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Written by the lifecycle listener and read by ContentCompletionCallback to ignore completion
     * reports while it is set.
     */
    public AtomicBoolean adStarted = new AtomicBoolean(false);

    /**
     * Registers the completion callback right away, so content completion is tracked even before
     * prepare and start.
     */
    public VideoAdBreakManager(
        @NonNull GfpVideoAdScheduleManager eventListener,
        @NonNull AdVideoPlayer videoPlayer
    ) {
        this.videoPlayer = videoPlayer;
        this.playerCallback = new ContentCompletionCallback();
        this.videoPlayer.addPlayerCallback(playerCallback);
        this.eventListener = eventListener;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Must run before start. It stores the parent container and content duration first, because
     * createAdBreaks reads both fields when building each session.
     */
    public void prepare(
        @NonNull Context context,
        @NonNull VideoScheduleResponse response,
        @NonNull AdParam param,
        @NonNull FrameLayout parentContainer,
        @NonNull VideoAdScheduleParam scheduleParam,
        EventUrlLogListener listener
    ) {
        this.parentContainer = parentContainer;
        this.videoDurationSec = scheduleParam.getDuration();
        List<AdBreakSession> adBreaks = createAdBreaks(
            context,
            response,
            param,
            scheduleParam.getAdNoticeDurationSec(),
            listener
        );
        this.adBreaks = adBreaks;
    }

    /**
     * Creates one session per ad source, so a break with three sources yields three sessions that
     * share one adBreakId. A break whose source list is empty contributes none.
     */
    @VisibleForTesting
    public List<AdBreakSession> createAdBreaks(
        @NonNull Context context,
        @NonNull VideoScheduleResponse response,
        @NonNull AdParam param,
        long noticeDurationSec,
        EventUrlLogListener listener
    ) {
        List<AdBreakSession> adBreaks = new ArrayList<>();
        for (VideoScheduleResponse.AdBreak adBreak : response.getAdBreaks()) {
            List<VideoScheduleResponse.AdSource> adSources = adBreak.getAdSources();
            if (AdSystem.isNotEmpty(adSources)) {
                for (VideoScheduleResponse.AdSource source : adSources) {
                    adBreaks.add(new AdBreakBuilder(adBreak)
                            .setAdSource(source)
                            .setContext(context)
                            .setContentDurationSec(videoDurationSec)
                            .setNoticeDurationSec(noticeDurationSec)
                            .setResponse(response)
                            .setParam(param)
                            .setPlayer(videoPlayer)
                            .setContainer(parentContainer)
                            .setSettings(adSettings)
                            .setListener(listener)
                            .build(this)
                    );
                }
            }
        }
        return adBreaks;
    }

    /**
     * Builds the polling timer only on the first call, so repeated calls do not stack timers.
     */
    public void start() {
        if (pollingTimer == null) {
            pollingTimer = new Throttler(
                handler,
                0,
                POLL_INTERVAL_MILLIS,
                () -> {
                    // An exception from a tick is logged instead of being thrown out of the
                    // timer's runnable.
                    try {
                        updateAdBreaks();
                    } catch (Exception e) {
                        NasLogger.error(TAG, e.getMessage());
                    }
                }
            );
            pollingTimer.schedule();
        }

        if (adBreaks == null) {
            NasLogger.warn(TAG, "No AdBreak sessions.");
            return;
        }

        // With no pre-roll session, content need not wait, so the schedule is reported stopped
        // immediately and the saved resume position is cleared.
        boolean noPreRoll = AdSystem.isEmpty(
                new ListStream<>(adBreaks)
                        .filter(s -> LinearAdType.PRE_ROLL == s.linearAdType)
                        .collect()
        );
        if (noPreRoll) {
            NasLogger.debug(TAG, "No PreRoll AdBreak.");
            eventListener.onScheduleStopped();
            resumePositionMillis = -1;
        }
    }

    /**
     * The flag halts scheduling during polling, and the call is forwarded only to the ad currently
     * playing.
     */
    public void pause() {
        NasLogger.info(TAG, "pause");
        isPaused = true;
        if (currentAdController != null) {
            currentAdController.pause();
        } else {
            NasLogger.debug(TAG, "pause - currentVideoAdManager is null");
        }
    }

    public void resume() {
        NasLogger.info(TAG, "resume");
        isPaused = false;
        if (currentAdController != null) {
            currentAdController.resume();
        }
    }

    public void skip() {
        NasLogger.info(TAG, "skip");
        if (currentAdController != null) {
            currentAdController.skip();
        }
    }

    public void clickAd() {
        NasLogger.info(TAG, "clickVideoAd");
        if (currentAdController != null) {
            currentAdController.clickVideoAd();
        }
    }

    /**
     * Returns every flag to its initial value and releases all sessions. Then it cancels polling,
     * drops pending delayed requests, unregisters from the player and detaches the ad view
     * container.
     */
    public void destroy() {
        NasLogger.info(TAG, "destroy");
        layoutSynced = true;
        isPaused = false;
        adPlaying = false;
        contentCompleted = false;
        overlayHidden = false;
        adViewHidden = false;
        nonLinearAdInfo = null;
        if (adBreaks != null) {
            for (AdBreakSession adBreakSession : adBreaks) {
                // Exceptions are swallowed per session, so one failing release does not stop the
                // remaining sessions from being released.
                try {
                    adBreakSession.release();
                } catch (Exception ignore) {
                }
            }
            adBreaks.clear();
        }
        currentAdController = null;
        videoAdListener = null;
        nonLinearCallback = null;
        if (pollingTimer != null) {
            pollingTimer.cancel();
        }
        // Removes delayed requestAd posts from updateAdBreaks, so no request fires after destroy.
        handler.removeCallbacksAndMessages(null);
        if (videoPlayer != null) {
            videoPlayer.removePlayerCallback(playerCallback);
        }
        if (adViewContainer != null) {
            adViewContainer.removeAllViews();
        }
        if (parentContainer != null) {
            parentContainer.removeView(adViewContainer);
        }
        if (nonLinearContainer != null) {
            nonLinearContainer.removeAllViews();
            nonLinearContainer = null;
        }
    }

    /**
     * Marks the layout dirty only when a different, non-null container arrives. Passing null just
     * drops the reference.
     */
    public void setParentContainer(FrameLayout container) {
        if (this.parentContainer != container) {
            this.parentContainer = container;
            if (container != null) {
                layoutSynced = false;
            }
        }
    }

    public void setSettings(@NonNull VideoAdConfig videoAdConfig) {
        adSettings = videoAdConfig;
        layoutSynced = false;
    }

    public void setVideoAdListener(AdEventListener listener) {
        this.videoAdListener = listener;
    }

    /**
     * The current ad changes immediately, while the other sessions pick up the hidden state at the
     * next applyLayout.
     */
    public void hideOverlay() {
        overlayHidden = true;
        layoutSynced = false;
        if (currentAdController != null) {
            currentAdController.hideOverlayUi();
        }
    }

    public void showOverlay() {
        overlayHidden = false;
        layoutSynced = false;
        if (currentAdController != null) {
            currentAdController.showOverlayUi();
        }
    }

    /**
     * Only toggles visibility of the non-linear ad container; a container that does not exist yet
     * is not created here.
     */
    public void hideAdView() {
        adViewHidden = true;
        if (adViewContainer != null) {
            adViewContainer.setVisibility(View.GONE);
        }
    }

    public void showAdView() {
        adViewHidden = false;
        if (adViewContainer != null) {
            adViewContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setNonLinearContainer(@NonNull FrameLayout container) {
        this.nonLinearContainer = container;
        layoutSynced = false;
    }

    public void setNonLinearCallback(@NonNull AdStyle nonLinearCallback) {
        this.nonLinearCallback = nonLinearCallback;
        layoutSynced = false;
    }

    /**
     * Runs on every polling tick, and each tick has two phases. While no ad plays and playback is
     * not paused, it syncs the layout, requests ads entering their prefetch window, and starts one
     * eligible ad or overlay. Then it ends the schedule when no relevant session remains
     * unfinished.
     */
    @VisibleForTesting
    public void updateAdBreaks() {
        if (!adPlaying && !isPaused) {
            applyLayout();

            for (AdBreakSession adBreak : new ListStream<>(adBreaks).collect()) {
                if (adBreak.isInTimeWindow(getCurrentPositionMillis()) && adBreak.isIdle()) {
                    // Marking FETCHING before any delay makes isIdle false, so later ticks inside
                    // the window do not request the same source again while the delayed post is
                    // pending.
                    adBreak.updateStatus(AdBreakStatus.FETCHING);
                    if (adBreak.adSource.getDelayMills() > 0) {
                        handler.postDelayed(adBreak::requestAd, adBreak.adSource.getDelayMills());
                    } else {
                        adBreak.requestAd();
                    }
                }

                // Rechecked for each session, because playAd in an earlier iteration sets
                // adPlaying. That stops later sessions from starting in the same tick.
                if (!adPlaying && !isPaused) {
                    // The non-linear path applies only when the shared info is the same instance
                    // this session's view reports. If both are null they match, but
                    // shouldShowNonLinearAd then returns false and the linear check runs instead.
                    if (
                        nonLinearAdInfo == adBreak.videoAdManager.getNonLinearAdInfo() &&
                        shouldShowNonLinearAd(getCurrentPositionMillis())
                    ) {
                        adBreak.displayNonLinear();
                    } else if (adBreak.shouldStart(getCurrentPositionMillis())) {
                        adBreak.playAd();
                    }
                }
            }
        }

        // Before content completes, every session counts. Afterwards only post-rolls count, so
        // unfinished pre-rolls or mid-rolls no longer keep polling alive.
        boolean hasNoMoreAdBreak = !adPlaying && AdSystem.isEmpty(
                new ListStream<>(adBreaks)
                        .filter(adBreak -> !contentCompleted ||
                                LinearAdType.POST_ROLL == adBreak.linearAdType)
                        .filter(adBreak -> !adBreak.isFinished())
                        .collect()
        );

        // Cancelling the timer here means onScheduleEnd is reached from polling only once, unless
        // polling is started again.
        if (hasNoMoreAdBreak) {
            NasLogger.debug(TAG, "No more AdBreak to process.");
            if (pollingTimer != null) {
                pollingTimer.cancel();
            }
            eventListener.onScheduleEnd();
        }
    }

    /**
     * Does nothing while the layout is synced or there are no sessions. Otherwise it reattaches
     * every session's view to the current parent container and reapplies settings and overlay
     * visibility, including to sessions not yet playing.
     */
    public void applyLayout() {
        if (!layoutSynced && !AdSystem.isEmpty(adBreaks)) {
            for (AdBreakSession adBreak : adBreaks) {
                adBreak.videoAdManager.attachToAdContainer(parentContainer);
                adBreak.videoAdManager.setVideoAdOptions(adSettings);
                if (overlayHidden) {
                    adBreak.videoAdManager.hideOverlayUi();
                } else {
                    adBreak.videoAdManager.showOverlayUi();
                }
            }

            // Only a VAST non-linear view takes a separate container and style; other view types
            // are left as they are.
            if (nonLinearAdInfo != null && nonLinearAdInfo.getView() instanceof VastNonLinearAdView) {
                VastNonLinearAdView gfpVastNonLinearAdView = (VastNonLinearAdView) nonLinearAdInfo.getView();
                gfpVastNonLinearAdView.setAdContainer(nonLinearContainer);
                gfpVastNonLinearAdView.setStyle(nonLinearCallback);
            }

            layoutSynced = true;
        }
    }

    /**
     * True when non-linear info exists, its offset has been reached, it has not been shown yet,
     * and the position is before the end margin. Example: offset 20000 and duration 60 s give a
     * valid range of 20000 to 54999 ms.
     */
    @VisibleForTesting
    public boolean shouldShowNonLinearAd(long currentTimeMillis) {
        boolean shouldShow = nonLinearAdInfo != null && currentTimeMillis >= nonLinearAdInfo.getOffsetMillis();
        // A duration of 0 or less means it is unknown, so no end margin applies.
        if (videoDurationSec > 0) {
            shouldShow = shouldShow && currentTimeMillis < (videoDurationSec * 1000) - AD_BREAK_END_MARGIN_MILLIS;
        }
        return shouldShow && !nonLinearAdInfo.isStarted();
    }

    @VisibleForTesting
    public void ensureAdView(@NonNull Context context) {
        if (adViewContainer == null) {
            adViewContainer = new FrameLayout(context);
        }
    }

    /**
     * Supplies the position used for all scheduling decisions. While an ad break holds a saved
     * resume position, that frozen value is used instead of the player's, which keeps timing
     * checks stable during ad playback.
     */
    @VisibleForTesting
    public long getCurrentPositionMillis() {
        if (contentCompleted) {
            // Content has completed: report its end position.
            return videoDurationSec * 1000;
        } else if (resumePositionMillis > 0) {
            // A saved position of exactly 0 is not told apart from unset, so the player's position
            // is read instead.
            return resumePositionMillis;
        }
        return videoPlayer.getCurrentPosition();
    }

    /**
     * Gathers the per-source inputs for an AdBreakSession. The static getters are how the session
     * constructor reads them back.
     */
    public static class AdBreakBuilder {
        public final VideoScheduleResponse.AdBreak adBreak;
        public VideoScheduleResponse.AdSource adSource;
        public Context context;
        public VideoScheduleResponse response;
        public FrameLayout container;
        public AdVideoPlayer player;
        public long contentDurationSec;
        public AdParam param;
        public VideoAdConfig settings;
        public EventUrlLogListener listener;
        public long noticeDurationSec;

        public AdBreakBuilder(VideoScheduleResponse.AdBreak adBreak) {
            this.adBreak = adBreak;
        }

        public static VideoScheduleResponse.AdBreak getAdBreak(AdBreakBuilder builder) {
            return builder.adBreak;
        }

        public static VideoAdConfig getSettings(AdBreakBuilder builder) {
            return builder.settings;
        }

        public static EventUrlLogListener getListener(AdBreakBuilder builder) {
            return builder.listener;
        }

        public static long getContentDurationSec(AdBreakBuilder builder) {
            return builder.contentDurationSec;
        }

        public static VideoScheduleResponse.AdSource getAdSource(AdBreakBuilder builder) {
            return builder.adSource;
        }

        public static long getNoticeDurationSec(AdBreakBuilder builder) {
            return builder.noticeDurationSec;
        }

        public static VideoScheduleResponse getResponse(AdBreakBuilder builder) {
            return builder.response;
        }

        public static AdParam getParam(AdBreakBuilder builder) {
            return builder.param;
        }

        public static Context getContext(AdBreakBuilder builder) {
            return builder.context;
        }

        public static AdVideoPlayer getPlayer(AdBreakBuilder builder) {
            return builder.player;
        }

        public static FrameLayout getContainer(AdBreakBuilder builder) {
            return builder.container;
        }

        public AdBreakBuilder setAdSource(VideoScheduleResponse.AdSource adSource) {
            this.adSource = adSource;
            return this;
        }

        public AdBreakBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AdBreakBuilder setContentDurationSec(long contentDurationSec) {
            this.contentDurationSec = contentDurationSec;
            return this;
        }

        public AdBreakBuilder setResponse(VideoScheduleResponse response) {
            this.response = response;
            return this;
        }

        public AdBreakBuilder setNoticeDurationSec(long noticeDurationSec) {
            this.noticeDurationSec = noticeDurationSec;
            return this;
        }

        public AdBreakBuilder setParam(AdParam param) {
            this.param = param;
            return this;
        }

        public AdBreakBuilder setPlayer(AdVideoPlayer player) {
            this.player = player;
            return this;
        }

        public AdBreakBuilder setContainer(FrameLayout container) {
            this.container = container;
            return this;
        }

        public AdBreakBuilder setSettings(VideoAdConfig settings) {
            this.settings = settings;
            return this;
        }

        public AdBreakBuilder setListener(EventUrlLogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Uses the inner-class form, so the session is bound to this manager and reads its
         * sessions, flags and listeners directly.
         */
        public AdBreakSession build(VideoAdBreakManager manager) {
            return manager.new AdBreakSession(this);
        }
    }

    /**
     * Tracks one ad source of one scheduled break. Sessions with the same adBreakId are siblings,
     * and several checks (hasPendingAds, hasReadyAd, getRequestedCount) look across all siblings.
     */
    public class AdBreakSession implements Comparable<AdBreakSession> {
        public String adBreakId;
        public LinearAdType linearAdType;
        public long contentDurationSec;
        public long timeOffsetMillis;
        public long preFetchMillis;
        public VideoScheduleResponse.AdSource adSource;
        public long noticeDurationMillis;
        public VideoAdView videoAdManager;
        /**
         * Moves only forward through AdBreakStatus, because every change goes through updateStatus
         * and cumulate.
         */
        public AdBreakStatus status = AdBreakStatus.IDLE;
        /**
         * Used by compareTo; computed from the digits of the source id plus a bonus per linear ad
         * type.
         */
        public int priority;

        /**
         * Copies break timing and derives a per-session AdParam from the base one, overriding the
         * ad unit and schedule-specific values. It then creates the view that loads and plays this
         * source's ad.
         */
        public AdBreakSession(AdBreakBuilder builder) {
            this.adBreakId = AdBreakBuilder.getAdBreak(builder).getId();
            this.linearAdType = AdBreakBuilder.getAdBreak(builder).getLinearAdType();
            this.contentDurationSec = AdBreakBuilder.getContentDurationSec(builder);
            this.timeOffsetMillis = AdBreakBuilder.getAdBreak(builder)
                    .getTimeOffsetMillis(contentDurationSec);
            this.preFetchMillis = AdBreakBuilder.getAdBreak(builder).getPreFetchMillis();
            this.adSource = AdBreakBuilder.getAdSource(builder);
            // The notice duration is converted to milliseconds here, so 5 s becomes 5000 ms for
            // getMidRollDelayMillis.
            this.noticeDurationMillis = AdBreakBuilder.getNoticeDurationSec(builder) * 1000;

            AdParam adParam = AdBreakBuilder.getParam(builder).buildUpon()
                    .setAdUnitId(AdBreakBuilder.getAdBreak(builder).getAdUnitId())
                    .setVsi(AdBreakBuilder.getResponse(builder).getVsi())
                    .setVri(AdBreakBuilder.getResponse(builder).getVri())
                    .setVcl(contentDurationSec)
                    .setVsd(AdBreakBuilder.getAdBreak(builder).getStartDelay())
                    .setVrr(adSource.getWithRemindAd())
                    .build();

            VideoAdView videoAdManager = new VideoAdView(
                AdBreakBuilder.getContext(builder),
                adParam,
                AdBreakBuilder.getPlayer(builder),
                AdBreakBuilder.getContainer(builder),
                linearAdType,
                timeOffsetMillis
            );
            videoAdManager.setVideoAdOptions(AdBreakBuilder.getSettings(builder));
            // This mutes the shared config object itself, so every session and every later
            // applyLayout pass that uses the same object sees it muted. Without settings, the
            // session's own defaults are muted.
            if (adSource.isLiveContent()) {
                videoAdManager.getOrCreateVideoAdOptions().setMuted(true);
            }
            if (AdBreakBuilder.getListener(builder) != null) {
                videoAdManager.setEventUrlLogListener(AdBreakBuilder.getListener(builder));
            }
            this.videoAdManager = videoAdManager;
            computePriority();
        }

        /**
         * The number is parsed from the source id with everything but digits and dots removed. For
         * "src12", "12" parses to 12, and a mid-roll becomes 212. If parsing fails, for example
         * for "1.5", the id part stays 0 and only the type bonus is added.
         */
        public final void computePriority() {
            try {
                String digitId = adSource.getId().replaceAll("[^\\d.]", "");
                priority = Integer.parseInt(digitId);
            } catch (Exception ignore) { }
            // Bonuses of 100, 200 and 300 keep pre-rolls below mid-rolls and mid-rolls below
            // post-rolls for ids under 100.
            switch (this.linearAdType) {
                case PRE_ROLL:
                    priority += 100;
                    break;
                case MID_ROLL:
                    priority += 200;
                    break;
                case POST_ROLL:
                    priority += 300;
                    break;
                default:
                    break;
            }
        }

        @VisibleForTesting
        public boolean isIdle() {
            return status == AdBreakStatus.IDLE;
        }

        /**
         * ERROR and COMPLETED are both terminal, because cumulate never returns an earlier status
         * after them.
         */
        @VisibleForTesting
        public boolean isFinished() {
            return status == AdBreakStatus.COMPLETED || status == AdBreakStatus.ERROR;
        }

        @VisibleForTesting
        public long getMidRollDelayMillis() {
            // A mid-roll waits for the notice duration until a source of its ad break is ready to start.
            return (linearAdType == LinearAdType.MID_ROLL &&
                    status != AdBreakStatus.READY_TO_START && !hasReadyAd()) ? noticeDurationMillis : 0;
        }

        @VisibleForTesting
        public boolean hasPendingAds() {
            // True once every source of this ad break has completed or failed.
            return AdSystem.isEmpty(
                    new ListStream<>(adBreaks)
                            .filter(adBreakSession -> this.adBreakId.equals(adBreakSession.adBreakId))
                            .filter(adBreakSession -> adBreakSession.status.getValue() < AdBreakStatus.ERROR.getValue())
                            .collect());
        }

        /**
         * Because status values grow with their order, a sibling that has requested start,
         * started, failed or completed also counts as ready.
         */
        @VisibleForTesting
        public boolean hasReadyAd() {
            return AdSystem.isNotEmpty(getMatchingAdIds(AdBreakStatus.READY_TO_START));
        }

        /**
         * Counts siblings, this session included, whose status is REQUESTED_TO_START or any later
         * status.
         */
        @VisibleForTesting
        public int getRequestedCount() {
            return getMatchingAdIds(AdBreakStatus.REQUESTED_TO_START).size();
        }

        /**
         * Inclusive window that ends at the offset. With offset 30000 and prefetch 5000, requests
         * happen between 25000 and 30000 ms, and a tick that misses the window never requests.
         */
        @VisibleForTesting
        public boolean isInTimeWindow(long currentTimeMillis) {
            return currentTimeMillis >= (timeOffsetMillis - preFetchMillis) &&
                    currentTimeMillis <= timeOffsetMillis;
        }

        /**
         * Requires LOADED exactly, so a session that has already moved on to READY_TO_START or
         * further is not started again.
         */
        @VisibleForTesting
        public boolean shouldStart(long currentTimeMillis) {
            if (status != AdBreakStatus.LOADED) {
                return false;
            }
            // With offset 30000 and a 5000 ms notice while no sibling is ready, a mid-roll may
            // start from 25000 to 40000. Once a sibling is ready, the start waits until 30000.
            if (linearAdType == LinearAdType.MID_ROLL) {
                return currentTimeMillis >= (timeOffsetMillis - getMidRollDelayMillis()) &&
                        currentTimeMillis <= (timeOffsetMillis + MID_ROLL_WINDOW_MILLIS);
            } else if (linearAdType == LinearAdType.POST_ROLL) {
                return contentCompleted;
            }
            // Pre-rolls and any other types start as soon as they are loaded.
            return true;
        }

        /**
         * Wires the lifecycle, video and start listeners before load is called, so no early
         * callback is missed. It then applies the schedule's video properties and begins loading.
         */
        @VisibleForTesting
        public void requestAd() {
            updateStatus(AdBreakStatus.FETCHING);
            videoAdManager.setAdListener(createListener());
            videoAdManager.setVideoAdListener(videoAdListener);
            // A start refusal finishes the session. An accepted start saves the content position
            // and reports the schedule started, but only when no position is saved yet, which
            // makes the first sibling to start the one that fixes the resume point.
            videoAdManager.setStartListener(isStarted -> {
                if (!isStarted) {
                    updateStatus(AdBreakStatus.COMPLETED);
                } else {
                    updateStatus(AdBreakStatus.REQUESTED_TO_START);
                    if (resumePositionMillis < 0 && getRequestedCount() > 0) {
                        resumePositionMillis = getCurrentPositionMillis();
                        eventListener.onScheduleStarted();
                    }
                }
            });
            videoAdManager.applyVideoProperties(eventListener.getVideoProperties());
            videoAdManager.load();
        }

        /**
         * Connects ad lifecycle callbacks to schedule listener dispatch and status updates. Each
         * status change goes through updateStatus, so a callback can never move the session back.
         */
        public final AdLifecycleListener createListener() {
            return new AdLifecycleListener() {
                @Override
                public void onAdCreated(@NonNull VideoAd ad) {
                    eventListener.dispatchAdReady(ad);
                }

                @Override
                public void onAdFailed(@NonNull VideoAd ad, @NonNull GfpError error) {
                    adStarted.set(false);
                    eventListener.dispatchAdError(ad, error);
                    updateStatus(AdBreakStatus.ERROR);
                }

                @Override
                public void onAdLoaded(@NonNull VideoAd ad) {
                    adStarted.set(false);
                    eventListener.dispatchAdStart(ad);
                    updateStatus(AdBreakStatus.COMPLETED);
                }

                @Override
                public void onAdClosed(@NonNull VideoAd ad) {
                    adStarted.set(true);
                    eventListener.dispatchAdCompleted(ad);
                    updateStatus(AdBreakStatus.STARTED);
                }

                @Override
                public void onAdStarted(@NonNull VideoAd ad) {
                    eventListener.dispatchAdClick(ad);
                    updateStatus(AdBreakStatus.LOADED);
                    // Icon-overlay info is never adopted as the shared non-linear ad.
                    if (ad.getNonLinearAdInfo() != null &&
                            ad.getNonLinearAdInfo().getApiFrameworkType() !=
                                    VastApiFrameworkType.ICON_OVERLAY) {
                        // A non-linear ad already on screen is kept, and newer info is ignored.
                        // The return skips only the adoption, since the status update has already
                        // happened.
                        if (nonLinearAdInfo != null && nonLinearAdInfo.isStarted()) {
                            NasLogger.warn(VideoAdBreakManager.getTag(),
                                "NonLinearAd was started already. Skip this loaded info.");
                            return;
                        }
                        // Clears the view of the info being replaced before the shared reference
                        // moves to the new one.
                        if (nonLinearAdInfo != null) {
                            nonLinearAdInfo.setView(null);
                        }
                        nonLinearAdInfo = ad.getNonLinearAdInfo();
                    }
                }
            };
        }

        /**
         * Applies the next status through cumulate, and does nothing if the result equals the
         * current one. On a real change, a finished current session frees the player for the next
         * ad. Once every sibling has finished, the ad view is made visible again and, except for
         * post-rolls, the schedule is reported stopped.
         */
        @VisibleForTesting
        public void updateStatus(AdBreakStatus next) {
            AdBreakStatus cumulate = status.cumulate(next);
            if (cumulate == status) {
                return;
            }
            status = cumulate;
            // Frees the player only if this session is the one playing, so finishing a sibling
            // does not clear another session's playback.
            if (isFinished() && currentAdController == videoAdManager) {
                currentAdController = null;
                adPlaying = false;
            }
            if (hasPendingAds()) {
                // Restores visibility only when the container was GONE and not hidden on purpose
                // with hideAdView.
                if (adViewContainer != null && !adViewHidden &&
                        adViewContainer.getVisibility() == View.GONE) {
                    adViewContainer.setVisibility(View.VISIBLE);
                }
                // For pre-rolls and mid-rolls, the resume position is cleared here so that later
                // reads come from the player again and the next break can save its own position.
                if (linearAdType != LinearAdType.POST_ROLL) {
                    eventListener.onScheduleStopped();
                    resumePositionMillis = -1;
                }
            }
        }

        /**
         * Claims the player before anything else, which blocks other sessions in the same tick. A
         * failure while preparing becomes an ad error plus ERROR status, and that path releases
         * adPlaying through updateStatus.
         */
        @VisibleForTesting
        public void playAd() {
            adPlaying = true;
            currentAdController = videoAdManager;
            try {
                // The notice duration is computed before the status moves to READY_TO_START,
                // because that move would make getMidRollDelayMillis return 0.
                videoAdManager.setNoticeDurationMillis(getMidRollDelayMillis());
                eventListener.dispatchAdResume(videoAdManager);
                updateStatus(AdBreakStatus.READY_TO_START);
            } catch (Exception e) {
                videoAdManager.notifyAdError(
                        GfpError.ofWithMessage(
                                GfpErrorType.VIDEO_PLAYBACK_ERROR,
                                "GFP_INTERNAL_ERROR",
                                e.getMessage()));
                updateStatus(AdBreakStatus.ERROR);
            }
        }

        /**
         * Shows the shared non-linear ad over the content. If the ad has no view yet nothing
         * happens, and the next tick tries again because the info is not marked started.
         */
        @VisibleForTesting
        public void displayNonLinear() {
            GfpNonLinearAdView adView = nonLinearAdInfo.getView();
            if (adView != null) {
                ensureAdView(videoAdManager.getContext());
                // Removing before adding keeps the container from being added twice, since Android
                // refuses to add a view that already has a parent. Both -1 values mean
                // MATCH_PARENT.
                parentContainer.removeView(adViewContainer);
                parentContainer.addView(adViewContainer,
                        new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER_VERTICAL));
                adView.attach(adViewContainer);
                if (adView instanceof VastNonLinearAdView) {
                    VastNonLinearAdView nonLinearAdView = (VastNonLinearAdView) adView;
                    nonLinearAdView.setAdContainer(nonLinearContainer);
                    nonLinearAdView.setStyle(nonLinearCallback);
                }
                // Marking the info started stops shouldShowNonLinearAd from showing it again and
                // keeps newer non-linear info from replacing it.
                nonLinearAdInfo.setStarted(true);
                eventListener.dispatchAdPause(videoAdManager);
            }
        }

        /**
         * Also clears the manager's shared non-linear info, whichever session owned it.
         */
        @VisibleForTesting
        public void release() {
            videoAdManager.destroy();
            nonLinearAdInfo = null;
        }

        /**
         * Selects siblings, this session included, whose status is at or past the target in
         * declaration order, and returns their source ids.
         */
        @VisibleForTesting
        public List<String> getMatchingAdIds(AdBreakStatus targetStatus) {
            return new ListStream<>(adBreaks)
                    .filter(adBreakSession -> this.adBreakId.equals(adBreakSession.adBreakId))
                    .filter(adBreakSession -> adBreakSession.status.getValue() >= targetStatus.getValue())
                    .map(adBreakSession -> adBreakSession.adSource.getId());
        }

        /**
         * Equality and hash use only the source id, so sessions of different breaks that share a
         * source id count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdBreakSession)) {
                return false;
            }
            AdBreakSession that = (AdBreakSession) obj;
            return adSource.getId().equals(that.adSource.getId());
        }

        @Override
        public int hashCode() {
            return adSource.getId().hashCode();
        }

        /**
         * Orders sessions by ascending priority from computePriority.
         */
        @Override
        public int compareTo(AdBreakSession o) {
            return priority - o.priority;
        }
    }

    /**
     * Each status is a distinct bit that rises in declaration order, which lets cumulate combine
     * two statuses and keep the later one.
     */
    @VisibleForTesting
    public enum AdBreakStatus {
        IDLE(1),
        FETCHING(1 << 1),
        LOADED(1 << 2),
        READY_TO_START(1 << 3),
        REQUESTED_TO_START(1 << 4),
        STARTED(1 << 5),
        ERROR(1 << 6),
        COMPLETED(1 << 7);

        private final int value;

        AdBreakStatus(int value) {
            this.value = value;
        }

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static AdBreakStatus[] getAll() {
            return new AdBreakStatus[]{
                    AdBreakStatus.IDLE,
                    AdBreakStatus.FETCHING,
                    AdBreakStatus.LOADED,
                    AdBreakStatus.READY_TO_START,
                    AdBreakStatus.REQUESTED_TO_START,
                    AdBreakStatus.STARTED,
                    AdBreakStatus.ERROR,
                    AdBreakStatus.COMPLETED
            };
        }

        /**
         * Uses the int form with the other status's bit value.
         */
        public AdBreakStatus cumulate(AdBreakStatus next) {
            return cumulate(next.getValue());
        }

        public int getValue() {
            return value;
        }

        /**
         * Combines this status with the given one so that the status does not go back.
         *
         * @param next status value
         * @return cumulated AdBreakStatus
         */
        public AdBreakStatus cumulate(int next) {
            // OR-ing single-bit values leaves the highest bit set, so the checks below return the
            // later of the two statuses. Example: LOADED (4) with FETCHING (2) gives 6, which maps
            // to LOADED and rejects the step back. ERROR (64) with COMPLETED (128) gives 192,
            // which maps to COMPLETED.
            int cumulated = value | next;
            if (cumulated >= COMPLETED.getValue()) {
                return COMPLETED;
            }
            if (cumulated >= ERROR.getValue()) {
                return ERROR;
            }
            if (cumulated >= STARTED.getValue()) {
                return STARTED;
            }
            if (cumulated >= REQUESTED_TO_START.getValue()) {
                return REQUESTED_TO_START;
            }
            if (cumulated >= READY_TO_START.getValue()) {
                return READY_TO_START;
            }
            if (cumulated >= LOADED.getValue()) {
                return LOADED;
            }
            if (cumulated >= FETCHING.getValue()) {
                return FETCHING;
            }
            return IDLE;
        }
    }

    /**
     * Turns the player's completion report into the content-completed flag that drives post-roll
     * eligibility and the end position.
     */
    public class ContentCompletionCallback implements AdVideoPlayer.PlayerCallback {
        @Override
        public void onCompleted() {
            // A completion reported while an ad is playing, or while adStarted is set, is not
            // taken as the end of the content.
            if (!adPlaying && !adStarted.get()) {
                contentCompleted = true;
            }
        }
    }
}
