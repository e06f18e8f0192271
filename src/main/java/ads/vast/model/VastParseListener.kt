package ads.vast.model

import android.net.Uri
import com.naver.ads.video.VideoAdLoadError
import vast.model.Extension
import vast.model.VastResponse
import vast.model.Wrapper

/**
 * Interface for handling VAST parsing events.
 */
public interface VastParseListener {

    /**
     * Called when a raw VAST response is loaded.
     *
     * @param rawVast The raw VAST response.
     * @param uri URI of the VAST, if applicable.
     * @param wrapperDepth Current VAST wrapper depth.
     */
    public fun onRawVastLoaded(rawVast: VastResponse, uri: Uri?, wrapperDepth: Int) {
    }

    /**
     * Called when a VAST wrapper is parsed.
     *
     * @param uri URI of the wrapper.
     * @param wrapperDepth Current VAST wrapper depth.
     * @param wrapper Parsed wrapper, or null.
     */
    public fun onWrapperParsed(uri: Uri, wrapperDepth: Int, wrapper: Wrapper?) {
    }

    /**
     * Called when a VAST URI is loaded.
     *
     * @param uri Loaded VAST URI.
     * @param wrapperDepth Current VAST wrapper depth.
     * @param elapsedTimeMillis Time taken to load the VAST in milliseconds.
     */
    public fun onVastUriLoaded(uri: Uri, wrapperDepth: Int, elapsedTimeMillis: Long) {
    }

    /**
     * Called when parsing succeeds, and a resolved VAST is available.
     *
     * @param resolvedVast Fully resolved VAST.
     */
    public fun onParsedResolvedVast(resolvedVast: ResolvedVast)

    /**
     * Called when parsing fails.
     *
     * @param error The parsing error.
     * @param extensions List of extensions related to the failure.
     */
    public fun onFailedToParse(error: VideoAdLoadError, extensions: List<Extension>)
}
