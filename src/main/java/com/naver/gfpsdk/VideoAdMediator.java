/*
 * Runs mediation for in-stream video ads and passes event URLs, error logs and rendered-ad states
 * to the in-stream ad manager. Failures are logged at error level and reported as load failures. A
 * loaded adapter is wrapped in a VideoAdListener holder and attached.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;

import shadow.AdEvents;

public final class VideoAdMediator extends AbstractAdMediator<GfpVideoAdAdapter, VideoAdMutableParam> {

    public static final String TAG = "VideoAdMediator";
    public final BaseInStreamAdManager videoAdManager;

    public VideoAdMediator(@NonNull Context context, @NonNull AdParam adParam, @NonNull BaseInStreamAdManager videoAdManager) {
        super(context, adParam);
        this.videoAdManager = videoAdManager;
    }

    @Override
    public void onEventUrl(String eventUrl) {
        videoAdManager.logEventUrl(eventUrl);
    }

    @Override
    public void onEventLog(String eventLogCode, String eventLogMessage) {
        videoAdManager.logEventUrlError(eventLogCode, eventLogMessage);
    }

    @Override
    public void onRenderedAd(@NonNull AdEvents.AdEvent2 adEvent) {
        // Kept in the inherited listeners collection before the manager logs the state.
        listeners.add(adEvent);
        videoAdManager.logState(adEvent);
    }

    @Override
    public ProductType getProductType() {
        return ProductType.INSTREAM_VIDEO;
    }

    @Override
    public long getTimeout() {
        // The manager's current play time is used as the timeout when it is positive; otherwise
        // the SDK video default applies, so 0 falls back.
        if (videoAdManager.getCurrentPlayTimeMillis() > 0) {
            return videoAdManager.getCurrentPlayTimeMillis();
        } else {
            return GfpSdk.getSdkProperties().getVideoAdRequestTimeout();
        }
    }

    @Override
    public void onMediationFailed(@NonNull GfpError error) {
        NasLogger.error(TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getSubCode(), error.getMessage());
        videoAdManager.notifyLoadFailed(error);
    }

    @Override
    public void onAdapterLoaded(@NonNull GfpVideoAdAdapter videoAdapter) {
        // The holder is set before attach, because attach only wires a holder already in place.
        stateManager.setAdapterHolder(new VideoAdListener(videoAdapter, options, videoAdManager));
        stateManager.attach();
    }

}
