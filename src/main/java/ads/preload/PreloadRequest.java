package ads.preload;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;

import ik.AdRequest;

/**
 * Class containing relevant values required to preload a request.
 */
public class PreloadRequest {

    /**
     * This may be null, because only the deprecated builder constructor sets it. Read it through
     * getFormat to get a non-null value.
     */
    @Deprecated
    public final @Nullable
    AdFormat format;
    public final String adUnitId;
    public final int flags;
    public final AdRequest request;

    /**
     * Each builder value is read once here, so later setter calls on the builder do not change
     * this request.
     */
    private PreloadRequest(PreloadRequestBuilder builder) {
        this.adUnitId = builder.getAdUnitId();
        this.format = builder.getFormat();
        this.request = builder.getRequest();
        this.flags = builder.getFlags();
    }

    /**
     * Gets ad format of this request, falling back to interstitial when none was set.
     *
     * @return The ad format.
     */
    @Deprecated
    @NonNull
    public AdFormat getFormat() {
        return this.format == null ? AdFormat.INTERSTITIAL : this.format;
    }

    /**
     * Gets ad request of this request.
     *
     * @return The ad request.
     */
    @NonNull
    public AdRequest getRequest() {
        return this.request;
    }

    /**
     * Gets ad unit ID of this request.
     *
     * @return The ad unit ID.
     */
    @NonNull
    public String getAdUnitId() {
        return this.adUnitId;
    }

    /**
     * Gets preloading flags.
     *
     * @return The preload flags.
     */
    public int getFlags() {
        return this.flags;
    }

    public static class PreloadRequestBuilder {

        public final String adUnitId;
        public AdFormat format;
        /**
         * Defaults to a request built with no options, so a request is present even if setRequest
         * is never called.
         */
        public AdRequest request = new AdRequest.Builder().build();
        /**
         * Stays zero unless setFlags is called, and the value is passed through unchecked.
         */
        public int flags;

        /**
         * Creates a builder for constructing PreloadRequest.
         * @param adUnitId ad unit identifier
         */
        public PreloadRequestBuilder(@NonNull String adUnitId) {
            // The format stays null here, and getFormat then reports INTERSTITIAL.
            this.adUnitId = adUnitId;
        }

        /**
         * Creates a builder for constructing PreloadRequest.
         * @param adUnitId ad unit id.
         * @param format   ad format.
         */
        @Deprecated
        public PreloadRequestBuilder(@NonNull String adUnitId, @NonNull AdFormat format) {
            this.adUnitId = adUnitId;
            this.format = format;
        }

        /**
         * Returns a Request object with the values of this builder.
         *
         * @return a Request object
         */
        public @NonNull
        PreloadRequest build() {
            // Each call creates a new request from the builder's current state, so one builder can
            // produce several requests.
            return new PreloadRequest(this);
        }

        /**
         * Sets the ad request for a preloaded ad.
         * @param request ad request
         * @return this builder.
         */
        public @NonNull
        PreloadRequestBuilder setRequest(@NonNull AdRequest request) {
            this.request = request;
            return this;
        }

        /**
         * Sets the ad preloading flags.
         * @param flags load flags
         * @return this builder.
         */
        public @NonNull
        PreloadRequestBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public final String getAdUnitId() {
            return adUnitId;
        }

        public final AdFormat getFormat() {
            return format;
        }

        public final AdRequest getRequest() {
            return request;
        }

        public final int getFlags() {
            return flags;
        }
    }
}
