/*
 * Carries a single flag saying whether the password is enabled.
 */
package com.pririnor.welritec.auth.core.domain.entity

data class PasswordInfo(
    val passwordEnable: Boolean
)
