/*
 * Reads the device's active SIM subscriptions through SubscriptionManager, turns each into a
 * SimSubscriptionInfo, and appends mock subscriptions when the mock provider is enabled.
 * loadSimSubscriptions checks phone permissions first and returns PERMISSION_NOT_GRANTED with an
 * empty list if they are missing. It returns UNKNOWN when the system gives no subscription list
 * and SUCCESS otherwise. Phone numbers are converted to E.164 where possible. Real numbers are
 * written to the log only in masked and SHA-512-hashed form.
 */
package app.telephony.sim

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.crypto.HashDigest
import logging.Logger
import com.pririnor.welritec.payments.core.telephony.WelriTecPaymentsSimSubscriptionResultStatus
import com.pririnor.welritec.payments.core.telephony.mock.WelriTecPaymentsMockSimSubscriptionProvider
import androidx.core.content.ContextCompat
import java.util.Locale

class SimSubscriptionProvider(
    private val context: Context,
    private val mockPhoneNumberProvider: WelriTecPaymentsMockSimSubscriptionProvider,
) {

    @SuppressLint("MissingPermission")
    fun loadSimSubscriptions(): SimSubscriptionResult {
        if (!hasPhoneStatePermission()) {
            return SimSubscriptionResult(
                status = WelriTecPaymentsSimSubscriptionResultStatus.PERMISSION_NOT_GRANTED,
                simSubscriptionInfoList = emptyList(),
            )
        }
        val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
        // A null list goes to the elvis branch below and gives UNKNOWN. An empty list gives
        // SUCCESS with no entries, unless mock entries are added.
        val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList?.let {
            // buildSimSubscriptionInfo never returns null, so no entry is dropped here. A
            // subscription without a readable number stays in the list as the shared empty
            // instance, and its index still labels the log line.
            it.mapIndexedNotNull { index, info ->
                buildSimSubscriptionInfo(subscriptionManager, index, info)
            }.toMutableList().apply {
                if (mockPhoneNumberProvider.enabled) {
                    val mockSimSubscriptionInfoList = mockPhoneNumberProvider.getSubscriptions()
                    // Mock numbers are formatted to E.164 as Korean numbers and are not written to
                    // the log.
                    val mockSimSubscriptionInfoListMapped = mockSimSubscriptionInfoList.mapIndexed { index, info ->
                        val phoneNumber = if (mockPhoneNumberProvider.enabled) {
                            formatPhoneNumberE164(info.phoneNumber, "KR")
                        } else {
                            formatAndLogPhoneNumber(info.phoneNumber, index, "KR")
                        }
                        info.copy(
                            phoneNumber = phoneNumber,
                        )
                    }
                    addAll(mockSimSubscriptionInfoListMapped)
                }
            }
        } ?: return SimSubscriptionResult(
            status = WelriTecPaymentsSimSubscriptionResultStatus.UNKNOWN,
            simSubscriptionInfoList = emptyList(),
        )

        // toList hands callers a separate read-only list rather than the MutableList built above.
        return SimSubscriptionResult(
            status = WelriTecPaymentsSimSubscriptionResultStatus.SUCCESS,
            simSubscriptionInfoList = subscriptionInfoList.toList(),
        )
    }

    /**
     * A missing MCC, and likewise a missing MNC below, is reported as an empty string rather than
     * null.
     */
    private fun getSimMcc(
        subscriptionInfo: SubscriptionInfo,
    ): String {
        return subscriptionInfo.mccString ?: ""
    }

    private fun getSimMnc(
        subscriptionInfo: SubscriptionInfo,
    ): String {
        return subscriptionInfo.mncString ?: ""
    }

    @SuppressLint("MissingPermission")
    private fun buildSimSubscriptionInfo(
        subscriptionManager: SubscriptionManager,
        index: Int,
        subscriptionInfo: SubscriptionInfo,
    ): SimSubscriptionInfo {
        // A missing TelephonyManager, or an empty number at the elvis below, makes the whole entry
        // the empty instance, which also discards the carrier, MCC/MNC and flags.
        val telephonyManager = context.getSystemService(TelephonyManager::class.java) ?: return SimSubscriptionInfo.getEmpty()
        // Locale.ROOT keeps the case mapping independent of the device language, for example "kr"
        // becomes "KR". The result is also used as the region when the number is formatted.
        val countryIso = subscriptionInfo.countryIso?.uppercase(Locale.ROOT) ?: ""
        // From API 33 the number comes from SubscriptionManager.getPhoneNumber. Older versions
        // read SubscriptionInfo.number, which API 33 deprecates.
        val phoneNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            subscriptionManager.getPhoneNumber(subscriptionInfo.subscriptionId)
        } else {
            subscriptionInfo.number
        }.orEmpty().takeIf {
            it.isNotEmpty()
        } ?: return SimSubscriptionInfo.getEmpty()
        val mcc = getSimMcc(subscriptionInfo)
        val mnc = getSimMnc(subscriptionInfo)
        val isEsim = subscriptionInfo.isEmbedded
        val carrierName = subscriptionInfo.carrierName?.toString() ?: ""
        // Roaming is read from a TelephonyManager created for this subscription ID, so each SIM
        // reports its own state rather than that of the default subscription.
        return SimSubscriptionInfo(
            isEsim = isEsim,
            isNetworkRoaming = telephonyManager.createForSubscriptionId(subscriptionInfo.subscriptionId).isNetworkRoaming,
            carrierName = carrierName,
            countryIso = countryIso,
            phoneNumber = formatAndLogPhoneNumber(phoneNumber, index, countryIso),
            mcc = mcc,
            mnc = mnc,
        )
    }

    private fun hasPhoneStatePermission(): Boolean {
        // Below Android 11 only READ_PHONE_STATE is checked. From Android 11 READ_PHONE_NUMBERS
        // must also be granted, and missing either one fails the check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        } else {
            val readState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            val readNumber = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
            return readState && readNumber
        }
    }

    @SuppressLint("MissingPermission")
    private fun formatAndLogPhoneNumber(phoneNumber: String, index: Int, countryIso: String): String {
        // For example, "010-1234-5678" with "KR" gives "+821012345678". When the number can't be
        // parsed for the region the result is null, so the raw number is hashed and returned
        // unchanged.
        val e164 = PhoneNumberUtils.formatNumberToE164(phoneNumber, countryIso)
        if (e164 != null) {
            Logger.log("device phone number[$index] masked: ${maskPhoneNumber(e164)}, hash: ${HashDigest.sha512(e164)}")
        } else {
            Logger.log("device phone number[$index] masked: unknown T_T, hash: ${HashDigest.sha512(phoneNumber)}")
        }
        return e164 ?: phoneNumber
    }

    @SuppressLint("MissingPermission")
    private fun formatPhoneNumberE164(phoneNumber: String, countryIso: String): String {
        // This formats the same way as formatAndLogPhoneNumber but writes nothing to the log. It
        // is used for mock numbers.
        return PhoneNumberUtils.formatNumberToE164(phoneNumber, countryIso) ?: phoneNumber
    }

    private fun maskPhoneNumber(e164PhoneNumber: String): String {
        // e164 의 country code 는 마스킹하지 않는다.
        val countryCodeRegex = "\\+821[0-9]".toRegex()
        val digitsOnly = e164PhoneNumber.replace(countryCodeRegex, "")
        val center = digitsOnly.length / 2
        val masked = buildString {
            digitsOnly.forEachIndexed { index, char ->
                val isMaskingPosition = index != 0 && index != center
                append(if (isMaskingPosition) '*' else char)
            }
        }
        // Replacing the stripped tail inside the full number puts the unmasked prefix back, so the
        // example above becomes "+82101***5***".
        return e164PhoneNumber.replace(digitsOnly, masked)
    }
}
