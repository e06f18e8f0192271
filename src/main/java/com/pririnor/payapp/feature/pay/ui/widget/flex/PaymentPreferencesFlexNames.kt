package com.pririnor.payapp.feature.pay.ui.widget.flex

import com.pririnor.payapp.feature.pay.core.domain.entity.LastUsedNPayCard
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository

// The last-used cards of the two modes, under the names the flex panel reads and writes them.
internal var PaymentPreferencesRepository.lastUsedNPayCard: LastUsedNPayCard
    get() = getLastUsedCardWithDefault()
    set(value) = saveLastUsedCard(value)

internal var PaymentPreferencesRepository.lastUsedMstCard: LastUsedNPayCard
    get() = getMstLastUsedCard()
    set(value) = saveMstLastUsedCard(value)
