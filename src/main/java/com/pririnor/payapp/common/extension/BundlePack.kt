package com.pririnor.payapp.common.extension

import kotlinx.serialization.Serializable

/**
 * 번들 데이터를 전달하기 위한 데이터 모델로,
 * json(번들 진입점의 역직렬화를 위한 데이터),
 * BundleType(번들 식별값) 두 데이터를 포함합니다.
 */
@Serializable
data class BundlePack(
    val jsonText: String,
    val bundleType: BundleType
)
