package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.naver.ads.video.VideoAdMimeType;
import com.naver.gfpsdk.mediation.AdVideoPlayer;

import java.util.HashSet;
import java.util.Set;

/**
 * Mutable video ad settings. Fields are public, so they can be set without the setters and their
 * checks.
 */
public class VideoAdConfig {

    /**
     * Stays -1 for adPosition until setAdPosition is called.
     */
    public static final int UNSET_VALUE = -1;
    /**
     * 8 * 1000 = 8000, the default named in the setMaxBitrate doc.
     */
    public static final int DEFAULT_MAX_BITRATE = 8 * 1000;

    public FrameLayout container;
    public AdVideoPlayer player;
    public int adPosition = UNSET_VALUE;
    public int maxBitrate = DEFAULT_MAX_BITRATE;
    /**
     * A per-instance copy of the progressive types, so HLS edits do not touch the source set.
     */
    public final Set<String> mimeTypes = new HashSet<>(VideoAdMimeType.getProgressMimeTypeStrings());
    public LinearAdType adType = LinearAdType.PRE_ROLL;
    public GfpLanguage language = GfpLanguage.SYSTEM;
    public boolean muted = false;

    public FrameLayout getContainer() {
        return container;
    }

    public AdVideoPlayer getPlayer() {
        return player;
    }

    public int getAdPosition() {
        return adPosition;
    }

    /**
     * Falls back to SYSTEM when the public field was set to null directly.
     */
    public @NonNull
    GfpLanguage getLanguage() {
        return language != null ? language : GfpLanguage.SYSTEM;
    }

    public @NonNull
    LinearAdType getAdType() {
        return adType;
    }

    public @NonNull
    Set<String> getMimeTypes() {
        // Returns the live set, so callers that modify it change this config.
        return mimeTypes;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Set a FrameLayout container to render Video.
     *
     * @param container FrameLayout container to render Video, It must not be null.
     */
    public void setContainer(@NonNull FrameLayout container) {
        this.container = container;
    }

    /**
     * Set {@link AdVideoPlayer} to handle Video playback.
     *
     * @param player an instance of {@link AdVideoPlayer}, It must not be null.
     */
    public void setPlayer(@NonNull AdVideoPlayer player) {
        this.player = player;
    }

    /**
     * Set an advertisement position.
     *
     * @param adPosition It should not be negative.
     */
    public void setAdPosition(@androidx.annotation.IntRange(from = 0) int adPosition) {
        // The range is only annotated; a negative value is stored as given.
        this.adPosition = adPosition;
    }

    /**
     * Set a preferred Language {@link GfpLanguage}.
     * Default value is {@link GfpLanguage#SYSTEM}.
     *
     * @param language GfpLanguage to set, It must not be null.
     */
    public void setLanguage(@NonNull GfpLanguage language) {
        this.language = language;
    }

    /**
     * Set {@link LinearAdType} used on loading an advertisement.
     * If not set, {@link LinearAdType#PRE_ROLL} is set by default.
     *
     * @param adType It must not be null.
     */
    public void setAdType(@NonNull LinearAdType adType) {
        this.adType = adType;
    }

    /**
     * Set Muted on or off
     *
     * @param muted whether to turn on mute (Default is false)
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Apply HLS mime types to video ad resource
     *
     * @param supportHLS whether to set Hls mime types or not. (default is false)
     */
    public void setHlsSupported(boolean supportHLS) {
        // Adds or removes only the HLS types; the progressive types always remain. Repeating a
        // call has no further effect.
        Set<String> hlsMimeTypes = VideoAdMimeType.getHlsMimeTypeStrings();
        if (supportHLS) {
            this.mimeTypes.addAll(hlsMimeTypes);
        } else {
            this.mimeTypes.removeAll(hlsMimeTypes);
        }
    }

    /**
     * Set a maximum bit rate for the stream.
     * If it is not set, the default value is 8000.
     * @param maxBitrate It should not be negative.
     */
    public void setMaxBitrate(@androidx.annotation.IntRange(from = 0) int maxBitrate) {
        // The range is only annotated; a negative value is stored as given.
        this.maxBitrate = maxBitrate;
    }
}
