package app.device

/**
 * Class lookups by name that give null or false instead of throwing.
 */
object ClassUtils {
    /**
     * The class named [className] if it exists and is a subtype of [superClass], else null.
     */
    @JvmStatic
    fun <T> findClassOrNull(className: String, superClass: Class<T>): Class<out T>? =
        runCatching { Class.forName(className).asSubclass(superClass) }.getOrNull()

    @JvmStatic
    fun isClassAvailable(className: String): Boolean = runCatching { Class.forName(className) }.isSuccess
}
