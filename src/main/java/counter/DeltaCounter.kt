/*
 * Holds a mutable Int total that add increases by any delta; overflow wraps.
 */
package counter

internal data class DeltaCounter(var count: Int = 0) {

    fun add(that: Int) {
        count += that
    }
}
