package app.optin

import kotlin.annotation.AnnotationRetention

/**
 * 애노테이션: 소스 코드에서만 유지되는 애노테이션.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
