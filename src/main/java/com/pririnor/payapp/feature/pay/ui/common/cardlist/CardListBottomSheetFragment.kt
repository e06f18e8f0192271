/*
 * onCreateView reads the service type from the arguments and hands it with three callbacks to the
 * Compose content; onViewCreated reads the open mode and, only on a first creation, opens the
 * registration page through addCardLauncher or the management page. Both refresh paths, from the
 * list and from the registration page's return, post CardListRefreshRequested to paymentEventBus
 * in lifecycleScope. show writes the two arguments these methods read, and requireArguments throws
 * when a fragment has none.
 */
package com.pririnor.payapp.feature.pay.ui.common.cardlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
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
 * manage button opens the card management page. Opened in an [OpenMode], the sheet also opens
 * the card registration or management page once, over the list.
 */
class CardListBottomSheetFragment : CardListBottomSheetFragmentBase() {

    /**
     * Injected lateinit fields: reading one before injection throws
     * UninitializedPropertyAccessException.
     */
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

    /** Refreshes the card list when the card registration page opened by [OpenMode.ADDING_CARD] returns. */
    private val addCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs for any result code, cancelled or not, so the list refreshes whenever the page
        // returns; it is a property initializer because registerForActivityResult must be called
        // before the fragment is created.
        paymentEventBus.produceEvent(lifecycleScope, PaymentEvent.CardListRefreshRequested)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing type falls back to DOMESTIC_QRCODE; a name that is no PaymentServiceType makes
        // valueOf throw IllegalArgumentException.
        val type = PaymentServiceType.valueOf(requireArguments().getString(ARG_TYPE) ?: PaymentServiceType.DOMESTIC_QRCODE.name)
        return ComposeView(requireContext()).apply {
            setContent {
                // Close uses dismissAllowingStateLoss, so the sheet closes even after its state
                // has been saved.
                cardListScreenFactory.Content(
                    type = type,
                    onClickClose = { dismissAllowingStateLoss() },
                    onRequestCardListUpdate = {
                        paymentEventBus.produceEvent(lifecycleScope, PaymentEvent.CardListRefreshRequested)
                    },
                    onOpenCardManagement = { openCardManagement() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state means the fragment is being recreated, for example after rotation;
        // returning here keeps the page from opening a second time.
        if (savedInstanceState != null) return
        // The open mode is null when show was given none, so the last branch does nothing.
        when (requireArguments().getString(ARG_OPEN_MODE)?.let { OpenMode.valueOf(it) }) {
            OpenMode.ADDING_CARD -> {
                val type = PaymentServiceType.valueOf(requireArguments().getString(ARG_TYPE) ?: PaymentServiceType.DOMESTIC_QRCODE.name)
                // Only MST uses the SAMSUNG_PAY inflow path; DOMESTIC_QRCODE and OVERSEAS_CODES
                // both use QR.
                val inflowPath = if (type == PaymentServiceType.MST) {
                    PayWebPageRouter.AddCardInflowPath.SAMSUNG_PAY
                } else {
                    PayWebPageRouter.AddCardInflowPath.QR
                }
                // Opened with addCardLauncher so the card list refreshes when the page returns.
                inAppBrowser.openWithLauncher(requireContext(), payWebPageRouter.getAddCardUrl(inflowPath), launcher = addCardLauncher)
            }

            // The management page opens without a launcher, so its return does not refresh the
            // list.
            OpenMode.MANAGING_CARD -> openCardManagement()
            null -> {}
        }
    }

    private fun openCardManagement() {
        // The backUrl value is already percent-encoded so it stays a single query parameter inside
        // the path.
        val url = payWebPageRouter.urlBuilder.build(
            "pay",
            "pay-manage-card",
            "mobile/setting/card/info?backUrl=naverapp%3A%2F%2Fclosewindow"
        )
        inAppBrowser.open(requireContext(), url)
    }

    /** A page the sheet opens over the card list when it is shown. */
    enum class OpenMode {
        ADDING_CARD,
        MANAGING_CARD,
    }

    companion object {
        private const val TAG = "CardListBottomSheetFragment"
        private const val ARG_TYPE = "paymentServiceType"
        private const val ARG_OPEN_MODE = "openMode"

        fun show(fragmentManager: FragmentManager, type: PaymentServiceType, openMode: OpenMode? = null) {
            // Does nothing after the state is saved, where committing the show would throw
            // IllegalStateException, and while a sheet with this tag is already added, so at most
            // one is shown.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            CardListBottomSheetFragment().apply {
                arguments = bundleOf(ARG_TYPE to type.name, ARG_OPEN_MODE to openMode?.name)
            }.show(fragmentManager, TAG)
        }
    }
}
