package com.pririnor.payapp.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * The vertical spacing between the cards of a card list.
 */
val CardListArrangement: Arrangement.Vertical = Arrangement.spacedBy(12.dp)
