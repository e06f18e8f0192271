/*
 * Result types that carry a count and tell an inputted count apart from a deleted count.
 */
package com.pririnor.payapp.feature.jalsano.core

sealed class CountResult(open val count: Int) {
    /** 입력 카운트 **/
    data class Inputted(override val count: Int) : CountResult(count)

    /** 삭제 카운트 **/
    data class Deleted(override val count: Int) : CountResult(count)
}
