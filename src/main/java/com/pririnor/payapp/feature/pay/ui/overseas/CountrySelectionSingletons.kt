package com.pririnor.payapp.feature.pay.ui.overseas

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Composable lambda singletons used by the country selection screen's lazy list.
 */
internal object CountrySelectionSingletons {
    // Content of a single lazy list item that renders the country selection screen.
    val itemContent: @androidx.compose.runtime.Composable LazyItemScope.() -> kotlin.Unit = @androidx.compose.runtime.Composable {
        // Lives in an object, so every use shares one lambda instance; the item only hosts the
        // screen.
        CountrySelectionScreen(isDomestic = false, onClickClose = {}, onClickCountry = {})
    }
}
