package com.naver.gfpsdk

/**
 * A data interface that represents identity of data object
 */
interface Identifiable {
    /**
     * Non-null, so every implementation must always supply an identifier.
     */
    val id: String
}
