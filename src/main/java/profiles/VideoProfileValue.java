package profiles;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.core.util.Preconditions;

import androidx.annotation.Nullable;

import values.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Value type of {@link EncoderProfilesProxy} with a default audio and video profile. */
@ValueType
public abstract class VideoProfileValue implements
        EncoderProfilesProxy {

    /** Returns a new {@code Profile}; the first audio and video profiles become the defaults. */
    @NonNull
    public static VideoProfileValue create(
            int duration,
            int fileFormat,
            @NonNull List<EncoderProfilesProxy.AudioProfileProxy> audioProfiles,
            @NonNull List<EncoderProfilesProxy.VideoProfileProxy> videoProfiles) {
        // The first video profile becomes the default, so the list must not be empty; the audio
        // list may be empty.
        Preconditions.b(!videoProfiles.isEmpty(), "Should contain at least one VideoProfile.");
        EncoderProfilesProxy.VideoProfileProxy captureVideoProfile = videoProfiles.get(0);
        // An empty audio list gives a null default audio profile.
        EncoderProfilesProxy.AudioProfileProxy captureAudioProfile = audioProfiles.isEmpty() ? null : audioProfiles.get(0);
        // Both lists are copied and wrapped unmodifiable, so later changes to the caller's lists
        // do not reach this value.
        return new ImmutableVideoProfileValue(
                duration,
                fileFormat,
                Collections.unmodifiableList(new ArrayList<>(audioProfiles)),
                Collections.unmodifiableList(new ArrayList<>(videoProfiles)),
                captureAudioProfile,
                captureVideoProfile);
    }

    /** Returns {@code Profile} instance created from the given {@link EncoderProfilesProxy}. */
    @NonNull
    public static VideoProfileValue from(@NonNull EncoderProfilesProxy profile) {
        // Built from the getters, so the source must have at least one video profile.
        return create(
                profile.getDefaultDurationSeconds(),
                profile.getRecommendedFileFormat(),
                profile.getAudioProfiles(),
                profile.getVideoProfiles());
    }

    /** Returns the default audio profile, or null if there is none. */
    @Nullable
    public abstract EncoderProfilesProxy.AudioProfileProxy getAudioProfile();

    /** Returns the default video profile. */
    @NonNull
    public abstract EncoderProfilesProxy.VideoProfileProxy getVideoProfile();
}
