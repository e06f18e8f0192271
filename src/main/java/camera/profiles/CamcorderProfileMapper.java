package camera.profiles;

import android.media.CamcorderProfile;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.f1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 레코딩 프로파일을 매핑하기
 */
public class CamcorderProfileMapper {

    /**
     * A CamcorderProfile holds one audio and one video setting, so each list comes out with
     * exactly one entry.
     */
    @NonNull
    public static f1_2 fromCamcorderProfile(
            @NonNull
            final CamcorderProfile camcorderProfile) {
        return f1_2.b_2.h(camcorderProfile.duration,
                camcorderProfile.fileFormat,
                audioProfiles(camcorderProfile),
                videoProfiles(camcorderProfile));
    }

    @NonNull
    public static List<f1_2.a_2> audioProfiles(
            @NonNull
            final CamcorderProfile profile) {
        final List<f1_2.a_2> audioProfiles = new ArrayList<>();
        final int audioCodec = profile.audioCodec;
        // Media type and profile are derived from the codec through f1_2, since CamcorderProfile
        // has fields for neither.
        audioProfiles.add(f1_2.a_2.a(audioCodec,
                f1_2.g(audioCodec),
                profile.audioBitRate, profile.audioSampleRate, profile.audioChannels,
                f1_2.a(profile.audioCodec)));
        return audioProfiles;
    }

    @NonNull
    public static List<f1_2.c_2> videoProfiles(
            @NonNull
            final CamcorderProfile profile) {
        final List<f1_2.c_2> videoProfiles = new ArrayList<>();
        final int videoCodec = profile.videoCodec;
        // -1 fills the slot where EncoderProfileMapper passes getProfile(), which CamcorderProfile
        // lacks. The trailing 8, 0, 0 match EncoderProfileMapper.
        videoProfiles.add(f1_2.c_2.a(videoCodec,
                f1_2.f(videoCodec),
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
