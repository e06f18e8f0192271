package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.view.isVisible
import app.di.providers.PayAppCountryMediator
import app.payment.overseas.PaymentUiState
import coroutine.AppCoroutineScope
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The small card above the pay tab's list: it names the card the pay code is issued for, and
 * stands in for the code while the list is scrolled past it.
 */
@AndroidEntryPoint
class NPayMiniView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NPayMiniBaseView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    private val cardText = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }

    init {
        addView(cardText)
    }

    /** Shows the card of a ready code; any other state keeps the card shown last. */
    fun bind(paymentUiState: PaymentUiState) {
        if (paymentUiState !is PaymentUiState.Ready<*>) return
        val card = paymentUiState.nPayCard
        cardText.text = if (card == NPayCardDetail.EMPTY_CARD) {
            card.cardName
        } else {
            listOf(card.brandLabel, card.displayNumber).filter { it.isNotEmpty() }.joinToString(" ")
        }
    }

    /** Shown and resting in place, not pushed aside by the list's scroll. */
    fun isExpanded(): Boolean = isVisible && translationY == 0f
}
