/*
 * Keeps an in-memory list of fake SIM subscriptions built from mock phone numbers and hands out
 * copies through getSubscriptions. Each number becomes an eSIM, non-roaming SimSubscriptionInfo
 * with a fixed carrier name and country code.
 */
package com.pririnor.welritec.payments.core.telephony.mock

import android.telephony.PhoneNumberUtils
import app.telephony.sim.SimSubscriptionInfo

class WelriTecPaymentsMockSimSubscriptionProvider {
    private val mockNumbers: MutableList<SimSubscriptionInfo> = mutableListOf()
    var enabled: Boolean = false

    companion object {
        private const val CARRIER_NAME = "Gazza Telecom"
        private const val MCC = "450"
        private const val MNC = "99"
        private const val COUNTRY_CODE = "KR"
    }

    fun addMockNumber(mockPhoneNumber: WelriTecPaymentsMockPhoneNumber) {
        // No duplicate check, so the same number can be stored twice.
        mockNumbers.add(mockPhoneNumber.toSubscription())
    }

    fun addMockNumbers(vararg rawPhoneNumbers: WelriTecPaymentsMockPhoneNumber) {
        mockNumbers += rawPhoneNumbers.map { it.toSubscription() }
    }

    private fun WelriTecPaymentsMockPhoneNumber.toSubscription() = SimSubscriptionInfo(
        phoneNumber = rawPhoneNumber,
        mcc = mcc,
        mnc = mnc,
        isEsim = true,
        isNetworkRoaming = false,
        carrierName = CARRIER_NAME,
        countryIso = COUNTRY_CODE,
    )

    /**
     * toList returns a new list, so callers cannot change the stored one.
     */
    fun getSubscriptions(): List<SimSubscriptionInfo> = mockNumbers.toList()

    fun hasMockNumbers(): Boolean = mockNumbers.isNotEmpty()
    fun clearMockNumbers() = mockNumbers.clear()
    fun removeMockNumber(rawPhoneNumber: String) {
        // Compares normalized forms, so "010-1234-5678" matches "01012345678", and every matching
        // entry is removed.
        mockNumbers.removeAll {
            PhoneNumberUtils.normalizeNumber(it.phoneNumber) == PhoneNumberUtils.normalizeNumber(rawPhoneNumber)
        }
    }
}
