/*
 * Derives video encoder profiles: one copies a profile with a new resolution and a recomputed
 * bitrate, and the other picks the first video profile of a set.
 */
package app.media.util;

import androidx.annotation.Nullable;

import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.EncoderProfilesProxy;

import encoding.EncoderParams;

public class VideoSpecs {

    @NonNull
    public static EncoderProfilesProxy.VideoProfileProxy applyResolution(
            @NonNull EncoderProfilesProxy.VideoProfileProxy profile,
            @NonNull Size resolution,
            @NonNull Range<Integer> bitrateRange) {
        // The bitrate comes from EncoderParams.computeBitrate, using the profile's values, the new
        // width and height, and bitrateRange. Every other field of the returned profile is copied
        // from the input.
        int bitrate = EncoderParams.computeBitrate(
                profile.c(), profile.b(), profile.b(), profile.f(),
                profile.f(), resolution.getWidth(), profile.k(),
                resolution.getHeight(), profile.h(), bitrateRange);
        return EncoderProfilesProxy.VideoProfileProxy.create(profile.e(), profile.i(), bitrate, profile.f(),
                resolution.getWidth(), resolution.getHeight(),
                profile.j(), profile.b(), profile.d(), profile.g());
    }

    @Nullable
    public static EncoderProfilesProxy.VideoProfileProxy firstVideoProfile(@Nullable EncoderProfilesProxy profiles) {
        // A null set and an empty list both give null, so callers must check before using the
        // result.
        if (profiles == null || profiles.e().isEmpty()) {
            return null;
        }
        return profiles.e().get(0);
    }
}
