package com.naver.gfpsdk.internal.mediation.nda.raw

import ads.vast.model.ResolvedVast
import com.naver.gfpsdk.internal.services.adcall.NativeData.Link

/**
 * A video of a native ad: its VAST, resolved, under its key, with the link the video opens.
 */
data class VideoResource(
    override val key: String,
    override val link: Link?,
    val resolvedVast: ResolvedVast,
) : LinkableResource
