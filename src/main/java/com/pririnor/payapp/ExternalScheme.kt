package com.pririnor.payapp

/**
 * Scheme을 통해 넘어오는 external deeplink를 처리할 component와 host, scheme을 정의합니다.
 */
data class ExternalScheme<T>(
        val externalSchemeComponentClazz: Class<T>,
        val host : String,
        val scheme: String
)
