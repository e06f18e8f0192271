package com.pririnor.payapp.common.app.notification.feature

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * BINARY retention keeps it in class files but out of runtime reflection.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class FeatureMarker
