/*
 * Snackbar visuals that carry a required action label and click callback, defaulting to a short
 * duration with a dismiss action.
 */
package com.pririnor.payapp.common.compose

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class CustomSnackbarVisuals(
    override val message: String,
    override val actionLabel: String,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val withDismissAction: Boolean = true,
    val onActionClick: () -> Unit,
) : SnackbarVisuals
