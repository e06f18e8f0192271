package com.pririnor.payapp.feature.vaccine.ui

/**
 * Progress of the app signature check that must pass before the vaccine screen shows a result.
 */
enum class SignatureVerifyState {
    Pending,
    Verifying,
    Verified,
    VerifiedForApi,
    Failed,
}
