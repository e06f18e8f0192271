package profiles;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.utils.CompareSizesByArea;
import androidx.camera.video.CapabilitiesByQuality;
import androidx.camera.video.Quality;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfo;
import androidx.core.util.Preconditions;

import androidx.annotation.Nullable;

import app.media.util.CodecProfileLevels;
import app.media.util.VideoSpecs;

import encoding.EncoderParams;

import mapping.Mapper;

import sizing.SizeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Profiles provider that adds fallback video profiles for qualities whose base profiles do not
 * support all of the given dynamic ranges.
 */
public class FallbackProfileProvider implements EncoderProfilesProvider {

    public final EncoderProfilesProvider baseProvider;
    public final Set<Quality> qualityConfigs;
    public final Set<DynamicRange> dynamicRanges;
    public final Set<Size> supportedSizes;
    public final Mapper<VideoEncoderConfig, VideoEncoderInfo> encoderConfigMapper;
    /**
     * Caches the resolved profile per quality value, including null results, so base lookups and
     * fallback construction run once per quality.
     */
    public final Map<Integer, EncoderProfilesProxy> profilesByQuality = new HashMap<>();
    /**
     * One resolver per dynamic range, built on first use by getOrCreateResolver and reused across
     * qualities.
     */
    public final Map<DynamicRange, CapabilitiesByQuality> resolversByRange = new HashMap<>();

    /**
     * Constructs a fallback with quality and dynamic range configs.
     *
     * @param baseProvider        profiles provider queried first. Its profiles are kept in
     *                            {@link #getAll(int)}.
     * @param qualityConfigs      qualities that may get fallback profiles.
     * @param dynamicRanges       fully specified dynamic ranges to add where the profiles of
     *                            {@code baseProvider} do not support them.
     * @param supportedSizes      supported video resolutions. Only resolutions within this set are
     *                            accepted as fallback resolutions.
     * @param encoderConfigMapper maps a video encoder config to the encoder info used to check
     *                            whether a resolution is supported.
     */
    public FallbackProfileProvider(
            @NonNull EncoderProfilesProvider baseProvider,
            @NonNull Collection<Quality> qualityConfigs,
            @NonNull Collection<DynamicRange> dynamicRanges,
            @NonNull Collection<Size> supportedSizes,
            @NonNull Mapper<VideoEncoderConfig, VideoEncoderInfo> encoderConfigMapper) {
        // Checked before any field is set, so a range that is not fully specified throws and no
        // instance is created.
        validateDynamicRanges(dynamicRanges);
        this.baseProvider = baseProvider;
        // Copies, so later changes to the caller's collections do not affect lookups; duplicates
        // collapse into one entry.
        this.qualityConfigs = new HashSet<>(qualityConfigs);
        this.dynamicRanges = new HashSet<>(dynamicRanges);
        this.supportedSizes = new HashSet<>(supportedSizes);
        this.encoderConfigMapper = encoderConfigMapper;
    }

    /**
     * Throws IllegalArgumentException on the first range that is not fully specified; an empty
     * collection passes.
     */
    public static void validateDynamicRanges(@NonNull Collection<DynamicRange> dynamicRanges) {
        for (DynamicRange dynamicRange : dynamicRanges) {
            if (!dynamicRange.isFullySpecified()) {
                throw new IllegalArgumentException(
                        "Contains non-fully specified DynamicRange: " + dynamicRange);
            }
        }
    }

    @Override
    @Nullable
    public EncoderProfilesProxy getAll(int quality) {
        return resolveProfile(quality);
    }

    @Override
    public boolean hasProfile(int quality) {
        // Shares the cache with getAll, so asking here first also fixes what getAll returns.
        return resolveProfile(quality) != null;
    }

