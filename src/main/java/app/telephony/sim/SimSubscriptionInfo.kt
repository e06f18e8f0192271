/*
 * Holds one SIM subscription's carrier, country, number, MCC/MNC and eSIM and roaming flags. A
 * shared instance with every field empty or false marks a subscription that could not be read.
 */
package app.telephony.sim

data class SimSubscriptionInfo(
    val isEsim: Boolean,
    val isNetworkRoaming: Boolean,
    val carrierName: String,
    val countryIso: String,
    val phoneNumber: String,
    val mcc: String,
    val mnc: String,
) {
    companion object {
        /**
         * Every call returns the same cached object, so empty entries compare equal to each other
         * and by reference.
         */
        fun getEmpty(): SimSubscriptionInfo {
            // 빈 문자열 클래스가 중복 생성되지 않도록 캐싱합니다.
            return EMPTY
        }

        private val EMPTY = SimSubscriptionInfo(
            isEsim = false,
            isNetworkRoaming = false,
            carrierName = "",
            countryIso = "",
            phoneNumber = "",
            mcc = "",
            mnc = "",
        )
    }

    /**
     * The label uses the WelriTecPayments name rather than this class name.
     */
    override fun toString(): String {
        // The full phone number appears in this string, unlike the masked form used when numbers
        // are logged.
        return "WelriTecPaymentsSimSubscriptionInfo(" +
            "isEsim=$isEsim, " +
            "isNetworkRoaming=$isNetworkRoaming, " +
            "carrierName=$carrierName, " +
            "countryIso=$countryIso, " +
            "phoneNumber=$phoneNumber, " +
            "mcc=$mcc, " +
            "mnc=$mnc)"
    }
}
