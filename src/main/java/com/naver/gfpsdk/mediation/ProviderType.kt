package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.internal.services.adcall.RenderType

/**
 * The ad providers the SDK mediates between, with the render types each one renders.
 * [c2sRenderType] is the render type a third-party provider is known by on the ad server; the
 * SDK's own providers have none.
 */
enum class ProviderType(val c2sRenderType: RenderType?, vararg renderTypes: RenderType) {
    NDA(
        null,
        RenderType.NDA_BANNER, RenderType.NDA_BANNER_JS, RenderType.NDA_BANNER_JS_TAG,
        RenderType.NDA_NATIVE_SIMPLE, RenderType.NDA_NATIVE_NORMAL,
    ),
    NDA_VIDEO(null, RenderType.NDA_VIDEO),
    DFP(RenderType.DFP, RenderType.DFP),
    IMA(RenderType.IMA, RenderType.IMA),
    FAN(RenderType.FAN, RenderType.FAN),
    INMOBI(RenderType.INMOBI, RenderType.INMOBI),
    UNITY(RenderType.UNITY, RenderType.UNITY),
    APPLOVIN(RenderType.APPLOVIN, RenderType.APPLOVIN),
    VUNGLE(RenderType.VUNGLE, RenderType.VUNGLE),
    DT(RenderType.DT, RenderType.DT),
    IS(RenderType.IS, RenderType.IS),
    APS(RenderType.APS, RenderType.APS),
    LAN(RenderType.LAN, RenderType.LAN);

    val renderTypes: Set<RenderType> = renderTypes.toSet()

    companion object {
        /**
         * The provider that renders the render type named [renderTypeName] (its wire name, case
         * ignored), or null.
         */
        @JvmStatic
        fun fromRenderType(renderTypeName: String?): ProviderType? {
            val renderType = RenderType.valueOfRenderTypeName(renderTypeName) ?: return null
            return values().firstOrNull { renderType in it.renderTypes }
        }
    }
}
