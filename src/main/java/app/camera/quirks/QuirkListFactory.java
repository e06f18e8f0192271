/*
 * Decides which video quirks apply by calling the given QuirkSettings' d method for each of twenty
 * quirk classes in a fixed order, creating a new instance of every class for which d returns true.
 * DeviceQuirks calls this from a callback, wraps the result in a Quirks object and stores it in
 * its volatile quirks field, which getQuirk and findQuirks then read. Nothing is cached here, so
 * every call builds a new list of new quirk instances.
 */
package app.camera.quirks;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.video.internal.compat.quirk.AudioEncoderIgnoresInputTimestampQuirk;
import androidx.camera.video.internal.compat.quirk.AudioTimestampFramePositionIncorrectQuirk;
import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk;
import androidx.camera.video.internal.compat.quirk.CodecStuckOnFlushQuirk;
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;
import androidx.camera.video.internal.compat.quirk.EncoderNotUsePersistentInputSurfaceQuirk;
import androidx.camera.video.internal.compat.quirk.ExcludeStretchedVideoQualityQuirk;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedResolutionQuirk;
import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;
import androidx.camera.video.internal.compat.quirk.MediaFormatMustNotUseFrameRateToFindEncoderQuirk;
import androidx.camera.video.internal.compat.quirk.MediaStoreVideoCannotWrite;
import androidx.camera.video.internal.compat.quirk.NegativeLatLongSavesIncorrectlyQuirk;
import androidx.camera.video.internal.compat.quirk.ReportedVideoQualityNotSupportedQuirk;
import androidx.camera.video.internal.compat.quirk.SignalEosOutputBufferNotComeQuirk;
import androidx.camera.video.internal.compat.quirk.SizeCannotEncodeVideoQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;
import androidx.camera.video.internal.compat.quirk.VideoEncoderCrashQuirk;
import androidx.camera.video.internal.compat.quirk.VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and only a static method, so each call depends only on the settings passed in and
 * on the quirk classes' own static checks.
 */
public class QuirkListFactory {

