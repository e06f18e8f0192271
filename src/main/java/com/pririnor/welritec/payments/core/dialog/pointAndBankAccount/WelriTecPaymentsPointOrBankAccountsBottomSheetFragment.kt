/*
 * Creates and shows a bottom sheet in one of two modes: a bank account list (ONLY_ACCOUNT) or
 * point info (ONLY_POINT). Each companion function builds a new fragment instance and sets the
 * mode, callbacks and optional StateFlows directly as properties on it. It puts only plain values
 * into the arguments Bundle, then shows the sheet under one shared tag.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.payments.core.dialog.WelriTecPaymentsPointInfoBottomSheetType
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import welritec.payments.model.WelriTecPaymentsBankAccountList
import kotlinx.coroutines.flow.StateFlow

/**
 * 포인트 정보 바텀시트
 */
internal class WelriTecPaymentsPointOrBankAccountsBottomSheetFragment : WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment() {
    companion object {
        /**
         * Both modes use this same tag, so finding the fragment by tag does not tell which mode is
         * showing.
         */
        const val FRAGMENT_TAG = "NPayPointInfoBottomSheetFragment"

        /**
         * Bundle keys: the point-info path writes these first two, the account path writes the two
         * below, and both paths write ARG_REFERRER.
         */
        const val ARG_CAN_HIDE_POINT = "param_can_hide_point"
        const val ARG_IS_BALANCE_CLICKABLE = "param_is_balance_clickable"
        const val ARG_REFERRER = "param_referrer"

        const val ARG_ACCOUNT_REGISTER_URL = "param_account_register_url"
        const val ARG_DEPOSIT_MODE = "param_deposit_mode"


        fun showBankAccounts(
            fragmentManager: FragmentManager,
            accountRegisterUrl: String,
            referrer: WelriTecPaymentsReferrer,
            useDepositMode: Boolean = false,
            customSelectedAccount: StateFlow<WelriTecPaymentsBankAccount?>? = null,
            customBankAccountList: StateFlow<WelriTecPaymentsBankAccountList?>? = null,
            onSelectedBankAccount: (WelriTecPaymentsBankAccount) -> Unit = {},
        ) {
            WelriTecPaymentsPointOrBankAccountsBottomSheetFragment().run {
                this.pointInfoBottomSheetType = WelriTecPaymentsPointInfoBottomSheetType.ONLY_ACCOUNT
                // When a StateFlow argument is null its setter is never called, so the instance
                // keeps whatever it already had.
                customSelectedAccount?.let { this.setCustomSelectedAccount(customSelectedAccount) }
                customBankAccountList?.let { this.setCustomBankAccountList(customBankAccountList) }
                this.onSelectedBankAccount = onSelectedBankAccount
                // Arguments are set before show adds the fragment, since Android does not allow
                // replacing a fragment's arguments once its state has been saved.
                arguments = Bundle().apply {
                    putString(ARG_ACCOUNT_REGISTER_URL, accountRegisterUrl)
                    putSerializable(ARG_REFERRER, referrer)
                    putBoolean(ARG_DEPOSIT_MODE, useDepositMode)
                }
                show(
                    fragmentManager, FRAGMENT_TAG
                )
            }
        }

        /**
         * @param fragmentManager fragmentClass.supportFragmentManager 또는 fragmentClass.childFragmentManager
         */
        fun showPointInfo(
            fragmentManager: FragmentManager,
            canHidePoint: Boolean,
            isBalanceClickable: Boolean,
            referrer: WelriTecPaymentsReferrer,
            onReceivedNPayPoint: suspend ((PaymentsPointDetail) -> Unit) -> Unit = { },
            onUpdateNPayPoint: () -> Unit = { },
            isBalanceHidingChecked: () -> Boolean = { true },
            nClicksServiceCode: String,
            onChangedBalanceHidingChecked: (Boolean) -> Unit = {},
        ) {
            // onReceivedNPayPoint is a suspend function that is handed a callback for delivering a
            // PaymentsPointDetail. With its default empty body that callback is never called.
            // isBalanceHidingChecked defaults to returning true.
            WelriTecPaymentsPointOrBankAccountsBottomSheetFragment().run {
                this.pointInfoBottomSheetType = WelriTecPaymentsPointInfoBottomSheetType.ONLY_POINT
                arguments = Bundle().apply {
                    putBoolean(ARG_CAN_HIDE_POINT, canHidePoint)
                    putBoolean(ARG_IS_BALANCE_CLICKABLE, isBalanceClickable)
                    putSerializable(ARG_REFERRER, referrer)
                }
                this.onReceivedNPayPoint = onReceivedNPayPoint
                this.onUpdateNPayPoint = onUpdateNPayPoint
                this.isBalanceHidingChecked = isBalanceHidingChecked
                // The nClicksServiceCode argument is stored as pageCode, not in the Bundle.
                this.pageCode = nClicksServiceCode
                this.onChangedBalanceHidingChecked = onChangedBalanceHidingChecked
                show(
                    fragmentManager, FRAGMENT_TAG
                )
            }
        }
    }
}
