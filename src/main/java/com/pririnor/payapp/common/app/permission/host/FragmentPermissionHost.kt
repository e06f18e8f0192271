package com.pririnor.payapp.common.app.permission.host

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionUtil
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import permission2.PermissionHost

/**
 * Asks for permissions on behalf of a fragment: the system request goes through a launcher
 * registered when the host is bound (during the fragment's creation), and a rationale is shown in
 * a dialog before permissions the user turned down once.
 */
open class FragmentPermissionHost(
    fragment: Fragment,
    private val customRationaleMappings: Map<Permission, String> = emptyMap(),
) : PermissionHost {
    private val hostRef = WeakReference(fragment)
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var pending: CancellableContinuation<Map<String, Boolean>>? = null

    open fun getHostView(): View? = hostRef.get()?.view

    /** Opens this app's page in the system settings, where a permission denied for good can still be granted. */
    fun openAppSettings() {
        val fragment = hostRef.get() ?: return
        val context = fragment.context ?: return
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    override fun bind(): PermissionHost {
        val fragment = hostRef.get() ?: return this
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            pending?.takeIf { it.isActive }?.resume(result)
            pending = null
        }
        return this
    }

    override fun unbind() {
        launcher?.unregister()
        launcher = null
        pending?.cancel()
        pending = null
    }

    override fun checkPermissions(permissions: Array<Permission>): Map<Permission, Boolean> {
        val context = hostRef.get()?.context ?: return permissions.associateWith { false }
        return permissions.associateWith {
            ContextCompat.checkSelfPermission(context, it.key) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** The permissions the user already turned down once, which want a rationale first. */
    override fun filterDenied(permissions: List<Permission>): List<Permission> {
        val fragment = hostRef.get() ?: return emptyList()
        return permissions.filter { fragment.shouldShowRequestPermissionRationale(it.key) }
    }

    override suspend fun requestPermissions(permissions: List<Permission>): Map<Permission, Boolean> {
        if (permissions.isEmpty()) return emptyMap()
        val launcher = launcher ?: return permissions.associateWith { false }
        val result = suspendCancellableCoroutine<Map<String, Boolean>> { continuation ->
            pending = continuation
            launcher.launch(permissions.map { it.key }.toTypedArray())
        }
        return permissions.associateWith { result[it.key] == true }
    }

    /** Shows the rationale for [permissions]; true when the user chose to go on. */
    override suspend fun isAllGranted(permissions: List<Permission>): Boolean {
        val context = hostRef.get()?.context ?: return false
        val message = PermissionUtil.findCustomRationale(permissions, customRationaleMappings)
            ?: PermissionUtil.buildRationaleMessage(context, permissions)
        return suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> if (continuation.isActive) continuation.resume(true) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> if (continuation.isActive) continuation.resume(false) }
                .setOnCancelListener { if (continuation.isActive) continuation.resume(false) }
                .show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
    }
}
