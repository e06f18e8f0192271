/*
 * Turns right-away payment on or off through a RightAwayPaymentHandler, with two entry points. The
 * flex widget path reports completion through an isFinished callback. The screen path drives a
 * PayRightAwayInfoView's loading state and shows an error toast. Enabling first asks
 * FdsPasswordHelper for a password and passes the resulting string as the session key of the
 * request. Disabling skips the prompt and sends an empty session key. Each request is launched on
 * the given lifecycle owner through launchWhen with Lifecycle.State.STARTED, and a successful
 * enable calls onReissueCodes.
 */
package com.pririnor.payapp.feature.pay.ui.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.toast.StackableToastHelper
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import com.pririnor.payapp.feature.pay.ui.customview.PayRightAwayInfoView
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper
import com.pririnor.payapp.feature.pay.ui.support.PaymentSource
import com.pririnor.welritec.core.extension.launchWhen
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.Job
import app.payment.model.RightAwayPaymentRequest

object RightAwayPaymentUtil {

    /**
     * When enabling, no request is sent until the password step succeeds. Closing the keypad
     * reports isFinished(false). A sent request reports isFinished(true).
     */
    public fun handleRightAwayPayment(fragment: FlexWidgetFragment,
            flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient, passwordHelper: FdsPasswordHelper,
            // 즉시결제 사용여부
            useRightAwayPayment: Boolean, 
            rightAwayPayable: RightAwayPaymentHandler,
            onReissueCodes: () -> Unit, naverPayAuthKeypad: NaverPayAuthKeypad, 
            isFinished: (Boolean) -> Unit, onPasswordWrongExceed: () -> Unit){
        if (useRightAwayPayment) {
            // No toast client is passed here (the null after the marker comment), while the
            // navigation-bar client is.
            passwordHelper.requestPassword(
                fragment,  /*stackableToastClient*/
                null, flexWidgetNavigationBarClient, PaymentSource.NoneSource, onPasswordWrongExceed, {
                    startFlexWidgetRightAway(useRightAwayPayment,rightAwayPayable,
                    fragment,
                    onReissueCodes,
                    isFinished,
                    sessionKey = it)
                }, {
                    ignoreError(it)
                }, {
                    notifyNotFinished(isFinished)
                },
                    naverPayAuthKeypad,
                    NaverPayAuthKeypad.Style.FlexStyle,
            );
        }
        else {
            // Disabling sends the request directly with an empty session key and no prompt; the
            // returned Job is discarded.
            updateFlexWidgetRightAwayPaymentState(useRightAwayPayment, "", rightAwayPayable, fragment, onReissueCodes, {isFinished.invoke(it)})
        }
    }

    /**
     * Password errors end here without calling isFinished; only closing the keypad reports false.
     */
    private fun ignoreError(it: Throwable) {
        // if error is occurred ignore it.
    }

    private fun notifyNotFinished(isFinished: (Boolean) -> Unit) {
        isFinished.invoke(false)
    }

    /**
     * The string from the password step becomes the session key. canUserRightAwayPayment is passed
     * through unchanged and is true on this path.
     */
    private fun startFlexWidgetRightAway(canUserRightAwayPayment: Boolean, rightAwayPaymentHandler: RightAwayPaymentHandler,
                                         fragment: FlexWidgetFragment, onReissueCodes: () -> Unit,
                                         isFinished: (Boolean) -> Unit, sessionKey: String) {
        updateFlexWidgetRightAwayPaymentState(canUserRightAwayPayment,sessionKey, rightAwayPaymentHandler, fragment,
            onReissueCodes,{isFinished.invoke(it)})
    }

    /**
     * Loading is switched on before branching. The password failure, password close, request
     * success and request failure callbacks each switch it off again. onDoNotUseRightAwayPay runs
     * only after a successful disable.
     */
    fun showRightAwayPayment(
        fragment: Fragment, stackableToastClient: StackableToastClient,
        payRightAwayInfoView: PayRightAwayInfoView,
        passwordHelper: FdsPasswordHelper,
        // 즉시결제 사용여부
        useRightAwayPayment: Boolean, rightAwayPayable: RightAwayPaymentHandler,
        onReissueCodes: () -> Unit, onDoNotUseRightAwayPay: () -> Unit = {},
        naverPayAuthKeypad: NaverPayAuthKeypad,
    ) {
        payRightAwayInfoView.setLoading(true)
        if (useRightAwayPayment) {
            // Unlike the flex widget path, this passes the toast client and leaves the
            // navigation-bar client null.
            passwordHelper.requestPassword(
                fragment,
                stackableToastClient,
                null,
                PaymentSource.NoneSource,
                onSuccess = {
                    updateRightAwayAndHideLoading(
                        payRightAwayInfoView,
                        rightAwayPayable,
                        fragment,
                        stackableToastClient,
                        onReissueCodes,
                        onDoNotUseRightAwayPay,
                        it
                    )
                }
                , onFailure = {
                    hideLoadingOnError(payRightAwayInfoView, it)
                },
                onClose = {
                    hideLoading(payRightAwayInfoView)
                },
                naverPayAuthKeypad = naverPayAuthKeypad
            )
        } else {
            updateRightAwayPaymentState(
                payRightAwayInfoView,
                useRightAwayPayment,
                "",
                rightAwayPayable,
                fragment,
                stackableToastClient,
                onReissueCodes,
                onDoNotUseRightAwayPay
            )
        }
    }


