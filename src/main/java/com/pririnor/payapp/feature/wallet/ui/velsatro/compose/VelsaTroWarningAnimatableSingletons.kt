/*
 * Holds two decoration lambdas that only draw the inner text field they receive.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro.compose

import androidx.compose.runtime.Composable

internal object VelsaTroWarningAnimatableSingletons {
    val Function0Unit: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    }

    /**
     * Same body as Function0Unit, but kept as a separate instance.
     */
    val SecondInnerTextFieldDecoration: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    }
}
