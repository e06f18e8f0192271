/*
 * Reports how strongly the device screen is locked and builds header maps of device, SIM and
 * location signals for payment fraud screening. keyAlias checks biometrics first and then the
 * keyguard. keyStatus and isDeviceLocked both derive from keyAlias, so all three are recomputed on
 * every read. getStatusMap combines lock state, OS, SIM identifiers and device region, while
 * getKeyMap adds mock-timezone, mock-GPS and GPS-country fields based on the last known location.
 * Both build a WelriTecPaymentsFdsHeader and convert it with toFdsHeaderMap.
 */
package com.pririnor.payapp.secure

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import com.pririnor.payapp.common.app.location.LocationRetriever
import com.pririnor.payapp.core.secure.SecurityStatus
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFdsHeader
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFdsLocationIdentifiers
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider
import com.pririnor.welritec.payments.core.fds.revgeocoder.WelriTecPaymentsGooglePlayServiceReverseGeocoder
import com.pririnor.welritec.payments.core.telephony.WelriTecPaymentsSimSubscriptionResultStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import app.util4.encodeStringToBase64
import welritec.payments.model.toFdsHeaderMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.encodeToString
import app.telephony.sim.SimSubscriptionProvider

@Singleton
class DeviceScreenSecureProviderImpl @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val simSubscriptionProvider: SimSubscriptionProvider,
    private val locationRetriever: LocationRetriever,
) : SecurityStatus {
    init {
        // This runs whenever an instance is constructed; under @Singleton that happens when the
        // shared instance is first created, before any map is requested.
        locationRetriever.requestPermissionsWithoutFragment()
    }

    companion object {
        const val INSECURE = "insecure"
        const val BIOMETRICS = "biometrics"
        const val PASSWORD = "password"
    }

    /**
     * 기기 보안 설정정보 중 alias
     *
     * 'biometrics' -> 생체인식
     * 'password' -> 화면 잠금
     * 'insecure' -> 보안 설정 없음
     */
    override val keyAlias: String get() {
        // The order matters: a device with usable strong or weak biometrics reports biometrics
        // even if it also has a PIN or password, and password is chosen only when biometrics are
        // unavailable but the keyguard is secure.
        return when {
            BiometricManager.from(context)
                .canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS -> {
                BIOMETRICS
            }

            (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure ->
                PASSWORD

            else -> INSECURE
        }
    }

    /**
     * 기기 보안 설정정보 중 key value
     *
     * 'android' -> 안드로이드
     */
    override val keyValue get() = "android"

    /**
     * 기기 보안 설정정보 중 key map
     */
    override suspend fun getKeyMap(): Map<String, String> {
        // Any exception from the location lookup is caught and replaced by
        // LocationRetriever.emptyLocation, so the map is still built without a fix, and the
        // lambdas below then receive that empty location.
        val location = runCatching { locationRetriever.retrieveLastLocationSync() }.getOrDefault(LocationRetriever.emptyLocation)
        val trackingInfoProvider = getTrackingInfoProvider()
        // The mock-GPS and country checks are passed as lambdas, so whether and when they run is
        // decided by the tracking provider.
        val fdsTrackingInfo = trackingInfoProvider.getFdsTrackingInfo(
            isMockGpsGetter = { LocationRetriever.isMockLocation(location) },
            gpsBasedCountryCodeGetter = { WelriTecPaymentsGooglePlayServiceReverseGeocoder(context).convertLocationToCountryCode(location.latitude, location.longitude) },
        )

        return WelriTecPaymentsFdsHeader(
            deviceLock = keyStatus,
            deviceSecure = keyAlias,
            deviceOs = keyValue,
            locationIdentifiers = getLocationIdentifiers(),
            timeZoneCountry = getTrackingInfoProvider().getDeviceRegion(),
            fakeTimeZone = fdsTrackingInfo.isMockedTimezone,
            fakeGpsYn = fdsTrackingInfo.isMockGps,
            gpsCountry = fdsTrackingInfo.gpsBasedCountryIso.takeIf { it.isNotEmpty() },
        ).toFdsHeaderMap()
    }

    /**
     * 기기 잠금 설정정보 중 key status
     *
     * 'Y' -> 설정이 잠겨있음
     * 'N' -> 설정이 잠겨있지 않음(insecure 설정 되어있음)
     */
    override val keyStatus get() = if (isDeviceLocked) "Y" else "N"

    /**
     * 기기 잠금 설정정보 중 status map
     */
    override suspend fun getStatusMap(): Map<String, String> = WelriTecPaymentsFdsHeader(
        deviceLock = keyStatus,
        deviceSecure = keyAlias,
        deviceOs = keyValue,
        locationIdentifiers = getLocationIdentifiers(),
        timeZoneCountry = getTrackingInfoProvider().getDeviceRegion(),
    ).toFdsHeaderMap()

    private fun getLocationIdentifiers(): String? {
        val simSubscriptionsResult = simSubscriptionProvider.loadSimSubscriptions()
        // Only a SUCCESS status produces identifiers; any other status passes null to the header.
        // A successful load with no SIMs still encodes an empty JSON array.
        return when (simSubscriptionsResult.status) {
            WelriTecPaymentsSimSubscriptionResultStatus.SUCCESS -> {
                val locationIdentifiers = simSubscriptionsResult
                    .simSubscriptionInfoList
                    .map {
                        // Each SIM becomes one entry with its MCC, MNC, roaming flag and carrier
                        // country, keeping the order of simSubscriptionInfoList.
                        WelriTecPaymentsFdsLocationIdentifiers(
                            mcc = it.mcc,
                            mnc = it.mnc,
                            isNetworkRoaming = it.isNetworkRoaming,
                            mobileCarrierCountryCode = it.countryIso,
                        )
                    }
                // JSON 문자열로 직렬화한 뒤 flag 2로 Base64 인코딩
                defaultJson.encodeToString(locationIdentifiers).encodeStringToBase64(2)
            }

            else -> null
        }
    }

    private fun getTrackingInfoProvider(): WelriTecPaymentsFdsTrackingInfoProvider = WelriTecPaymentsFdsTrackingInfoProvider.getInstance()

    /**
     * Biometrics and password both count as locked, so keyStatus is "Y" for either and "N" only
     * when keyAlias is insecure.
     */
    override val isDeviceLocked get() = keyAlias != INSECURE
}
