package com.pririnor.payapp.feature.webview.friends.data

/**
 * How a phone contact differs from the copy last uploaded (kept on the contact as custom data).
 */
enum class Difference {
    /** Nothing changed. */
    NONE,
    /** Never uploaded. */
    NEW,
    NAME,
    MOBILE,
    NAME_AND_MOBILE,
    /** Name and number are the same, only the stored hash differs. */
    HASH,
    /** Stored with an older hash version: only the hash is to be rewritten. */
    REQUIRE_HASH_MIGRATION,
    /** The stored copy could not be read. */
    EXCEPTION,
    ;

    companion object {
        fun compare(
            previousName: String?,
            name: String?,
            previousNumber: String?,
            number: String?,
            previousHash: String?,
            hash: String?,
        ): Difference {
            val nameChanged = previousName != name
            val numberChanged = previousNumber != number
            return when {
                nameChanged && numberChanged -> NAME_AND_MOBILE
                nameChanged -> NAME
                numberChanged -> MOBILE
                previousHash != hash -> HASH
                else -> NONE
            }
        }
    }
}
