package com.pririnor.welritec.payments.mpm.secure

import android.content.Context
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.telephony.sim.SimSubscriptionProvider

class MpmCountryProvider @Inject constructor(
    @ApplicationContext
    private val applicationContext: Context,
    private val countryProvider: WelriTecPaymentsCountryProvider,
    private val simSubscriptionProvider: SimSubscriptionProvider,
    private val fdsTrackingInfoProvider: WelriTecPaymentsFdsTrackingInfoProvider
) {

    /**
     * 네트워크 국가코드 획득
     */
    fun getCountryCode(): String? {
        return countryProvider.getNetworkCountryCode(applicationContext)
    }

    /**
     * GPS 기반 국가코드 획득
     */
    suspend fun getGpsBasedCountryCode(): String? {
        return countryProvider.getGpsBasedCountryCode(applicationContext)
    }

    /**
     * (기본 영수증용) 국가코드 획득
     */
    suspend fun getReceiptCountryCodeOrDefault(): String {
        // The network code wins. GPS is queried only when it is null, and "KR" is the last
        // fallback, so this never returns null.
        return getCountryCode() ?: getGpsBasedCountryCode() ?: KOREA_COUNTRY_CODE
    }

    /**
     * 국내 사용자 판별
     *
     * GPS 정보(위조 여부 포함)와 SIM 정보를 함께 보고 국내 사용자 여부를 판별한다.
     */
    suspend fun isDomesticCountry(): Boolean {
        // Domestic if either check passes. A Korean SIM roaming abroad with real foreign GPS gives
        // false. Mocked "KR" GPS without a non-roaming Korean SIM also gives false. With no SIM
        // entries, only the GPS check counts.
        val simInfo = simSubscriptionProvider.loadSimSubscriptions()
        val fdsTrackingInfo = fdsTrackingInfoProvider.getFdsTrackingInfo(
            { countryProvider.isFakeGps() },
            { countryProvider.getGpsBasedCountryCode(applicationContext) },
        )

        // GPS(단말 기준)가 국내인 경우,
        // GPS 위조의 경우만 해외로 판단(즉, GPS 기준 국내가 아닌 경우는 해외로 판단)
        val isGpsFromDomestic = fdsTrackingInfo.gpsBasedCountryIso == KOREA_COUNTRY_CODE &&
                !fdsTrackingInfo.isMockGps

        // 국내 SIM(MCC = 450)이면서 로밍 중이 아닌 경우만 국내로 판단
        val isKoreanSim = simInfo.simSubscriptionInfoList.any { item ->
            item.mcc == KOREA_MCC && !item.isNetworkRoaming
        }

        // 둘 중 하나라도 국내 정보에 부합하면 국내로 판단
        return isGpsFromDomestic.or(isKoreanSim)
    }

    /**
     * A payment counts as a risky overseas payment when the user is not found to be in Korea by
     * either the GPS or the SIM check.
     */
    suspend fun isRiskyOverseasPayment(): Boolean = !isDomesticCountry()

    companion object {
        const val KOREA_MCC = "450"
        const val KOREA_COUNTRY_CODE = "KR"
    }
}
