/*
 * Declares a Dagger qualifier that tags the scheme-specific router facade and routing-spec
 * bindings.
 */
package com.pririnor.payapp.common.app.scheme

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SchemeEntryPoint
