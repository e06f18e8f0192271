/*
 * Links a native simple ad view to a subclass-supplied tracker and reports each step to a
 * Callback. Registered obstruction views and the tracked view are held only through weak
 * references. trackView stores the view, notifies the start, hands the view and the surviving
 * obstruction views to the tracker, then reports success. untrackView forgets the view, untracks
 * it and notifies the callback. Any exception from these steps turns into an onApiError with a
 * NATIVE_RENDERING_ERROR.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import com.naver.gfpsdk.VideoAdInfo;
import com.naver.gfpsdk.NativeSimpleAdOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks a native simple ad view through the adapter's tracker and reports the results to a callback.
 */
public abstract class NativeSimpleApi implements NativeSimpleAssetProvider {

    private static final String LOG_TAG = NativeSimpleApi.class.getSimpleName();

    @NonNull
    protected final NativeSimpleAdOptions nativeSimpleAdOptions;
    @NonNull
    protected final Callback callback;
    @Nullable
    private WeakReference<GfpNativeSimpleAdView> weakAdView = null;
    /**
     * Weak references let registered views be garbage-collected; untrackView empties the list.
     */
    private final List<WeakReference<View>> weakFriendlyObstructionViews = new ArrayList<>();

    public NativeSimpleApi(@NonNull NativeSimpleAdOptions nativeSimpleAdOptions, @NonNull Callback callback) {
        this.nativeSimpleAdOptions = nativeSimpleAdOptions;
        this.callback = callback;
    }

    /**
     * Builds a set from the references whose views are still alive, so collected views are skipped
     * and repeat registrations of one view collapse into one entry.
     */
    private Set<View> getFriendlyObstructionViews() {
        Set<View> result = new HashSet<>();
        for (WeakReference<View> weakView : weakFriendlyObstructionViews) {
            View view = weakView.get();
            if (view != null) {
                result.add(view);
            }
        }
        return result;
    }

    @Nullable
    public GfpNativeSimpleAdView getTrackedAdView() {
        return (weakAdView != null) ? weakAdView.get() : null;
    }

    public abstract boolean isAdInvalidated();

    @NonNull
    public abstract NativeSimpleAdTracker getTracker();

    @NonNull
    public abstract VideoAdInfo getMediaData();

    @Nullable
    public abstract String getMediaAltText();

    /**
     * Registers a view as a friendly obstruction; it is passed to the tracker when tracking starts.
     *
     * @param view the obstructing view
     */
    public void registerFriendlyObstructionView(View view) {
        // Duplicates are stored as given; getFriendlyObstructionViews removes them when tracking
        // starts.
        weakFriendlyObstructionViews.add(new WeakReference<>(view));
    }

    /**
     * Tracking AdView.
     */
    public final void trackView(@NonNull GfpNativeSimpleAdView nativeSimpleAdView) {
        try {
            // A second trackView only logs a warning; the new view replaces the old one without
            // untracking it.
            if (getTrackedAdView() != null) {
                NasLogger.warn(LOG_TAG, "A 'GfpNativeSimpleAdView' already exists that has been tracked.");
            }
            weakAdView = new WeakReference<>(nativeSimpleAdView);
            callback.onStartTrackingView();
            getTracker().trackView(nativeSimpleAdView, getFriendlyObstructionViews());
            // Success is reported only when the tracker returns normally; an exception skips this
            // step and goes to onApiError instead.
            callback.onTrackViewSuccess(nativeSimpleAdView);
        } catch (Exception e) {
            callback.onApiError(
                    GfpError.ofWithMessage(GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD",
                            e.getMessage())
            );
        }
    }

    /**
     * Untracking AdView.
     */
    public final void untrackView(@NonNull GfpNativeSimpleAdView nativeSimpleAdView) {
        try {
            // A view other than the tracked one is still untracked after a warning, and the stored
            // view is cleared either way.
            if (getTrackedAdView() != nativeSimpleAdView) {
                NasLogger.warn(LOG_TAG, "Attempt to 'untrackView' with a different View than previously tracked.");
            }
            weakAdView = null;
            getTracker().untrackView(nativeSimpleAdView);
            callback.onUntrackView();
        } catch (Exception e) {
            callback.onApiError(GfpError.ofWithMessage(GfpErrorType.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK",
                    e.getMessage())
            );
        }
        // Runs even when untracking failed, so obstruction views must be registered again before
        // the next trackView.
        weakFriendlyObstructionViews.clear();
    }

    /**
     * Receives the tracking steps and errors; onPrepared is not called anywhere in this class.
     */
    public interface Callback {
        void onPrepared(@NonNull NativeSimpleApi api);

        void onStartTrackingView();

        void onTrackViewSuccess(@NonNull View nativeSimpleAdView);

        void onUntrackView();

        void onApiError(@NonNull GfpError error);
    }
}
