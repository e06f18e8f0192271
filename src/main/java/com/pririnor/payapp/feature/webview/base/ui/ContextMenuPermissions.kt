/*
 * Handles a chosen context menu item by requesting storage read and write permissions and
 * downloading the item's URL only when both are granted.
 */
package com.pririnor.payapp.feature.webview.base.ui

import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.feature.webview.base.ui.WebViewContextMenuSupport.ContextMenuItem
import logging.Logger

suspend fun BaseWebViewFragment.handleContextMenuItem(contextMenuItem: ContextMenuItem) {
  permissionGranter.requestPermissions(
    arrayOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE),
  ).ifAllGranted {
    runContextMenuItem(contextMenuItem)
  }.ifDenied {
    logPermissionFailure(it)
  }
}

private fun BaseWebViewFragment.runContextMenuItem(contextMenuItem: ContextMenuItem) {
  downloadUrl(contextMenuItem.url)
}

private fun logPermissionFailure(permissions: List<Permission>) {
  Logger.warn("Failed to get permissions: ${permissions.joinToString()})")
}
