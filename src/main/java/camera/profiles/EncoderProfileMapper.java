package camera.profiles;

import androidx.annotation.RequiresApi;

import android.media.EncoderProfiles;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * File Encoder Mapper profile
 * 파일 인코더 매퍼 프로파일
 */
@RequiresApi(31)
public class EncoderProfileMapper {

    /**
     * Copies API 31 EncoderProfiles into EncoderProfilesProxy. It keeps the default duration and recommended file
     * format and converts each audio and video profile.
     */
    @NonNull
    public static EncoderProfilesProxy fromEncoderProfiles(
            @NonNull
            final EncoderProfiles encoderProfiles) {
        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(encoderProfiles.getDefaultDurationSeconds(),
                encoderProfiles.getRecommendedFileFormat(),
                audioProfiles(encoderProfiles.getAudioProfiles()),
                videoProfiles(encoderProfiles.getVideoProfiles()));
    }

    /**
     * Gives one output entry per input, in input order, and an empty input gives an empty list.
     * Arguments are passed by position, so their order must match EncoderProfilesProxy.AudioProfileProxy.create.
     */
    @NonNull
    public static List<EncoderProfilesProxy.AudioProfileProxy> audioProfiles(
            @NonNull
            final List<EncoderProfiles.AudioProfile> audios) {
        final List<EncoderProfilesProxy.AudioProfileProxy> audioProfiles = new ArrayList<>();
        for (final EncoderProfiles.AudioProfile profile : audios) {
            audioProfiles.add(EncoderProfilesProxy.AudioProfileProxy.create(profile.getCodec(),
                    profile.getMediaType(), profile.getBitrate(), profile.getSampleRate(),
                    profile.getChannels(), profile.getProfile()));
        }
        return audioProfiles;
    }

    /**
     * Same one-to-one, order-preserving mapping, with arguments in the order EncoderProfilesProxy.VideoProfileProxy.create expects.
     */
    @NonNull
    public static List<EncoderProfilesProxy.VideoProfileProxy> videoProfiles(
            @NonNull
            final List<EncoderProfiles.VideoProfile> videos) {
        final List<EncoderProfilesProxy.VideoProfileProxy> videoProfiles = new ArrayList<>();
        for (final EncoderProfiles.VideoProfile profile : videos) {
            // The trailing 8, 0, 0 are fixed for every profile and are not read from the source.
            videoProfiles.add(EncoderProfilesProxy.VideoProfileProxy.create(profile.getCodec(),
                    profile.getMediaType(), profile.getBitrate(), profile.getFrameRate(),
                    profile.getWidth(), profile.getHeight(), profile.getProfile(), 8, 0, 0));
        }
        return videoProfiles;
    }
}
