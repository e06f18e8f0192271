/*
 * PIN entry events for an input or a deletion, each carrying a count.
 */
package com.pririnor.welritec.auth.core

sealed class PinInputEvent(open val count: Int) {
    data class Inputted(override val count: Int) : PinInputEvent(count)
    data class Deleted(override val count: Int) : PinInputEvent(count)
}
