package com.naver.android.techfinlib.register.card

/**
 * Why the resident-number input of the certificate registration was refused: nothing typed, fewer
 * than the seven back digits, or any other failure of the keypad input.
 */
internal enum class NpkiUserInputError {
    EMPTY,
    TOO_SHORT,
    ETC,
}