    @Nullable
    private EncoderProfilesProxy resolveProfile(int quality) {
        // containsKey rather than a null check on get, because a cached null means no profile and
        // must not trigger another lookup.
        if (profilesByQuality.containsKey(quality)) {
            return profilesByQuality.get(quality);
        }

        EncoderProfilesProxy fallbackProfile;
        EncoderProfilesProxy baseProfile = baseProvider.getAll(quality);
        Quality.ConstantQuality quality_config = findConfigByQuality(quality);
        // A fallback is built only for configured qualities whose base profile is missing or lacks
        // one of the dynamic ranges. If the fallback is null, the merge still copies the base, or
        // gives null when both are null.
        if (quality_config != null && !isFullySupported(baseProfile)) {
            fallbackProfile = createProfileFromConfig(quality_config);
            baseProfile = mergeProfiles(baseProfile, fallbackProfile);
        }
        // Stored even when null.
        profilesByQuality.put(quality, baseProfile);
        return baseProfile;
    }

    /**
     * Gets whether the given profile supports given dynamic range.
     *
     * <p>A profile supports the dynamic range when any of its video profile supports the dynamic
     * range.
     */
    public static boolean supportsDynamicRange(@Nullable EncoderProfilesProxy profile,
            @NonNull DynamicRange range) {
        // A null profile supports no range, so a missing base profile counts as lacking every
        // dynamic range.
        if (profile == null) {
            return false;
        }
        for (EncoderProfilesProxy.VideoProfileProxy videoProfile : profile.getVideoProfiles()) {
            if (CodecProfileLevels.isVideoSupported(videoProfile, range)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Merges two Profiles into one Profile.
     *
     * <p>The merged profile takes following fields from the first profile if it is not null:
     *
     * <ul>
     *   <li>duration
     *   <li>fileFormat
     *   <li>audioProfiles
     *   <li>videoProfiles, appending videoProfiles of the other profile.
     * </ul>
     */
    @Nullable
    public static EncoderProfilesProxy mergeProfiles(@Nullable EncoderProfilesProxy base,
            @Nullable EncoderProfilesProxy fallback) {
        // Null only when both are null; otherwise the first non-null profile supplies duration,
        // file format and audio.
        if (base == null && fallback == null) {
            return null;
        }

        int duration = base != null ? base.getDefaultDurationSeconds() : fallback.getDefaultDurationSeconds();
        int fileFormat = base != null ? base.getRecommendedFileFormat() : fallback.getRecommendedFileFormat();
        List<EncoderProfilesProxy.AudioProfileProxy> audioProfiles =
                base != null ? base.getAudioProfiles() : fallback.getAudioProfiles();

        // Base video profiles come first and fallback ones follow; duplicates are kept. With 2
        // base and 1 fallback video profiles the result holds 3, in that order.
        List<EncoderProfilesProxy.VideoProfileProxy> videoProfiles = new ArrayList<>();
        if (base != null) {
            videoProfiles.addAll(base.getVideoProfiles());
        }
        if (fallback != null) {
            videoProfiles.addAll(fallback.getVideoProfiles());
        }

        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(
                /*duration=*/ duration,
                /*fileFormat=*/ fileFormat,
                /*audioProfiles=*/ audioProfiles,
                /*videoProfiles=*/ videoProfiles);
    }

    /**
     * Creates a profile for the given quality config.
     *
     * <p>Uses the first supported typical size for which video profiles can be found for dynamic
     * ranges that the profile of {@link #baseProvider} does not support. Returns null if there is
     * no such size.
     */
    @Nullable
    public final EncoderProfilesProxy createProfileFromConfig(
            @NonNull Quality.ConstantQuality quality_config) {
        Preconditions.a(qualityConfigs.contains(quality_config));
        EncoderProfilesProxy baseProfile = baseProvider.getAll(
                quality_config.getValue());

        // Typical sizes are tried in their given order; the first size that yields any video
        // profile is used and later sizes are not tried.
        for (Size videoResolution : quality_config.getTypicalSizes()) {
            if (!supportedSizes.contains(videoResolution)) {
                continue;
            }
            TreeMap<Size, VideoProfileValue> resolutionToResolverMap = new TreeMap<>(
                    new CompareSizesByArea());
            List<EncoderProfilesProxy.VideoProfileProxy> mergedVideoProfiles = new ArrayList<>();

            // Profiles for every unsupported range at this size go into one list; ranges the base
            // profile already supports are skipped so they are not added twice.
            for (DynamicRange videoDynamicRange : dynamicRanges) {
                // Ignore dynamic range that are already supported.
                if (supportsDynamicRange(baseProfile, videoDynamicRange)) {
                    continue;
                }
                CapabilitiesByQuality resolver = getOrCreateResolver(videoDynamicRange);
                VideoProfileValue resolutionToProfileMap = resolver.b(videoResolution);
                if (resolutionToProfileMap == null) {
                    continue;
                }

                EncoderProfilesProxy.VideoProfileProxy profile = resolutionToProfileMap.getVideoProfile();
                VideoEncoderConfig quality = EncoderParams.toEncoderConfig(
                        profile);
                VideoEncoderInfo profileConfig = encoderConfigMapper.apply(quality);
                // A null encoder info, or a failed width and height check, skips only this range;
                // other ranges at the same size are still tried.
                if (profileConfig == null
                        || !profileConfig.b(videoResolution.getWidth(), videoResolution.getHeight())) {
                    continue;
                }
                // Keyed by the profile's own size and ordered by area.
                resolutionToResolverMap.put(
                        new Size(profile.getWidth(), profile.getHeight()), resolutionToProfileMap);
                mergedVideoProfiles.add(
                        VideoSpecs.applyResolution(profile, videoResolution, profileConfig.c()));
            }

            // Duration, file format and audio come from the entry found for this size; the video
            // profiles are the ones collected above.
            if (!mergedVideoProfiles.isEmpty()) {
                EncoderProfilesProxy resolver = (EncoderProfilesProxy) SizeUtil.findForSize(
                        videoResolution, resolutionToResolverMap);
                Objects.requireNonNull(resolver);
                return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(
                        /*duration=*/ resolver.getDefaultDurationSeconds(),
                        /*fileFormat=*/ resolver.getRecommendedFileFormat(),
                        /*audioProfiles=*/ resolver.getAudioProfiles(),
                        /*videoProfiles=*/ mergedVideoProfiles);
            }
        }

        // No typical size in supportedSizes gave a usable profile; the caller then keeps the base
        // profile unchanged.
        return null;
    }

    @Nullable
    public final Quality.ConstantQuality findConfigByQuality(int quality) {
        // Every config is cast to ConstantQuality, so any other Quality in qualityConfigs throws
        // ClassCastException. The first match wins.
        for (Quality config : qualityConfigs) {
            Quality.ConstantQuality constantQuality = (Quality.ConstantQuality) config;
            if (constantQuality.getValue() == quality) {
                return constantQuality;
            }
        }
        return null;
    }

    @NonNull
    public final CapabilitiesByQuality getOrCreateResolver(
            @NonNull DynamicRange dynamicRange) {
        if (resolversByRange.containsKey(dynamicRange)) {
            CapabilitiesByQuality profilesByQuality = resolversByRange.get(dynamicRange);
            Objects.requireNonNull(profilesByQuality);
            return profilesByQuality;
        }

        AdSystem provider = new AdSystem(baseProvider, dynamicRange);
        CapabilitiesByQuality resolver = new CapabilitiesByQuality(provider);
        resolversByRange.put(dynamicRange, resolver);
        return resolver;
    }

    /**
     * A null profile is never fully supported; with no dynamic ranges any non-null profile is.
     */
    public final boolean isFullySupported(@Nullable EncoderProfilesProxy profile) {
        if (profile == null) {
            return false;
        }

        for (DynamicRange dynamicRange : dynamicRanges) {
            if (!supportsDynamicRange(profile, dynamicRange)) {
                return false;
            }
        }
        return true;
    }
}
