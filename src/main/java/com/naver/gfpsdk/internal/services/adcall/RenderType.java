package com.naver.gfpsdk.internal.services.adcall;

import androidx.annotation.NonNull;

public enum RenderType {
    /** SF-NDA 배너 */
    NDA_BANNER("SF"),

    /** JS NDA 배너 */
    NDA_BANNER_JS("NDP"),

    /** JS TAG NDA 배너 */
    NDA_BANNER_JS_TAG("JS_TAG"),

    /** NDA VIDEO */
    NDA_VIDEO("GV"),

    /** DFP 광고 */
    DFP("GOOGLE_ADMOB"),

    /** 구글 IMA 광고 */
    IMA("GOOGLE_IMA"),

    /** FAN 광고 */
    FAN("FAN"),

    /** INMOBI 광고 */
    INMOBI("INMOBI"),

    /** UNITY 광고 */
    UNITY("UNITY"),

    /** NDA Native Simple 렌더링 (NS) */
    NDA_NATIVE_SIMPLE("NS"),

    /** NDA Native Normal Renderer */
    NDA_NATIVE_NORMAL("NN"),

    /** 어플로빈 광고 */
    APPLOVIN("APPLOVIN_NEW"),

    /** 벙글 광고 */
    VUNGLE("VUNGLE"),

    /** DT 광고 */
    DT("DIGITAL_TURBINE"),

    /** IS 광고 */
    IS("IRONSOURCE"),

    /** APS 광고 */
    APS("AMAZON"),

    /** LAN 광고 */
    LAN("LAN"),

    EMPTY("EMPTY");

    private final String renderTypeName;

    RenderType(String renderTypeName) {
        this.renderTypeName = renderTypeName;
    }

    /**
     * This is a separate hand-kept list in declaration order, so a new constant must be added here
     * too.
     */
    public static RenderType[] getAll() {
        return new RenderType[]{NDA_BANNER, NDA_BANNER_JS, NDA_BANNER_JS_TAG, NDA_VIDEO, DFP, IMA, FAN, INMOBI,
            UNITY, NDA_NATIVE_SIMPLE, NDA_NATIVE_NORMAL, APPLOVIN, VUNGLE, DT, IS, APS, LAN, EMPTY};
    }

    /**
     * Compares against the wire name, not the constant name. "applovin_new" maps to APPLOVIN,
     * while "APPLOVIN" matches nothing and returns null.
     */
    public static RenderType valueOfRenderTypeName(String renderTypeName) {
        for (RenderType renderType : RenderType.values()) {
            if (renderType.getRenderTypeName().equalsIgnoreCase(renderTypeName)) {
                return renderType;
            }
        }
        return null;
    }

    public String getRenderTypeName() {
        return renderTypeName;
    }

    @NonNull
    @Override
    public String toString() {
        return renderTypeName;
    }
}
