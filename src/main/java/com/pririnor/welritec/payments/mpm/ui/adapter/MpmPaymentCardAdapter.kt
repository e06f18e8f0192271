/*
 * Drives a horizontal card list for MPM payment with three kinds of card: a point-balance card,
 * one card per credit card, and an add-card tile. updatePayments is the only way items get in: it
 * swaps the list, signature and payment type together and then dispatches a DiffUtil result so
 * rebinding sees the new state. The point card ignores its list item and reads point detail,
 * bank-account list and selected account from WelriTecPaymentsCache at bind time. Selection lives
 * in viewModel.paymentMethod, and every click handler checks it first, so only the selected card
 * reacts. Binding a card that is the selected method also pushes its payability to
 * viewModel.setRightAwayPayEnabled.
 */
package com.pririnor.welritec.payments.mpm.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import app.mpm.ColorParser
import com.pririnor.welritec.core.extension.parseColorOrNull
import com.pririnor.welritec.core.extension.setThrottledClickListener
import com.pririnor.welritec.core.extension.setTextHideIfEmpty
import com.pririnor.welritec.core.extension.setTextResHideIfEmpty
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.design.R as DesignR
import com.pririnor.welritec.payments.core.analytics.WelriTecPaymentsLcsCode
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticBaseUrl
import com.pririnor.welritec.payments.core.data.mapper.WelriTecPaymentsStaticPathUrl
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBottomSheetFragment
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyAccountRegisterStatus
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PayPointsBackendStatus
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory
import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import com.pririnor.welritec.payments.mpm.domain.entity.CardType
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import welritec.analytics.Analytics
import app.scope.AppCoroutineScope
import welritec.payments.model.WelriTecPaymentsBankAccountList
import databinding.AddCardLayoutBinding
import app.payment.ui.CardInfoLayoutBinding
import app.payment.ui.PayBalanceLayoutBinding
import app.image.ImageLoaderProvider
import app.browser.InAppBrowser
import logging.Logger
import appconfig.MpmLauncher
import appconfig.R2
import app.mpm.alipay.PaymentType
import app.mpm.alipay.PointState
import app.mpm.MpmCardUiUtil
import appconfig.R
import span.SpannableUtil
import app.analytics.AnalyticsTracker
import mapper.ApiUrlBuilder

/**
 * The host fragment supplies the launchers, the child fragment manager (through currentFragment),
 * the cache and the view model; holders are inner classes so they can use all of them directly.
 */
