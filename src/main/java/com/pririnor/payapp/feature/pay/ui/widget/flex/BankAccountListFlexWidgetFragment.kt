/*
 * Shows a bank-account list inside a flex widget page and lets the user pick the auto-charge
 * account. The payment type (QR or MST) arrives as a serialized argument set by newInstance and is
 * read in onViewCreated. It then picks the analytics events, the title setup path and the URI
 * returned by getFlexPageUri. While the fragment is resumed, each emission of
 * paymentInMemoryRepository's account flow rebuilds the list. Picking a row sets accountSelected,
 * hands the choice to BankAccountSelectionUtil and closes the page, and onTailClick uses that flag
 * to log a close event only when nothing was picked.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import welritec.payments.model.WelriTecPaymentsBankAccountList
import cardlist.flex.adapter.BankAccountListFlexWidgetAdapter
import app.analytics2.Analytics
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.pay.binding.RecyclerBinding
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetTailListener
import com.pririnor.payapp.common.app.widget.appwidget.flex.navigation.GnbType
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.core.util.BankAccountSelectionUtil
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.core.extension.repeatWhenResumed
import dagger.hilt.android.AndroidEntryPoint
import gnb.GnbOptions
import javax.inject.Inject

@AndroidEntryPoint
internal class BankAccountListFlexWidgetFragment : BankAccountListFlexWidgetFragmentBase(), FlexWidgetTailListener {

    companion object {
        const val TAG = "tagBankAccountListFlexWidgetFragment"

        private const val PARAM_PAYMENT_TYPE = "param_payment_type"

        /**
         * Build the fragment through this method: without the argument it sets, onViewCreated goes
         * back at once and paymentType stays unset.
         */
        fun newInstance(paymentType: FlexWidgetPaymentType): BankAccountListFlexWidgetFragment {
            val fragment = BankAccountListFlexWidgetFragment()

            fragment.arguments = Bundle().apply {
                putSerializable(PARAM_PAYMENT_TYPE, paymentType)
            }

            return fragment
        }
    }

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    @Inject
    lateinit var paymentPreferencesRepository: PaymentPreferencesRepository

    @Inject
    lateinit var bankAccountCache: PaymentAccountCoordinator

    private var binding: RecyclerBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns binding.
     */
    private val requireBinding get() = binding!!

    /**
     * Assigned only in onViewCreated after the argument passes the cast, so getFlexPageUri or
     * onTailClick called before that, or after the early return, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentType: FlexWidgetPaymentType

    /**
     * Once a row is chosen this stays true, since nothing here resets it, and onTailClick then
     * skips its close-without-selection event.
     */
    var accountSelected = false

    // Closes this page through the activity's back handling, or pops the fragment back stack without an activity.
    private fun goBack() {
        val compatActivity: ComponentActivity? = activity
        if (compatActivity != null) {
            compatActivity.onBackPressed()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Runs on every flow emission and replaces the adapter and layout manager each time instead of
     * updating the existing ones.
     */
    private fun setupAccountList(data: WelriTecPaymentsBankAccountList) {
        requireBinding.recyclerView.apply {
            val adapter = BankAccountListFlexWidgetAdapter(
                paymentInMemoryRepository = paymentInMemoryRepository,
                bankAccountList = data,
            ) { selectedAccount ->

                accountSelected = true

                when (paymentType) {
                    FlexWidgetPaymentType.QR -> {
                        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.selectaccount")
                    }

                    FlexWidgetPaymentType.MST -> {
                        Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.selectaccount")
                    }
                }

                // Passes the full list together with the chosen account, and runs before goBack so
                // the selection is applied before the page closes.
                BankAccountSelectionUtil.selectAutoChargeAccount(
                    bankAccount = selectedAccount,
                    bankAccountList = data,
                    bankAccountCache = bankAccountCache,
                    paymentInMemoryRepository = paymentInMemoryRepository,
                )

                goBack()
            }

            this.adapter = adapter
            // With no item animator, rows appear without change animations when the adapter is
            // swapped.
            this.itemAnimator = null
            this.layoutManager = LinearLayoutManager(this.context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The safe cast gives null both when the key is missing and when it holds a value of
        // another type.
        val paymentTypeSerializable = arguments?.getSerializable(PARAM_PAYMENT_TYPE) as? FlexWidgetPaymentType

        // Returning here leaves paymentType unset and skips the navigation bar setup, analytics
        // and list collection.
        if (paymentTypeSerializable == null) {
            goBack()
            return
        }

        this.paymentType = paymentTypeSerializable

        flexWidgetNavigationBarClient.initViewModel(this)

        val title = getString(R.string.bank_account_list_title)
        flexWidgetNavigationBarClient.setGnbOptions(
            GnbOptions.Builder()
                .title(title)
                .type(GnbType.PUSH)
                .build(),
        )

        when (paymentType) {
            FlexWidgetPaymentType.QR -> {
                Analytics.sendLcsEvent(LcsCode.flexNaverPayAccountList)
            }

            FlexWidgetPaymentType.MST -> {
                Analytics.sendLcsEvent(LcsCode.flexSamsungpayAccountList)
            }
        }

        // Rebuild the account list on every emission of the cached bank accounts
        repeatWhenResumed {
            paymentInMemoryRepository.bankAccountListFlow.collect {
                setupAccountList(it)
            }
        }
    }

    override fun getFlexPageUri(): Uri {
        // An exhaustive when expression: a new FlexWidgetPaymentType value will not compile until
        // it gets a URI here.
        return when (paymentType) {
            FlexWidgetPaymentType.QR -> PaymentSchemeUris.defaultPayUri
            FlexWidgetPaymentType.MST -> PaymentSchemeUris.mstUri
        }
    }

    /**
     * The LCS event is always sent for the current type; the click event is added only if no
     * account was chosen before the tail was tapped.
     */
    override fun onTailClick() {

        when (paymentType) {
            FlexWidgetPaymentType.QR -> {
                Analytics.sendLcsEvent(LcsCode.flexNaverPayCardlist)

                if (accountSelected == false) {
                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/naverpaycardlist.closeaccountlist")
                }
            }

            FlexWidgetPaymentType.MST -> {
                Analytics.sendLcsEvent(LcsCode.flexSamsungpayCardlist)

                if (accountSelected == false) {
                    Analytics.sendSimpleNClickEvent("Mpayapp.flexwindow/samsungpaycardlist.closeaccountlist")
                }
            }
        }
    }
}
