/*
 * Inline wrapper for an integer request id, with an internal constructor and one shared invalid
 * instance.
 */
package app.wear.auth

@JvmInline
public value class RequestId internal constructor(
    public val id: Int,
) {
    public companion object {
        private val INVALID = RequestId(-1)
        public val invalid: RequestId get() = INVALID
    }
}
