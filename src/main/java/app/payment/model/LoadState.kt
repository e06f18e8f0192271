/*
 * Tracks a load's phase as Init, Loading, Success or Failure, and each phase still carries a
 * result value and a skeleton flag.
 */
package app.payment.model

/**
 * result holds the loaded value for Success and the default value for the other three states.
 */
sealed class LoadState<out R>(val result: R, open val useSkeleton: Boolean) {
    /**
     * id defaults to the creation time in milliseconds, so equal states built in different
     * milliseconds compare unequal.
     */
    data class Success<out R>(private val value: R, override val useSkeleton: Boolean, val id: Long = System.currentTimeMillis(), val partner: String = ""): LoadState<R>(value, useSkeleton)
    data class Failure<out R>(val throwable: Throwable, val defaultValue: R, override val useSkeleton: Boolean, val id: Long = System.currentTimeMillis()): LoadState<R>(defaultValue, useSkeleton)
    data class Loading<out R>(private val defaultValue: R, override val useSkeleton: Boolean, val id: Long = System.currentTimeMillis()): LoadState<R>(defaultValue, useSkeleton)
    data class Init<out R>(val defaultValue: R, val id: Long = System.currentTimeMillis(), override val useSkeleton: Boolean = true): LoadState<R>(defaultValue, useSkeleton) // 초기값은 스켈레톤 노출이 기본

    fun isInit(): Boolean{
        return this is Init<*>
    }
}
