package com.pririnor.payapp.feature.jalsano.core.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * API 라우팅용 qualifier
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiRoutingQualifier
