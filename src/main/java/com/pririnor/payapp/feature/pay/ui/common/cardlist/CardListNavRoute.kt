package com.pririnor.payapp.feature.pay.ui.common.cardlist

/**
 * What the card list shows: skeleton rows while the cards load, or the cards with the footer.
 */
enum class CardListNavRoute {
    DATA,
    LOADING,
}
