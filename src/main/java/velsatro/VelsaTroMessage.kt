/*
 * Pairs a message text with a Lottie animation URL, a still-image key and a customized flag, and
 * offers two presets: EMPTY, with every string empty, and DEFAULT.
 */
package velsatro

data class VelsaTroMessage(
    val id: String,
    val message: String,
    val lottieUrl: String,
    val lottieStillImageKey: String,
    val isCustomized: Boolean,
) {
    companion object {
        val EMPTY =
            VelsaTroMessage(
                id = "",
                message = "",
                lottieUrl = "",
                lottieStillImageKey = "",
                isCustomized = false,
            )
        /**
         * DEFAULT leaves lottieUrl empty but sets lottieStillImageKey.
         */
        val DEFAULT =
            VelsaTroMessage(
            id = "1",
            message = "깔끔하게 N빵 가시죠",
            lottieUrl = "",
            lottieStillImageKey = "moa_letssplit",
            isCustomized = false,
        )
    }
}
