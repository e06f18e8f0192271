package app.optin

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention

/**
 * 애노테이션: `@RequiresOptIn` 을 통해 오류 수준의 opt-in 을 요구합니다.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Use without opt-in fails compilation, unlike the warning-level markers here.
 */
annotation class ExperimentalError
