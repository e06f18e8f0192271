package com.pririnor.payapp.core.network.interceptor

/**
 * Marks a Retrofit API method whose request URL is signed, and names the provider that signs it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class HmacSigned(val provider: HMACProvider)
