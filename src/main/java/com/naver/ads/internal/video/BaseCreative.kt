/*
 * Base class for creative models: the constructor copies the shared fields of a parsed Creative. A
 * subclass then applies wrapper data through resolve and produces its result type T through build.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.VastModel.Creative
import com.naver.ads.internal.video.VastModel.UniversalAdId
import com.naver.ads.internal.video.VastModel.VideoExtension

internal abstract class BaseCreative<T>(
    creative: Creative
) {

    val id: String? = creative.id
    val adId: String? = creative.adId
    val sequence: Int? = creative.sequence
    val apiFramework: String? = creative.apiFramework
    val universalAdIds: List<UniversalAdId> = creative.universalAdIds
    val creativeExtensions: List<VideoExtension> = creative.creativeExtensions

    abstract fun resolve(resolvedWrapper: WrapperSummary)
    abstract fun build(): T
}
