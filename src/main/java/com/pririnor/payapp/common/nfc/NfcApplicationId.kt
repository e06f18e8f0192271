package com.pririnor.payapp.common.nfc

/**
 * The transit card application IDs (the ones the transit card service answers to) whose SELECT
 * the HCE service reports as a transit transaction.
 */
enum class NfcApplicationId(val hexStringAid: String) {
    CASHBEE("D4100000140001"),
    NATIONAL("A0000004520001"),
    TMONEY("D4100000030001"),
    RAILPLUS("D410000029000001");

    companion object {
        fun all(): List<NfcApplicationId> = entries
    }
}
