/*
 * Base for mediators that hand an ad request to a MediationProcessor and react to its results
 * through their own callback methods. A subclass starts a round with mediateWithResponse or
 * mediateWithoutResponse. Both clear the collected render events, store the options, and pass the
 * product type, candidate adapters, timeout and this object to the processor. onAdLoaded clears
 * the processor's pending ads, onAdFailed and onAdapterError call cleanup, and onAdapterFailed
 * calls reset and then the subclass's onMediationFailed. Render events gathered by onRendered are
 * folded into one ResponseInfo by collectListeners.
 */
package com.naver.gfpsdk;

import ads.bootstrap.AppContextHolder;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.AdAdapterListener;
import com.naver.gfpsdk.internal.AdLogCallback;
import com.naver.gfpsdk.internal.InternalGfpSdk;
import com.naver.gfpsdk.internal.MediationProcessor;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import shadow.AdEvents;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class AbstractAdMediator<T1 extends GfpAdAdapter, T2> implements
        AdAdapterListener<T1>, AdLogCallback, AdEventListener2 {

    public static final String TAG = "AdMediator";

    /**
     * Created with this mediator in the constructor; reset and cleanup release it, and
     * getSessionId reads its provider name.
     */
    public final AdMediatorHolder stateManager;

    public final AdParam adParam;
    public final MediationProcessor<T1> processor;
    public final Context context;

    /**
     * Events collected by onRendered during the current round; both mediate methods clear it
     * first, so collectListeners reports only the latest round.
     */
    public final List<AdEvents.AdEvent2> listeners;

    /**
     * Options of the latest mediate call; null until the first call.
     */
    public T2 options;

    public abstract ProductType getProductType();

    public abstract void onMediationFailed(@NonNull GfpError error);

    public abstract long getTimeout();

    public AbstractAdMediator(@NonNull Context context, @NonNull AdParam adParam) {
        // Initializes AppContextHolder when the SDK has not been started, so a mediator can be built
        // before start.
        if (!InternalGfpSdk.isStarted()) {
            AppContextHolder.initialize(context);
        }
        this.context = context;
        this.adParam = adParam;
        this.processor = new MediationProcessor<>(context, adParam);
        this.stateManager = new AdMediatorHolder(this);
        this.listeners = new ArrayList<>();
    }

    @CallSuper
    @Override
    public void onRendered(@NonNull AdEvents.AdEvent2 listener) {
        listeners.add(listener);
    }

    @CallSuper
    @Override
    public void onAdLoaded(@NonNull GfpAd ad) {
        // Subclasses overriding onAdLoaded must call super, so the processor drops its pending ads
        // and dispatcher after a success.
        processor.clearPendingAds();
        processor.clearDispatcher();
    }

    /**
     * Logs and cleans up only. Unlike onAdapterFailed, it does not report a mediation failure.
     */
    @Override
    public final void onAdapterError(@NonNull GfpError error) {
        NasLogger.warn(TAG, "onErrorDuringAdapterPick: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getSubCode(), error.getMessage());
        cleanup();
    }

    @CallSuper
    @Override
    public void onAdFailed(@NonNull GfpError error) {
        cleanup();
    }

    @Override
    public final void onAdapterFailed(@NonNull GfpError error) {
        NasLogger.error(TAG, "onFailedToMediate: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getSubCode(), error.getMessage());
        // reset runs before onMediationFailed, so the processor is already cancelled and the
        // holder released when the subclass handles the error.
        reset();
        onMediationFailed(error);
    }

    @CallSuper
    public void reset() {
        // Cancelling the processor is what separates reset from cleanup, which only releases the
        // holder and dispatches ads.
        processor.cancel();
        stateManager.release();
    }

    @Nullable
    public final String getSessionId() {
        return stateManager.getProviderName();
    }

    public final ResponseInfo collectListeners() {
        ResponseInfo responseInfo = new ResponseInfo();
        for (AdEvents.AdEvent2 each : listeners) {
            // Null events and events without a payload are skipped; with no events the result is
            // an empty ResponseInfo.
            if (each != null && each.getPayload() != null) {
                responseInfo.handleEvent(each);
            }
        }
        return responseInfo;
    }

    @CallSuper
    public void mediateWithResponse(@NonNull AdCallResponse response, @NonNull Set<Class<? extends T1>> mediationAdapters, @NonNull T2 options) {
        listeners.clear();

        this.options = options;
        // The mediator registers itself as log listener here and as adapter listener in the next
        // call, so processor results come back through the callbacks above.
        processor.setMediationLogListener(this);
        processor.loadAds(getProductType(), response, mediationAdapters, getTimeout(), this);
    }

    @CallSuper
    public void mediateWithoutResponse(@NonNull Set<Class<? extends T1>> mediationAdapters, @NonNull T2 options) {
        listeners.clear();

        this.options = options;
        processor.setMediationLogListener(this);
        // Same setup as mediateWithResponse, but the processor runs without an ad call response.
        processor.execute(getProductType(), mediationAdapters, getTimeout(), this);
    }

    public final void cleanup() {
        stateManager.release();
        processor.dispatchAds();
    }
}
