package app.mraid

import com.naver.ads.internal.webview.ForceOrientation

data class OrientationProperties(
    val allowOrientationChange: Boolean,
    val forceOrientation: ForceOrientation,
) {
    override fun toString(): String = "MraidOrientationProperties(" +
        "allowOrientationChange=$allowOrientationChange, " +
        "forceOrientation=$forceOrientation" +
        ")"

    companion object {
        /**
         * Orientation properties 설정 파라미터 pairs 를 기반으로 파싱합니다.
         *
         * @param params MRAID 수신 파라미터 pairs
         * @return 파싱된 [OrientationProperties] 객체
         */
        @JvmStatic
        fun parse(params: Map<String, String?>): OrientationProperties {
            // A missing key or a null value gives true. Any other string gives false unless it
            // equals "true" ignoring case.
            val allowOrientationChange =
                params["allowOrientationChange"]?.toBoolean() ?: true // default: true
            // The raw value is passed as is, including null when the key is missing.
            val forceOrientation = ForceOrientation.parse(params["forceOrientation"])
            return OrientationProperties(
                allowOrientationChange = allowOrientationChange, // default: true
                forceOrientation = forceOrientation,
            )
        }
    }
}
