/*
 * Gates the contacts-based friends feature. It asks the server at most once per interval whether
 * the user and device are still valid, and it opens WebView pages for an update or a service
 * agreement. checkAgreement needs the contacts permission, stamps the upload time, then calls
 * verifyFriendStatus. That network call runs on an IO thread and delivers its Boolean or its
 * failure on the main thread. All subscriptions share one CompositeDisposable. Each WebView
 * launcher clears the stored last contact timestamp and id before starting WebViewActivity for a
 * result.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.friends.data.ContactsStatus
import com.pririnor.payapp.feature.webview.friends.data.FriendsApiFailedException
import friends.model.FriendPreferences
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import network.interceptors.FriendsApi
import network.interceptors.FriendsAdapter
import permission.Permissions
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

object ServiceAgreementGate {

    const val svc = "napp_atup"
    const val closeWindowUrl = "exampleapp://closewindow"
    const val fromBanner = "banner"

    // 12 hours
    const val UPDATE_INTERVAL_MILLIS = 43200000

    private val disposables = CompositeDisposable()

    /**
     * These are getters, so each access rebuilds the URL from the current FriendsAdapter.baseUrl.
     */
    val homeUrl get() = FriendsAdapter.baseUrl + "/home"
    val subAgreeUrl get() = FriendsAdapter.baseUrl + "/user/subagree"

    /**
     * clear() disposes pending requests so that their callbacks never run, but later subscriptions
     * are still accepted.
     */
    fun clearPendingCallbacks() {
        disposables.clear()
    }

    /**
     * True only when strictly more than the interval has passed. A stamp 43,200,001 ms old is due,
     * but one exactly 43,200,000 ms old is not.
     */
    fun isCheckDue(): Boolean =
        System.currentTimeMillis() - FriendPreferences.getLastUploadTimestamp() > UPDATE_INTERVAL_MILLIS

    /** Opens the `/home` page with the `napp_atup` service code. */
    fun openAppUpdate(activity: Activity, requestCode: Int) {
        openWebView(activity, requestCode, svc)
    }

    /** Builds the /home?svc=... URL, clears the stored contact sync state, and launches WebViewActivity. */
    fun openWebView(activity: Activity, requestCode: Int, svc: String) {
        FriendPreferences.clearLastContactTimestamp()
        FriendPreferences.clearLastContactId()

        // Here svc is the parameter, which hides the constant of the same name.
        // appendQueryParameter percent-encodes each value, including the close-window URL.
        val url = Uri.parse(homeUrl).buildUpon()
            .appendQueryParameter("svc", svc)
            .appendQueryParameter("url", closeWindowUrl)
            .appendQueryParameter("from", fromBanner)
            .toString()
        WebViewActivity.startForResult(
            activity,
            url,
            requestCode = requestCode
        )
    }

    /** Launches the subagree WebView after clearing the stored contact sync state. */
    fun openUserAgreement(activity: Activity, requestCode: Int) {
        FriendPreferences.clearLastContactTimestamp()
        FriendPreferences.clearLastContactId()

        val url = Uri.parse(subAgreeUrl).buildUpon()
            .appendQueryParameter("url", closeWindowUrl)
            .toString()
        WebViewActivity.startForResult(
            activity,
            url,
            requestCode = requestCode
        )
    }

    /**
     * Fetches the contacts status. Code "000" passes whether both user and device
     * are valid to [onVerified]; any other code fails with [FriendsApiFailedException].
     * Errors are logged before [onFailed] runs.
     */
    fun verifyFriendStatus(
        onVerified: (Boolean) -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        FriendsApi.createApi().getContactsStatus()
            .flatMap { status -> verifyContactsStatus(status) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { onVerifyError(onFailed, it) }
            ) { onVerifyResult(onVerified, it) }
            .addTo(disposables)
    }

    /**
     * Without contacts permission, no request is made and auto upload is switched off. When a
     * check is due, the timestamp is written before the request, so calls inside the interval skip
     * it. On failure, clearPendingState calls FriendPreferences.backupLastUploadTimestamp.
     */
    fun checkAgreement(context: Context, onVerified: (Boolean) -> Unit) {
        if (Permissions.hasContactsPermission(context)) {
            if (isCheckDue()) {
                FriendPreferences.setLastUploadTimestamp(System.currentTimeMillis())
                verifyFriendStatus(onVerified, onFailed = ::clearPendingState)
            }
        } else {
            FriendPreferences.updateAutoUploadOn(false)
        }
    }

    /** Reports an unverified result without contacting the server. */
    @Throws(Throwable::class)
    fun reportUnverified(
        context: Context,
        onVerified: (Boolean) -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        // context and onFailed are not used. onVerified receives false synchronously.
        onVerified(false)
    }

    private fun onVerifyResult(onVerified: (Boolean) -> Unit, verified: Boolean?) {
        onVerified(verified!!)
    }

    /**
     * A null validity flag counts as false. For example, code "000" with isValidUser true and
     * isValidDevice null yields false. Any other code becomes an error, which onVerifyError logs
     * with its code and msg.
     */
    private fun verifyContactsStatus(status: ContactsStatus): Single<Boolean> =
        when (status.code) {
            "000" -> Single.just(status.resultData.isValidUser == true && status.resultData.isValidDevice == true)
            else  -> Single.error(FriendsApiFailedException(status.code, status.msg))
        }

    private fun onVerifyError(onFailed: (() -> Unit)?, throwable: Throwable) {
        throwable.printStackTrace()
        if (throwable is FriendsApiFailedException) {
            Logger.log("FRIEND_STATUS status api resultCd = ${throwable.code} msg = ${throwable.msg}")
        } else {
            Logger.log("FRIEND_STATUS status api exception = ${throwable.message}")
        }
        onFailed?.invoke()
    }

    private fun clearPendingState() {
        FriendPreferences.backupLastUploadTimestamp()
    }
}
