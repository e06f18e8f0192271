package app.device

/**
 * e의 클래스가 unwrapClasses 중 하나와 같으면 e가 감싸고 있는 원인 예외를 돌려준다.
 * 원인 예외가 없으면 e를 그대로 돌려준다.
 */
object ExceptionUtils {
    @JvmStatic
    fun <T : Exception> unwrapException(
        e: Exception,
        vararg unwrapClasses: Class<out T>
    ): Exception {
        // Only an exact class match unwraps; subclasses and an empty list return e unchanged.
        val unwrapClass = unwrapClasses.firstOrNull { it == e.javaClass } ?: return e
        // A cause that is not an Exception, or no cause, also returns e.
        return (e.cause as? Exception) ?: return e
    }
}
