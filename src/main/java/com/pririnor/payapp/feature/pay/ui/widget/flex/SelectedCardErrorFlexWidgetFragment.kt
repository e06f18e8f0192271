/*
 * Reads the payment type from the arguments and sets up the modal navigation bar. It then takes
 * the card and the agreed flag from the view model of that mode and shows either the agreement
 * part or the signature part. Agreeing calls the view model's agreeCardPayment. On success it
 * posts a mode-change event on the payment event bus; on failure it shows the default error modal.
 * Both view models are activity-scoped, and the fragment reads their values once, when the view is
 * created.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import apiroute2.ApiRouterFacade
import app.event.FlexWidgetEvent
import app.pay.binding.CardSignatureBinding
import app.payment.model.NPayCard
import app.validator.ApiRouterQualifier
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalButton
import com.pririnor.payapp.common.app.widget.appwidget.flex.navigation.GnbType
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import coroutine.AppCoroutineScope
import dagger.hilt.android.AndroidEntryPoint
import fragment.ext.showModal
import gnb.GnbOptions
import javax.inject.Inject

/**
 * Flex panel page for a selected card that cannot pay yet: its card payment is not agreed (the
 * agreement part, with the terms and the agree button) or no signature is registered (the
 * signature part, whose button opens the pay screen of the app to register it).
 */
@AndroidEntryPoint
class SelectedCardErrorFlexWidgetFragment : HiltSelectedCardErrorFlexWidgetFragment() {

    /**
     * Filled by Hilt field injection, so these lateinit fields are read only from view callbacks.
     */
    @Inject
    @ApiRouterQualifier
    lateinit var apiRouterAccessor: ApiRouterFacade

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    @Inject
    lateinit var paymentFlexWidgetErrorModalHelper: PaymentFlexWidgetErrorModalHelper

    /**
     * activityViewModels returns the activity's instances, shared with other fragments of the same
     * activity.
     */
    private val nPayViewModel: NPayViewModel by activityViewModels()
    private val mstViewModel: MstViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; showError returns without drawing when it is null.
     */
    private var binding: CardSignatureBinding? = null

    /**
     * Must be set before agree or payScreenUri runs; onViewCreated assigns it first.
     */
    private lateinit var paymentType: FlexWidgetPaymentType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        val newBinding = CardSignatureBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument, or one that is not a FlexWidgetPaymentType, pops this page and
        // returns before any setup, leaving paymentType unset.
        paymentType = arguments?.getSerializable(PARAM_PAYMENT_TYPE) as? FlexWidgetPaymentType ?: run {
            parentFragmentManager.popBackStack()
            return
        }
        flexWidgetNavigationBarClient.initViewModel(this)
        flexWidgetNavigationBarClient.setGnbOptions(
            GnbOptions.Builder().title(getString(R.string.signatureAgreementTitle)).type(GnbType.MODAL).build(),
        )

        // The card and the agreed flag are read once from the mode's view model, so later changes
        // do not redraw this page.
        val card = when (paymentType) {
            FlexWidgetPaymentType.QR -> nPayViewModel.widgetVisibleFlow()
            FlexWidgetPaymentType.MST -> mstViewModel.findNPayCardByCid()
        }
        val agreed = when (paymentType) {
            FlexWidgetPaymentType.QR -> nPayViewModel.isProcessingFlow.value
            FlexWidgetPaymentType.MST -> mstViewModel.paymentLoadingFlow.value
        }
        showError(card, agreed)
    }

    /**
     * Exactly one part is shown. For example, agreed = false shows only agreementWidget, while
     * agreed = true shows the check icon and all three signature views.
     */
    private fun showError(card: NPayCard?, agreed: Boolean) {
        val binding = binding ?: return
        binding.agreementWidget.isVisible = !agreed
        binding.checkIcon.isVisible = agreed
        binding.signatureLayout.isVisible = agreed
        binding.signatureWidget.isVisible = agreed
        binding.signatureText.isVisible = agreed
        if (!agreed) {
            // The modal's button lambdas are empty; the actions come through urlClickListener,
            // which opens the card agreement page in the in-app browser, and
            // onAgreementClickListener.
            binding.agreementWidget.bind(
                modal = FlexWidgetModal(
                    imageRes = R.drawable.icon_agreement,
                    title = getString(R.string.agreementTitle),
                    desc = "",
                    positiveButton = FlexWidgetModalButton(getString(R.string.confirmButton)) {},
                    agreement1Button = FlexWidgetModalButton(getString(R.string.mpm_card_agreement_required)) {},
                ),
                urlClickListener = {
                    inAppBrowser.open(
                        requireContext(),
                        PayUrlMapper.getCardWebPageUrl(apiRouterAccessor, PayStaticUrl.NPAY_CARD_AGREEMENT),
                    )
                },
                onAgreementClickListener = { agree(card) },
            )
        } else {
            binding.signatureText.text = getString(R.string.mpm_signature_required)
            // The register button opens the pay screen URI of the current mode.
            binding.signatureWidget.bind(
                modal = FlexWidgetModal(
                    title = getString(R.string.signatureAgreementTitle),
                    desc = "",
                    positiveButton = FlexWidgetModalButton(getString(R.string.confirmButton)) {},
                ),
                registerClickListener = { openUri(payScreenUri()) },
            )
        }
    }

    // After the agreement the codes are issued again for the same card, in the panel's own mode.
    private fun agree(card: NPayCard?) {
        // With no card, an empty cid is passed on to the view model.
        val cid = card?.cid ?: ""
        val onSuccess = {
            paymentEventBus.produceEvent(
                applicationScope,
                when (paymentType) {
                    FlexWidgetPaymentType.QR -> FlexWidgetEvent.FlexWidgetChangeQrMode
                    FlexWidgetPaymentType.MST -> FlexWidgetEvent.FlexWidgetChangeMstMode
                },
            )
        }
        // The Throwable is ignored, so every failure shows the same default modal over the
        // navigation bar.
        val onFail = { _: Throwable ->
            showModal(paymentFlexWidgetErrorModalHelper.createDefaultModal(), flexWidgetNavigationBarClient)
        }
        when (paymentType) {
            // QR passes the card's index, looked up by cid; MST passes the card object itself.
            FlexWidgetPaymentType.QR -> nPayViewModel.agreeCardPayment(cid, nPayViewModel.indexOfCardById(cid), onSuccess, onFail)
            FlexWidgetPaymentType.MST -> mstViewModel.agreeCardPayment(cid, card, onSuccess, onFail)
        }
    }

    private fun payScreenUri(): Uri = when (paymentType) {
        FlexWidgetPaymentType.QR -> PaymentSchemeUris.defaultPayUri
        FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstUri
    }

    companion object {
        /**
         * newInstance writes and onViewCreated reads this key, so the two must stay in step.
         */
        private const val PARAM_PAYMENT_TYPE = "param_payment_type"

        /**
         * Stores the type as a Serializable, which onViewCreated reads back with getSerializable.
         */
        fun newInstance(payType: FlexWidgetPaymentType) = SelectedCardErrorFlexWidgetFragment().apply {
            arguments = Bundle().apply { putSerializable(PARAM_PAYMENT_TYPE, payType) }
        }
    }
}
