/*
 * Drives the MPM payment screen by collecting view-model and cache flows once the fragment's view
 * exists, and turning each non-idle MpmState into view updates through a shared MpmViewBinder.
 * Amount entry, the order sheet, the UnionPay web view and the error screens are bound here.
 * Finished and point-draw states go to a finish handler that is picked lazily, on first use, from
 * whether the view model reports partner support. Error buttons call back into one MpmErrorActions
 * object that opens in-app browser pages or view intents. Pay money problems and payment
 * preconditions become toasts, snack bars, dialogs and bottom sheets, and nothing reacts until
 * onViewCreated has started the collectors.
 */
package com.pririnor.welritec.payments.mpm.ui.handler

import welritec.analytics.Analytics
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.profile.MpmConfig
import app.browser.BrowserClient
import app.browser.InAppBrowser
import coil.request.ImageRequest
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.extension.filterNumeric
import com.pririnor.welritec.core.extension.focusAndShowKeyboard
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.core.extension.repeatWhenStarted
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.analytics.WelriTecPaymentsLcsCode
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticBaseUrl
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardList
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.toast.MpmToastDispatcher
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay
import com.pririnor.welritec.payments.mpm.ui.MpmState
import com.pririnor.welritec.payments.mpm.ui.MpmViewBinder
import com.pririnor.welritec.payments.mpm.ui.adapter.MpmPaymentCardAdapter
import com.pririnor.welritec.payments.mpm.ui.error.MpmError
import com.pririnor.welritec.payments.mpm.ui.error.MpmErrorActions
import com.pririnor.welritec.payments.mpm.ui.error.MpmErrorUiMapper
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmCardAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmSignatureBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.OverseasMpmCautionBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import com.pririnor.welritec.payments.mpm.unionpay.UnionPayWebViewInterceptor
import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType
import mpm.di.MpmComponentHolder
import cookie.CookieManager2
import app.currency.CurrencyFormatter
import app.payment.ui.StubLayoutBinding
import app.image.ImageLoaderProvider
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import logging.Logger
import mapper.ApiUrlBuilder
import appconfig.MpmLauncher
import mpmcore.R
import app.mpm.alipay.MpmDiscountInfo
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.PaymentType
import app.mpm.ColorParser
import app.mpm.MpmCardUiUtil
import welritec.payments.model.CardPreconditionState
import welritec.payments.model.DrawPrecondition
import welritec.payments.model.OverseasPreconditionState
import welritec.payments.model.WelriTecPaymentsBankAccountList
import welritec.payments.model.WelriTecPaymentsPaymentPrecondition
import welritec.account.BankAccountStore
import selection.SavedPaymentCard

/**
 * Binds the MPM payment states to the payment screen and handles the user actions on it.
 */
