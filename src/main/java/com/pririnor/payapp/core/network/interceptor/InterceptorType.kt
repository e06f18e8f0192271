package com.pririnor.payapp.core.network.interceptor

/**
 * The interceptors an API method can name with [InterceptedBy].
 */
enum class InterceptorType {
    AUTH,
}
