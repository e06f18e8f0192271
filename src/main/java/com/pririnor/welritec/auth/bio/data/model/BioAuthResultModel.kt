/*
 * Holds a biometrics result's code and message; both fields default, so either may be omitted.
 */
package com.pririnor.welritec.auth.bio.data.model

data class BioAuthResultModel(
    val code: String = "",
    val message: String = "",
)
