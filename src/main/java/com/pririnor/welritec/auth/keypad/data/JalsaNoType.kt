/*
 * Names the input method an authentication uses: keypad or biometrics.
 */
package com.pririnor.welritec.auth.keypad.data

enum class JalsaNoType {
    Keypad,
    Biometrics
}
