/*
 * Process-wide holder of overseas configuration results, exposed as a StateFlow that starts from a
 * default-constructed result. A writable flag, initially true, gates updateIfWritable: the first
 * such update stores its value and closes writes, while updateConfigurations always stores its
 * value and reopens them.
 */
package com.pririnor.payapp.common.overseasconfig

import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 해외설정정보 캐시
 */
@Singleton
class OverseasConfigurationsCache @Inject constructor() {
    private val mutableConfigurations = MutableStateFlow(NPayOverseasConfigurationsResult())
    val configurations: StateFlow<NPayOverseasConfigurationsResult> = mutableConfigurations.asStateFlow()

    /**
     * 신규 데이터로 교체 후, 쓰기허용설정
     */
    fun updateConfigurations(configurations: NPayOverseasConfigurationsResult) {
        mutableConfigurations.value = configurations
        enableWrites()
    }

    // 쓰기 가능 여부
    private var writable = true

    /**
     * 쓰기가 가능한지 여부
     */
    fun isWritable() = writable

    /**
     * 쓰기금지 설정
     */
    fun disableWrites() {
        writable = false
    }


    /**
     * 쓰기허용 설정
     */
    fun enableWrites() {
        writable = true
    }

    /**
     *  쓰기이면 교체
     */
    fun updateIfWritable(configurations: NPayOverseasConfigurationsResult) {
        // Later updateIfWritable calls are ignored until enableWrites or updateConfigurations runs
        // again.
        if (writable) {
            this.mutableConfigurations.value = configurations
            //이후 쓰기시도를 금지
            disableWrites()
        }
    }
}
