/*
 * Holds a label's text with an optional theme and style, and turns them into a text option for a
 * native ad.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import com.naver.gfpsdk.internal.DefaultLabelOption
import com.naver.gfpsdk.internal.mediation.nda.StyledLabelOption
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.LabelStyle
import com.naver.gfpsdk.internal.services.adcall.NativeData.Link
import com.naver.gfpsdk.NativeTextStyle as NativeAdOption
import com.naver.gfpsdk.ThemeSetting

data class LabelResource(
    override val key: String,
    override val link: Link?,
    val text: String,
    val theme: ThemeSetting? = null,
    val style: LabelStyle? = null,
) : LinkableResource {

    /**
     * Computed again on each read. A styled option is built only when both theme and style are
     * set; otherwise the default option wraps the text alone.
     */
    val labelOption: NativeAdOption get() {
        return if (theme != null && style != null) {
            StyledLabelOption(text, theme, style)
        } else {
            DefaultLabelOption(text)
        }
    }
}
