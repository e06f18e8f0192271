/*
 * Shows a bottom modal inside the flex widget that offers to turn on right-away payment for a QR
 * or MST payment. newInstance packs the payment type and modal into arguments, and onViewCreated
 * unpacks them. It then collects the matching view model's locked state, and each locked state
 * that carries a card rebinds the modal with that card. The positive button either hands off to
 * RightAwayPaymentUtil with callbacks for retry, result and password lockout, or runs the button's
 * own listener. isPaymentDone, set by those callbacks, decides whether a tail click opens the card
 * list.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import app.analytics2.Analytics
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.auth.AuthBiometricsProvider
import coil3.load
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetTailListener
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModal
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalButton
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalCheckBoxText
import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalCheckableButton
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper
import com.pririnor.payapp.feature.pay.ui.util.RightAwayPaymentUtil
import com.pririnor.welritec.core.extension.launchWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import databinding.BottomButtonBinding
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.mst.MstUiState
import javax.inject.Inject
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import app.payment.model.NPayCard

@AndroidEntryPoint
class RightAwayPayFlexWidgetFragment : HiltRightAwayPayFlexWidgetFragment(), FlexWidgetTailListener {

    companion object {
        const val TAG_FRAGMENT = "tagFlexWidgetRightAwayPayFragment"
        private const val PARAM_PAYMENT_TYPE = "param_payment_type"
        private const val PARAM_FLEX_WIDGET_MODAL = "param_flex_widget_modal"

        /**
         * Both values go in as Serializable, so onViewCreated reads them back with getSerializable
         * and a safe cast.
         */
        fun newInstance(
            paymentType: FlexWidgetPaymentType,
            flexWidgetModal: FlexWidgetModal
        ): RightAwayPayFlexWidgetFragment {
            return RightAwayPayFlexWidgetFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(PARAM_PAYMENT_TYPE, paymentType)
                    it.putSerializable(PARAM_FLEX_WIDGET_MODAL, flexWidgetModal)
                }
            }
        }
    }

    @Inject
    lateinit var passwordHelper: FdsPasswordHelper

    /**
     * Set in onViewCreated from arguments, and read by bindModal, the click handlers and
     * toggleCheckBox.
     */
    private lateinit var modal: FlexWidgetModal

    private val mstViewModel by activityViewModels<MstViewModel>()

    private val npayViewModel by activityViewModels<NPayViewModel>()

    /**
     * Set from arguments before either state collector starts, and read by every when over the two
     * payment types.
     */
    private lateinit var paymentType: FlexWidgetPaymentType

    private var binding: BottomButtonBinding? = null

    /**
     * Throws if read before onCreateView has assigned binding.
     */
    private val descriptionBinding get() = binding!!

    /**
     * Becomes true after a successful auth or after password attempts run out, and is reset to
     * false on a failed auth; while true, onTailClick does nothing.
     */
    private var isPaymentDone: Boolean = false

    private fun getNaverPayAuthKeypad():
            NaverPayAuthKeypad {
        // Throws when the activity does not implement AuthBiometricsProvider, and also when its
        // provider returns null.
        return if (activity is AuthBiometricsProvider) (activity as AuthBiometricsProvider).getCryptoProvider()
            ?: throw IllegalStateException("NaverPayAuthKeypad must not be null!")
        else throw IllegalStateException("NaverPayAuthKeypad must not be null!")

    }

    private fun closeSelf() {
        // onBackPressed returns Unit, so the popBackStack fallback runs only when the fragment has
        // no activity.
        activity?.onBackPressed() ?: parentFragmentManager.popBackStack()
    }

    /**
     * Runs again for each locked state that has a card, so listeners and texts are reapplied each
     * time with the newest card.
     */
    private fun bindModal(card: NPayCard? = null) {
        descriptionBinding.run {
            button.observeLifecycle(lifecycle)
            // 초기 버튼 상태
            button.setLoading(false)
            icon.setOnClickListener {
                onBackClick(it)
            }

            modalImage.load(modal.imageRes)

            label.text = modal.title

            // With the default button, no text or click listener is set on the button.
            if (modal.positiveButton != FlexWidgetModalButton.defaultButton) {
                button.setText(modal.positiveButton.buttonText)
                button.setOnClickListener {
                    onPositiveClick(card, it)
                }
            }
            // The check text stays in its layout visibility unless a non-default checkbox text is
            // given.
            if (modal.checkButton != FlexWidgetModalCheckBoxText.DEFAULT) {
                descriptionBinding.modalCheckedText.setText(modal.checkButton.buttonText)
                descriptionBinding.modalCheckedText.setOnClickListener {
                    onCheckClick(it)
                }
                descriptionBinding.modalCheckedText.isVisible = true
            }
        }
    }

    private fun onBackClick(view: View) {
        closeSelf()
    }

    private fun onPositiveClick(card: NPayCard? = null, view: View) {
        modal.positiveButton.let {
            // Only a checkable button starts the right-away payment flow; any other button just
            // runs its own click listener.
            if (it is FlexWidgetModalCheckableButton) {
                when (paymentType) {
                    FlexWidgetPaymentType.QR -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpay.skippwsetdone")
                    FlexWidgetPaymentType.MST -> Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpay.skippwsetdone")
                }

                RightAwayPaymentUtil.handleRightAwayPayment(
                    fragment = this@RightAwayPayFlexWidgetFragment,
                    flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
                    passwordHelper = passwordHelper,
                    useRightAwayPayment = descriptionBinding.modalCheckedText.isChecked,
                    rightAwayPayable = when (paymentType) {
                        FlexWidgetPaymentType.QR -> npayViewModel
                        FlexWidgetPaymentType.MST -> mstViewModel
                    },
                    naverPayAuthKeypad = getNaverPayAuthKeypad(),
                    onReissueCodes = { retryPayment(card) },
                    isFinished = { success -> onAuthResult(success) },
                    onPasswordWrongExceed = { hideContent() }
                )
            } else {
                it.buttonClickListener.invoke(view)
            }
        }
    }

    private fun onAuthResult(success: Boolean) {
        if (success) {
            isPaymentDone = true
            closeSelf()
        } else {
            isPaymentDone = false
        }
    }

    /**
     * Asks the view model that matches the payment type to issue codes again for the same card,
     * which can be null.
     */
    private fun retryPayment(card: NPayCard?) {
        when (paymentType) {
            FlexWidgetPaymentType.QR -> npayViewModel.reissueCodes2(
                selectedCard = card,
                reason = "\uD50C\uB809\uC2A4 \uBC14\uB85C\uACB0\uC81C \uB3D9\uC758 \uD6C4 \uC7AC\uBC1C\uAE09 \uC2DC\uB3C4. rightAwayPayment"
            )

            FlexWidgetPaymentType.MST -> mstViewModel.initMst(
                card = card,
                referrer = "\uD50C\uB809\uC2A4 \uBC14\uB85C\uACB0\uC81C \uB3D9\uC758 \uD6C4 \uC7AC\uBC1C\uAE09 \uC2DC\uB3C4. rightAwayPayment"
            )
        }
    }

    /**
     * Marks the payment as done so a later tail click won't open the card list, then hides the
     * whole modal.
     */
    private fun hideContent() {
        isPaymentDone = true
        descriptionBinding.root.isVisible = false
    }

    private fun onCheckClick(view: View) {
        toggleCheckBox(modal.checkButton)
    }

    /**
     * Flips the checkbox first and then passes the new checked state to the checkbox text's toggle
     * listener.
     */
    private fun toggleCheckBox(checkButton: FlexWidgetModalCheckBoxText) {
        descriptionBinding.modalCheckedText.isChecked = !descriptionBinding.modalCheckedText.isChecked
        checkButton.toggleListener.invoke(descriptionBinding.modalCheckedText.isChecked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomButtonBinding.inflate(inflater, container, false)
        return descriptionBinding.root
    }

    /**
     * If either argument is missing or has the wrong type, the fragment closes and returns before
     * any collector starts, so bindModal never runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (arguments?.getSerializable(PARAM_PAYMENT_TYPE) as? FlexWidgetPaymentType)?.let {
            paymentType = it
        } ?: run {
            closeSelf()
            return
        }
        (arguments?.getSerializable(PARAM_FLEX_WIDGET_MODAL) as? FlexWidgetModal)?.let {
            modal = it
        } ?: run {
            closeSelf()
            return
        }
        when (paymentType) {
            FlexWidgetPaymentType.QR -> {
                launchWhenStarted {
                    // Only Locked states whose card is not null reach bindModal; any other event
                    // is dropped.
                    npayViewModel.events.filterIsInstance<PayUiState.Locked>()
                        .filter { it.card != null }
                        .collect { bindModal(it.card) }
                }
            }
            FlexWidgetPaymentType.MST -> {
                launchWhenStarted {
                    mstViewModel.mstUiState.filterIsInstance<MstUiState.Locked>()
                        .filter { it.card != null }
                        .collect { bindModal(it.card) }
                }
            }
        }
    }

    /**
     * The flex page URI depends only on the payment type.
     */
    override fun getFlexPageUri(): Uri = when (paymentType) {
        FlexWidgetPaymentType.QR -> PaymentSchemeUris.defaultPayUri
        FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstUri
    }

    // 결제가 끝나지 않았으면 카드 목록을 펼친다
    override fun onTailClick() {
        if (isPaymentDone.not()) {
            when (paymentType) {
                FlexWidgetPaymentType.QR -> npayViewModel.showCardListFragmentInFlexWidget(show = true)
                FlexWidgetPaymentType.MST -> mstViewModel.showCardListFragmentInFlexWidget(show = true)
            }
        }
    }
}
