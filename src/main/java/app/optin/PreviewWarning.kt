package app.optin

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention

/**
 * 애노테이션: `@RequiresOptIn` 을 통해 경고 수준의 opt-in 을 요구합니다.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class PreviewWarning
