package com.pririnor.payapp.feature.wallet.ui.remit

/**
 * Which of the two remit lists a partial update reloads.
 */
enum class UpdatePartialListsKinds {
    REQUESTED,
    RECEIVED,
}
