/*
 * Holds a reassignable composable lambda for error content, which by default renders RetryIcon.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.runtime.Composable

object ErrorScreenComposables {

    var errorScreenContentLambda: @Composable () -> Unit = { errorScreenContent() }

    @Composable
    fun errorScreenContent() {
        RetryIcon()
    }
}
