/*
 * Runs the payment password step: it obtains a session key state from the server, shows the auth
 * keypad through FdsUnlocker, and turns the keypad outcome into one of the caller's callbacks.
 * requestPassword picks the session-key use case from the PaymentSource via postSessionKeyState.
 * requestPasswordBySessionKey starts from a key the caller already holds. Both end in
 * handleUnlockResult and share the inProgress flag, so while one flow runs, any further call on
 * the same instance returns at once without calling back. Work runs in the fragment's
 * lifecycleScope, and the returned Job lets the caller cancel it.
 */
package com.pririnor.payapp.feature.pay.ui.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.toast.StackableToastHelper
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragment
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.jalsano.core.domain.usecase.CreateSessionKeyUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostCpmSessionKeyStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstSessionKeyStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmSessionKeyStateUseCase
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetErrorModalHelper
import javax.inject.Inject
import auth.keypad.NaverPayAuthKeypad
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import fragment.ext.showModal
import app.payment.model.SessionKeyState
import logging.Logger
import app.util.VibrationHelper
import java.util.concurrent.CancellationException

/**
 * The helper holds per-instance state in inProgress, so callers that share one instance also share
 * the one-flow-at-a-time guard.
 */
class FdsPasswordHelper @Inject constructor(
    private val authSession: AuthSession,
    private val fdsUnlocker: FdsUnlocker,
    private val postCpmSessionKeyStateUseCase: PostCpmSessionKeyStateUseCase,
    private val postOverseasCpmSessionKeyStateUseCase: PostOverseasCpmSessionKeyStateUseCase,
    private val postMstSessionKeyStateUseCase: PostMstSessionKeyStateUseCase,
    private val createSessionKeyUseCase: CreateSessionKeyUseCase,
    private val paymentFlexWidgetErrorModalHelper: PaymentFlexWidgetErrorModalHelper,
) {

    /**
     * These partner strings send a CPM source to the overseas use case. List.contains matches
     * exactly and is case-sensitive, so "ALIPAYPLUS" goes overseas while "AlipayPlus" would go to
     * the domestic one.
     */
    private val overseasPaymentTypes = listOf(
        "ALIPAYPLUS",
        "UNIONPAY"
    )

    /**
     * The flag is set at the start of each flow and cleared on each of its exits. It is only
     * touched from lifecycleScope coroutines, which run on the main thread.
     */
    private var inProgress = false

    /**
     * @param onPasswordWrongExceed 비밀번호 입력 횟수를 초과해 틀린 경우 Callback
     * @param onSuccess 비밀번호 검증 후, 세션키를 전달하는 Callback
     * @param onFailure 비밀번호 검증 실패 등에 대한 Throwable를 전달하는 Callback
     * @param onClose 비밀번호 입력창이 "닫기"되거나 "확인" 버튼을 누가나 "비밀번호 변경, 재설정"을 완료했을 때 실행되는 callback, 만료를 포함한다.
     * @param style 키패드 스타일 설정 e.g. NaverPayAuthKeypad.Style.DefaultStyle
     *
     * @return job value for cancel
     */
    fun requestPassword(
        fragment: Fragment,
        stackableToastClient: StackableToastClient?,
        flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient?,
        sessionKeySupplier: PaymentSource,
        onPasswordWrongExceed: () -> Unit = {},
        onSuccess: (sessionKey: String) -> Unit,
        onFailure: (Throwable) -> Unit,
        onClose: () -> Unit = {},
        naverPayAuthKeypad: NaverPayAuthKeypad,
        style: NaverPayAuthKeypad.Style = NaverPayAuthKeypad.Style.DefaultStyle
    ): Job {
        return fragment.lifecycleScope.launch {
            // A call made while another flow is active is dropped. Its Job finishes without any
            // callback, so the caller hears nothing for that request.
            if (inProgress) {
                return@launch
            }
            runCatching {
                inProgress = true
                // This is a suspending server call. If it throws, the keypad is skipped and the
                // error goes to the onFailure block below.
                val sessionKeyState = postSessionKeyState(sessionKeySupplier)
                // When the posted state reports isEmpty, the keypad is skipped and onSuccess
                // receives the state's sessionKey as is. The flag is cleared here by hand because
                // return@launch bypasses the onSuccess and onFailure blocks below.
                if (sessionKeyState.isEmpty()) {
                    onSuccess(sessionKeyState.sessionKey)
                    inProgress = false
                    return@launch
                }
                // The session-key check after auth is skipped only for NoneSource. The state is paired with
                // the result because the state is scoped to this runCatching block.
                fdsUnlocker.unlock(
                    naverPayAuthKeypad = naverPayAuthKeypad,
                    fragmentManager = fragment.childFragmentManager,
                    lifecycleOwner = fragment,
                    sessionKey = sessionKeyState.sessionKey,
                    skipCheckSessionKeyAfterAuth = sessionKeySupplier == PaymentSource.NoneSource,
                    style = style,
                ) to sessionKeyState
            }.onSuccess { (unlockResult, sessionKeyState) ->
                handleUnlockResult(
                    unlockResult = unlockResult,
                    fragment = fragment,
                    stackableToastClient = stackableToastClient,
                    flexWidgetNavigationBarClient = flexWidgetNavigationBarClient,
                    sessionKey = sessionKeyState.sessionKey,
                    onPasswordWrongExceed = onPasswordWrongExceed,
                    onSuccess = onSuccess,
                    onClose = onClose,
                    onFailure = onFailure
                )
                // This line is reached only after handleUnlockResult returns, so the flag stays
                // set while the success, close or failure callbacks run.
                inProgress = false
            }.onFailure {
                // On cancellation, such as the lifecycle ending or the returned Job being
                // cancelled, the flag is cleared with no toast and no onFailure. Any other error
                // shows the default toast when a client was given, then goes to onFailure.
                if ((it is CancellationException).not()) {
                    if (stackableToastClient != null) {
                        showStackableToast(
                            fragment = fragment, stackableToastClient = stackableToastClient
                        )
                    }
                    onFailure(it)
                }
                inProgress = false
            }
        }
    }

    /**
     * 매개변수로 전달받은 비밀번호 검증용 암호화된 세션 키를 통해 비밀번호 검증을 진행함.
     *
     * @param onPasswordWrongExceed 비밀번호 입력 횟수를 초과해 틀린 경우 Callback
     * @param onSuccess 비밀번호 검증 후, 세션키를 전달하는 Callback
     * @param onFailure 비밀번호 검증 실패 등에 대한 Throwable를 전달하는 Callback
     * @param onClose 비밀번호 입력창이 "닫기"되거나 "확인" 버튼을 누가나 "비밀번호 변경, 재설정"을 완료했을 때 실행되는 callback, 만료를 포함한다.
     *
     * @return job value for cancel
     */
    fun requestPasswordBySessionKey(
        fragment: Fragment,
        stackableToastClient: StackableToastClient,
        sessionKey: String,
        onPasswordWrongExceed: () -> Unit = {},
        onSuccess: (sessionKey: String) -> Unit,
        onFailure: (Throwable) -> Unit,
        onClose: () -> Unit = {},
        naverPayAuthKeypad: NaverPayAuthKeypad,
    ): Job {
        // Same guard and flag handling as requestPassword, but no session key state is posted
        // before the keypad opens.
        return fragment.lifecycleScope.launch {
            if (inProgress) {
                return@launch
            }
            runCatching {
                inProgress = true
                // The caller already holds the encrypted session key, so no session key state is
                // posted. The session-key check after auth is always skipped.
                fdsUnlocker.unlock(
                    naverPayAuthKeypad = naverPayAuthKeypad,
                    fragmentManager = fragment.childFragmentManager,
                    lifecycleOwner = fragment,
                    sessionKey = sessionKey,
                    skipCheckSessionKeyAfterAuth = true,
                )
            }.onSuccess {
                // flexWidgetNavigationBarClient is null here, so a PASSWORD_NOT_SET result calls
                // onPasswordWrongExceed but never shows the notice modal.
                handleUnlockResult(
                    unlockResult = it,
                    fragment = fragment,
                    stackableToastClient = stackableToastClient,
                    flexWidgetNavigationBarClient = null,
                    sessionKey = sessionKey,
                    onPasswordWrongExceed = onPasswordWrongExceed,
                    onSuccess = onSuccess,
                    onClose = onClose,
                    onFailure = onFailure
                )
                inProgress = false
            }.onFailure {
                if ((it is CancellationException).not()) {
                    // The toast client is non-null in this entry point, so every failure except
                    // cancellation shows the default toast before onFailure runs.
                    showStackableToast(
                        fragment = fragment,
                        stackableToastClient = stackableToastClient
                    )
                    onFailure(it)
                }
                inProgress = false
            }
        }
    }

    /**
     * Maps one UnlockResult to its outcome. Every branch except FAILED_RESET_PWD calls back to the
     * caller.
     */
    private suspend fun handleUnlockResult(
        unlockResult: UnlockResult,
        fragment: Fragment,
        stackableToastClient: StackableToastClient?,
        flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient?,
        sessionKey: String,
        onPasswordWrongExceed: () -> Unit = {},
        onSuccess: (sessionKey: String) -> Unit,
        onClose: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        when (unlockResult) {
            is UnlockResult.Unlocked -> {
                VibrationHelper.vibrate(fragment.requireContext())
                // Hands back the same key that was given to the keypad, not a new one.
                onSuccess(sessionKey)
            }
            is UnlockResult.UnlockFailed -> {
                when (unlockResult.code) {
                    // 닫기 관련 코드
                    DidFinishAuthResultCode.CANCEL.code,
                    DidFinishAuthResultCode.USER_CANCEL.code,
                    DidFinishAuthResultCode.FAILED_VERIFICATION.code,
                    DidFinishAuthResultCode.COMPLETED_RESET_PWD.code,
                    // 만료 에러의 경우에도 정상 동작으로 간주한다.
                    DidFinishAuthResultCode.EXPIRED.code -> {
                        // The listed closing codes and EXPIRED all end here as a normal close, not
                        // as an error.
                        onClose()
                    }

                    // This code is only logged. None of the caller's callbacks run, so a caller
                    // waiting for onClose or onFailure gets no signal for it.
                    DidFinishAuthResultCode.FAILED_RESET_PWD.code -> {
                        Logger.logMessage("FdsPasswordHelper got FAILED_RESET_PWD")
                    }
                    DidFinishAuthResultCode.PASSWORD_NOT_SET.code -> {
                        // The notice modal is added below only when the fragment is a
                        // FlexWidgetFragment and a navigation bar client was supplied. Otherwise
                        // onPasswordWrongExceed is the only effect.
                        onPasswordWrongExceed()
                        (fragment as? FlexWidgetFragment)?.let { flexWidgetFragment ->
                            if (flexWidgetNavigationBarClient != null) {
                                val noticeData =
                                    paymentFlexWidgetErrorModalHelper.createNoticeModal(flexWidgetFragment)
                                flexWidgetFragment.showModal(
                                    modal = noticeData,
                                    flexWidgetNavigationBarClient = flexWidgetNavigationBarClient
                                )
                            }
                        }
                    }
                    else -> {
                        // Any code not listed above counts as a failure. The default toast shows
                        // if a client exists.
                        if (stackableToastClient != null) {
                            showStackableToast(
                                fragment = fragment,
                                stackableToastClient = stackableToastClient
                            )
                        }
                        // The exception message carries the raw code, so the caller can tell
                        // unlisted codes apart.
                        onFailure(IllegalStateException("Fds unlock is failed. code: ${unlockResult.code}"))
                    }
                }
            }
        }
    }

    /**
     * Picks the server call from the PaymentSource. The when has no else, so it must cover every
     * PaymentSource subtype to compile. Each branch suspends on a use case, and any exception it
     * throws reaches requestPassword's onFailure.
     */
    private suspend fun postSessionKeyState(sessionKeySupplier: PaymentSource): SessionKeyState {
        return when (sessionKeySupplier) {
            is PaymentSource.CpmSupplier -> {
                val partnerString = sessionKeySupplier.partnerString
                // For example, partnerString "UNIONPAY" goes to the overseas CPM use case, while
                // any string outside the list goes to the domestic one.
                if (overseasPaymentTypes.contains(partnerString)) {
                    postOverseasCpmSessionKeyStateUseCase.execute(
                        param = partnerString,
                    )
                } else {
                    postCpmSessionKeyStateUseCase.execute(param = partnerString)
                }
            }
            is PaymentSource.MstSupplier -> {
                // MST sources use this one use case whatever the partner string is.
                postMstSessionKeyStateUseCase.execute(param = sessionKeySupplier.partnerString)
            }
            PaymentSource.NoneSource -> {
                // NoneSource creates a fresh key instead of posting state. Its value and URL are
                // wrapped into a SessionKeyState so that requestPassword handles every source the
                // same way.
                createSessionKeyUseCase.execute().run {
                    SessionKeyState(sessionKeyValue, urlValue)
                }
            }
        }
    }

    private fun showStackableToast(
        fragment: Fragment,
        stackableToastClient: StackableToastClient,
    ) {
        // requireContext throws if the fragment is no longer attached when the toast is shown.
        StackableToastHelper.showDefaultToast(fragment.requireContext(), stackableToastClient)
    }
}
