package ads.preload;

import androidx.annotation.NonNull;

/**
 * Deprecated listener that receives the PreloadRequest that loaded or failed. Both callbacks are
 * given a non-null request.
 */
@Deprecated
public interface PreloadListener {
    /**
     * Called when a request has loaded successfully.
     * @param preloadRequest preloaded request
     */
    void onRequestSuccess(@NonNull PreloadRequest preloadRequest);

    /**
     * Called when a request fails to load.
     * @param preloadRequest Preloaded ad request
     */
    void onRequestFailure(@NonNull PreloadRequest preloadRequest);

}
