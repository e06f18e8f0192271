package com.pririnor.payapp.core.payauth

/**
 * A pay member's state, as the member-status API and the password check give it. code is the
 * number the state travels under in the watch's AuthData.
 */
enum class PayUserStatus {
    UNDETERMINED,
    NORMAL,
    NONMEMBER,
    NOT_VERIFIED,
    PASSWORD_NOT_SET,
    TERMS_DISAGREED,
    SUSPENDED,
    DORMANCY,
    LEAVE,
    ;

    val code: Int
        get() = ordinal
}
