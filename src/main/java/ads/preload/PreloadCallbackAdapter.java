/*
 * Passes the preload service's callbacks on to a client PreloadCallback. The success and failure
 * overrides turn the parcel they receive into the client's type before forwarding it with the same
 * preload id, while cancellation is forwarded unchanged.
 */
package ads.preload;

import androidx.annotation.Nullable;

import ik.BuildInfo;
import ik.EmbeddingMatchOrBuilder;

import java.util.Objects;

import app.ads.BuildInfoParcel;
import app.ads.ErrorParcel;
import app.ads.NativeAdOption;

public final class PreloadCallbackAdapter extends NativeAdOption {

    public final PreloadCallback callback;

    public PreloadCallbackAdapter(PreloadManager manager, PreloadCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(manager);
    }

    @Override
    public final void onPreloadCancelled(String preloadId) {
        this.callback.onPreloadCancelled(preloadId);
    }

    @Override
    public final void onPreloadSuccess(String preloadId, BuildInfoParcel buildInfo) {
        BuildInfo adError = buildInfo.toBuildInfo();
        this.callback.onPreloadSuccess(preloadId, adError);
    }

    @Override
    public final void onPreloadFailure(
            String preloadId, @Nullable ErrorParcel errorParcel) {
        // The parcel is nullable here, and the client callback's error parameter is nullable too,
        // so a failure can be reported without error details.
        EmbeddingMatchOrBuilder adError = EmbeddingMatchOrBuilder.fromErrorParcel(errorParcel);
        this.callback.onPreloadFailure(preloadId, adError);
    }

}
