/*
 * Lists the native simple templates, each pairing a visual key from the ad response with the
 * layout that builds its view container. parse maps a key to its template, and
 * createTemplateViewContainer inflates that layout and wraps it for rendering.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.naver.gfpsdk.NativeRenderOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.NativeTemplate
import com.naver.gfpsdk.mediation.nda.R
import kotlin.jvm.JvmStatic

internal enum class NativeSimpleTemplate(
        override val visualKey: String,
        @LayoutRes override val layoutId: Int
) : NativeTemplate {
    SHOPPING_LABEL(
        "NORMAL_IMAGE_SHOPPINGLABEL",
        R.layout.gfp__ad__shopping_label_view_container
    );

    /**
     * The view is inflated with attachToRoot false, so parent only supplies layout params and the
     * caller decides where the view is added.
     */
    internal fun createTemplateViewContainer(
            parent: ViewGroup,
            nativeAdOptions: NativeRenderOptions,
            nativeNormalAd: NativeNormalAd
    ) = LayoutInflater.from(parent.context)
        .inflate(layoutId, parent, false)
        .run {
            NativeSimpleTemplateViewContainer(this, nativeAdOptions, nativeNormalAd)
        }

    companion object {
        @JvmStatic
        fun parse(visualKey: String?): NativeSimpleTemplate? {
            // Returns null for a null or unknown key; only an exact, case-sensitive match counts.
            return values().find { it.visualKey == visualKey }
        }
    }
}
