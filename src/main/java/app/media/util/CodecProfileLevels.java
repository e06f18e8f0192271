/*
 * Static lookup tables for encoder profile and level checks, filled once when the class loads and
 * only read afterwards by the static methods. The integer sets are keyed by the values that a()
 * and b() return on a DynamicRange, and mimeOptions holds per-MIME values keyed by DynamicRange
 * constants. The query methods return -1, an empty set or false for a missing entry, while the two
 * getMapped methods accept only keys present in their map.
 */
package app.media.util;

import androidx.annotation.NonNull;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.core.util.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CodecProfileLevels {
    public static final Map<Integer, Set<Integer>> profileGroups;
    /**
     * Keyed by the value of b(): key 0 allows all of 0 to 4, key 2 allows 1 to 4, and keys 1 and 3
     * to 6 each allow one value.
     */
    public static final Map<Integer, Set<Integer>> levelGroups;
    public static final Map<Integer, Integer> profileAlias;
    public static final Map<Integer, Integer> levelMap;
    public static final Map<String, Map<DynamicRange, Integer>> mimeOptions;

    static {
        profileGroups = new HashMap<>();
        levelGroups = new HashMap<>();
        profileAlias = new HashMap<>();
        levelMap = new HashMap<>();
        mimeOptions = new HashMap<>();

        profileGroups.put(8, new HashSet<>(Collections.singletonList(8)));
        profileGroups.put(10, new HashSet<>(Collections.singletonList(10)));
        profileGroups.put(0, new HashSet<>(Arrays.asList(8, 10)));

        levelGroups.put(0, new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)));
        levelGroups.put(1, new HashSet<>(Collections.singletonList(0)));
        levelGroups.put(2, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        levelGroups.put(3, new HashSet<>(Collections.singletonList(1)));
        levelGroups.put(4, new HashSet<>(Collections.singletonList(2)));
        levelGroups.put(5, new HashSet<>(Collections.singletonList(3)));
        levelGroups.put(6, new HashSet<>(Collections.singletonList(4)));

        profileAlias.put(8, 8);
        profileAlias.put(10, 10);

        levelMap.put(0, 1);
        levelMap.put(1, 3);
        levelMap.put(2, 4);
        levelMap.put(3, 5);
        levelMap.put(4, 6);

        Map<DynamicRange, Integer> hevcOptions = new HashMap<>();
        hevcOptions.put(DynamicRange.n, 1);
        hevcOptions.put(DynamicRange.p, 2);
        hevcOptions.put(DynamicRange.q, 4096);
        hevcOptions.put(DynamicRange.r, 8192);

        Map<DynamicRange, Integer> av01Options = new HashMap<>();
        av01Options.put(DynamicRange.n, 1);
        av01Options.put(DynamicRange.p, 2);
        av01Options.put(DynamicRange.q, 4096);
        av01Options.put(DynamicRange.r, 8192);

        // VP9 differs from HEVC and AV1 only for p (4 instead of 2) and r (16384 instead of 8192).
        Map<DynamicRange, Integer> vp9Options = new HashMap<>();
        vp9Options.put(DynamicRange.n, 1);
        vp9Options.put(DynamicRange.p, 4);
        vp9Options.put(DynamicRange.q, 4096);
        vp9Options.put(DynamicRange.r, 16384);

        // Only s and t are listed here, so a lookup with n, p, q or r for this MIME type gives -1.
        Map<DynamicRange, Integer> dolbyVisionOptions = new HashMap<>();
        dolbyVisionOptions.put(DynamicRange.s, 256);
        dolbyVisionOptions.put(DynamicRange.t, 512);

        mimeOptions.put("video/hevc", hevcOptions);
        mimeOptions.put("video/av01", av01Options);
        mimeOptions.put("video/x-vnd.on2.vp9", vp9Options);
        mimeOptions.put("video/dolby-vision", dolbyVisionOptions);
    }

    /**
     * Two-step lookup: ("video/x-vnd.on2.vp9", p) gives 4 and ("video/hevc", p) gives 2, while an
     * unlisted MIME type or an unlisted key falls through to -1.
     */
    public static int getOptionValue(@NonNull String mime, @NonNull DynamicRange key) {
        Map<DynamicRange, Integer> optionMap = mimeOptions.get(mime);
        if (optionMap != null) {
            Integer value = optionMap.get(key);
            if (value != null) {
                return value;
            }
        }
        return -1;
    }

    @NonNull
    public static Set<Integer> getProfiles(@NonNull DynamicRange profile) {
        // Returns the stored set itself, not a copy: an a() of 0 yields {8, 10}, and any value
        // other than 0, 8 or 10 yields the immutable empty set.
        Set<Integer> profileSet = profileGroups.get(profile.a());
        return profileSet == null ? Collections.emptySet() : profileSet;
    }

    @NonNull
    public static Set<Integer> getLevels(@NonNull DynamicRange level) {
        Set<Integer> levelSet = levelGroups.get(level.b());
        return levelSet == null ? Collections.emptySet() : levelSet;
    }

    public static boolean isProfileSupported(int codecProfile, @NonNull DynamicRange profile) {
        Set<Integer> profileSet = profileGroups.get(profile.a());
        return profileSet != null && profileSet.contains(codecProfile);
    }

    public static boolean isLevelSupported(int codecLevel, @NonNull DynamicRange level) {
        Set<Integer> levelSet = levelGroups.get(level.b());
        return levelSet != null && levelSet.contains(codecLevel);
    }

    public static boolean isVideoSupported(@NonNull EncoderProfilesProxy.VideoProfileProxy videoProfile,
            @NonNull DynamicRange config) {
        // Both checks use the same config, matching b() of the video profile against config's a()
        // group and g() against config's b() group. The level is looked up only if the profile
        // check passes.
        return isProfileSupported(videoProfile.b(), config) && isLevelSupported(videoProfile.g(), config);
    }

    public static int getMappedProfile(int level) {
        Preconditions.a(profileAlias.containsKey(level));
        Integer result = profileAlias.get(level);
        Objects.requireNonNull(result);
        return result;
    }

    public static int getMappedLevel(int level) {
        Preconditions.a(levelMap.containsKey(level));
        // For example, 2 maps to 4. For a key outside 0 to 4, get returns null, and requireNonNull
        // throws NullPointerException unless an earlier call has already thrown.
        Integer mapped = levelMap.get(level);
        Objects.requireNonNull(mapped);
        return mapped;
    }
}
