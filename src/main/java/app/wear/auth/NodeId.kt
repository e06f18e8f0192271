/*
 * Inline wrapper for a node id string, with an internal constructor and one shared empty instance.
 */
package app.wear.auth

@JvmInline
public value class NodeId internal constructor(
    public val id: String,
) {
    public companion object {
        private val EMPTY = NodeId("")
        public val empty: NodeId get() = EMPTY
    }
}
