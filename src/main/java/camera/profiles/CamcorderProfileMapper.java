/*
 * Converts one legacy CamcorderProfile into the immutable EncoderProfilesProxy form.
 * fromCamcorderProfile copies duration and file format, then calls audioProfiles and
 * videoProfiles. Each of those builds a list holding a single entry taken from the profile's flat
 * audio or video fields. Both list builders are public, so they can also be called on their own.
 */
package camera.profiles;

import android.media.CamcorderProfile;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 레코딩 프로파일을 매핑하기
 */
public class CamcorderProfileMapper {

    @NonNull
    public static EncoderProfilesProxy fromCamcorderProfile(
            @NonNull
            final CamcorderProfile camcorderProfile) {
        // Duration and file format pass through unchanged; the nested lists come from the two
        // builders below.
        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(camcorderProfile.duration,
                camcorderProfile.fileFormat,
                audioProfiles(camcorderProfile),
                videoProfiles(camcorderProfile));
    }

    @NonNull
    public static List<EncoderProfilesProxy.AudioProfileProxy> audioProfiles(
            @NonNull
            final CamcorderProfile profile) {
        // This is a mutable ArrayList, although the code below adds exactly one element to it.
        final List<EncoderProfilesProxy.AudioProfileProxy> audioProfiles = new ArrayList<>();
        final int audioCodec = profile.audioCodec;
        // Media type and profile are derived from the codec through EncoderProfilesProxy, since CamcorderProfile
        // has fields for neither.
        audioProfiles.add(EncoderProfilesProxy.AudioProfileProxy.create(audioCodec,
                EncoderProfilesProxy.getAudioCodecMimeType(audioCodec),
                profile.audioBitRate, profile.audioSampleRate, profile.audioChannels,
                EncoderProfilesProxy.getRequiredAudioProfile(profile.audioCodec)));
        return audioProfiles;
    }

    @NonNull
    public static List<EncoderProfilesProxy.VideoProfileProxy> videoProfiles(
            @NonNull
            final CamcorderProfile profile) {
        final List<EncoderProfilesProxy.VideoProfileProxy> videoProfiles = new ArrayList<>();
        final int videoCodec = profile.videoCodec;
        // Arguments go by position. In the slot where EncoderProfileMapper passes
        // profile.getProfile(), this passes -1, because CamcorderProfile has no field for it. The
        // last three constants are the same ones EncoderProfileMapper passes.
        videoProfiles.add(EncoderProfilesProxy.VideoProfileProxy.create(videoCodec,
                EncoderProfilesProxy.getVideoCodecMimeType(videoCodec),
                profile.videoBitRate,
                profile.videoFrameRate,
                profile.videoFrameWidth,
                profile.videoFrameHeight,
                -1,
                8,
                0,
                0));
        return videoProfiles;
    }
}