    /**
     * Reached only from a successful password prompt, so useRightAwayPayment is fixed to true.
     */
    private fun updateRightAwayAndHideLoading(
        payRightAwayInfoView: PayRightAwayInfoView,
        rightAwayPaymentHandler: RightAwayPaymentHandler, fragment: Fragment,
        stackableToastClient: StackableToastClient, onReissueCodes: () -> Unit,
        onDoNotUseRightAwayPay: () -> Unit, sessionKey: String
    ) {
        updateRightAwayPaymentState(payRightAwayInfoView,
            useRightAwayPayment = true,
            sessionKey = sessionKey,
            rightAwayPayable = rightAwayPaymentHandler,
            fragment,
            stackableToastClient,
            onReissueCodes,
            onDoNotUseRightAwayPay)
        // Loading is cleared in the request callbacks inside updateRightAwayPaymentState.
    }

    /**
     * The Throwable is discarded: only loading is reset, with no toast, unlike a failed request.
     */
    private fun hideLoadingOnError(
        payRightAwayInfoView: PayRightAwayInfoView,
        it: Throwable
    ) {
        payRightAwayInfoView.setLoading(false)
    }

    private fun hideLoading(payRightAwayInfoView: PayRightAwayInfoView) {
        payRightAwayInfoView.setLoading(false)
    }

    private fun updateFlexWidgetRightAwayPaymentState(
        useRightAwayPayment: Boolean,
        sessionKey: String, rightAwayPayable: RightAwayPaymentHandler,
        lifecycleOwner: LifecycleOwner, onReissueCodes: () -> Unit, isFinished: (Boolean) -> Unit
    ): Job? {
        return lifecycleOwner.launchWhen(state = Lifecycle.State.STARTED) {
            // 즉시결제 request
            val rightAwayPaymentRequest = RightAwayPaymentRequest(useRightAwayPayment, sessionKey)
            // Success and failure both report isFinished(true), so true means the request ended,
            // not that it succeeded. onReissueCodes runs before it only when enabling.
            rightAwayPayable.requestRightAwayPayment(rightAwayPaymentRequest = rightAwayPaymentRequest,
                onSuccess = {
                    if (useRightAwayPayment) {
                        onReissueCodes.invoke()
                    }
                    isFinished.invoke(true)
                },
                onFailure = {
                    isFinished.invoke(true)
                })
        }
    }

    private fun updateRightAwayPaymentState(
        payRightAwayInfoView: PayRightAwayInfoView,
        useRightAwayPayment: Boolean,
        sessionKey: String, rightAwayPayable: RightAwayPaymentHandler,
        lifecycleOwner: LifecycleOwner,
        stackableToastClient: StackableToastClient,
        onReissueCodes: () -> Unit,
        onDoNotUseRightAwayPay: () -> Unit
    ): Job? {
        return lifecycleOwner.launchWhen(state = Lifecycle.State.STARTED) {
            // 즉시결제 request
            val rightAwayPaymentRequest = RightAwayPaymentRequest(useRightAwayPayment, sessionKey)
            // On failure a default toast is shown and the info view stays visible. On success,
            // loading is cleared after either reissuing codes or hiding the view.
            rightAwayPayable.requestRightAwayPayment(rightAwayPaymentRequest = rightAwayPaymentRequest,
                onSuccess = {
                    if (useRightAwayPayment) {
                        onReissueCodes.invoke()
                    } else {
                        // The view is set GONE before the callback, so the caller already sees it
                        // out of the layout.
                        payRightAwayInfoView.setVisibility(View.GONE)
                        onDoNotUseRightAwayPay.invoke()
                    }
                    payRightAwayInfoView.setLoading(false)
                },
                onFailure = {
                    StackableToastHelper.showDefaultToast(payRightAwayInfoView.context, stackableToastClient)
                    payRightAwayInfoView.setLoading(false)
                })
        }
    }

}
