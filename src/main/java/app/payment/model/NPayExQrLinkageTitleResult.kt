/*
 * Carries a title result with init and success flags, and empty() hands back one shared instance.
 */
package app.payment.model

data class NPayExQrLinkageTitleResult(
    /**
     * 초기화 상태인지 여부
     */
    val isInit: Boolean,

    /**
     * 성공 여부
     */
    val isSuccess: Boolean,

    /**
     * 타이틀 텍스트
     */
    val title: String,
) {

    companion object {

        /**
         * Placeholder state: still init, not successful, with a blank title.
         */
        private val EMPTY = NPayExQrLinkageTitleResult(
            isInit = true,
            isSuccess = false,
            title = ""
        )

        fun empty(): NPayExQrLinkageTitleResult = EMPTY

    }

}
