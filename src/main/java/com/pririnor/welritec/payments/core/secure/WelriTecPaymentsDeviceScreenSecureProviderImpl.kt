/*
 * Builds FDS header maps for domestic and overseas payments from the device lock state, SIM
 * network identifiers and location signals. Both public header methods route to getFdsHeader. It
 * fills a WelriTecPaymentsFdsHeader and converts it with toFdsHeaderMap. Overseas requests first
 * ask the country provider to refresh. They then add the timezone-mock, GPS-country and fake-GPS
 * fields. Lock values and SIM data are read again on every call, so each header reflects the
 * device state at that moment.
 */
package com.pririnor.welritec.payments.core.secure

import android.app.KeyguardManager
import android.content.Context
import android.util.Base64
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFdsHeader
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFdsLocationIdentifiers
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider
import com.pririnor.welritec.payments.core.telephony.WelriTecPaymentsSimSubscriptionResultStatus
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import welritec.payments.model.toFdsHeaderMap
import app.telephony.sim.SimSubscriptionProvider
import app.util4.encodeStringToBase64

class WelriTecPaymentsDeviceScreenSecureProviderImpl @Inject constructor(
    val context: Context,
    val simSubscriptionProvider: SimSubscriptionProvider,
    val welriTecPaymentsFdsTrackingInfoProvider: WelriTecPaymentsFdsTrackingInfoProvider,
    val countryProvider: WelriTecPaymentsCountryProvider
) : WelriTecPaymentsDeviceScreenSecureProvider {
    /**
     * Resolved once at construction; isDeviceLocked queries it on each read.
     */
    private val keyguardManager: KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    companion object {
        const val PASSWORD = "password"
        const val INSECURE = "insecure"
    }

    /**
     * "Y" when the keyguard is secured by a pattern, PIN or password, otherwise "N".
     */
    override val lockedYn: String
        get() = if (isDeviceLocked) "Y" else "N"

    /**
     * Uses the same check as lockedYn, so a pattern or PIN is also reported as PASSWORD.
     */
    override val screenLockType: String
        get() = if (isDeviceLocked) PASSWORD else INSECURE

    /**
     * 한국 결제용 FDS 헤더 조립
     */
    override suspend fun getDomesticHeaders(): Map<String, String> = getFdsHeader(false)

    /**
     * 해외 결제용 FDS 헤더 조립
     */
    override suspend fun getOverseasHeaders(): Map<String, String> = getFdsHeader(true)

    /**
     * Recomputed on each access. The value is null unless the SIM load reports SUCCESS and returns
     * a list. On success it is the JSON array of identifiers, Base64-encoded without line breaks.
     * A successful but empty list still encodes an empty JSON array rather than null.
     */
    private val fdsLocationJson: String?
        get() {
            val simList = simSubscriptionProvider.loadSimSubscriptions()
                .takeIf { it.status == WelriTecPaymentsSimSubscriptionResultStatus.SUCCESS }
                ?.simSubscriptionInfoList
                ?.map {
                    WelriTecPaymentsFdsLocationIdentifiers(
                        mcc = it.mcc,
                        mnc = it.mnc,
                        isNetworkRoaming = it.isNetworkRoaming,
                        mobileCarrierCountryCode = it.countryIso
                    )
                }
            return simList?.let {
                defaultJson.encodeToString(it).encodeStringToBase64(
                    Base64.NO_WRAP
                )
            }
        }

    private suspend fun getGpsBasedCountryCode(): String? =
        countryProvider.getGpsBasedCountryCode(context)

    /**
     * The overseas branch refreshes the country code before gathering tracking info. The domestic
     * branch leaves the tracking fields at the header's constructor defaults.
     */
    private suspend fun getFdsHeader(isOverseas: Boolean): Map<String, String> =
        if (isOverseas) {
            // 해외 결제인 경우 국가 코드 먼저 갱신
            countryProvider.refreshCountryCode()

            // Passes method references, so the tracking provider controls when the fake-GPS and
            // GPS-country lookups run.
            val trackingInfo = welriTecPaymentsFdsTrackingInfoProvider.getFdsTrackingInfo(
                isMockGpsGetter = ::isFakeGps,
                gpsBasedCountryCodeGetter = ::getGpsBasedCountryCode
            )
            // An empty GPS country ISO is passed as null instead of an empty string.
            WelriTecPaymentsFdsHeader(
                deviceLock = lockedYn,
                deviceSecure = screenLockType,
                deviceOs = platform,
                locationIdentifiers = fdsLocationJson,
                timeZoneCountry = welriTecPaymentsFdsTrackingInfoProvider.getDeviceRegion(),
                fakeTimeZone = trackingInfo.isMockedTimezone,
                gpsCountry = trackingInfo.gpsBasedCountryIso.takeIf { it.isNotEmpty() },
                fakeGpsYn = trackingInfo.isMockGps
            )
        } else {
            WelriTecPaymentsFdsHeader(
                deviceLock = lockedYn,
                deviceSecure = screenLockType,
                deviceOs = platform,
                locationIdentifiers = fdsLocationJson,
                timeZoneCountry = welriTecPaymentsFdsTrackingInfoProvider.getDeviceRegion()
            )
        }.toFdsHeaderMap()

    /**
     * 기기에 설정된 패턴, PIN, 암호가 존재하면 true, 그렇지 않으면 false를 반환합니다.
     * @see [KeyguardManager.isKeyguardSecure]
     */
    override val isDeviceLocked: Boolean
        get() = keyguardManager.isKeyguardSecure

    /**
     * Fake GPS 모킹 여부를 반환
     */
    private fun isFakeGps(): Boolean = countryProvider.isFakeGps()
}
