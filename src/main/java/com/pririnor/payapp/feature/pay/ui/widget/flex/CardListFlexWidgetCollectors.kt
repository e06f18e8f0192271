package com.pririnor.payapp.feature.pay.ui.widget.flex

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cardlist.flex.adapter.CardListFlexWidgetAdapter
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import kotlinx.coroutines.flow.FlowCollector

/** Puts each card list the QR view model receives into the flex card list, keeping its position. */
internal class NPayCardListCollector(
    private val adapter: CardListFlexWidgetAdapter,
    private val fragment: Fragment,
    private val layoutManager: LinearLayoutManager,
) : FlowCollector<CardListState2> {
    override suspend fun emit(value: CardListState2) = updateCardList(value, adapter, fragment, layoutManager)
}

/** Puts each card list the MST view model receives into the flex card list, keeping its position. */
internal class MstCardListCollector(
    private val adapter: CardListFlexWidgetAdapter,
    private val fragment: Fragment,
    private val layoutManager: LinearLayoutManager,
) : FlowCollector<CardListState2> {
    override suspend fun emit(value: CardListState2) = updateCardList(value, adapter, fragment, layoutManager)
}

private fun updateCardList(
    value: CardListState2,
    adapter: CardListFlexWidgetAdapter,
    fragment: Fragment,
    layoutManager: LinearLayoutManager,
) {
    if (value !is CardListState2.CardListReceived || fragment.view == null) return
    val position = layoutManager.findFirstVisibleItemPosition()
    adapter.updateCards(value.getCardList())
    if (position >= 0) layoutManager.scrollToPosition(position)
}

/** The point card shows the selected account: it is drawn again when the account changes. */
internal class BankAccountCollector(
    private val adapter: CardListFlexWidgetAdapter,
) : FlowCollector<WelriTecPaymentsBankAccount> {
    override suspend fun emit(value: WelriTecPaymentsBankAccount) = adapter.refreshPointItem()
}

/** The point card shows the points: it is drawn again when they change. */
internal class NPayPointDetailCollector(
    private val adapter: CardListFlexWidgetAdapter,
) : FlowCollector<PaymentsPointDetail> {
    override suspend fun emit(value: PaymentsPointDetail) = adapter.refreshPointItem()
}