    /**
     * Collects all of quirks and returns a list of valid instances.
     */
    @NonNull
    public static List<Quirk> collectQuirks(@NonNull QuirkSettings videoCheckSignCount) {
        // A new mutable ArrayList. When no check passes, it is returned empty, never null. Its
        // element type is the imported androidx Quirk, because a single-type import shadows the
        // Quirk interface declared in this package, so the list holds androidx Quirk
        // implementations.
        List<Quirk> quirks = new ArrayList<>();

        // Java evaluates both arguments before d runs, so each quirk's static check method is
        // called on every pass, whatever d returns. The quirk is added only when d returns true.
        if (videoCheckSignCount.d(
                MediaFormatMustNotUseFrameRateToFindEncoderQuirk.class,
                MediaFormatMustNotUseFrameRateToFindEncoderQuirk.f())) {
            quirks.add(new MediaFormatMustNotUseFrameRateToFindEncoderQuirk());
        }

        // Each quirk class supplies its own static check (p here, f in the block above), so a new
        // block must call the method its own class declares, passed next to that class.
        if (videoCheckSignCount.d(
                MediaCodecInfoReportIncorrectInfoQuirk.class,
                MediaCodecInfoReportIncorrectInfoQuirk.p())) {
            quirks.add(new MediaCodecInfoReportIncorrectInfoQuirk());
        }

        if (videoCheckSignCount.d(
                DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class,
                DeactivateEncoderSurfaceBeforeStopEncoderQuirk.f())) {
            quirks.add(new DeactivateEncoderSurfaceBeforeStopEncoderQuirk());
        }

        if (videoCheckSignCount.d(
                CameraUseInconsistentTimebaseQuirk.class,
                CameraUseInconsistentTimebaseQuirk.h())) {
            quirks.add(new CameraUseInconsistentTimebaseQuirk());
        }

        // Each block stands alone: a false result for one quirk does not skip or change the checks
        // after it.
        if (videoCheckSignCount.d(
                ReportedVideoQualityNotSupportedQuirk.class,
                ReportedVideoQualityNotSupportedQuirk.k())) {
            quirks.add(new ReportedVideoQualityNotSupportedQuirk());
        }

        if (videoCheckSignCount.d(
                EncoderNotUsePersistentInputSurfaceQuirk.class,
                EncoderNotUsePersistentInputSurfaceQuirk.f())) {
            quirks.add(new EncoderNotUsePersistentInputSurfaceQuirk());
        }

        if (videoCheckSignCount.d(
                VideoEncoderCrashQuirk.class,
                VideoEncoderCrashQuirk.g())) {
            quirks.add(new VideoEncoderCrashQuirk());
        }

        if (videoCheckSignCount.d(
                ExcludeStretchedVideoQualityQuirk.class,
                ExcludeStretchedVideoQualityQuirk.m())) {
            quirks.add(new ExcludeStretchedVideoQualityQuirk());
        }

        if (videoCheckSignCount.d(
                MediaStoreVideoCannotWrite.class,
                MediaStoreVideoCannotWrite.h())) {
            quirks.add(new MediaStoreVideoCannotWrite());
        }

        if (videoCheckSignCount.d(
                AudioEncoderIgnoresInputTimestampQuirk.class,
                AudioEncoderIgnoresInputTimestampQuirk.g())) {
            quirks.add(new AudioEncoderIgnoresInputTimestampQuirk());
        }

        if (videoCheckSignCount.d(
                VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk.class,
                VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk.f())) {
            quirks.add(new VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk());
        }

        if (videoCheckSignCount.d(
                NegativeLatLongSavesIncorrectlyQuirk.class,
                NegativeLatLongSavesIncorrectlyQuirk.f())) {
            quirks.add(new NegativeLatLongSavesIncorrectlyQuirk());
        }

        if (videoCheckSignCount.d(
                AudioTimestampFramePositionIncorrectQuirk.class,
                AudioTimestampFramePositionIncorrectQuirk.m())) {
            quirks.add(new AudioTimestampFramePositionIncorrectQuirk());
        }

        // Adding a quirk means adding one more block of this shape. A class without a block is
        // never added, whatever the settings would say about it.
        if (videoCheckSignCount.d(
                ExtraSupportedResolutionQuirk.class,
                ExtraSupportedResolutionQuirk.g())) {
            quirks.add(new ExtraSupportedResolutionQuirk());
        }

        if (videoCheckSignCount.d(
                StretchedVideoResolutionQuirk.class,
                StretchedVideoResolutionQuirk.h())) {
            quirks.add(new StretchedVideoResolutionQuirk());
        }

        if (videoCheckSignCount.d(
                CodecStuckOnFlushQuirk.class,
                CodecStuckOnFlushQuirk.h())) {
            quirks.add(new CodecStuckOnFlushQuirk());
        }

        if (videoCheckSignCount.d(
                StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class,
                StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.g())) {
            quirks.add(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
        }

        if (videoCheckSignCount.d(
                ExtraSupportedQualityQuirk.class,
                ExtraSupportedQualityQuirk.j())) {
            quirks.add(new ExtraSupportedQualityQuirk());
        }

        if (videoCheckSignCount.d(
                SignalEosOutputBufferNotComeQuirk.class,
                SignalEosOutputBufferNotComeQuirk.g())) {
            quirks.add(new SignalEosOutputBufferNotComeQuirk());
        }

        if (videoCheckSignCount.d(
                SizeCannotEncodeVideoQuirk.class,
                SizeCannotEncodeVideoQuirk.j())) {
            quirks.add(new SizeCannotEncodeVideoQuirk());
        }

        // At most twenty entries, one per class, in the order of the blocks above. No class can
        // appear twice, because each block runs once per call.
        return quirks;
    }
}
