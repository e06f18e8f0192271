/*
 * Mediates one ad request whose loaded adapter may be a banner, native, combined or native-simple
 * adapter, and passes results and events on to a UnifiedAdApi. The constructor creates one loader
 * object per ad kind, each pointing back at this mediator. onAdapterLoaded wraps the adapter in a
 * holder bound to the matching loader or loaders and attaches it through the state manager.
 * onAdLoaded then routes the finished ad to the listener's dispatch method for its runtime type.
 * Most other callbacks forward a single event unchanged, and getTimeout prefers the listener's
 * timeout over the SDK default.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.mediation.UnifiedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;

import java.util.Map;

import omid.integration.OmidManager;
import shadow.AdEvents.AdEvent2;

/**
 * {@link UnifiedAdApi} mediation
 */
public final class UnifiedAdMediator extends AbstractAdMediator<GfpAdAdapter, UnifiedAdMutableParam> implements
        AdEventListener2 {
    public static final String TAG = UnifiedAdMediator.class.getSimpleName();
    @androidx.annotation.VisibleForTesting
    public final UnifiedAdApi listener;
    @androidx.annotation.VisibleForTesting
    public final BannerAdView bannerLoader;
    @androidx.annotation.VisibleForTesting
    public final NativeAdImpl nativeLoader;
    @androidx.annotation.VisibleForTesting
    public final NativeSimpleAdImpl nativeSimpleLoader;

    public UnifiedAdMediator(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull UnifiedAdApi listener
    ) {
        super(context, adParam);
        this.listener = listener;
        // The loaders are made once per mediator and are shared by every holder built in
        // onAdapterLoaded, so successive adapters of one kind report into the same loader object.
        this.bannerLoader = new BannerAdView(context, adParam, this);
        this.nativeLoader = new NativeAdImpl(adParam, this);
        this.nativeSimpleLoader = new NativeSimpleAdImpl(adParam, this);
    }

    @Override
    public void onEventUrl(String url) {
        listener.logMessage(url);
    }

    @Override
    public void onAdImpression() {
        listener.notifyAdClicked();
    }

    @Override
    public void onRendered(@NonNull AdEvent2 event) {
        super.onRendered(event);
        // The base class handles the event first, then the listener is told.
        listener.notifyAdEvent(event);
    }

    @Override
    public void onEventLog(String eventType, String extraMessage) {
        listener.logEvent(eventType, extraMessage);
    }

    @Override
    public void onAdapterLoaded(@NonNull GfpAdAdapter adapter) {
        // The instanceof checks run in this order, so an adapter implementing several interfaces
        // is treated by the first that matches, banner taking precedence.
        AdAdapterHolder adapterHolder = null;
        if (adapter instanceof GfpBannerAdAdapter) {
            // Open Measurement is activated only on the banner path, before its holder is built.
            OmidManager.activate(context);
            adapterHolder = new BannerAdAdapterListener(
                    (GfpBannerAdAdapter) adapter, options.getBannerAdMutableParam(), this.bannerLoader);
        } else if (adapter instanceof GfpNativeAdAdapter) {
            adapterHolder = new NativeAdAdapterListener(
                    (GfpNativeAdAdapter) adapter, options.getNativeAdMutableParam(), this.nativeLoader);
        } else if (adapter instanceof GfpCombinedAdAdapter) {
            // A combined adapter gets the full options and both the banner and native loaders,
            // since it may yield either kind.
            adapterHolder = new CombinedAdDelegate(
                    (GfpCombinedAdAdapter) adapter, options, this.bannerLoader, this.nativeLoader);
        } else if (adapter instanceof GfpNativeSimpleAdAdapter) {
            adapterHolder = new NativeSimpleAdAdapterListener(
                    (GfpNativeSimpleAdAdapter) adapter, options.getNativeSimpleAdMutableParam(), this.nativeSimpleLoader);
        }
        // An adapter matching none of the four types gets no holder; cleanup runs instead, and
        // this method passes no error to the listener.
        if (adapterHolder != null) {
            stateManager.setAdapterHolder(adapterHolder);
            stateManager.attach();
        } else {
            cleanup();
        }
    }

    @Override
    public void onAdSizeChanged(@NonNull GfpBannerAdSize adSize) {
        listener.notifyBannerSizeChanged(adSize);
    }

    @Override
    public void onAdLoaded(@NonNull GfpAd ad) {
        // The base class handles the ad first; an ad matching none of the three types gets only
        // that handling.
        super.onAdLoaded(ad);
        if (ad instanceof BannerAdView) {
            listener.dispatchBannerLoaded((BannerAdView) ad);
        } else if (ad instanceof NativeAd2) {
            listener.dispatchNativeLoaded((NativeAd2) ad);
        } else if (ad instanceof NativeSimpleAdModel) {
            listener.dispatchNativeSimpleLoaded((NativeSimpleAdModel) ad);
        }
    }

    @Override
    public void onAdCallResponse(@NonNull AdCallResponse adCallResponse) {
        listener.notifyResponseReceived(adCallResponse);
    }

    @Override
    public void onAdCallCompleted() {
        listener.notifyAdapterShown();
    }

    @Override
    public ProductType getProductType() {
        return ProductType.BANNER;
    }

    @Override
    public long getTimeout() {
        // Example: a listener timeout of 3000 returns 3000, while 0 or any negative value falls
        // through to the unified request timeout in the SDK properties.
        if (this.listener.getTimeoutMillis() > 0) {
            return this.listener.getTimeoutMillis();
        }
        return GfpSdk.getSdkProperties().getUnifiedAdRequestTimeout();
    }

    @Override
    public void onMediationFailed(@NonNull GfpError error) {
        NasLogger.warn(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getSubCode(), error.getMessage());
        // Logged first, then reported to the listener as a load failure.
        this.listener.onLoadFailed(error);
    }


    @Override
    public void onRenderedAd(@NonNull AdEvent2 event) {
        // The event is stored in listeners before the listener sees it. It is kept even if the
        // listener throws.
        listeners.add(event);
        listener.notifyAdEvent(event);
    }

    @Override
    public void onAdClicked() {
        listener.notifyAdExpanded();
    }

    @Override
    public void onAdError(@NonNull GfpError error) {
        listener.reportAdError(error);
    }

    @Override
    public void onAdMetaChanged(@NonNull Map<String, String> meta) {
        listener.notifyAdExtras(meta);
    }

    @Override
    public void onAdMuted() {
        listener.notifyAdClosed();
    }

    @Override
    public void onExpandableAdEvent(@NonNull ExpandableAdEvent event) {
        listener.notifyExpandableEvent(event);
    }
}
