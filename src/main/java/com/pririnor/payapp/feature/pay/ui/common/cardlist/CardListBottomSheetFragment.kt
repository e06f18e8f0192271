package com.pririnor.payapp.feature.pay.ui.common.cardlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.di.factory.DispatcherProvider
import app.event.PaymentEvent
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter
import javax.inject.Inject

/**
 * The card list sheet of one payment service type (domestic QR or MST), drawn by
 * [CardListScreenFactory]. A registered card asks the pay screen to reload its card list; the
 * manage button opens the card management page.
 */
class CardListBottomSheetFragment : CardListBottomSheetFragmentBase() {

    @Inject
    lateinit var cardListScreenFactory: CardListScreenFactory

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var payWebPageRouter: PayWebPageRouter

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var wearEventBus: HandheldWearEventBus

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = PaymentServiceType.valueOf(requireArguments().getString(ARG_TYPE) ?: PaymentServiceType.DOMESTIC_QRCODE.name)
        return ComposeView(requireContext()).apply {
            setContent {
                cardListScreenFactory.Content(
                    type = type,
                    onClickClose = { dismissAllowingStateLoss() },
                    onRequestCardListUpdate = {
                        paymentEventBus.produceEvent(lifecycleScope, PaymentEvent.CardListRefreshRequested)
                    },
                    onOpenCardManagement = {
                        val url = payWebPageRouter.urlBuilder.build(
                            "pay",
                            "pay-manage-card",
                            "mobile/setting/card/info?backUrl=naverapp%3A%2F%2Fclosewindow"
                        )
                        inAppBrowser.open(requireContext(), url)
                    },
                )
            }
        }
    }

    companion object {
        private const val TAG = "CardListBottomSheetFragment"
        private const val ARG_TYPE = "paymentServiceType"

        fun show(fragmentManager: FragmentManager, type: PaymentServiceType) {
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            CardListBottomSheetFragment().apply { arguments = bundleOf(ARG_TYPE to type.name) }.show(fragmentManager, TAG)
        }
    }
}
