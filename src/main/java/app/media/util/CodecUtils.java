/*
 * Creates MediaCodec encoders by MIME type and caches each type's MediaCodecInfo, so a repeated
 * lookup skips creating a codec. Creation failures reach callers as InvalidConfigException.
 */
package app.media.util;

import androidx.annotation.GuardedBy;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.io.IOException;

public final class CodecUtils {
    /**
     * Maximum number of MIME types kept; past this count, the least recently used entry is
     * evicted.
     */
    public static final int CACHE_SIZE = 10;
    @GuardedBy("sCodecInfoCache")
    public static final LruCache<String, MediaCodecInfo> codecInfoCache =
            new LruCache<>(CACHE_SIZE);

    /** Creates a {@link MediaCodec} for the given encoder config. */
    @NonNull
    public static MediaCodec createEncoder(@NonNull EncoderConfig config)
            throws InvalidConfigException {
        return createEncoderByType(config.a());
    }

    /** Creates a {@link MediaCodec} for the given encoder type. */
    @NonNull
    public static MediaCodec createEncoderByType(@NonNull String mimeType)
            throws InvalidConfigException {
        MediaCodec encoder;
        try {
            // IOException and IllegalArgumentException from the platform call are both wrapped, so
            // callers handle a single checked type.
            encoder = MediaCodec.createEncoderByType(mimeType);
        } catch (IOException | IllegalArgumentException e) {
            throw new InvalidConfigException(e);
        }

        return encoder;
    }

    /**
     * Gets {@link MediaCodecInfo} of the given {@link EncoderConfig}.
     */
    @NonNull
    public static MediaCodecInfo getCodecInfo(@NonNull EncoderConfig config)
            throws InvalidConfigException {
        String mime = config.a();
        MediaCodecInfo codecInfo;
        // The lock covers only the cache read and the later write, so the encoder is created
        // outside it.
        synchronized (codecInfoCache) {
            codecInfo = codecInfoCache.get(mime);
        }

        if (codecInfo != null) {
            return codecInfo;
        }

        MediaCodec encoder = null;
        try {
            encoder = createEncoderByType(mime);
            codecInfo = encoder.getCodecInfo();
            synchronized (codecInfoCache) {
                codecInfoCache.put(mime, codecInfo);
            }
            return codecInfo;
        } finally {
            // The encoder exists only to read its info and is released whether that read succeeds
            // or throws; if creation itself threw, encoder is still null and nothing is released.
            if (encoder != null) {
                encoder.release();
            }
        }
    }

}
