/*
 * Walks the set bits of an Int from lowest to highest, passing each isolated bit and its ordinal.
 */
package counter

inline fun Int.forEachSetBit(
    body: (bitSet: Int, index: Int) -> Unit
) {
    var remaining = this
    var index = 0
    while (remaining != 0) {
        // 最下位の1起きてるbitを取り出す
        val set = remaining.takeLowestOneBit()
        body(set, index)
        // index counts the set bits seen so far, not bit positions: 0b1010 calls body(0b10, 0),
        // then body(0b1000, 1).
        index++
        // 最下位のbitを無視
        remaining = remaining.xor(set)
    }
}
