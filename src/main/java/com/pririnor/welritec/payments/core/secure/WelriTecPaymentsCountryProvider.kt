package com.pririnor.welritec.payments.core.secure

import android.content.Context

/**
 * 국가 코드 제공을 담당합니다.
 * 네트워크 국가 코드와 GPS 기반 국가 코드를 제공합니다.
 */
interface WelriTecPaymentsCountryProvider {

    /**
     * 네트워크 국가 코드를 가져옵니다.
     */
    fun getNetworkCountryCode(context: Context): String? = null

    /**
     * GPS 기반 국가 코드를 가져옵니다.
     */
    suspend fun getGpsBasedCountryCode(context: Context): String? = null

    /**
     * 국가 코드 정보를 갱신합니다.
     */
    suspend fun refreshCountryCode() {}

    /**
     * GPS 위치 모킹(Fake GPS) 여부를 확인합니다.
     * @return 위치 모킹이 감지되면 true, 그렇지 않으면 false
     */
    fun isFakeGps(): Boolean = false
}
