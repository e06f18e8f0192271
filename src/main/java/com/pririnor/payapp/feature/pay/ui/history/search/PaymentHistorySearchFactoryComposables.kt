/*
 * Provides two composable label lambdas for a RowScope content slot, each showing one Text read
 * from a string resource. The public values only forward to the private helpers, which do the
 * resource lookup at composition time.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.pririnor.payapp.feature.pay.ui.R
import androidx.compose.ui.res.stringResource

object PaymentHistorySearchFactoryComposables {
    /**
     * Kept as a val on an object, so every caller gets the same lambda instance instead of a new
     * one per use.
     */
    val firstButtonLabel: @Composable RowScope.() -> Unit = {
        firstButtonText()
    }

    val secondButtonLabel: @Composable RowScope.() -> Unit = {
        secondButtonText()
    }

    @Composable
    private fun RowScope.secondButtonText() {
        Text(
            text = stringResource(R.string.historySearchSecondButtonText)
        )
    }

    @Composable
    private fun RowScope.firstButtonText() {
        Text(
            text = stringResource(R.string.historySearchFirstButtonText)
        )
    }
}
