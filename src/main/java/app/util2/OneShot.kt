package app.util2

/** 한번만 사용 할 수 있는 */
class OneShot<T>(
    val value: T
) {
    private var isConsumed = false

    /**
     * The first call returns the value; every later call returns null.
     */
    fun take(): T? {
        return if (isConsumed) {
            null
        } else {
            isConsumed = true
            value
        }
    }

    fun isConsumed(): Boolean = isConsumed

    fun peek(): T = value  // 소비 여부와 관계없이 값 확인
}
