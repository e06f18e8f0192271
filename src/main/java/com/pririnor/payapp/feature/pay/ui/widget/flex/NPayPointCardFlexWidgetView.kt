/*
 * Shows a payment card with a linked bank account, an optional pay-money account, an error icon
 * with an arrow, and a point amount. Callers pass in account and point data and supply the click
 * callbacks. The card keeps state in its views: setAccountDimmed sets
 * accountClickArea.isActivated, setBankAccount sets chargePointFrame visibility, and the account
 * click listener reads both at tap time. attachFragment must run before the error frame can be
 * tapped, because the tap handler reads currentFragment.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import coil3.load
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.common.extension.setClickListener
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountRegisterStatus
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import app.di.providers.PayAppCountryMediator
import app.pay.binding.CardDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import extension.isAccountBlocked
import extension.isBankMaintenance
import javax.inject.Inject
import welritec.payments.model.WelriTecPaymentsBankAccountList
import app.scope.AppCoroutineScope
import app.state.ReadyStateHolder
import app.webview.nav.WebViewNavigator

@AndroidEntryPoint
class NPayPointCardFlexWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : HiltNPayPointCardFlexWidgetView(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var paymentPreferenceRepository: PaymentPreferencesRepository

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var payPointRefresher: PayPointRefresher

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    /**
     * Inflated with attachToParent true at construction, so every child view exists and is
     * attached before any bind call.
     */
    val binding = CardDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by attachFragment and cast to FlexWidgetFragment when the error frame is tapped.
     */
    lateinit var currentFragment: Fragment

    /**
     * Stays QR unless attachFragment sets another value; it picks which point-details URI the
     * error frame opens.
     */
    private var paymentType: FlexWidgetPaymentType = FlexWidgetPaymentType.QR

    fun attachFragment(fragment: Fragment, serviceType: FlexWidgetPaymentType) {
        // The first call wins: later calls cannot replace the fragment or change paymentType.
        if (::currentFragment.isInitialized) return
        currentFragment = fragment
        paymentType = serviceType
    }

    fun setAccountRegisterClickListener(
        accountRegisterUrl: String,
        onAccountRegisterClickListener: (String) -> Unit,
        onBankAccountClickListener: () -> Unit,
    ) {
        // Decides at tap time, so it follows the latest bind calls. For example, if there is no
        // selected account and the list is not SUCCESS_AGREED, chargePointFrame is visible and a
        // tap passes accountRegisterUrl to the register callback. Otherwise the tap calls the bank
        // account callback.
        binding.accountClickArea.setOnClickListener {
            // A dimmed, blocked account clears isActivated, so taps do nothing.
            if (!binding.accountClickArea.isActivated) return@setOnClickListener
            if (binding.chargePointFrame.isVisible) {
                onAccountRegisterClickListener.invoke(accountRegisterUrl)
                return@setOnClickListener
            } else {
                onBankAccountClickListener.invoke()
            }
        }
    }

    fun bindBankAccountList(
        bankAccountList: WelriTecPaymentsBankAccountList,
        onAccountRegisterClickListener: (String) -> Unit,
        onBankAccountClickListener: () -> Unit,
        isOpenBankingAgreed: Boolean,
    ) {
        setBankAccount(bankAccountList)
        setAccountRegisterClickListener(
            bankAccountList.accountRegisterUrl,
            onAccountRegisterClickListener,
            onBankAccountClickListener,
        )
        // These two views follow only isOpenBankingAgreed, so they stay hidden even when an
        // account is selected.
        binding.chargeableAccountText.isVisible = isOpenBankingAgreed
        binding.accountClickArea.isVisible = isOpenBankingAgreed
    }

    fun setNPayPointDetail(nPayPointDetail: PaymentsPointDetail) {
        if (nPayPointDetail.isTemporarilyPointApiFailAll()) {
            setAccountDimmed(false)
        }
        when (nPayPointDetail.payMoneyAccountRegisterStatus) {
            PayMoneyAccountRegisterStatus.REGISTERED -> {
                binding.payMoneyAccountFrame.isVisible = true
                binding.payMoneyLogo.load(nPayPointDetail.payMoneyLogoDarkUrl)
                binding.extraSecondText.text = resources.getString(
                    R.string.payMoneyAccountFormat,
                    nPayPointDetail.payMoneyAccountVendorName,
                    nPayPointDetail.payMoneyAccountNumber.let { it.substring(it.length - 4) },
                )
            }
            else -> binding.payMoneyAccountFrame.isVisible = false
        }
        // When the pay money balance can't be used, only the point amount is shown
        val showPointAmountOnly = when (nPayPointDetail.payMoneyMemberStatus) {
            // These four statuses always show the red icon and the arrow, and show only the point
            // amount.
            PayMoneyMemberStatus.ACCOUNT_IS_BANNED,
            PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL,
            PayMoneyMemberStatus.API_FAIL,
            PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED,
            -> {
                setErrorIconVisible(true)
                setBalanceErrorArrowIconVisible(true)
                true
            }
            else -> {
                // For other statuses, the checks run in order and the first match wins. If all
                // point APIs fail for now, the icon shows without the arrow.
                if (nPayPointDetail.isTemporarilyPointApiFailAll()) {
                    setErrorIconVisible(true)
                    setBalanceErrorArrowIconVisible(false)
                    false
                } else if (nPayPointDetail.isPayMoneyBalanceUnavailable) {
                    setErrorIconVisible(true)
                    setBalanceErrorArrowIconVisible(true)
                    true
                } else if (nPayPointDetail.isBankMaintenance()) {
                    setErrorIconVisible(true)
                    setBalanceErrorArrowIconVisible(true)
                    true
                } else if (nPayPointDetail.hasPayMoneyWarning) {
                    setErrorIconVisible(true, true)
                    setBalanceErrorArrowIconVisible(true)
                    false
                } else {
                    setErrorIconVisible(false)
                    setBalanceErrorArrowIconVisible(false)
                    false
                }
            }
        }
        bindPointAmount(nPayPointDetail, showPointAmountOnly)
        // Runs last, so the account's blocked state sets the final dimming.
        setAccountDimmed(nPayPointDetail.isAccountBlocked())
    }

    private fun setErrorIconVisible(isVisible: Boolean, isGrayErrorIcon: Boolean = false) = with(binding) {
        payPointErrorIcon.visibility = if (isVisible) VISIBLE else GONE
        // The drawable changes only when the icon is shown. Hiding it keeps the last image for the
        // next time it is shown.
        if (isVisible) {
            payPointErrorIcon.setImageResource(
                when (isGrayErrorIcon) {
                    true -> R.drawable.error_icon_gray
                    else -> R.drawable.error_icon
                },
            )
        }
    }

    private fun bindPointAmount(nPayPointDetail: PaymentsPointDetail, showPointAmountOnly: Boolean) = with(binding) {
        // Uses the point amount alone when the balance can't be used, and the total amount
        // otherwise.
        val amount = when (showPointAmountOnly) {
            true -> nPayPointDetail.payPointAmount
            else -> nPayPointDetail.totalAmount
        }
        // The footer changes only in these two cases. In any other case it keeps the text from an
        // earlier bind.
        if (nPayPointDetail.hasSuccessfulBackendStatus() && nPayPointDetail.isPointCardPointDisplayable) {
            footerFirstText.text = context.getString(R.string.pointAmountFormat, amount.formatLong())
        } else if (nPayPointDetail.isTemporarilyPointApiFailAll()) {
            footerFirstText.setText(R.string.pointApiFailMessage)
        }
    }

    private fun setAccountDimmed(isDimmed: Boolean) = with(binding) {
        // 0.3 alpha dims the account views. Clearing isActivated turns off the accountClickArea
        // listener.
        val alpha = if (isDimmed) 0.3f else 1f
        chargeableAccountText.alpha = alpha
        bankAccountFrame.alpha = alpha
        chargePointFrame.alpha = alpha
        accountClickArea.isActivated = !isDimmed
    }

    private fun setBalanceErrorArrowIconVisible(isVisible: Boolean) = with(binding) {
        payPointErrorArrow.visibility = if (isVisible) VISIBLE else GONE
        // A listener is attached only when the arrow is shown. A hidden arrow leaves any earlier
        // listener on the frame in place.
        if (isVisible) {
            payPointErrorFrame.setClickListener {
                // Throws if attachFragment has not run or if the fragment is not a
                // FlexWidgetFragment.
                val fragment = currentFragment as FlexWidgetFragment
                val uri = when (paymentType) {
                    FlexWidgetPaymentType.QR -> PaymentSchemeUris.qrPointDetailsUri
                    FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstPointDetailsUri
                }
                fragment.openUri(uri)
            }
        }
    }

    private fun setBankAccount(bankAccountList: WelriTecPaymentsBankAccountList) {
        // Exactly one of three states is shown: maintenance, selected account, or charge prompt
        // (possibly hidden). An empty list skips the maintenance branch, because all() is true on
        // an empty list.
        when {
            // Every linked account is under maintenance
            bankAccountList.accountList.isNotEmpty() && bankAccountList.accountList.all { it.isMaintenance } -> {
                binding.bankAccountFrame.isVisible = false
                binding.chargePointFrame.isVisible = false
                binding.fnCompanyMaintenanceFrame.isVisible = true
            }
            else -> {
                // Matches the account id held in memory at bind time. Later id changes need
                // another bind call.
                val selectedAccount = bankAccountList.accountList.firstOrNull { it.accId == paymentInMemoryRepository.accountIdFlow.value }

                when (selectedAccount) {
                    null -> {
                        binding.bankAccountFrame.isVisible = false
                        // The charge prompt is hidden only when the list equals the SUCCESS_AGREED
                        // value.
                        binding.chargePointFrame.isVisible = bankAccountList != WelriTecPaymentsBankAccountList.SUCCESS_AGREED
                        binding.fnCompanyMaintenanceFrame.isVisible = false
                    }
                    else -> {
                        binding.bankAccountFrame.isVisible = true
                        binding.chargePointFrame.isVisible = false
                        binding.fnCompanyMaintenanceFrame.isVisible = false
                        binding.firstTitleText.text = selectedAccount.accountBankName
                        val maskedAccountNumber = selectedAccount.lastFourDigitOfMaskedAcctNo

                        binding.firstSubtitleText.text = maskedAccountNumber
                    }
                }
            }
        }
    }
}
