/*
 * Defines what a loaded ad exposes: destroy releases it, and resolved image, label, markup,
 * tracking and video resources are looked up by string key.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.MarkupResource
import com.naver.gfpsdk.internal.mediation.nda.raw.TrackingResource
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource

interface Ad {
    fun destroy()
    /**
     * Every lookup has a nullable return type, so callers must handle a key that yields no
     * resource.
     */
    fun getResolvedImageResource(key: String): ImageResource?
    fun getResolvedLabelResource(key: String): LabelResource?
    fun getResolvedMarkupResource(key: String): MarkupResource?
    fun getResolvedTrackingResource(key: String): TrackingResource?
    fun getResolvedVideoResource(key: String): VideoResource?
}
