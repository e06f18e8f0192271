/*
 * Result of validating a membership: valid, or invalid with the ErrorState to show.
 */
package com.pririnor.payapp.feature.membership.ui.compose.main

import app.error.ui.ErrorState

sealed class MembershipValidationState {
    data class Invalid(val error: ErrorState) : MembershipValidationState()
    data object Valid : MembershipValidationState()
}
