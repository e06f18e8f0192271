/*
 * Builds and shows a bottom sheet fragment for points and bank accounts, always of type
 * POINT_AND_ACCOUNT. setPointInfoAndBankAccounts is the single builder: plain flags go into the
 * arguments Bundle under the PARAM keys, while callbacks, the page code and optional account flows
 * are set as properties on the new instance. newInstance maps a caller's names onto that builder
 * and wires account reloading back into the sheet, and showPointInfoAndBankAccounts builds and
 * shows in one step. dismissListener is called after the dialog's own dismiss handling.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pririnor.welritec.payments.core.dialog.WelriTecPaymentsPointInfoBottomSheetType
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer
import welritec.payments.model.WelriTecPaymentsBankAccountList
import ui.dialog.DismissListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WelriTecPaymentsPointAndBankAccountsBottomSheetFragment :
    WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment() {

    ////////////////////////////////////////
    // DismissListener
    ////////////////////////////////////////
    var dismissListener: DismissListener? = null

    /**
     * The superclass's dismiss handling runs first, then dismissListener, if set, is told; a null
     * listener makes this a plain dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        /**
         * Fragment tag used by showPointInfoAndBankAccounts when adding the sheet to the
         * FragmentManager.
         */
        const val TAG = "NPayPointInfoBottomSheetFragment"
        /**
         * Keys under which setPointInfoAndBankAccounts stores its boolean, Serializable and String
         * values in the fragment's arguments Bundle.
         */
        const val PARAM_CAN_HIDE_POINT = "param_can_hide_point"
        const val PARAM_IS_BALANCE_CLICKABLE = "param_is_balance_clickable"
        const val PARAM_REFERRER = "param_referrer"
        const val PARAM_ACCOUNT_REGISTER_URL = "param_account_register_url"
        const val PARAM_DEPOSIT_MODE = "param_deposit_mode"
        const val PARAM_IS_FIRST_LAUNCH = "param_is_first_launch"

        /**
         * Returns an unshown sheet. Only canHidePoint, isBalanceClickable, referrer,
         * accountRegisterUrl, useDepositMode and isFirstLaunch go into the Bundle; every
         * function-typed parameter, nClicksServiceCode and the two flows are assigned as
         * properties on the instance. Omitted callbacks default to no-ops, and
         * isBalanceHidingChecked defaults to returning true.
         */
        fun setPointInfoAndBankAccounts(
            isFirstLaunch: Boolean,
            canHidePoint: Boolean,
            isBalanceClickable: Boolean,
            referrer: WelriTecPaymentsReferrer,
            accountRegisterUrl: String,
            useDepositMode: Boolean = false,
            onReceivedNPayPoint: suspend ((PaymentsPointDetail) -> Unit) -> Unit = { },
            onUpdateNPayPoint: () -> Unit = { },
            onUpdateBankAccounts: () -> Unit = { },
            onShowOpenBankingAgreementBottomSheet: () -> Unit = { },
            onSelectedBankAccount: (WelriTecPaymentsBankAccount) -> Unit = { },
            isBalanceHidingChecked: () -> Boolean = { true },
            nClicksServiceCode: String,
            onChangedBalanceHidingChecked: (Boolean) -> Unit = { },
            customSelectedAccount: StateFlow<WelriTecPaymentsBankAccount?>? = null,
            customBankAccountList: StateFlow<WelriTecPaymentsBankAccountList>? = null,
            onFullExpandListener: () -> Unit = {},
            onCloseBottomSheetListener: () -> Unit = {},
        ): WelriTecPaymentsPointAndBankAccountsBottomSheetFragment {
            return WelriTecPaymentsPointAndBankAccountsBottomSheetFragment().apply {
                // The sheet type is fixed here, so every sheet built through this companion is a
                // point-and-account sheet.
                this.pointInfoBottomSheetType = WelriTecPaymentsPointInfoBottomSheetType.POINT_AND_ACCOUNT
                arguments = Bundle().apply {
                    putBoolean(PARAM_CAN_HIDE_POINT, canHidePoint)
                    putBoolean(PARAM_IS_BALANCE_CLICKABLE, isBalanceClickable)
                    putSerializable(PARAM_REFERRER, referrer)
                    putString(PARAM_ACCOUNT_REGISTER_URL, accountRegisterUrl)
                    putBoolean(PARAM_DEPOSIT_MODE, useDepositMode)
                    putBoolean(PARAM_IS_FIRST_LAUNCH, isFirstLaunch)
                }
                // A null flow skips the setter, so no custom flow is installed for that value.
                customSelectedAccount?.let {
                    setCustomSelectedAccount(it)
                }
                customBankAccountList?.let {
                    setCustomBankAccountList(it)
                }
                this.onReceivedNPayPoint = onReceivedNPayPoint
                this.onUpdateNPayPoint = onUpdateNPayPoint
                this.onUpdateBankAccounts = onUpdateBankAccounts
                this.onShowOpenBankingAgreementBottomSheet = onShowOpenBankingAgreementBottomSheet
                this.onSelectedBankAccount = onSelectedBankAccount
                this.isBalanceHidingChecked = isBalanceHidingChecked
                // The value passed as nClicksServiceCode becomes the sheet's pageCode.
                this.pageCode = nClicksServiceCode
                this.onChangedBalanceHidingChecked = onChangedBalanceHidingChecked
                this.onFullExpandListener = onFullExpandListener
                this.onCloseBottomSheetListener = onCloseBottomSheetListener
            }
        }

        /**
         * Builds the sheet, without showing it, under the names the pay tab's summary view uses:
         * the hide-balance switch is shown (its state is read through shouldAskPointVisibility),
         * accounts are reloaded through loadBankAccounts into the sheet's list, the info button
         * opens the open-banking agreement, and a full expansion and the later close are reported.
         * needPublicServiceConfirm has no setting in this sheet.
         */
        fun newInstance(
            isInfoTextShowing: Boolean,
            needPublicServiceConfirm: Boolean,
            canModifySelectedAccount: Boolean,
            referrer: WelriTecPaymentsReferrer,
            myAccountsRegisterUrl: String,
            loadBankAccounts: suspend () -> WelriTecPaymentsBankAccountList,
            onRefreshPoint: () -> Unit,
            onInfoButtonClick: () -> Unit,
            onBankAccountChanged: (WelriTecPaymentsBankAccount) -> Unit,
            shouldAskPointVisibility: () -> Boolean,
            pointType: String,
            onPointVisibilityChanged: (Boolean) -> Unit,
            selectedBankAccountFlow: StateFlow<WelriTecPaymentsBankAccount?>,
            bankAccountListFlow: StateFlow<WelriTecPaymentsBankAccountList>,
            onDismissSheetEvent: () -> Unit,
            onDismissSheetReload: () -> Unit,
        ): WelriTecPaymentsPointAndBankAccountsBottomSheetFragment {
            // lateinit lets the onUpdateBankAccounts lambda below refer to the sheet that this
            // very call creates. The lambda reads sheet only when invoked, so it must not run
            // before the assignment completes; the shown builder only stores it.
            lateinit var sheet: WelriTecPaymentsPointAndBankAccountsBottomSheetFragment
            // onReceivedNPayPoint and useDepositMode are not passed, so this sheet gets the no-op
            // point callback and deposit mode false, and canHidePoint is always true.
            sheet = setPointInfoAndBankAccounts(
                isFirstLaunch = isInfoTextShowing,
                canHidePoint = true,
                isBalanceClickable = canModifySelectedAccount,
                referrer = referrer,
                accountRegisterUrl = myAccountsRegisterUrl,
                onUpdateNPayPoint = onRefreshPoint,
                onUpdateBankAccounts = {
                    sheet.lifecycleScope.launch { sheet.bankAccountListFlow.value = loadBankAccounts() }
                },
                onShowOpenBankingAgreementBottomSheet = onInfoButtonClick,
                onSelectedBankAccount = onBankAccountChanged,
                isBalanceHidingChecked = shouldAskPointVisibility,
                nClicksServiceCode = pointType,
                onChangedBalanceHidingChecked = onPointVisibilityChanged,
                customSelectedAccount = selectedBankAccountFlow,
                customBankAccountList = bankAccountListFlow,
                onFullExpandListener = onDismissSheetEvent,
                onCloseBottomSheetListener = onDismissSheetReload,
            )
            return sheet
        }

        /**
         * Same parameters and defaults as setPointInfoAndBankAccounts, but the sheet is shown at
         * once under TAG and not returned, so a caller cannot set dismissListener through this
         * path.
         */
        fun showPointInfoAndBankAccounts(
            fragmentManager: FragmentManager,
            isFirstLaunch: Boolean,
            canHidePoint: Boolean,
            isBalanceClickable: Boolean,
            referrer: WelriTecPaymentsReferrer,
            accountRegisterUrl: String,
            useDepositMode: Boolean = false,
            onReceivedNPayPoint: suspend ((PaymentsPointDetail) -> Unit) -> Unit = { },
            onUpdateNPayPoint: () -> Unit = { },
            onUpdateBankAccounts: () -> Unit = { },
            onShowOpenBankingAgreementBottomSheet: () -> Unit = { },
            onSelectedBankAccount: (WelriTecPaymentsBankAccount) -> Unit = { },
            isBalanceHidingChecked: () -> Boolean = { true },
            nClicksServiceCode: String,
            onChangedBalanceHidingChecked: (Boolean) -> Unit = { },
            customSelectedAccount: StateFlow<WelriTecPaymentsBankAccount?>? = null,
            customBankAccountList: StateFlow<WelriTecPaymentsBankAccountList>? = null,
            onFullExpandListener: () -> Unit = {},
            onCloseBottomSheetListener: () -> Unit = {},
        ) {
            // Arguments are passed by position, so they must stay in the builder's parameter
            // order. Several share the type () -> Unit, so a reordering there would still compile
            // while swapping callbacks.
            setPointInfoAndBankAccounts(
                isFirstLaunch,
                canHidePoint,
                isBalanceClickable,
                referrer,
                accountRegisterUrl,
                useDepositMode,
                onReceivedNPayPoint,
                onUpdateNPayPoint,
                onUpdateBankAccounts,
                onShowOpenBankingAgreementBottomSheet,
                onSelectedBankAccount,
                isBalanceHidingChecked,
                nClicksServiceCode,
                onChangedBalanceHidingChecked,
                customSelectedAccount,
                customBankAccountList,
                onFullExpandListener,
                onCloseBottomSheetListener,
            ).show(
                fragmentManager,
                TAG
            )
        }
    }
}
