package ym

/**
 * A value sent once through LiveData: [content] is the value; [consume] hands it out only the
 * first time, so an observer that comes back does not act on it again.
 */
class ConsumableEvent<out T>(val content: T) {
    var isConsumed = false
        private set

    fun consume(): T? {
        if (isConsumed) return null
        isConsumed = true
        return content
    }
}
