package ads.preload;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import ik.AdError;
import ik.EmbeddingMatchOrBuilder;

/**
 * Every callback has an empty default body, so subclasses override only the outcomes they handle.
 * Only the failure callback may receive a null error.
 */
public abstract class PreloadCallback {
    /**
     * <p>Called when an ad preloading has completed successfully.</p>
     *
     * @param preloadId  preload id
     * @param buildInfo ad info
     */
    public void onPreloadSuccess(@NonNull String preloadId, @NonNull AdError buildInfo) {}

    /**
     * <p>Called when an ad preloading has failed to complete.</p>
     *
     * @param preloadId        preload id
     * @param emulators error of the preloading failure
     */
    public void onPreloadFailure(@NonNull String preloadId, @Nullable EmbeddingMatchOrBuilder emulators) {}

    /**
     * <p>Callback called when preload is cancelled.</p>
     *
     * @param preloadId  preload id
     */
    public void onPreloadCancelled(@NonNull String preloadId) {}
}
