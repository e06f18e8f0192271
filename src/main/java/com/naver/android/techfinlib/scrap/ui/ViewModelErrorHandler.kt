/*
 * Turns ViewModel errors into user-facing text, log entries and Android toasts or dialogs for a
 * host activity that is held only weakly. Every message lookup and UI call goes through the
 * activity property, which yields null once the activity is gone or no longer alive. In that case
 * those calls quietly return nothing or do nothing. Init failures map an error code to a string
 * resource and are shown in a dialog. The dialog's confirm step may first reinitialize the SDK and
 * clear the navigation back stack.
 */
package com.naver.android.techfinlib.scrap.ui

import android.app.Activity
import android.view.KeyEvent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.naver.android.techfinlib.NavigationManager
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.TechfinSDKInitException
import com.naver.android.techfinlib.isActivityAlive
import logging.Logger
import java.lang.ref.WeakReference

class ViewModelErrorHandler(hostActivity: Activity) {
  /**
   * The weak reference keeps this handler from holding a finished activity in memory.
   */
  private val activityRef: WeakReference<Activity> = WeakReference(hostActivity)

  fun getErrorMessage(throwable: Throwable): String {
    // Illegal access and SDK init errors use string resources; any other throwable gets a fixed
    // literal message.
    return when (throwable) {
      is IllegalAccessException -> getStringOrNull(R.string.error_illegal_access).toString()
      is TechfinSDKInitException -> getInitErrorMessage(throwable).toString()
      else -> ("일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요.")
    }
  }

  fun logError(desc: String, throwable: Throwable) {
    val errorMessage = "Error from ViewModel - $desc : $throwable"
    Logger.d("ViewModelErrorHandler", errorMessage)
    Logger.logWarning(errorMessage)
  }

  fun getInitErrorMessage(initException: TechfinSDKInitException): CharSequence? {
    // Codes -3 and -4 share one message, as do -104 and -105; an unlisted code such as -1 falls
    // back to the default resource.
    val errorMessageId =
      when (initException.errorCode) {
        -101 -> R.string.error_init_code_101
        -102 -> R.string.error_init_code_102
        -3,
        -4 -> R.string.error_init_code_3
        -105,
        -104 -> R.string.error_init_code_104
        -5 -> R.string.error_init_code_5
        -2 -> R.string.error_init_code_2
        else -> R.string.error_init_default
      }

    return getStringOrNull(errorMessageId)
  }

  fun getStringOrNull(@StringRes stringResId: Int): CharSequence? {
    return activity?.getString(stringResId)
  }

  fun showErrorToast(message: CharSequence, confirmAction: () -> Unit = {}) {
    // With no live activity the function returns before showing the toast, so confirmAction is not
    // run either.
    Toast.makeText(activity?.applicationContext ?: return, message, Toast.LENGTH_SHORT).show()
    confirmAction()
  }

  fun showErrorToast(@StringRes msgResId: Int, confirmAction: () -> Unit = {}) {
    // When the string lookup yields null, both the toast and confirmAction are skipped.
    getStringOrNull(msgResId)?.let { showErrorToast(it, confirmAction) }
  }

  fun showInitError(initError: TechfinSDKInitException, confirmAction: () -> Unit = {}) {
    // With no message there is no dialog, so confirmAction is never called in that case.
    val messageText = getInitErrorMessage(initError) ?: return

    showErrorDialog(
      message = messageText,
      confirmAction = {
        if (initError.isRealmResetNeeded()) {
          resetSdk()
        }
        confirmAction()
      }
    )
  }

  val activity: Activity?
    get() {
      val activity = activityRef.get()
      return if (activity != null && activity.isActivityAlive()) {
        activity
      } else {
        null
      }
    }

  fun showErrorDialog(message: CharSequence, confirmAction: () -> Unit = {}) {
    // Returns without showing a dialog, and so without running confirmAction, when the activity is
    // gone.
    AlertDialog.Builder(activity ?: return)
      .setMessage(message)
      .setPositiveButton(R.string.confirm) { _, _ -> confirmAction() }
      .show()
      .apply {
        setCanceledOnTouchOutside(false)
        // Releasing the back key confirms and closes the dialog.
        setOnKeyListener { di, _, event ->
          if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
            confirmAction()
            di.dismiss()
            true
          } else {
            false
          }
        }
      }
  }

  private fun resetSdk() {
    TechfinSDK.forceInitialize()
    val currentActivity = activity
    val activityToClearFrom =
      if (currentActivity is FragmentActivity) {
        currentActivity
      } else {
        null
      }
    NavigationManager.clearBackStack(activityToClearFrom)
  }
}
