/*
 * Requests contact read and write permission, then uploads contacts. A refusal reaches onFailure,
 * and the upload's result reaches onSuccess or onCancel through ContactsPermissionListener.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.content.Context
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import network.interceptors.FriendsAdapter
import webview.friends.FriendsManager

internal suspend fun requestSendContacts(
    permissionGranter: PermissionGranter,
    fragment: BaseWebViewFragment,
    context: Context,
    isVisibleProgress: Boolean,
    offset: Int,
    onSuccess: () -> Unit,
    onCancel: () -> Unit,
    onFailure: () -> Unit
) {
    runCatching {
        val result = permissionGranter.requestPermissions(arrayOf(Permission.READ_CONTACTS, Permission.WRITE_CONTACTS))
        // A partial grant counts as refusal. The message listing denied permissions is dropped,
        // since onFailure takes no argument.
        if (!result.isAllGranted()) {
            throw IllegalStateException("permissions can't all granted. denied: ${result.getDeniedPermissions()}")
        }
    }.onSuccess {
        // Point the friends API at the remit service before sending contacts
        FriendsAdapter.baseUrl = fragment.apiRouterAccessor.buildUrl(
            "remit",
            "friends",
        )
        // This runs outside runCatching, so exceptions while setting the URL or starting the
        // upload reach the caller, not onFailure.
        FriendsManager.uploadContacts(
            context,
            isVisibleProgress,
            offset,
            ContactsPermissionListener(
                onSuccess = onSuccess,
                onCancel = onCancel
            )
        )
    }.onFailure {
        onFailure()
    }
}
