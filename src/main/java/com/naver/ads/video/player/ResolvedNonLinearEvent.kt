/*
 * Events for a NonLinearCreative across its lifecycle: click, pause, resume, start, quartile and
 * midpoint progress, completion and error. Each subclass hands its creative to the shared
 * resolvedNonLinear property, so handlers can read the creative without knowing the subtype.
 */
package com.naver.ads.video.player

import ads.vast.model.NonLinearCreative
import com.naver.ads.video.VideoAdErrorCode

internal sealed class ResolvedNonLinearEvent(
    val resolvedNonLinear: NonLinearCreative
) : UiElementEventProvider {

    class ResolvedNonLinearClick(resolvedNonLinear: NonLinearCreative) : ResolvedNonLinearEvent(resolvedNonLinear)

    class ResolvedNonLinearPause(resolvedNonLinear: NonLinearCreative) : ResolvedNonLinearEvent(resolvedNonLinear)

    class ResolvedNonLinearMidpoint(resolvedNonLinear: NonLinearCreative) : ResolvedNonLinearEvent(resolvedNonLinear)

    class ResolvedNonLinearStart(resolvedNonLinear: NonLinearCreative) : ResolvedNonLinearEvent(resolvedNonLinear)

    class ResolvedNonLinearResume(resolvedNonLinear: NonLinearCreative) : ResolvedNonLinearEvent(resolvedNonLinear)

    class ResolvedNonLinearFirstQuartile(resolvedNonLinear: NonLinearCreative) : ResolvedNonLinearEvent(resolvedNonLinear)

    /**
     * The only subtype with extra data: the VideoAdErrorCode for the failure, alongside the
     * creative.
     */
    class ResolvedNonLinearError(
        resolvedNonLinear: NonLinearCreative, val errorCode: VideoAdErrorCode
    ) : ResolvedNonLinearEvent(resolvedNonLinear)

    class ResolvedNonLinearThirdQuartile(resolvedNonLinear: NonLinearCreative) : ResolvedNonLinearEvent(resolvedNonLinear)

    class ResolvedNonLinearComplete(resolvedNonLinear: NonLinearCreative) : ResolvedNonLinearEvent(resolvedNonLinear)
}
