/*
 * Holds one lazy-list item lambda that draws a 20 dp vertical gap; because it sits in an object,
 * every caller reuses the same lambda instance.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DecorationWalletBottomSheetSingletons {
    val spacerContent: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(20.dp)) }
}
