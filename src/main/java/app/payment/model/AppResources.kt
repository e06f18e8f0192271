/*
 * Holds the payment resources the app works from: a success flag, default pay info, banner skip
 * countries and two lists of available pay methods. The companion hands out two shared instances
 * that match in every field except isSuccess.
 */
package app.payment.model

data class AppResources(
    val isSuccess: Boolean,
    val defaultPayInfo: DefaultPayInfo,
    val bannerSkipCountry: BannerSkipCountry,
    val availablePayMethods: List<PayMethod>,
    val availableMpmSchemePayMethods: List<String>
) {
    companion object {
        private val SUCCESS = AppResources(
            isSuccess = true,
            defaultPayInfo = DefaultPayInfo.DEFAULT,
            bannerSkipCountry = BannerSkipCountry.getDefault(),
            availablePayMethods = emptyList(),
            availableMpmSchemePayMethods = emptyList()
        )
        /**
         * Same defaults and empty lists as SUCCESS, so callers can tell the two apart only by
         * isSuccess.
         */
        private val EMPTY = AppResources(
            isSuccess = false,
            defaultPayInfo = DefaultPayInfo.DEFAULT,
            bannerSkipCountry = BannerSkipCountry.getDefault(),
            availablePayMethods = emptyList(),
            availableMpmSchemePayMethods = emptyList()
        )

        /**
         * Returns the same instance on each call; copy() gives a changed value without touching
         * it.
         */
        fun getSuccess(): AppResources {
            return SUCCESS
        }

        fun getEmpty(): AppResources {
            return EMPTY
        }
    }
}
