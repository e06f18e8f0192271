/*
 * Pairs a drawable image with its resource key and an optional link, alt text and style, so it can
 * be used as a linkable resource.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.DrawableImageInfo
import com.naver.gfpsdk.internal.services.adcall.NativeData.Link
import com.naver.gfpsdk.internal.services.adcall.Style

data class ImageResource(
    override val key: String,
    override val link: Link? = null,
    val image: DrawableImageInfo,
    val altText: String? = null,
    val style: Style? = null,
) : LinkableResource
