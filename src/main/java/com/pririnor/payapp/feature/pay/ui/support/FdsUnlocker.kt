/*
 * Turns the keypad's callback-based pay unlock into a suspending call that returns an
 * UnlockResult. unlock builds a JalsaNoOption from the session key, the skip flag and the
 * provider's cookie reader and writer. It then resumes the coroutine through resumeIfActive from
 * either the success or the failure callback. toResultCode translates failures into
 * DidFinishAuthResultCode strings.
 */
package com.pririnor.payapp.feature.pay.ui.support

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.http3.WebStorageProvider
import auth.keypad.NaverPayAuthKeypad
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.core.extension.resumeIfActive
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The injected provider is the only state it holds, and each unlock call reads its reader and
 * writer again.
 */
class FdsUnlocker @Inject constructor(
    private val payCookieProvider: WebStorageProvider,
) {
    /**
     * Suspends until the keypad reports success or failure. The session cookie reader and writer
     * come from payCookieProvider, and both are handed to the keypad in JalsaNoOption.
     */
    suspend fun unlock(
        naverPayAuthKeypad: NaverPayAuthKeypad,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        sessionKey: String,
        skipCheckSessionKeyAfterAuth: Boolean,
        style: NaverPayAuthKeypad.Style = NaverPayAuthKeypad.Style.DefaultStyle,
    ): UnlockResult = suspendCancellableCoroutine { cont ->
        naverPayAuthKeypad.tryPayUnlock(
            fragmentManager,
            lifecycleOwner,
            JalsaNoOption(
                sessionKey,
                skipCheckSessionKeyAfterAuth,
                payCookieProvider.reader,
                payCookieProvider.writer,
            ),
            style,
            { cont.resumeIfActive(UnlockResult.Unlocked) },
            { cont.resumeIfActive(UnlockResult.UnlockFailed(toResultCode(it))) },
        )
    }

    /** Maps an unlock [JalsaNoFailure] to its [DidFinishAuthResultCode] code. */
    private fun toResultCode(failure: JalsaNoFailure): String = when (failure) {
        // A cancel, or an Nth-attempt close or cancel after wrong passwords, is reported as
        // USER_CANCEL rather than as a verification failure.
        JalsaNoFailure.UserCancled,
        JalsaNoFailure.WrongPasswordNthClose,
        JalsaNoFailure.WrongPasswordNthCancel -> DidFinishAuthResultCode.USER_CANCEL.code
        // A single wrong password gives FAILED_VERIFICATION, while passing the limit gets its own
        // EXCEED code on the next line.
        JalsaNoFailure.WrongPassword -> DidFinishAuthResultCode.FAILED_VERIFICATION.code
        JalsaNoFailure.WrongPasswordExceed -> DidFinishAuthResultCode.FAILED_VERIFICATION_EXCEED.code
        JalsaNoFailure.FailedResetPwd -> DidFinishAuthResultCode.FAILED_RESET_PWD.code
        JalsaNoFailure.Timeout -> DidFinishAuthResultCode.EXPIRED.code
        // WrongPasswordExceedClose is grouped with PassworNotSet under PASSWORD_NOT_SET, not under
        // FAILED_VERIFICATION_EXCEED, and any failure not listed falls to UNKNOWN.
        JalsaNoFailure.PassworNotSet,
        JalsaNoFailure.WrongPasswordExceedClose -> DidFinishAuthResultCode.PASSWORD_NOT_SET.code
        else -> DidFinishAuthResultCode.UNKNOWN.code
    }
}
