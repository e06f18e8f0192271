/*
 * Caches classes by name for the whole process. A lookup that throws yields null and is not
 * cached, so it is retried on the next call.
 */
package webview.friends

val friendsClassCache = mutableMapOf<String, Class<*>>()

inline fun <reified T> Any?.castTo(): T? = this as? T

fun <T> loadFriendsClass(className: String): Class<T>? {
    return friendsClassCache[className] as? Class<T>
        ?: try {
            Class.forName(className).also { friendsClassCache[className] = it } as Class<T>
        } catch (_: Throwable) {
            null
        }
}
