package app.optin

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention

/**
 * 애노테이션: `@RequiresOptIn` 을 통해 사용 시 opt-in 을 요구합니다.
 *
 * 이 애노테이션은 경고 수준으로 설정되어 있어서, opt-in 없이 사용하면 컴파일러 경고가 발생합니다.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalWarning
