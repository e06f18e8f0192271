/*
 * Shows a confirmation snackbar when back is pressed in a fragment, using a BackPressController
 * attached to that fragment. While the snackbar is awaited the controller is deactivated, so a
 * second press falls through to the fragment's other back handling. Once the snackbar finishes,
 * the controller is reactivated. Callers configure the handler through either attach method, each
 * of which replaces every earlier setting.
 */
package com.pririnor.payapp.common.app.backpress

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics2.Analytics
import com.pririnor.payapp.common.app.snackbar.PaySnackbar
import snackbar.SnackbarAwaiter
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Snackbar를 보여주는 backPressConfirmation 처리를 위한 helper class.
 */
class BackPressConfirmationHandler {
    /**
     * Held weakly so the handler does not keep a fragment alive; a cleared reference makes
     * showConfirmationMessage return false.
     */
    private var fragmentRef: WeakReference<Fragment> = WeakReference(null)
    private var confirmMessageResId: Int? = null
    @IdRes
    private var confirmMessageAnchorViewId: Int? = null
    private var confirmMessageAnchorViewProvider: (() -> View)? = null
    private var backPressInterceptor: (() -> Boolean)? = null

    /**
     * An interceptor returning true consumes the press with no snackbar and leaves the controller
     * active. If no message can be shown, the controller is turned off, and nothing in this class
     * turns it back on.
     */
    private val backPressHandler = BackPressController { backPressHandler ->
        if (backPressInterceptor?.invoke() == true) {
            return@BackPressController
        }
        val isBackPressConfirmationVisible = showConfirmationMessage()
        if (!isBackPressConfirmationVisible) {
            backPressHandler.setActivated(false)
        }
    }

    fun attachWithMessageId(
        fragment: Fragment,
        @StringRes confirmMessageResId: Int,
        @IdRes confirmMessageAnchorViewId: Int? = null,
        backPressInterceptor: () -> Boolean
    ) {
        this.fragmentRef = WeakReference(fragment)
        this.confirmMessageResId = confirmMessageResId
        this.confirmMessageAnchorViewId = confirmMessageAnchorViewId
        // The two anchor settings are exclusive: each attach method clears the other one's anchor,
        // so a snackbar never gets both.
        this.confirmMessageAnchorViewProvider = null
        this.backPressInterceptor = backPressInterceptor
        backPressHandler.attach(fragment)
    }

    fun attachWithViewProvider(
        fragment: Fragment,
        @StringRes confirmMessageResId: Int,
        confirmMessageAnchorViewProvider: () -> View,
        backPressInterceptor: () -> Boolean
    ) {
        this.fragmentRef = WeakReference(fragment)
        this.confirmMessageResId = confirmMessageResId
        this.confirmMessageAnchorViewId = null
        this.confirmMessageAnchorViewProvider = confirmMessageAnchorViewProvider
        this.backPressInterceptor = backPressInterceptor
        backPressHandler.attach(fragment)
    }

    /**
     * Returns true as soon as the snackbar coroutine is launched, before the snackbar appears.
     * Returns false when the fragment, message id or fragment view is missing.
     */
    private fun showConfirmationMessage(): Boolean {
        val fragment = fragmentRef.get() ?: return false
        val messageRes = confirmMessageResId ?: return false
        val confirmMessage = fragment.getString(messageRes) ?: return false
        val fragmentView = fragment.view ?: return false

        fragment.lifecycleScope.launch {
            val snackbar = PaySnackbar.make(fragmentView, confirmMessage,
                PaySnackbar.Duration.SHORT, PaySnackbar.WidthType.WRAP_CONTENT)

            confirmMessageAnchorViewId?.let { anchorViewId ->
                snackbar.setAnchorView(anchorViewId)
            }

            confirmMessageAnchorViewProvider?.let { viewProvider ->
                snackbar.setAnchorView(viewProvider())
            }

            // await 시작 전에 현재 핸들러를 비활성 상태로 돌리고
            // await 이후 다시 활성
            backPressHandler.setActivated(false)
            // Suspends until the snackbar finishes, so the reactivation below runs only if the
            // coroutine is not cancelled meanwhile.
            SnackbarAwaiter.await(snackbar)
            backPressHandler.setActivated(true)
        }.invokeOnCompletion {
            // Cancellation means the fragment's lifecycle scope ended while the snackbar was
            // awaited, for example after a second press reached other back handling. That case
            // alone sends the click event.
            if (it is CancellationException) {
                Analytics.sendSimpleNClickEvent("Mpayapp.common/main.exitapponbackbtn")
            }
        }

        return true
    }
}