class MpmPaymentCardAdapter(
    private val apiPhase: WelriTecApiPhase,
    private val inAppBrowserProxy: InAppBrowser,
    private val cardRegisterResultContract: ActivityResultLauncher<Intent>,
    private val bankAccountResultContract: ActivityResultLauncher<Intent>,
    private val dispatcherProvider: DispatcherProvider,
    private val currentFragment: Fragment,
    private val welriTecPaymentsMemoryRepository: WelriTecPaymentsCache,
    private val viewModel: MpmPaymentViewModel,
    private val analyticsContract: AnalyticsTracker,
    private val payPointRefresher: WelriTecPaymentsPointJobFactory,
    private val applicationScope: AppCoroutineScope,
) : RecyclerView.Adapter<MpmPaymentCardAdapter.BaseCardViewHolder>() {
    /**
     * The view-type values must match getItemViewType and onCreateViewHolder. The two MPM keys are
     * interpolated into click-event names of the form "Mpayapp.pay/<key>.<action>" and used as
     * nClicksServiceCode.
     */
    companion object {
        const val VIEW_TYPE_POINT = 0

        const val VIEW_TYPE_CREDIT_CARD = 1

        const val VIEW_TYPE_ADD_CARD = 2

        const val DYNAMIC_MPM_KEY = "dynamicmpm"

        const val OVERSEAS_MPM_KEY = "overseasmpm"

        /**
         * Sent as inflowPath to the card-management sheet and as the last argument of the add-card
         * URL.
         */
        const val QR_CODE_TYPE = "QR"
    }

    /**
     * Backing list for every adapter callback. Only updatePayments replaces its contents;
     * getPayments returns this same instance, not a copy.
     */
    private val payments = mutableListOf<PaymentOption>()
    /**
     * Updated only by notifyCardSelected with an index inside the list; it stays 0 until then.
     */
    private var selectedPosition: Int = 0
    /**
     * One-shot flags for the first-selection callbacks. The shown code never clears them, so each
     * callback fires at most once per adapter instance.
     */
    private var pointCardSelected = false
    private var creditCardSelected = false
    /**
     * True only until showPointInfoAndBankAccountsBottomSheet runs once; every later opening
     * passes false.
     */
    private var shouldShowPointInfoSheet = true
    /**
     * Passed to every credit card's info view and compared in MpmItemDiffCallback, so a change can
     * rebind cards whose other data is unchanged.
     */
    private var signature: String = ""
    /**
     * Payment type used during binding. It decides whether the point card is clickable, which
     * credit cards are dimmed, and whether the installment or pay-all-at-once text shows.
     */
    private var paymentOption: PaymentType = PaymentType.OneTimePayment

    /**
     * Only PointMethod and AddCardDummy get their own types; every other option, such as
     * CreditCardMethod, falls through to the credit card type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (payments[position]) {
            is PaymentOption.PointMethod -> VIEW_TYPE_POINT
            is PaymentOption.AddCardDummy -> VIEW_TYPE_ADD_CARD
            else -> VIEW_TYPE_CREDIT_CARD
        }
    }

    /**
     * The value from MpmCardUiUtil.getCardWidth is applied as equal left and right margins on each
     * card's root. Inflating with attachToRoot false makes the parent generate layoutParams, and
     * the cast requires those to be MarginLayoutParams.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseCardViewHolder =
        MpmCardUiUtil.getCardWidth(parent.context).let {
            // An unknown view type throws IllegalStateException through error().
            when (viewType) {
                VIEW_TYPE_POINT -> {
                    val view =
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                R.layout.point_card_layout,
                                parent,
                                false,
                            ).also { rootView ->
                                (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    leftMargin = it
                                    rightMargin = it
                                    rootView.layoutParams = this
                                }
                            }
                    NPayPointCardViewHolder(view)
                }

                VIEW_TYPE_CREDIT_CARD -> {
                    val view =
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                R.layout.credit_card_layout,
                                parent,
                                false,
                            ).also { rootView ->
                                (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    leftMargin = it
                                    rightMargin = it
                                    rootView.layoutParams = this
                                }
                            }
                    NPayCreditCardViewHolder(view)
                }

                VIEW_TYPE_ADD_CARD -> {
                    val view =
                        LayoutInflater
                            .from(parent.context)
                            .inflate(
                                R.layout.add_card_layout,
                                parent,
                                false,
                            ).also { rootView ->
                                (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    leftMargin = it
                                    rightMargin = it
                                    rootView.layoutParams = this
                                }
                            }
                    NPayAddCardViewHolder(view)
                }

                else -> error("unexpected view type: $viewType")
            }
        }

    /**
     * Each branch binds only when the holder has the matching class, so a mismatched pair is
     * skipped silently rather than crashing. The point item carries no data; bindPointCard reads
     * everything from the cache.
     */
    override fun onBindViewHolder(
        holder: BaseCardViewHolder,
        position: Int,
    ) {
        when (val item = payments[position]) {
            is PaymentOption.PointMethod -> if (holder is NPayPointCardViewHolder) bindPointCard(holder)
            is PaymentOption.CreditCardMethod ->
                if (holder is NPayCreditCardViewHolder) {
                    bindCreditCard(
                        holder,
                        item,
                    )
                }

            is PaymentOption.AddCardDummy -> if (holder is NPayAddCardViewHolder) holder.bind(item)
        }
    }

    override fun getItemCount() = payments.size

    /**
     * An out-of-range index is ignored: getOrNull yields null, so neither the position nor any
     * callback changes. Otherwise the order is position, then onCardSelectChanged, then a
     * first-selection callback. Example: selecting 0 (point), then 1 (credit), then 0 again calls
     * onPointCardFirstSelected once and onCreditCardFirstSelected once. An AddCardDummy only
     * triggers onCardSelectChanged. No rebind is requested here.
     */
    fun notifyCardSelected(
        selectedPosition: Int,
        onCardSelectChanged: (PaymentOption) -> Unit,
        onPointCardFirstSelected: () -> Unit,
        onCreditCardFirstSelected: () -> Unit,
    ) {
        payments.getOrNull(selectedPosition)?.also {
            this.selectedPosition = selectedPosition
            onCardSelectChanged.invoke(it)
            if (it is PaymentOption.PointMethod) {
                if (!pointCardSelected) {
                    pointCardSelected = true
                    onPointCardFirstSelected.invoke()
                }
            } else if (it is PaymentOption.CreditCardMethod) {
                if (!creditCardSelected) {
                    creditCardSelected = true
                    onCreditCardFirstSelected.invoke()
                }
            }
        }
    }

    /**
     * Holder for the point/balance card. It opens the balance sheet, adds a bank account or shows
     * the open-banking agreement depending on what bindBankAccount found.
     */
    inner class NPayPointCardViewHolder(view: View) : BaseCardViewHolder(view) {
        val binding = PayBalanceLayoutBinding.bind(itemView)
        /**
         * Set by bindBankAccount in only the not-agreed and empty-list branches. In every other
         * branch bankAccountClickArea is hidden, so a value left from an earlier bind cannot be
         * reached through that view.
         */
        var clickType: MpmPointClickType = MpmPointClickType.NONE
        /**
         * Recomputed in bindPointBalance on each bind; true only for one-time payment.
         */
        var clickable: Boolean = true

        init {
            // Throttled listener. It does nothing while the balance bar is loading, while the
            // point card is not the selected method, or while the card is not clickable.
            binding.nPayBalanceClickArea.setThrottledClickListener {
                if (!binding.balanceBar.isLoading() &&
                    viewModel.paymentMethod.value == PaymentOption.PointMethod &&
                    clickable
                ) {
                    // Picks the key for the event name. Example: when true the event is
                    // "Mpayapp.pay/overseasmpm.showbalancedetails", otherwise
                    // "Mpayapp.pay/dynamicmpm.showbalancedetails".
                    val isMpm = viewModel.isPartnerSupported()
                    Analytics.sendClickEvent(
                        "Mpayapp.pay/${if (isMpm) OVERSEAS_MPM_KEY else DYNAMIC_MPM_KEY}.showbalancedetails",
                    )
                    showPointInfoAndBankAccountsBottomSheet()
                }
            }

            // Uses a plain, unthrottled listener. Unlike the balance area it ignores the loading
            // state and checks only the selection and clickable.
            binding.bankAccountClickArea.setOnClickListener {
                if (viewModel.paymentMethod.value == PaymentOption.PointMethod && clickable) {
                    // Read from the cache at click time, not at bind time. It is used only by the
                    // ADD_ACCOUNT branch.
                    val registerUrl =
                        welriTecPaymentsMemoryRepository.bankAccountList.value.accountRegisterUrl
                    val isMpm = viewModel.isPartnerSupported()
                    when (clickType) {
                        MpmPointClickType.ACCOUNT_LIST -> {
                            val accountListLog =
                                "Mpayapp.pay/${if (isMpm) OVERSEAS_MPM_KEY else DYNAMIC_MPM_KEY}.openaccountlist"
                            Analytics.sendClickEvent(accountListLog)
                            showPointInfoAndBankAccountsBottomSheet()
                        }

                        MpmPointClickType.ADD_ACCOUNT -> {
                            val addAccountLog =
                                "Mpayapp.pay/${if (isMpm) OVERSEAS_MPM_KEY else DYNAMIC_MPM_KEY}.noaccountaddnew"
                            Analytics.sendClickEvent(addAccountLog)
                            // The result goes to bankAccountResultContract, which the host
                            // fragment owns, so the fragment handles the outcome of registration.
                            inAppBrowserProxy.openForResult(
                                registerUrl,
                                bankAccountResultContract,
                            )
                        }

                        // Unlike the other two branches, this one sends no analytics event before
                        // showing the sheet.
                        MpmPointClickType.OPENBANKING_AGREEMENT -> {
                            MpmOpenBankingAgreementBottomSheetFragment.show(
                                currentFragment.childFragmentManager,
                            )
                        }

                        else -> {
                            /* Nothing to do */
                        }
                    }
                }
            }
        }

        /**
         * bindPointBalance must run first because it sets clickable. refreshPointSelection runs
         * last so the enabled state is pushed after the views reflect the new data.
         */
        @SuppressLint("SetTextI18n")
        fun bind(
            nPayPoint: PaymentsPointDetail,
            bankAccountList: WelriTecPaymentsBankAccountList,
            selectedBankAccount: WelriTecPaymentsBankAccount,
            paymentOption: PaymentType,
        ) {
            bindPointBalance(nPayPoint, paymentOption)
            bindBankAccount(bankAccountList, selectedBankAccount, nPayPoint)
            bindBenefitBanner(
                paymentOption,
                viewModel.bannerInfo.value,
            )
            refreshPointSelection()
        }

        /**
         * Only the point card that is currently the payment method updates the view model.
         * Otherwise binding an off-screen point card would overwrite the state set by the selected
         * credit card.
         */
        private fun refreshPointSelection() {
            if (viewModel.paymentMethod.value == PaymentOption.PointMethod) {
                viewModel.setRightAwayPayEnabled(viewModel.isPaymoneyPayable())
            }
        }

        private fun bindPointBalance(
            nPayPoint: PaymentsPointDetail,
            paymentOption: PaymentType,
        ) {
            // The branches are checked in order. All point APIs failing, or a member-status
            // API_FAIL, shows the loading bar. Some APIs failing still shows totalAmount. Data
            // equal to PaymentsPointDetail.EMPTY leaves the bar as it was. bindAlertIcon then sets
            // alertIcon visibility in every branch, so its decision is the one that shows.
            if (nPayPoint.isTemporarilyPointApiFailAll() ||
                nPayPoint.payMoneyMemberStatus == PayMoneyMemberStatus.API_FAIL
            ) {
                binding.alertIcon.visibility = View.VISIBLE
                binding.balanceBar.showLoading()
            } else if (nPayPoint.isTemporarilyPointApiFailAny()) {
                binding.alertIcon.visibility = View.VISIBLE
                binding.balanceBar.setPointBalance(nPayPoint.totalAmount)
            } else if (nPayPoint != PaymentsPointDetail.EMPTY) {
                binding.alertIcon.visibility = View.GONE
                binding.balanceBar.setPointBalance(nPayPoint.totalAmount)
            }

            bindAlerts(nPayPoint)

            // The point card is only interactive for one-time payment
            clickable = paymentOption is PaymentType.OneTimePayment

            // Dimming uses the container foreground: a colour resource loaded through
            // ResourcesCompat.getDrawable comes back as a drawable overlay, and null removes it.
            if (clickable) {
                binding.pointCardContainer.foreground = null
            } else {
                binding.pointCardContainer.foreground =
                    ResourcesCompat.getDrawable(
                        binding.root.resources,
                        R.color.dimmedOverlay,
                        null,
                    )
            }
        }

        private fun bindAlerts(nPayPoint: PaymentsPointDetail) {
            bindPayMoneyLogo(nPayPoint)
            bindAlertIcon(nPayPoint)
        }

        /**
         * The logo is requested only for REGISTERED status, through Coil's context image loader,
         * and loads asynchronously into the view. Every other status hides it.
         */
        private fun bindPayMoneyLogo(nPayPoint: PaymentsPointDetail) {
            when (nPayPoint.payMoneyAccountRegisterStatus) {
                PayMoneyAccountRegisterStatus.REGISTERED -> {
                    val imageView = binding.payMoneyBankLogo // ImageView 선언
                    imageView.context.imageLoader.enqueue(
                        ImageRequest.Builder(imageView.context).data(
                            nPayPoint.payMoneyLogoDarkUrl,
                        ).target(imageView).build(),
                    )
                    binding.payMoneyBankLogo.visibility = View.VISIBLE
                }

                else -> binding.payMoneyBankLogo.visibility = View.GONE
            }
        }

        /**
         * Precedence: any error member status, bank maintenance, or any temporary point API
         * failure shows ic_alert. Otherwise a voucher group with a non-null errorCode also shows
         * ic_alert. Otherwise an inconsistent available amount shows ic_amount_inconsistent.
         * Otherwise the icon is hidden.
         */
        private fun bindAlertIcon(nPayPoint: PaymentsPointDetail) {
            if (nPayPoint.payMoneyMemberStatus == PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL ||
                nPayPoint.payMoneyMemberStatus == PayMoneyMemberStatus.ACCOUNT_IS_BANNED ||
                nPayPoint.payMoneyMemberStatus ==
                PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED ||
                nPayPoint.payMoneyMemberStatus == PayMoneyMemberStatus.API_FAIL ||
                isBankMaintenance(nPayPoint) ||
                nPayPoint.isTemporarilyPointApiFailAny()
            ) {
                binding.alertIcon.visibility = View.VISIBLE
                binding.alertIcon.apply {
                    setImageResource(R.drawable.ic_alert)
                }
            } else {
                if (nPayPoint.voucherGroups.any { voucherGroup -> voucherGroup.errorCode != null }) {
                    binding.alertIcon.visibility = View.VISIBLE
                    binding.alertIcon.apply {
                        setImageResource(R.drawable.ic_alert)
                    }
                } else if (nPayPoint.isAvailableAmountInconsistent) {
                    binding.alertIcon.visibility = View.VISIBLE
                    binding.alertIcon.apply {
                        setImageResource(R.drawable.ic_amount_inconsistent)
                    }
                } else {
                    binding.alertIcon.visibility = View.GONE
                }
            }
        }

        /**
         * True when either the pay-money backend or the reward backend reports BANK_MAINTENANCE.
         */
        private fun isBankMaintenance(nPayPoint: PaymentsPointDetail): Boolean =
            nPayPoint.payMoneyBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE ||
                nPayPoint.payRewardBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE

        @SuppressLint("ResourceType")
        private fun bindBankAccount(
            bankAccountList: WelriTecPaymentsBankAccountList,
            selectedBankAccount: WelriTecPaymentsBankAccount,
            nPayPoint: PaymentsPointDetail,
        ) {
            // Matters only in the empty-list branch, where it decides whether the user may add an
            // account.
            val canChangeChargeableAccount = nPayPoint.isChargeable()
            // Hides every bank view first because holders are recycled. Each branch below then
            // sets up only the views it needs.
            binding.bankErrorBadge.visibility = View.GONE
            binding.bankAccountTextTitle.visibility = View.GONE
            binding.bankAccountText.visibility = View.GONE
            binding.bankLeftArrowImage.visibility = View.GONE
            binding.bankAccountClickArea.visibility = View.GONE
            // Branch order matters; the first match wins. List-level failures come before
            // maintenance, maintenance before an empty list, and the empty list before member
            // statuses. Example: FAILURE_AGREED together with a selected account under maintenance
            // shows the bank-error badge, not the maintenance one.
            when {
                bankAccountList == WelriTecPaymentsBankAccountList.FAILURE_NOT_AGREED -> {
                    Logger.d("[MPM] bankAccountList: openbanking not agreed")
                    binding.bankAccountTextTitle.setTextResHideIfEmpty(R.string.openBankingNotAgreed)
                    binding.bankLeftArrowImage.visibility = View.VISIBLE
                    binding.bankAccountClickArea.visibility = View.VISIBLE
                    clickType = MpmPointClickType.OPENBANKING_AGREEMENT
                }

                bankAccountList == WelriTecPaymentsBankAccountList.FAILURE_AGREED -> {
                    Logger.d("[MPM] bankAccountList: error")
                    binding.bankErrorBadge.setTextResHideIfEmpty(R.string.bankError)
                    binding.bankAccountTextTitle.setTextResHideIfEmpty(R.string.bankErrorTitle)
                }

                // Unlike isBankMaintenance, this check looks only at the pay-money backend status
                // and the selected account's own flag, not the reward backend.
                selectedBankAccount.isMaintenance ||
                    nPayPoint.payMoneyBackendStatus == PayPointsBackendStatus.BANK_MAINTENANCE -> {
                    Logger.d(
                        "[MPM] bankAccountList: maintenance-${selectedBankAccount.isMaintenance}," +
                            " payMoneyBackedStatus-${nPayPoint.payMoneyBackendStatus}",
                    )
                    binding.bankErrorBadge.setTextResHideIfEmpty(R.string.bankMaintenance)
                    binding.bankAccountTextTitle.setTextResHideIfEmpty(R.string.bankErrorTitle)
                }

                bankAccountList.accountList.isEmpty() -> {
                    Logger.d("[MPM] bankAccountList: empty")
                    binding.bankAccountTextTitle.setTextResHideIfEmpty(R.string.bankEmpty)
                    binding.bankLeftArrowImage.visibility = View.VISIBLE
                    // When the account is not chargeable the arrow still shows, but the click area
                    // stays hidden and clickType is NONE.
                    binding.bankAccountClickArea.visibility =
                        if (canChangeChargeableAccount) View.VISIBLE else View.GONE
                    clickType =
                        if (canChangeChargeableAccount) {
                            MpmPointClickType.ADD_ACCOUNT
                        } else {
                            MpmPointClickType.NONE
                        }
                }

                nPayPoint.payMoneyMemberStatus == PayMoneyMemberStatus.ACCOUNT_ACCESS_FAIL -> {
                    binding.bankErrorBadge.setTextResHideIfEmpty(R.string.accountAccessFail)
                    binding.bankAccountTextTitle.setTextResHideIfEmpty(R.string.bankErrorTitle)
                }

                nPayPoint.payMoneyMemberStatus == PayMoneyMemberStatus.ACCOUNT_IS_BANNED -> {
                    binding.bankErrorBadge.setTextResHideIfEmpty(R.string.accountBanned)
                    binding.bankAccountTextTitle.setTextResHideIfEmpty(R.string.bankErrorTitle)
                }

                nPayPoint.payMoneyMemberStatus ==
                    PayMoneyMemberStatus.ACCOUNT_IS_NOT_AGREED_OR_REGISTERED -> {
                    binding.bankErrorBadge.setTextResHideIfEmpty(R.string.accountNotAgreed)
                    binding.bankAccountTextTitle.setTextResHideIfEmpty(R.string.bankErrorTitle)
                }

                else -> {
                    Logger.d(
                        "[MPM] bankAccountList: visible, canChangeChargeableAccount: $canChangeChargeableAccount",
                    )
                    binding.bankAccountTextTitle.setTextResHideIfEmpty(R.string.bankErrorTitle)
                    binding.bankAccountText.setTextHideIfEmpty(
                        "${selectedBankAccount.accountBankName} " +
                            "${selectedBankAccount.lastFourDigitOfMaskedAcctNo}",
                    )
                }
            }
        }

        /**
         * Installment payment takes priority over any banner state: it shows only the
         * installment-unavailable view and returns early. The other branches each show one view
         * and hide the other two.
         */
        private fun bindBenefitBanner(
            paymentOption: PaymentType,
            mpmBottomBanner: PointState,
        ) {
            val context = binding.root.context
            if (paymentOption is PaymentType.InstallmentPayment) {
                binding.installmentUnavailableView.visibility = View.VISIBLE
                binding.estimatedPointView.visibility = View.GONE
                binding.benefitBannerText.visibility = View.GONE
                return
            }
            when (mpmBottomBanner) {
                is PointState.EstimatedPoint -> {
                    binding.estimatedPointText.text = mpmBottomBanner.formattedAmount
                    binding.estimatedPointView.visibility = View.VISIBLE
                    binding.benefitBannerText.visibility = View.GONE
                    binding.installmentUnavailableView.visibility = View.GONE
                }

                is PointState.Resource -> {
                    binding.benefitBannerText.visibility = View.VISIBLE
                    // An empty defaultText falls back to the defaultBanner string resource.
                    val text =
                        mpmBottomBanner.defaultText.takeIf {
                            it.isNotEmpty()
                        } ?: binding.root.context.getString(R.string.defaultBanner)
                    val emphasisText = mpmBottomBanner.highlightedText
                    // The base colour falls back to the design module's defaultBannerColor when
                    // defaultColor fails to parse. The highlight colour below is passed to
                    // ColorParser.parseColor with no fallback.
                    val foregroundColor =
                        ForegroundColorSpan(
                            mpmBottomBanner.defaultColor.parseColorOrNull() ?: context.getColor(
                                DesignR.color.defaultBannerColor,
                            ),
                        )

                    // Receives the full text, the emphasis substring, the highlight span and the
                    // base span, in that order.
                    binding.benefitBannerText.text =
                        SpannableUtil.applyEmphasisSpans(
                            text,
                            emphasisText,
                            ForegroundColorSpan(ColorParser.parseColor(mpmBottomBanner.highlightedColor)),
                            foregroundColor,
                        )
                    binding.estimatedPointView.visibility = View.GONE
                    binding.installmentUnavailableView.visibility = View.GONE
                }

                else -> {
                    binding.benefitBannerText.setTextResHideIfEmpty(R.string.defaultBanner)
                    binding.estimatedPointView.visibility = View.GONE
                    binding.installmentUnavailableView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holder for one registered credit card. It is rebound whenever the item, the signature or the
     * adapter's payment type changes.
     */
    inner class NPayCreditCardViewHolder(view: View) : BaseCardViewHolder(view) {
        val binding = CardInfoLayoutBinding.bind(itemView)
        /**
         * Taken once from the binding root; used for colours and string resources in bindCardInfo.
         */
        private val context: Context = binding.root.context
        fun bind(item: PaymentOption.CreditCardMethod) {
            binding.bindCardInfo(item)
            this.refreshSelection(item)
        }

        /**
         * Only the holder whose card cid matches the selected method's cid pushes payability.
         * Other bound cards leave the view model alone.
         */
        private fun refreshSelection(creditCardMethod: PaymentOption.CreditCardMethod) {
            viewModel.paymentMethod.value.apply {
                if (this is PaymentOption.CreditCardMethod) {
                    if (this.cid == creditCardMethod.cid) {
                        viewModel.setRightAwayPayEnabled(viewModel.isCardPaymentAvailable(this))
                    }
                }
            }
        }

        /**
         * The background image loads asynchronously with a crossfade and a placeholder, through
         * ImageLoaderProvider rather than the context loader the point card uses.
         */
        private fun CardInfoLayoutBinding.bindCardInfo(creditCardMethod: PaymentOption.CreditCardMethod) {
            ImageLoaderProvider.getImageLoader(cardBgImage.context).enqueue(
                ImageRequest.Builder(cardBgImage.context).data(
                    creditCardMethod.cardImageUrl,
                ).target(
                    cardBgImage,
                ).crossfade(true).placeholder(R.drawable.card_placeholder).build(),
            )
            titleText.text = creditCardMethod.cardName
            subText.text = creditCardMethod.cardType.name
            // The signature comes from the adapter field, so every card shows the value last set
            // by updatePayments.
            cardInfoView.setCardInfo(signature, creditCardMethod.lastCardNo)
            // AVAILABLE is always payable. AVAILABLE_WITHOUT_INSTALLMENT is payable only for
            // one-time payment. Example: with 3-month installment, such a card is dimmed and shows
            // the alert icon.
            val isAvailablePayment = creditCardMethod.serviceStatus == NPayCreditCardServiceStatus.AVAILABLE ||
                (paymentOption is PaymentType.OneTimePayment &&
                    creditCardMethod.serviceStatus == NPayCreditCardServiceStatus.AVAILABLE_WITHOUT_INSTALLMENT)
            if (isAvailablePayment) {
                cardBgImage.clearColorFilter()
            } else {
                cardBgImage.setColorFilter(context.getColor(R.color.dimmedOverlay))
            }
            alertIcon.visibility = if (isAvailablePayment) View.GONE else View.VISIBLE
            cardErrorText.visibility = if (isAvailablePayment) View.GONE else View.VISIBLE
            // The pay-all-at-once text and the installment info are mutually exclusive, and both
            // stay hidden for a card that cannot be used.
            payAllAtOnceText.visibility =
                if (isAvailablePayment && paymentOption is PaymentType.OneTimePayment) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            installmentInfoView.visibility =
                if (isAvailablePayment && paymentOption is PaymentType.InstallmentPayment) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            if (paymentOption is PaymentType.InstallmentPayment) {
                // The explicit cast is needed because paymentOption is a mutable property of the
                // outer class, which Kotlin cannot smart-cast.
                val installment = paymentOption as PaymentType.InstallmentPayment
                binding.valueText.text =
                    context.getString(
                        R.string.installmentMonths,
                        installment.month,
                    )
            }

            // Messages are chosen in order. The installment-not-supported text for a non-CREDIT
            // card outranks any service status, and statuses with no match get an empty message.
            val message =
                when {
                    paymentOption is PaymentType.InstallmentPayment &&
                        creditCardMethod.cardType != CardType.CREDIT ->
                        context.getString(R.string.installmentNotSupported)

                    creditCardMethod.serviceStatus == NPayCreditCardServiceStatus.DELETED ->
                        context.getString(R.string.cardDeleted)

                    creditCardMethod.serviceStatus == NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED ->
                        context.getString(R.string.qrUnsupported)

                    creditCardMethod.serviceStatus == NPayCreditCardServiceStatus.BLOCKED ->
                        context.getString(R.string.cardBlocked)

                    creditCardMethod.serviceStatus ==
                        NPayCreditCardServiceStatus.SERVICE_MAINTENANCE ->
                        context.getString(R.string.serviceMaintenance)

                    else -> ""
                }
            cardErrorText.text = message
        }
    }

    /**
     * Holder for the add-card tile. The icon opens card registration and the info area opens card
     * management.
     */
    inner class NPayAddCardViewHolder(view: View) : BaseCardViewHolder(view) {
        val binding = AddCardLayoutBinding.bind(itemView)
        /**
         * Stored by bind so onManageCardClick can check creditCardManageable; it is null until the
         * first bind.
         */
        private var item: PaymentOption.AddCardDummy? = null

        init {
            // Both listeners return early unless the add-card tile is the selected payment method.
            binding.firstIcon.setOnClickListener {
                if (viewModel.paymentMethod.value !is PaymentOption.AddCardDummy) return@setOnClickListener
                onAddCardClick()
            }
            binding.cardInfoView.setOnClickListener {
                if (viewModel.paymentMethod.value !is PaymentOption.AddCardDummy) return@setOnClickListener
                onManageCardClick()
            }
        }

        private fun onAddCardClick() {
            Analytics.sendClickEvent("Mpayapp.pay/$DYNAMIC_MPM_KEY.addnewcard")
            // The encoded close-window link is passed twice, as two format arguments, along with
            // QR_CODE_TYPE. The registration result comes back through cardRegisterResultContract.
            val closeWindowUrl = Uri.encode("naverapp://closewindow")
            inAppBrowserProxy.openForResult(
                url =
                    ApiUrlBuilder.buildFormattedUrl(
                        apiPhase,
                        WelriTecPaymentsStaticBaseUrl.PAY_CARD_DBILL_STATIC_PAGE_URL,
                        WelriTecPaymentsStaticPathUrl.NPAY_ADD_CARD,
                        closeWindowUrl,
                        closeWindowUrl,
                        QR_CODE_TYPE,
                    ),
                activityResultLauncher = cardRegisterResultContract,
            )
        }

        private fun onManageCardClick() {
            Analytics.sendClickEvent("Mpayapp.pay/$DYNAMIC_MPM_KEY.managecard")
            // Under the PayApp API provider a native management sheet is shown. The early return
            // applies only when the item is bound and not manageable; a null item proceeds because
            // null == false is false.
            if (MpmLauncher.context.apiPhase == AppApiProvider.PayApp) {
                if (item?.creditCardManageable == false) return

                WelriTecCardManagementFragment.show(
                    currentFragment.childFragmentManager,
                    lcsCode =
                        WelriTecPaymentsLcsCode.dynamicMpmManageCards.code,
                    inflowPath =
                        QR_CODE_TYPE,
                )
            } else {
                // Other providers open the web management page, which reports back through the
                // same launcher as card registration.
                inAppBrowserProxy.openForResult(
                    ApiUrlBuilder.buildUrl(
                        apiPhase,
                        WelriTecPaymentsStaticBaseUrl.PAY_MANAGE_CARD_STATIC_PAGE_URL,
                        WelriTecPaymentsStaticPathUrl.NPAY_MANAGE_CARD,
                    ),
                    cardRegisterResultContract,
                )
            }
        }

        fun bind(item: PaymentOption.AddCardDummy) {
            this.item = item
            // Non-manageable tiles are faded to 20% opacity. This changes only their look: the web
            // branch of onManageCardClick does not check manageability.
            binding.cardBgImage.alpha = if (item.creditCardManageable) 1f else 0.2f
        }
    }

    /**
     * A common base lets the adapter be typed on one holder class while onBindViewHolder
     * dispatches on the concrete inner subclasses.
     */
    abstract inner class BaseCardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Reads the cache's current values at bind time. Cache changes reach the card only when it is
     * rebound, for example through updatePayments.
     */
    fun bindPointCard(holder: NPayPointCardViewHolder) {
        holder.bind(
            nPayPoint = welriTecPaymentsMemoryRepository.pointDetail.value,
            bankAccountList = welriTecPaymentsMemoryRepository.bankAccountList.value,
            selectedBankAccount = welriTecPaymentsMemoryRepository.bankAccount.value,
            paymentOption = paymentOption,
        )
    }

    fun bindCreditCard(
        holder: NPayCreditCardViewHolder,
        item: PaymentOption.CreditCardMethod,
    ) {
        holder.bind(item)
    }

    /**
     * Callers receive the live backing list, so its contents change after the next updatePayments.
     */
    fun getPayments(): List<PaymentOption> = payments

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * The sheet gets a collector that forwards each new point detail, a point-refresh job factory,
     * a bank-list reload, and an opener for the open-banking agreement sheet.
     * shouldShowPointInfoSheet is read before it is cleared, so only the first opening passes
     * true.
     */
    fun showPointInfoAndBankAccountsBottomSheet() {
        WelriTecPaymentsPointAndBankAccountsBottomSheetFragment.showPointInfoAndBankAccounts(
            currentFragment.childFragmentManager,
            shouldShowPointInfoSheet,
            false,
            true,
            if (viewModel.isPartnerSupported()) WelriTecPaymentsReferrer.OVERSEAS_MPM else WelriTecPaymentsReferrer.MPM,
            welriTecPaymentsMemoryRepository.bankAccountList.value.accountRegisterUrl,
            false,
            { callback ->
                welriTecPaymentsMemoryRepository.pointDetail.collect { callback.invoke(it) }
            },
            {
                // Creates the refresh job in applicationScope rather than a fragment scope,
                // passing the partner flag and partner name that are current when the sheet asks
                // for it.
                payPointRefresher.createJob(
                    applicationScope,
                    welriTecPaymentsMemoryRepository,
                    viewModel.isPartnerSupported(),
                    viewModel.partnerType.value.partnerName,
                )
            },
            {
                viewModel.getBankAccountList()
            },
            {
                // Opens the open-banking agreement sheet from inside the point sheet, passing
                // true, unlike the point card's own bank-area click, which passes no flag.
                MpmOpenBankingAgreementBottomSheetFragment.show(currentFragment.childFragmentManager, true)
            },
            nClicksServiceCode =
                if (viewModel.isDynamicMpm()) {
                    // Chosen by isDynamicMpm, while the referrer above is chosen by
                    // isPartnerSupported, so the two checks can differ.
                    DYNAMIC_MPM_KEY
                } else {
                    OVERSEAS_MPM_KEY
                },
        )
        shouldShowPointInfoSheet = false
    }

    /**
     * Replaces all items, the signature and the payment type in one step, then lets DiffUtil
     * notify only the changed positions.
     */
    fun updatePayments(
        newPayments: List<PaymentOption>,
        newSignature: String,
        mpmPaymentOption: PaymentType,
    ) {
        // The old contents must be copied before clearing, because payments is mutated in place
        // and the diff callback needs both lists.
        val oldPayments = payments.toList() // 현재 상태 스냅샷
        val diffCallback =
            MpmItemDiffCallback(
                oldList = oldPayments,
                newList = newPayments,
                oldSignature = signature,
                newSignature = newSignature,
            )

        // The new data is installed before dispatch so that getItemCount and any rebinding
        // triggered by the notifications see the new list, signature and payment type.
        payments.clear()
        payments.addAll(newPayments)
        signature = newSignature
        paymentOption = mpmPaymentOption

        // calculateDiff runs synchronously on the calling thread and then sends the insert,
        // remove, move and change notifications to this adapter.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
    }
}
