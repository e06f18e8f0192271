package ads.vast.model

import ads.video.AdRenderingOptions
import ads.video.AdSource
import annotations.PublicApi
import com.naver.ads.internal.video.vast.VastParserImpl as f1_2
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdMimeType
import androidx.annotation.WorkerThread

/**
 * Interface for parsing VAST data into [ResolvedVast] instances.
 *
 * It supports parsing with a listener and blocking parsing that
 * returns the result directly.
 */
public interface VastParser {

    /**
     * Parses the given VAST source and reports the result to the listener.
     *
     * @param source The VAST source to parse.
     * @param options Options for parsing and resolving VAST.
     * @param listener Listener for handling parsed results or errors.
     */
    public fun parse(
        source: AdSource,
        options: VastRequestOptions,
        listener: VastParseListener,
    )

    /**
     * Parses the given VAST source and returns the result.
     *
     * @param source The VAST source to parse.
     * @param options Options for parsing and resolving VAST.
     * @return The resolved [ResolvedVast] instance.
     * @throws VideoAdLoadError If an error occurs during parsing.
     */
    @WorkerThread
    @Throws(VideoAdLoadError::class)
    public fun parseAsync(source: AdSource, options: VastRequestOptions): ResolvedVast

    /**
     * Options applied before parsing.
     *
     * @property maxBitrateKbps Maximum allowed bitrate in Kbps.
     * @property mimeTypes List of preferred media types.
     */
    public data class PreOptimizationOptions(
        override val maxBitrate: Int = -1,
        override val mimeTypes: List<VideoAdMimeType> = AdRenderingOptions.DEFAULT_MEDIA_TYPES,
    ) : ads.video.OptimizationOptions

    /**
     * Factory for creating instances of [VastParser].
     */
    public companion object Factory {

        /**
         * Creates a new VAST parser instance with the specified optimization options.
         *
         * @param preOptimizationOptions Optional options applied before parsing.
         * @return A [VastParser] instance configured with the given options.
         */
        @PublicApi
        @JvmStatic
        public fun create(preOptimizationOptions: ads.video.OptimizationOptions? = null): VastParser {
            // The options are passed on exactly as given, including null. This method applies no
            // default of its own.
            return f1_2(preOptimizationOptions = preOptimizationOptions)
        }
    }
}