class MpmUiHandler(
    binding: StubLayoutBinding,
    naverPayAuthKeypad: NaverPayAuthKeypad,
    private val appInfoProvider: MpmConfig,
    private val apiPhase: WelriTecApiPhase,
    private val bankAccountContract: BankAccountStore,
    private val refreshMpmResultContract: ActivityResultLauncher<Intent>,
    private val connectBankAccountContract: ActivityResultLauncher<Intent>,
    private val currentFragment: Fragment,
    private val viewModel: MpmPaymentViewModel,
    private val welriTecPaymentsMemoryRepository: WelriTecPaymentsCache,
    private val welriTecPaymentsPreferencesRepository: WelriTecPaymentsPreferencesRepository,
    private val mpmPaymentCardAdapter: MpmPaymentCardAdapter,
    private val inAppBrowserProxy: InAppBrowser,
    private val deviceScreenSecureProvider: WelriTecPaymentsDeviceScreenSecureProvider,
    private val onRequestCloseListener: () -> Unit,
    private val alipayDecoder: WelriTecAlipayDecoder,
    private val mpmUiDelegator: MpmDisplay,
    private val cookieManager: CookieManager2,
    private val mpmToastDispatcher: MpmToastDispatcher,
    private val onFinish: () -> Unit,
) {
    /**
     * Every view this handler writes, whether order sheet, amount input, error layouts or the
     * UnionPay container, is reached through this binder. The same instance goes to the finish
     * handler, so both work on one set of views.
     */
    private val mpmViewBinder = MpmViewBinder(
        currentFragment = currentFragment,
        welriTecPaymentsMemoryRepository = welriTecPaymentsMemoryRepository,
        viewModel = viewModel,
        naverPayAuthKeypad = naverPayAuthKeypad,
        rootBinding = binding,
        mpmPaymentCardAdapter = mpmPaymentCardAdapter,
        cookieManager = cookieManager
    )

    /**
     * Read only in updateCreditCardList, where its apiPhase is used instead of the apiPhase passed
     * to the constructor.
     */
    private val component: MpmComponentHolder = MpmLauncher.getContext()

    /**
     * Being lazy, isPartnerSupported is read when the first finished or point-draw state arrives,
     * not at construction. The choice then stays fixed for the life of this handler, even if
     * partner support changes later.
     */
    private val mpmFinishUiHandler: MpmUiStateHandler by lazy {
        when {
            !viewModel.isPartnerSupported() -> {
                DomesticMpmFinishUiHandler(
                    currentFragment = currentFragment,
                    viewModel = viewModel,
                    inAppBrowserProxy = inAppBrowserProxy,
                    onRequestCloseListener = onRequestCloseListener,
                    mpmViewBinder = mpmViewBinder,
                )
            }
            else -> {
                OverseasMpmFinishUiHandler(
                    currentFragment = currentFragment,
                    viewModel = viewModel,
                    inAppBrowserProxy = inAppBrowserProxy,
                    onRequestCloseListener = onRequestCloseListener,
                    mpmViewBinder = mpmViewBinder,
                )
            }
        }
    }

    /**
     * Handed to MpmErrorUiMapper, so the listeners stored on a mapped MpmError end up calling
     * these methods when an error button is tapped.
     */
    private val errorButtonListener: MpmErrorActions = object : MpmErrorActions {
        override fun onBackClick(view: View) {
            // Opens the chatbot static page for the current API phase in the in-app browser rather
            // than navigating back.
            inAppBrowserProxy.open(
                currentFragment.requireContext(),
                ApiUrlBuilder.buildUrl(
                    apiPhase,
                    WelriTecPaymentsStaticBaseUrl.PAY_CHATBOT_STATIC_PAGE_URL,
                    WelriTecPaymentsStaticPathUrl.CHATBOT_URL
                )
            )
        }

        override fun onDeviceRegisterClick(view: View) {
            // Only asks the host to close; the registration page itself is opened by
            // openRegisterDeviceWebViewInternal.
            onRequestCloseListener()
        }

        override fun onOpenWebViewClick(view: View, url: String) {
            inAppBrowserProxy.open(currentFragment.requireContext(), url)
        }

        override fun onChatbotClick(view: View) {
            // An empty partner page URL makes this tap do nothing.
            if (viewModel.partnerPageUrl.isNotEmpty()) {
                inAppBrowserProxy.open(currentFragment.requireContext(), viewModel.partnerPageUrl)
            }
        }

        override fun openInAppBrowserWithRefresh(view: View, url: String, clickCode: String?) {
            // The analytics click code is optional; null skips the event but still opens the page.
            if (clickCode != null) {
                Analytics.sendClickEvent(clickCode)
            }
            // Opening for a result through refreshMpmResultContract lets the host refresh the MPM
            // data when the page returns.
            inAppBrowserProxy.openForResult(url, refreshMpmResultContract)
        }

        override fun onAgreeClick(view: View) {
            // Unlike the automatic open in showErrorUiState, this path is not guarded by
            // closeRequested, so each tap opens the page again.
            openRegisterDeviceWebViewInternal()
        }

        override fun onStartIntentClick(view: View, url: String) {
            // Hands the URL to whatever activity handles ACTION_VIEW; if none does, startActivity
            // throws ActivityNotFoundException.
            currentFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        override fun onGuideClick(view: View) {
            // Opens the overseas payment settings page for the current API phase.
            inAppBrowserProxy.open(
                currentFragment.requireContext(),
                ApiUrlBuilder.buildPayWebUrl(apiPhase, WelriTecPaymentsStaticPathUrl.OVERSEAS_PAYMENT_SETTINGS)
            )
        }
    }

    // The device registration page is opened only once per handler
    private var closeRequested = false

    /**
     * Kept so showPriceInputState can detach the previous watcher before attaching a new one.
     * Without that, each re-entry into amount input would stack another watcher holding an older
     * exchange rate.
     */
    private var amountTextWatcher: TextWatcher? = null

    /**
     * The order form last bound by onReady, read by the refresh collectors that onReady starts
     * only once.
     */
    private var completedOrderForm: MpmOrderForm? = null

    /**
     * Guards the collectors started in onReady. CompletedState can be entered many times, but
     * those collectors must be launched only once.
     */
    private var completedCollectorsStarted = false

    /**
     * Public entry for the host to reset every MPM section through the binder.
     */
    fun clearMpmView() {
        mpmViewBinder.clearMpmView()
    }

    /**
     * Resolved from the fragment on each access, so it needs the fragment to be attached when
     * strings are looked up.
     */
    private val stringResources: Resources get() = currentFragment.resources

    /**
     * Each block below launches one collector through the fragment's repeat helpers. Calling this
     * again registers a second full set of collectors, so it belongs in the fragment's view
     * creation only.
     */
    fun onViewCreated() {
        currentFragment.repeatWhenStarted {
            // Only results whose partner type is NAVERPAY force the card adapter to rebind all
            // pages.
            viewModel.paymentResult
                .filter { it.mpmPartnerType == MpmPartnerType.NAVERPAY }
                .collect { mpmPaymentCardAdapter.notifyDataSetChanged() }
        }

        currentFragment.repeatWhenCreated {
            // Results with no positive amount are skipped. For example, an entry-code form still
            // at amount 0.0 gives no pay money toast until an amount is set.
            viewModel.paymentResult
                .filter { it.amount > 0.0 }
                .collect { validation -> showPaymoneyAlertToast(validation) }
        }

        currentFragment.repeatWhenCreated {
            // Decoded forms are dropped while an error state is shown, so a decode that finishes
            // late cannot replace the error screen with an order sheet.
            alipayDecoder.decodedOrderForm
                .filter { viewModel.uiState.value !is MpmState.ErrorState }
                .collect { validation -> viewModel.setMpmOrderForm(validation) }
        }

        currentFragment.repeatWhenCreated {
            // Only an agreement state that carries a redirect URL refreshes the card pages.
            viewModel.agreementState
                .filter { it.redirectUrl.isNotEmpty() }
                .collect { refreshMpmView() }
        }

        currentFragment.repeatWhenCreated {
            // IdleState never reaches handleUiState from here, so its Idle branch is only a guard
            // for other callers.
            viewModel.uiState
                .filter { it !is MpmState.IdleState }
                .collect { handleUiState(it) }
        }

        currentFragment.repeatWhenCreated {
            // Null and INITIAL card lists are ignored, so the adapter is filled only once a real
            // list has arrived.
            viewModel.creditCardList
                .filterNotNull().filter { it.status != NPayCreditCardList.Status.INITIAL }
                .collect { updateCreditCardList(it) }
        }

        currentFragment.repeatWhenStarted {
            // Point details whose member status is API_FAIL do not refresh the cards, so the last
            // good pages stay on screen.
            welriTecPaymentsMemoryRepository.pointDetail
                .filter { it.payMoneyMemberStatus != PayMoneyMemberStatus.API_FAIL }
                .collect { refreshMpmView() }
        }

        currentFragment.repeatWhenStarted {
            // An empty account list is ignored; otherwise the account saved by its id is selected
            // again from the new list.
            welriTecPaymentsMemoryRepository.bankAccountList
                .filter { it.accountList.isNotEmpty() }
                .collect { selectBankAccountByAccId() }
        }

        currentFragment.repeatWhenStarted {
            viewModel.paymentPreconditionAlert.collect { paymentPrecondition ->
                showPaymentPreconditionDialog(paymentPrecondition)
            }
        }

        currentFragment.repeatWhenCreated {
            // Same visibility rule as in onReady, re-applied whenever the status changes. Because
            // isClickable is read from the frame itself, a frame that is not clickable always
            // stays hidden.
            welriTecPaymentsMemoryRepository.rightAwayPayStatus.collect { rightAwayPayStatus ->
                val frameRightAwayPay = mpmViewBinder.orderSheetBinding.frameRightAwayPay
                frameRightAwayPay.visibility =
                    if (rightAwayPayStatus == WelriTecPaymentsRightAwayPayStatus.NULL && deviceScreenSecureProvider.isDeviceLocked && frameRightAwayPay.isClickable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * Binds the amount entry step for an entry-code QR: it resets the field, picks formatting
     * rules, wires live validation and the KRW estimate, then submits on the button.
     */
    private fun showPriceInputState(mpmUiState: MpmState.InputAmountState) {
        Analytics.sendLcsEvent(
            "pay",
            WelriTecPaymentsLcsCode.overseasMpmPriceInput.code
        )
        with(mpmViewBinder.inputAmountBinding) {
            val validation = mpmUiState.mpmOrderForm
            val exchangeRate = viewModel.exchangeRate.value
            // The exchange rate is captured once here. If it is null, the KRW estimate frame stays
            // hidden and the watcher never updates it, and a rate that arrives later is only used
            // when this state is bound again.
            val hasExpectedAmountOfWon = exchangeRate != null
            val currency = validation.currency

            mpmMerchantNameText.text = validation.merchantName
            // INVISIBLE rather than GONE keeps the name's space in the layout when it is empty.
            mpmMerchantNameText.visibility =
                if (validation.merchantName.isNotEmpty()) View.VISIBLE else View.INVISIBLE

            // This runs before the watcher swap below, so a watcher left from an earlier binding
            // still sees the empty text and disables the button.
            amountEditTextView.setText("")

            expectedAmountOfWonText.setText(R.string.mpm_expected_amount_of_won_default)
            amountEditTextView.hint =
                stringResources.getString(R.string.mpm_input_amount_hint, currency)

            frameExpectedAmountOfWon.visibility =
                if (hasExpectedAmountOfWon) View.VISIBLE else View.GONE

            // The button starts disabled and stays so until the watcher sees a positive amount.
            button.apply {
                bindLifecycle(currentFragment.lifecycle)
                isEnabled = false
                setLoading(false)
            }

            // Without formatting info from the server the currency's own rules are used
            val (fractionDigits, currencySymbol, isLocatedOnLeft) = if (
                validation.formattedAmountInfo == WelriTecPaymentsFormattedCurrency.EMPTY
            ) {
                // With the EMPTY sentinel, digits, symbol and symbol side all come from
                // CurrencyFormatter for the form's currency code.
                Triple(
                    first = CurrencyFormatter.getFractionDigits(currency),
                    second = CurrencyFormatter.getCurrencySymbol2(currency),
                    third = CurrencyFormatter.isSymbolLocatedOnLeft(currency)
                )
            } else {
                // Otherwise all three values come from the server-supplied formatting, and none of
                // them falls back to CurrencyFormatter.
                Triple(
                    first = validation.formattedAmountInfo.fractionDigit,
                    second = validation.formattedAmountInfo.currencySymbol,
                    third = validation.formattedAmountInfo.isSymbolLocatedOnLeft,
                )
            }

            // For example, fractionDigits 2 gives a number keypad with a decimal point, while 0
            // allows whole numbers only.
            amountEditTextView.inputType = if (fractionDigits > 0) {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                InputType.TYPE_CLASS_NUMBER
            }

            amountEditTextView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.enterprice")
                }
            }

            // The field gets focus with the keyboard shown right away, which also triggers the
            // focus analytics above.
            amountEditTextView.focusAndShowKeyboard()

            amountTextWatcher?.let { amountEditTextView.removeTextChangedListener(it) }
            // The text is passed through filterNumeric and parsed; empty or unparsable text counts
            // as 0.0, which disables the button. With a rate, amount 10.0 and ttSellingRate 1300.0
            // gives formatAmount(13000.0, "KRW") as the estimate.
            amountTextWatcher = amountEditTextView.doAfterTextChanged { editable ->
                val amount = editable?.toString().orEmpty().filterNumeric().toDoubleOrNull() ?: 0.0
                button.isEnabled = amount > 0.0
                // The null check repeats hasExpectedAmountOfWon so the compiler can smart-cast
                // exchangeRate inside the block.
                if (hasExpectedAmountOfWon && exchangeRate != null) {
                    expectedAmountOfWonText.text =
                        CurrencyFormatter.formatAmount(amount * exchangeRate.ttSellingRate, "KRW")
                }
            }

            button.setOnClickListener {
                button.setLoading(true)
                // Reparses the text at tap time with the same filtering the watcher used to enable
                // the button.
                val amount = amountEditTextView.text.toString().filterNumeric().toDouble()
                // UNIONPAY builds the next form locally and moves forward through setMpmOrderForm.
                // The KRW estimate is parsed back from the displayed text, and the raw typed text
                // is kept as the formatted amount. Every other partner reserves the payment
                // through the view model.
                if (validation.mpmPartnerType == MpmPartnerType.UNIONPAY) {
                    val newValidation = validation.copy(
                        amount = amount,
                        expectedCounterAmount = expectedAmountOfWonText.text.toString().filterNumeric().toLong(),
                        mpmQrCodeType = MpmQrCodeType.ENTRY_CODE,
                        updatedTimeMillis = System.currentTimeMillis(),
                        formattedAmountInfo = WelriTecPaymentsFormattedCurrency(
                            amountEditTextView.text.toString(),
                            isLocatedOnLeft,
                            fractionDigits,
                            currencySymbol
                        ),
                    )
                    viewModel.setMpmOrderForm(newValidation)
                } else {
                    // The amount is sent as Double.toString, for example "12.5", together with the
                    // scanned code and currency.
                    viewModel.reserveOverseasMpm(
                        validation.mpmPartnerType,
                        validation.mpmQrCodeType,
                        viewModel.scannedCodeValue,
                        amount.toString(),
                        currency
                    )
                }
                // The keyboard is hidden on every submit, because the next state replaces this
                // input section.
                val inputMethodManager = currentFragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(amountEditTextView.windowToken, 0)
                Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.confirmprice")
            }
        }
    }

    /**
     * Binds the order sheet for CompletedState from the view model's current payment result, not
     * from the state object. It also starts the refresh and precondition collectors the first time
     * it runs.
     */
    private fun onReady() {
        val validation = viewModel.paymentResult.value
        val rightAwayPayStatus = welriTecPaymentsMemoryRepository.rightAwayPayStatus.value
        // NAVERPAY logs the dynamic order-sheet code; every other partner logs the overseas one.
        val logCode =
            if (validation.mpmPartnerType == MpmPartnerType.NAVERPAY) {
                WelriTecPaymentsLcsCode.dynamicMpmOrderSheet.code
            } else {
                WelriTecPaymentsLcsCode.overseasMpmOrderSheet.code
            }

        Analytics.sendLcsEvent(
            "pay",
            logCode
        )

        with(mpmViewBinder.orderSheetBinding) {
            merchantNameText.text = validation.merchantName

            // Server-formatted text wins; when it is empty, the raw amount is formatted locally in
            // the form's currency.
            amountText.text =
                validation.formattedAmountInfo.formattedAmountText.ifEmpty {
                    CurrencyFormatter.formatAmount(
                        validation.amount,
                        validation.currency
                    )
                }

            mpmCancelButton.apply {
                bindLifecycle(currentFragment.lifecycle)
                setLoading(false)
            }

            payButton.setLoading(false)

            // The KRW line appears only for a positive counter amount, using server text first and
            // local KRW formatting as the fallback.
            if (validation.expectedCounterAmount > 0L) {
                frameExpectedAmountOfWon.visibility = View.VISIBLE
                expectedAmountOfWonText.text =
                    validation.formattedKrwAmountInfo.formattedAmountText
                        .ifEmpty {
                            CurrencyFormatter.formatAmount(
                                validation.expectedCounterAmount.toDouble(),
                                "KRW"
                            )
                        }
            } else {
                frameExpectedAmountOfWon.visibility = View.GONE
            }

            if (validation.productName.isNotEmpty()) {
                mpmMerchandiseNameText.visibility = View.VISIBLE
                mpmMerchandiseNameText.text = validation.productName
            } else {
                mpmMerchandiseNameText.visibility = View.GONE
            }

            // The ZERO sentinel hides the discount row. Any other value shows it, named with the
            // partner's name.
            if (validation.discountInfo == MpmDiscountInfo.ZERO) {
                frameDiscountedAmount.visibility = View.GONE
            } else {
                frameDiscountedAmount.visibility = View.VISIBLE

                discountNameText.text =
                    stringResources.getString(
                        R.string.mpm_discount_name,
                        validation.mpmPartnerType.partnerName
                    )

                val discountAmount =
                    validation.formattedDiscountAmountInfo.formattedAmountText
                        .ifEmpty {
                            CurrencyFormatter.formatAmount(
                                validation.discountInfo.totalAmount,
                                validation.discountInfo.currency
                            )
                        }

                // The formatted discount is shown with a leading minus sign, for example "-"
                // followed by the formatted total.
                discountAmountText.text = "-$discountAmount"
            }

            // The pager stays hidden until scrollToSelectedCard has moved it in its posted block,
            // so the first page does not flash before the saved card appears.
            viewPager.visibility = View.GONE
            selectBankAccountByAccId()
            // Installment forms restrict the saved-card match to cards that allow installments,
            // where such cards exist.
            scrollToSelectedCard(viewPager, validation.paymentOption is PaymentType.InstallmentPayment)

            frameRightAwayPay.visibility =
                if (rightAwayPayStatus == WelriTecPaymentsRightAwayPayStatus.NULL && deviceScreenSecureProvider.isDeviceLocked && frameRightAwayPay.isClickable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // Only entry codes can go back from the order sheet
            mpmCancelButton.visibility =
                if (validation.mpmQrCodeType != MpmQrCodeType.ENTRY_CODE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The branches are checked in order ALIPAY, GLN, entry code and then integration
            // provider, and the first match wins. A form matching none of them only sends the
            // analytics event.
            mpmCancelButton.setOnClickListener {
                if (validation.mpmPartnerType == MpmPartnerType.ALIPAY) {
                    val codeValue = viewModel.scannedCodeValue
                    // The scanned value is used first, with the QR code from uiEffects as the
                    // fallback. The redirect URL has the app scheme appended, and the two
                    // callbacks finish the flow or close the screen.
                    viewModel.cancelAlipayOrder(
                        codeValue.ifEmpty { viewModel.uiEffects.value.qrCode },
                        viewModel.agreementState.value.redirectUrl + appInfoProvider.appScheme,
                        viewModel.getOrderId(),
                        { onFinish() },
                        { onRequestCloseListener() }
                    )
                } else if (validation.mpmPartnerType == MpmPartnerType.GLN) {
                    val qrCodeInfo = viewModel.uiEffects.value
                    // The GLN cancel shows a loading spinner that is not reset here; the state
                    // change that follows rebinds this sheet.
                    viewModel.cancelGlnOrder(qrCodeInfo.qrCode, qrCodeInfo.partnerCode)
                    mpmCancelButton.setLoading(true)
                } else if (validation.mpmQrCodeType == MpmQrCodeType.ENTRY_CODE) {
                    // Returns to amount input with the same form, so the merchant name and
                    // currency are shown again.
                    viewModel.updateMpmUiState(MpmState.InputAmountState(validation))
                } else if (validation.mpmQrProviderType is OverseasMpmQrProvider.IntegrationQrProvider) {
                    viewModel.updateMpmUiState(
                        MpmState.AcqpState(MpmPartnerType.UNIONPAY, viewModel.uiEffects.value.qrCode)
                    )
                }
                Analytics.sendClickEvent("Mpayapp.pay/overseasmpm.gotopreviouspage")
            }

            // The toast uses the validation captured when this sheet was last bound, not the
            // latest one.
            completedOrderForm = validation
            // Later CompletedStates only refresh completedOrderForm; the collectors below are
            // never launched twice.
            if (completedCollectorsStarted) return
            completedCollectorsStarted = true

            currentFragment.repeatWhenCreated {
                // Only true refresh signals re-run the pay money alert, using the form held in
                // completedOrderForm.
                viewModel.payMoneyRefreshed
                    .filter { it }
                    .collect { completedOrderForm?.let { showPaymoneyAlertToast(it) } }
            }

            currentFragment.repeatWhenCreated {
                viewModel.bankAccountRefreshed
                    .filter { it }
                    .collect { completedOrderForm?.let { showPaymoneyAlertToast(it) } }
            }

            currentFragment.repeatWhenStarted {
                viewModel.payButtonLoading.collect { isLoading ->
                    payButton.setLoading(isLoading)
                }
            }

            // The Boolean result of handlePaymentPrecondition is ignored here; any unmet
            // precondition shows its sheet directly.
            currentFragment.repeatWhenCreated {
                viewModel.paymentPrecondition.collect { paymentPrecondition ->
                    handlePaymentPrecondition(paymentPrecondition)
                }
            }
        }
    }

    /**
     * Maps the throwable to an MpmError whose buttons call errorButtonListener, then shows either
     * the generic layout or the server custom layout and hides the other one.
     */
    private fun showErrorUiState(mpmUiState: MpmState.ErrorState) {
        val mpmError = MpmErrorUiMapper.mapToMpmError(mpmUiState.throwable, errorButtonListener)
        Logger.e(
            "mpm error : $mpmError, throwable=${mpmUiState.throwable} ")
        if (mpmError is MpmError.ServerCustomError) {
            mpmViewBinder.errorBinding.mpmError.root.visibility = View.GONE
            mpmViewBinder.errorBinding.mpmCustomError.root.visibility = View.VISIBLE
            showServerCustomErrorState(mpmError)
        } else if (mpmError is MpmError.DeviceRegisterError) {
            // Only the first device register error opens the registration page on its own; later
            // ones just show the error screen.
            if (!closeRequested) {
                openRegisterDeviceWebViewInternal()
                closeRequested = true
            }
            mpmViewBinder.errorBinding.mpmError.root.visibility = View.VISIBLE
            mpmViewBinder.errorBinding.mpmCustomError.root.visibility = View.GONE
            showErrorState(mpmError)
        } else {
            mpmViewBinder.errorBinding.mpmError.root.visibility = View.VISIBLE
            mpmViewBinder.errorBinding.mpmCustomError.root.visibility = View.GONE
            showErrorState(mpmError)
        }
    }

    /**
     * Fills the generic error layout from the resource ids carried by the error.
     */
    private fun showErrorState(error: MpmError) {
        val binding = mpmViewBinder.errorBinding.mpmError

        binding.errorImage.let { errorImage ->
            val imageLoader = ImageLoaderProvider.getImageLoader(errorImage.context)
            // The image is loaded asynchronously into the view through the shared loader.
            imageLoader.enqueue(
                ImageRequest.Builder(errorImage.context)
                    .data(error.imageRes)
                    .target(errorImage)
                    .build()
            )
        }
        binding.title.setText(error.titleTextRes)
        // externalDescText fills the format argument of the description string.
        binding.desc.text =
            stringResources.getString(error.descTextRes, error.externalDescText)

        if (error is MpmError.DetailMessageError) {
            Logger.e("mpm error: " + error.detailMessage)
        }

        // A button text id of 0 means the error has no button.
        if (error.buttonTextRes != 0) {
            binding.mpmErrorButton.visibility = View.VISIBLE
            binding.mpmErrorButton.setText(error.buttonTextRes)
            // CDD and KYC errors use their own listeners; every other error uses its generic click
            // listener.
            when (error) {
                is MpmError.NeedCddError -> {
                    binding.mpmErrorButton.setOnClickListener { error.onAccountRegisterListener(it) }
                }

                is MpmError.NeedKycError -> {
                    binding.mpmErrorButton.setOnClickListener { error.onKycListener(it) }
                }

                else -> {
                    binding.mpmErrorButton.setOnClickListener(error.onClickEventListener)
                }
            }
        } else {
            binding.mpmErrorButton.visibility = View.GONE
        }
    }

    /**
     * Fills the custom error layout with server-supplied image, texts, colors and button action,
     * instead of resource ids.
     */
    private fun showServerCustomErrorState(error: MpmError.ServerCustomError) {
        val binding = mpmViewBinder.errorBinding.mpmCustomError
        val exposureInfo = error.exposureInfo

        binding.errorImage.let { errorImage ->
            val imageLoader = ImageLoaderProvider.getImageLoader(errorImage.context)
            imageLoader.enqueue(
                ImageRequest.Builder(errorImage.context)
                    .data(exposureInfo.image)
                    .target(errorImage)
                    .build()
            )
        }

        binding.title.text = exposureInfo.titleContent
        binding.title.setTextColor(
            ColorParser.parseColor(exposureInfo.titleColor)
        )

        binding.desc.text = exposureInfo.subTitleContent
        binding.desc.setTextColor(
            ColorParser.parseColor(exposureInfo.subTitleColor))

        binding.mpmErrorButton.text = exposureInfo.buttonText
        binding.mpmErrorButton.setTextColor(
            ColorParser.parseColor(exposureInfo.buttonTextColor))
        binding.mpmErrorButton.setButtonBackgroundColor(
            ColorParser.parseColor(exposureInfo.buttonColor))

        // Both web-view actions go through onOpenWebViewListener with the action URL.
        // SCHEME_ACTION sends the URL to an ACTION_VIEW intent, and any other action value falls
        // back to the back listener.
        when (exposureInfo.buttonAction) {
            "MODAL_WEB_VIEW", "IN_APP_WEB_VIEW" -> {
                binding.mpmErrorButton.setOnClickListener {
                    error.onOpenWebViewListener(it, exposureInfo.buttonActionUrl)
                }
            }

            "SCHEME_ACTION" -> {
                binding.mpmErrorButton.setOnClickListener {
                    currentFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(exposureInfo.buttonActionUrl)))
                }
            }

            else -> {
                binding.mpmErrorButton.setOnClickListener(error.onBackClickListener)
            }
        }
    }

    /**
     * Only UNIONPAY is handled; AcqpState with any other partner leaves the container as it is.
     */
    private fun showUnionPayWebView(mpmUiState: MpmState.AcqpState) {
        when (mpmUiState.partnerType) {
            MpmPartnerType.UNIONPAY -> {
                // A new browser view is created on every call, and the container is emptied first
                // so only one is ever attached.
                val view = mpmUiDelegator.createDialog(currentFragment.requireContext())
                mpmViewBinder.unionPayAcqpBinding.container.apply {
                    removeAllViews()
                    addView(view.getView())
                }
                // Done after addView, because updateLayoutParams needs the view to already have
                // layout params, which the container assigns when it is added.
                view.getView().updateLayoutParams<ViewGroup.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Each URL check builds a fresh interceptor with the original QR code value, and
                // its result decides whether the web view skips loading that URL.
                val webViewClient = object : BrowserClient {
                    override fun shouldOverrideUrl(url: String): Boolean {
                        return UnionPayWebViewInterceptor(
                            currentFragment = currentFragment,
                            viewModel = viewModel,
                            welriTecWebView = view,
                            qrCodeValue = mpmUiState.codeValue
                        ).interceptUrl(url)
                    }
                }
                // Client and user agent are set before loadUrl, so the first request already uses
                // them.
                view.setUserAgent(" UnionPay/1.0 39990259")
                view.setClient(webViewClient)
                view.loadUrl(mpmUiState.codeValue)
            }

            else -> {}
        }
    }

    /**
     * Visibility is switched by the binder first, so each branch below fills in the section that
     * is now shown.
     */
    private fun handleUiState(mpmUiState: MpmState) {
        mpmViewBinder.updateVisibility(mpmUiState)

        when (mpmUiState) {
            is MpmState.IdleState -> Unit
            is MpmState.WaitingState -> {
                clearMpmViewOnLoading()
            }

            is MpmState.AcqpState -> {
                showUnionPayWebView(mpmUiState)
            }

            is MpmState.InputAmountState -> {
                showPriceInputState(mpmUiState)
            }

            is MpmState.CompletedState -> {
                onReady()
            }

            is MpmState.FinishedState -> {
                // FinishedState, PointDrawState and PointDrawOneMoreState are mapped to the
                // agreement, location and open-banking callbacks of the finish handler, in that
                // order.
                mpmFinishUiHandler.onAgreementStateChanged(mpmUiState = mpmUiState)
            }

            is MpmState.PointDrawState -> {
                mpmFinishUiHandler.onLocationStateChanged(mpmUiState = mpmUiState)
            }

            is MpmState.PointDrawOneMoreState -> {
                mpmFinishUiHandler.onOpenBankingStateChanged(mpmUiState = mpmUiState)
            }

            is MpmState.ErrorState -> {
                showErrorUiState(mpmUiState)
            }

            else -> Unit
        }
    }

    /**
     * Same reset as clearMpmView, run whenever a WaitingState arrives.
     */
    private fun clearMpmViewOnLoading() {
        mpmViewBinder.clearMpmView()
    }

    /**
     * Opens device registration with the encoded close URL passed as both format arguments, and
     * returns through refreshMpmResultContract so MPM is refreshed when the page closes.
     */
    private fun openRegisterDeviceWebViewInternal() {
        val closeWebViewUrl = Uri.encode(
            ApiUrlBuilder.buildPayWebUrl(apiPhase, WelriTecPaymentsStaticPathUrl.CLOSE_WEBVIEW)
        )
        inAppBrowserProxy.openForResult(
            ApiUrlBuilder.buildPayWebFormattedUrl(
                apiPhase,
                WelriTecPaymentsStaticPathUrl.NPAY_REGISTER_DEVICE,
                closeWebViewUrl,
                closeWebViewUrl
            ),
            refreshMpmResultContract
        )
    }

    /**
     * Builds payment methods from the card list and the current form's payment option, then gives
     * the same list to both the view model and the card adapter before refreshing the pages.
     */
    private fun updateCreditCardList(nPayCreditCardList: NPayCreditCardList) {
        val paymentType = viewModel.paymentResult.value.paymentOption
        val methodList = MpmCardUiUtil.getPaymentMethods(
            component.apiPhase,
            nPayCreditCardList,
            paymentType
        )

        viewModel.setPaymentMethods(methodList)

        mpmPaymentCardAdapter.updatePayments(
            methodList,
            nPayCreditCardList.signatureImageBase64,
            paymentType
        )

        refreshMpmView()
    }

    /**
     * Public so the host can rebuild the card pages; several collectors in this class call it too.
     */
    fun refreshMpmView() {
        mpmViewBinder.refreshPaymentCards()
    }

    private fun selectBankAccountByAccId() {
        // When the stored id matches no account, nothing is saved and the earlier selection stays.
        val accountId = bankAccountContract.getAccountId()
        welriTecPaymentsMemoryRepository.bankAccountList.value
            .accountList
            .firstOrNull { it.accId == accountId }?.let { account ->
                viewModel.saveBankAccount(account)
            }
    }

    private fun scrollToSelectedCard(cardViewPager: ViewPager2, isInstallmentPayment: Boolean) {
        // Posted so that it runs after the pending adapter update and layout, when getPayments
        // reflects the newest list.
        cardViewPager.post {
            val lastPaymentCardId = welriTecPaymentsPreferencesRepository.getLastPaymentMethodCid()
            val savedCard = if (!lastPaymentCardId.isNullOrEmpty()) {
                SavedPaymentCard.Exists(lastPaymentCardId)
            } else {
                SavedPaymentCard.None
            }
            // Moves to the last used card, falling back to the first page
            val position = when (savedCard) {
                is SavedPaymentCard.Exists -> {
                    // For an installment form, if any card allows installments, the saved cid must
                    // match a card usable with installments; otherwise it must match an available
                    // card. For example, saved cid "A" with A unavailable gives -1, which becomes
                    // page 0.
                    mpmPaymentCardAdapter.getPayments().indexOfFirst { paymentMethod ->
                        val hasInstallmentCard = mpmPaymentCardAdapter.getPayments()
                            .filterIsInstance<PaymentOption.CreditCardMethod>()
                            .any { it.isAvailableWithInstallment() }
                        if (isInstallmentPayment && hasInstallmentCard) {
                            paymentMethod is PaymentOption.CreditCardMethod &&
                                paymentMethod.cid == savedCard.cardId && paymentMethod.isAvailableWithInstallment()
                        } else {
                            paymentMethod is PaymentOption.CreditCardMethod &&
                                paymentMethod.cid == savedCard.cardId && paymentMethod.isAvailable()
                        }
                    }.coerceAtLeast(0)
                }

                SavedPaymentCard.None -> 0
            }
            // Jumps without animation, then shows the pager that onReady hid.
            cardViewPager.setCurrentItem(position, false)
            cardViewPager.visibility = View.VISIBLE
        }
    }

    private fun showLocationServiceAgreement(provisionUrl: String) {
        // The result listener is registered before the sheet is shown and tied to the view
        // lifecycle, so a cancel result finishes the flow.
        currentFragment.childFragmentManager.setFragmentResultListener(
            "LOCATION_SERVICE_AGREEMENT_REQUEST_KEY",
            currentFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("RESULT_CANCEL_TO_AGREE", false)) {
                onFinish()
            }
        }
        MpmLocationServiceAgreementBottomSheetFragment.show(currentFragment.childFragmentManager, provisionUrl)
    }

    private fun showOverseasMpmCaution() {
        // Same pattern as the location sheet: a cancel result from the caution sheet finishes the
        // flow.
        currentFragment.childFragmentManager.setFragmentResultListener(
            "OVERSEAS_MPM_CAUTION_REQUEST_KEY",
            currentFragment.viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("RESULT_CANCEL_TO_CONTINUE", false)) {
                onFinish()
            }
        }
        OverseasMpmCautionBottomSheetFragment.show(currentFragment.childFragmentManager)
    }

    /**
     * Acts only for non-installment forms paid with the point method, and only then is the alert
     * consumed.
     */
    private fun showPaymoneyAlertToast(validation: MpmOrderForm) {
        val isInstallmentPayment = validation.paymentOption is PaymentType.InstallmentPayment
        val selectedPaymentMethod = viewModel.paymentMethod.value
        if (!isInstallmentPayment && selectedPaymentMethod is PaymentOption.PointMethod) {
            val nPayPoint =
                welriTecPaymentsMemoryRepository.pointDetail.value
            val payMoneyLimit = nPayPoint.payMoneyAmount
            // A list equal to FAILURE_NOT_AGREED counts as initial, which blocks the
            // no-bank-account toast below.
            val isInitialAccountList =
                welriTecPaymentsMemoryRepository.bankAccountList.value == WelriTecPaymentsBankAccountList.FAILURE_NOT_AGREED
            val bankAccountList =
                welriTecPaymentsMemoryRepository.bankAccountList.value.accountList
            val selectedBankAccount =
                welriTecPaymentsMemoryRepository.bankAccount.value

            // Non-KRW forms compare the KRW counter amount against the balance. For example, a USD
            // form with expectedCounterAmount 13000 gives 13000.0.
            val expectedAmount = if (validation.currency == "KRW") {
                validation.amount
            } else {
                validation.expectedCounterAmount.toDouble()
            }
            // The pay money balance can't cover the amount and the account list is usable
            val needShowPaymentAmountAdvisePopup =
                !((payMoneyLimit > 0L && !(expectedAmount > payMoneyLimit)) ||
                    welriTecPaymentsMemoryRepository.bankAccountList.value == WelriTecPaymentsBankAccountList.FAILURE_AGREED)

            // The first matching branch wins, so member status problems come before bank and
            // maintenance checks. For example, with payMoneyLimit 10000 and expectedAmount 13000.0
            // the advise flag is true unless the list is FAILURE_AGREED; with limit 20000 it is
            // false.
            when {
                nPayPoint.payMoneyMemberStatus ==
                        PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL -> {
                    mpmToastDispatcher.showMessage(
                        stringResources.getString(R.string.mpm_paymoney_account_access_fail))
                }

                nPayPoint.payMoneyMemberStatus ==
                        PayMoneyMemberStatus.ACCOUNT_IS_BANNED -> {
                    mpmToastDispatcher.showMessage(
                        stringResources.getString(R.string.mpm_paymoney_account_banned))
                }

                nPayPoint.payMoneyMemberStatus
                        == PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED -> {
                    mpmToastDispatcher.showSnackBar(
                        anchorView = currentFragment.requireView(),
                        message = stringResources.getString(R.string.mpm_paymoney_account_not_registered),
                        actionLabel = stringResources.getString(R.string.mpm_paymoney_account_register)
                    ) {
                        // The snack bar action opens the point history page and returns through
                        // connectBankAccountContract.
                        inAppBrowserProxy.openForResult(nPayPoint.payPointHistoryUrl, connectBankAccountContract)
                    }
                }

                (bankAccountList.isEmpty() && !isInitialAccountList && needShowPaymentAmountAdvisePopup && nPayPoint.payMoneyBackendStatus
                        != PayPointsBackendStatus.BANK_MAINTENANCE) -> {
                    // Reached only with no accounts, a list that is not the FAILURE_NOT_AGREED
                    // one, a needed advise and no bank maintenance on the pay money backend.
                    mpmToastDispatcher.showMessage(
                        stringResources.getString(R.string.mpm_paymoney_no_bank_account)
                    )
                }

                // Every listed account is under maintenance; an empty list never gets here,
                // because all() would be true for it.
                bankAccountList.isNotEmpty() && bankAccountList.all { account -> account.isMaintenance }
                        && needShowPaymentAmountAdvisePopup -> {
                    mpmToastDispatcher.showMessage(
                        stringResources.getString(R.string.mpm_bank_account_all_maintenance)
                    )
                }

                selectedBankAccount.isMaintenance
                        && needShowPaymentAmountAdvisePopup -> {
                    mpmToastDispatcher.showMessage(
                        stringResources.getString(R.string.mpm_bank_account_maintenance)
                    )
                }

                // Either backend being under bank maintenance gives the same message.
                nPayPoint.payMoneyBackendStatus
                        == PayPointsBackendStatus.BANK_MAINTENANCE ||
                        nPayPoint.payRewardBackendStatus
                        == PayPointsBackendStatus.BANK_MAINTENANCE -> {
                    mpmToastDispatcher.showMessage(
                        stringResources.getString(R.string.mpm_paymoney_bank_maintenance)
                    )
                }

                nPayPoint.payMoneyMemberStatus
                        == PayMoneyMemberStatus.API_FAIL -> {
                    mpmToastDispatcher.showSnackBar(
                        anchorView = currentFragment.requireView(),
                        message = stringResources.getString(R.string.mpm_paymoney_api_fail),
                        actionLabel = stringResources.getString(R.string.mpm_paymoney_retry)
                    ) {
                        viewModel.refreshPayMoney()
                    }
                }

                // A temporary point API failure offers the same retry as API_FAIL.
                nPayPoint.isTemporarilyPointApiFailAny() -> {
                    mpmToastDispatcher.showSnackBar(
                        anchorView = currentFragment.requireView(),
                        message =
                            stringResources.getString(R.string.mpm_paymoney_api_fail),
                        actionLabel =
                            stringResources.getString(R.string.mpm_paymoney_retry)
                    ) {
                        viewModel.refreshPayMoney()
                    }
                }

                nPayPoint.shouldShowToast -> {
                    mpmToastDispatcher.showMessage(
                        stringResources.getString(R.string.mpm_paymoney_notice)
                    )
                }

                else -> {}
            }
            // Consumed after any branch, including when no message was shown.
            viewModel.consumePaymoneyAlert()
        }
    }

    /**
     * Only three unmet preconditions produce a dialog; any other precondition returns early with
     * no UI.
     */
    private fun showPaymentPreconditionDialog(
        paymentPrecondition: DrawPrecondition
    ) {
        val message = when {
            paymentPrecondition is WelriTecPaymentsPaymentPrecondition.OpenBankingPrecondition &&
                !paymentPrecondition.isOpenBankingAgreed -> {
                R.string.mpm_open_banking_term_not_agreed
            }

            paymentPrecondition is CardPreconditionState.CardPaymentPrecondition &&
                !paymentPrecondition.isCardTermAgreed -> {
                R.string.mpm_card_agreement_required
            }

            paymentPrecondition is CardPreconditionState.CardPaymentPrecondition &&
                !paymentPrecondition.isSignatureRegistered -> {
                R.string.mpm_signature_required
            }

            else -> return
        }

        // The dialog cannot be dismissed by back or outside taps, so confirming is the only way
        // on, and confirming shows the matching sheet.
        WelriTecAlertDialog(currentFragment.requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.mpm_confirm) { _, _ ->
                handlePaymentPrecondition(paymentPrecondition)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Shows the sheet for the first unmet precondition and returns true, or false when none
     * applies. The order is open banking, location agreement, risky overseas payment, card terms
     * and signature. For example, a card precondition lacking both terms and signature shows only
     * the card agreement sheet.
     */
    private fun handlePaymentPrecondition(
        paymentPrecondition: DrawPrecondition
    ): Boolean {
        if (paymentPrecondition is WelriTecPaymentsPaymentPrecondition.OpenBankingPrecondition &&
            !paymentPrecondition.isOpenBankingAgreed
        ) {
            MpmOpenBankingAgreementBottomSheetFragment.show(currentFragment.childFragmentManager)
            return true
        }
        if (paymentPrecondition is OverseasPreconditionState.OverseasPaymentPrecondition &&
            !paymentPrecondition.isLocationBasedServiceAgreed
        ) {
            showLocationServiceAgreement(paymentPrecondition.locationBasedServiceProvisionUrl)
            return true
        }
        if (paymentPrecondition is OverseasPreconditionState.OverseasPaymentPrecondition &&
            paymentPrecondition.isRiskyOverseasPayment
        ) {
            showOverseasMpmCaution()
            return true
        }
        if (paymentPrecondition is CardPreconditionState.CardPaymentPrecondition &&
            !paymentPrecondition.isCardTermAgreed
        ) {
            MpmCardAgreementBottomSheetFragment.show(currentFragment.childFragmentManager)
            return true
        }
        if (paymentPrecondition is CardPreconditionState.CardPaymentPrecondition &&
            !paymentPrecondition.isSignatureRegistered
        ) {
            MpmSignatureBottomSheetFragment.show(currentFragment.childFragmentManager)
            return true
        }
        return false
    }

    companion object {
        const val MAX_INPUT_AMOUNT = 2000000L
    }
}
