package app.payment.experimental

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.RequiresOptIn

/**
 * [UnstableApi]가 표시된 공개 API는 안정화되지 않은 것으로 간주되며,
 * 사용 시 옵트인이 필요합니다.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
annotation class UnstableApi
