package com.pririnor.payapp.feature.wallet.ui.velsatro

/** Which button the split-bill header shows: back on the input pages, close once a request stands. */
enum class VelsaTroHeaderMode {
    BACK_BUTTON,
    CLOSE_BUTTON,
}
