package shadow

/** A filtered copy of a list, for Java callers: filter steps, then map or collect. */
class ListStream<T>(items: Collection<T>?) {
    private val items: List<T> = items?.toList() ?: emptyList()

    fun filter(predicate: (T) -> Boolean): ListStream<T> = ListStream(items.filter(predicate))

    fun <R> map(transform: (T) -> R): List<R> = items.map(transform)

    fun collect(): List<T> = items
}
