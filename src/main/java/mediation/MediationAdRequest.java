package mediation;

import androidx.annotation.NonNull;

import java.util.Map;

import formats.NativeAdOptions;
import responses.AdResponse;

/**
 * A deprecated request view. It adds native ad options, media settings and response info to the
 * user data from UserDataSource.
 */
@Deprecated
public interface MediationAdRequest extends UserDataSource {

    /**
     * Get the extra parameters that was included in this request.
     *
     * @return a Map containing any additional parameters
     */
    @NonNull
    Map getExtras();

    /**
     * Deprecated on its own, in addition to the deprecated interface.
     */
    @Deprecated
    @NonNull
    NativeAdOptions getNativeAdOptions();

    boolean isReturnUrlsForImages();

    /**
     * Returns whether AdChoices is requested.
     */
    boolean isAdChoicesRequested();

    /**
     * Returns the desired aspect ratio for native ad media.
     *
     */
    float getMediaAspectRatio();

    /**
     * Returns true if mediation adapters should start video ads muted.
     *
     */
    boolean isVideoMuted();

    @NonNull
    AdResponse getResponseInfo();
}
