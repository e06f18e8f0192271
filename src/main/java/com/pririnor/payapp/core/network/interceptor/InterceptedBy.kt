package com.pririnor.payapp.core.network.interceptor

/**
 * Marks a Retrofit API method with the interceptor its requests pass through.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class InterceptedBy(val value: InterceptorType)
