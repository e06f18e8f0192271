/*
 * Copies the shared identity fields of a VAST creative when it is constructed. Subclasses then
 * fold in wrapper data through merge, and build produces the result.
 */
package com.naver.ads.internal.video.vast

import vast.model.Extension
import vast.model.UniversalAdId
import vast.model.Creative as VastCreative

internal abstract class ResolvedCreativeBuilder<T>(
    creative: VastCreative,
) {
    val id: String? = creative.id
    val adId: String? = creative.adId
    val sequence: Int? = creative.sequence
    val apiFramework: String? = creative.apiFramework
    val universalAdIds: List<UniversalAdId> = creative.universalAdIds
    val creativeExtensions: List<Extension> = creative.creativeExtensions

    internal abstract fun merge(resolvedWrapper: ResolvedWrapper)

    /**
     * Builds T from the fields as they stand after any merges.
     */
    internal abstract fun build(): T
}
