package com.pririnor.payapp.core.pay.data

import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResult

/**
 * 공통 페이 API를 모아두는 data source입니다.
 */
sealed interface CommonPayDataSource {
    /**
     * Sealed, so implementations must live in this module and package.
     */
    suspend fun getOverseasConfigurations(): NPayOverseasConfigurationsResult
}
