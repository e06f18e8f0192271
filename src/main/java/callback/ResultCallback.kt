package callback

/**
 * Callback receiving a typed result.
 */
interface ResultCallback<T> {
    /**
     * T may be a nullable type, in which case null can arrive.
     */
    fun onResult(result: T)
}
