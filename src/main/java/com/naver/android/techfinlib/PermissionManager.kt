/*
 * Runs Android runtime permission requests through one process-wide object. Request codes 0 to 5
 * index the parallel tables permissionKeys, permissionLabels, permissionGroups and grantedFlags.
 * requestPermissions answers at once when every permission is held or a grantedFlags entry is set,
 * and queues the call while another system request is waiting. Otherwise it marks the code in the
 * "permissions" shared preferences, asks the system and keeps the callback in pendingRequests. The
 * host must forward results to onRequestPermissionsResult, which calls that callback, updates
 * grantedFlags and starts queued requests.
 */
package com.naver.android.techfinlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.LinkedList

public object PermissionManager {
    /**
     * The request codes double as array indices, so their order must match permissionKeys,
     * permissionLabels, permissionGroups and grantedFlags.
     */
    public final val REQUEST_CAMERA: Int = 0

    public final val REQUEST_CONTACTS: Int = 1

    public final val REQUEST_LOCATION: Int = 2

    public final val REQUEST_MIC: Int = 3

    public final val REQUEST_STORAGE: Int = 4

    public final val REQUEST_FILE_ATTACH: Int = 5

    /**
     * Used by requestExternalStorage. It lies outside the tables' index range, so
     * getPermissionLabel maps it separately, saveRequestedFlag stores nothing for it and
     * isRequestGranted returns false for it.
     */
    public final val DEFAULT_REQUEST_CODE: Int = 99

    /**
     * Passed to startActivityForResult by openAppSettings when the context is an Activity.
     */
    public final val SETTINGS_REQUEST_CODE: Int = 8988

    /**
     * Keys in the "permissions" preference file; a stored 1 marks the code as already requested,
     * which isFirstRequest reads back.
     */
    public final val permissionKeys: Array<String> =
        arrayOf("camera", "contact", "gps", "mic", "storage", "file_attach")

    public final val permissionLabels: Array<String> =
        arrayOf("카메라", "주소록", "위치정보", "마이크", "저장소", "파일첨부")

    /**
     * Not a record of grants: onRequestPermissionsResult sets an entry true only for a denial that
     * arrives less than 300 ms after the request, and requestPermissions then reports denial
     * without asking the system again.
     */
    public final val grantedFlags: BooleanArray =
        booleanArrayOf(false, false, false, false, false, false, false)

    /**
     * Checked by isExternalStorageGranted and filtered down to the denied entries in
     * requestExternalStorage.
     */
    private final val externalStoragePermissions: Array<String> =
        arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        )

    private final val cameraPermissions: Array<String> = arrayOf("android.permission.CAMERA")

    private final val contactPermissions: Array<String> =
        arrayOf(
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"
        )

    private final val locationPermissions: Array<String> =
        arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

    private final val audioPermissions: Array<String> = arrayOf("android.permission.RECORD_AUDIO")

    private final val storageAccessPermissions: Array<String> =
        arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        )

    /**
     * File attach asks for camera and audio together under one request code.
     */
    private final val fileAttachPermissions: Array<String> =
        arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")

    /**
     * Callbacks waiting for a system result, keyed by request code. As used here it holds at most
     * one entry, because requestPermissions only adds when the map is empty, and any entry blocks
     * new system requests.
     */
    public final var pendingRequests: MutableMap<Int, PermissionManager.PermissionCallback> =
        HashMap<Int, PermissionManager.PermissionCallback>()

    /**
     * Indexed by request code; isGroupRequestGranted picks its group from here.
     */
    public final var permissionGroups: Array<Array<String>> =
        arrayOf(
            cameraPermissions,
            contactPermissions,
            locationPermissions,
            audioPermissions,
            storageAccessPermissions,
            fileAttachPermissions
        )

    /**
     * First-in, first-out list of requests made while another was pending.
     * onRequestPermissionsResult drains it.
     */
    private final val queuedRequests: LinkedList<PermissionManager.PendingRequest> =
        LinkedList<PermissionManager.PendingRequest>()

    /**
     * Set just before the system request. onRequestPermissionsResult measures the 300 ms window
     * from this value.
     */
    public final var lastRequestTime: Long = 0

    public final var requestListener: PermissionManager.RequestListener? = null

    /**
     * True only for a non-empty array in which every entry is 0, the PERMISSION_GRANTED value.
     */
    public fun isAllGranted(grantResults: IntArray): Boolean {
        if (grantResults.size < 1) {
            return false
        }
        for (result in grantResults) {
            if (result != 0) {
                return false
            }
        }
        return true
    }

    public fun isCameraGranted(context: Context): Boolean {
        return this.hasAllPermissions(context, this@PermissionManager.cameraPermissions)
    }

    /**
     * Tells whether the camera callback still awaits a system result; context is not used.
     */
    public fun isCameraRequestPending(context: Context): Boolean {
        return this@PermissionManager.pendingRequests.get(REQUEST_CAMERA) != null
    }

    public fun isContactGranted(context: Context): Boolean {
        return this.hasAllPermissions(context, this@PermissionManager.contactPermissions)
    }

    public fun isDisabled(): Boolean {
        return false
    }

    public fun isExternalStorageGranted(context: Context): Boolean {
        return this.hasAllPermissions(context, this@PermissionManager.externalStoragePermissions)
    }

    /**
     * True while nothing is saved under the code's key. requestCode must be 0 to 5, since it
     * indexes permissionKeys directly.
     */
    public fun isFirstRequest(context: Context, requestCode: Int): Boolean {
        return context.getSharedPreferences("permissions", 0).getInt(this.permissionKeys[requestCode], 0) == 0
    }

    /**
     * The looked-up group has no effect on the answer, which comes only from the grantedFlags
     * entry through isRequestGranted.
     */
    public fun isGroupRequestGranted(activity: Activity, requestCode: Int): Boolean {
        return this.isRequestGranted(activity, requestCode, this@PermissionManager.permissionGroups[requestCode])
    }

    public fun isLocationGranted(context: Context): Boolean {
        return this.hasAllPermissions(context, this@PermissionManager.locationPermissions)
    }

    public fun isMicRequestPending(context: Context): Boolean {
        return this@PermissionManager.pendingRequests.get(REQUEST_MIC) != null
    }

    /**
     * Returns the grantedFlags entry for the code, or false outside the array; activity and
     * permissions are not consulted.
     */
    public fun isRequestGranted(activity: Activity, requestCode: Int, permissions: Array<String>): Boolean {
        return this.grantedFlags.getOrElse(requestCode) { false }
    }

    public fun isStorageAccessGranted(context: Context): Boolean {
        return this.hasAllPermissions(context, this@PermissionManager.storageAccessPermissions)
    }

    public fun isStorageRequestPending(context: Context): Boolean {
        return this@PermissionManager.pendingRequests.get(REQUEST_STORAGE) != null
    }

    public fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Removing first means a result with an unknown or repeated code skips the callback but
        // still lets the queue drain.
        val callback: PermissionManager.PermissionCallback? = this.pendingRequests.remove(requestCode)
        if (callback != null) {
            // An empty grantResults counts as not granted, like isAllGranted.
            var requestGranted: Boolean = grantResults.size > 0
            for (result in grantResults) {
                if (result != 0) {
                    requestGranted = false
                }
            }
            val elapsed: Long = System.currentTimeMillis() - this.lastRequestTime
            // a denial that comes back within 300 ms of the request is remembered for this request code
            if (requestCode in this.grantedFlags.indices) {
                // Example: code 3 denied 120 ms after requestPermissions sets grantedFlags[3] to
                // true, so the next requestMic that lacks the permission calls back false without
                // a dialog. A grant, or a denial after 300 ms, resets the entry to false.
                this.grantedFlags[requestCode] = !requestGranted && elapsed < 300L
            }
            callback.onPermissionResult(requestCode, requestGranted, permissions)
        }

        // start queued requests until one waits on the system
        while (this.queuedRequests.size > 0 && !this.hasPendingRequests()) {
            val next: PermissionManager.PendingRequest? = this.queuedRequests.poll()
            if (next != null) {
                // requestPermissions may call back at once without adding to pendingRequests, and
                // in that case the loop goes on to the next queued entry.
                this.requestPermissions(next.activity, next.requestCode, next.permissions, next.callback)
            }
        }
    }

    /**
     * A null packageName opens this app's own details page. Activities start it for a result with
     * SETTINGS_REQUEST_CODE; other contexts get an added launch flag and start it plainly.
     */
    public fun openAppSettings(context: Context, packageName: String?) {
        val settingsIntent: Intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val targetPackage: String = packageName ?: context.getPackageName()
        if (context !is Activity) {
            settingsIntent.setFlags(268435456)
        }
        settingsIntent.setData(Uri.fromParts("package", targetPackage, null))
        if (context is Activity) {
            context.startActivityForResult(settingsIntent, SETTINGS_REQUEST_CODE)
            return
        }
        context.startActivity(settingsIntent)
    }

    public fun requestCameraPermission(activity: Activity, cb: PermissionManager.PermissionCallback): Boolean {
        return this.requestPermissions(activity, REQUEST_CAMERA, cameraPermissions, cb)
    }

    public fun requestContacts(activity: Activity, cb: PermissionManager.PermissionCallback): Boolean {
        return this.requestPermissions(activity, REQUEST_CONTACTS, contactPermissions, cb)
    }

    /**
     * Asks only for the storage permissions still denied, under DEFAULT_REQUEST_CODE. It returns
     * false with no callback when none are denied, whereas the other request methods call back
     * true in that case.
     */
    public fun requestExternalStorage(activity: Activity, cb: PermissionManager.PermissionCallback): Boolean {
        val deniedPermissions: Array<String>? = this.getDeniedPermissions(activity, externalStoragePermissions)
        if (deniedPermissions != null && deniedPermissions.size != 0) {
            return this.requestPermissions(activity, DEFAULT_REQUEST_CODE, deniedPermissions, cb)
        }
        return false
    }

    public fun requestFileAttach(activity: Activity, cb: PermissionManager.PermissionCallback): Boolean {
        return this.requestPermissions(activity, REQUEST_FILE_ATTACH, fileAttachPermissions, cb)
    }

    public fun requestLocation(activity: Activity, cb: PermissionManager.PermissionCallback): Boolean {
        return this.requestPermissions(activity, REQUEST_LOCATION, locationPermissions, cb)
    }

    public fun requestMic(activity: Activity, cb: PermissionManager.PermissionCallback): Boolean {
        return this.requestPermissions(activity, REQUEST_MIC, audioPermissions, cb)
    }

    /**
     * Returns true on every path. The caller learns the outcome only through cb, either right away
     * or later from onRequestPermissionsResult.
     */
    public fun requestPermissions(activity: Activity, requestCode: Int, permissions: Array<String>, cb: PermissionManager.PermissionCallback): Boolean {
        if (this.hasAllPermissions(activity, permissions)) {
            cb.onPermissionResult(requestCode, true, permissions)
            return true
        }

        // A set grantedFlags entry means a recent fast denial, so the request ends as denied
        // without showing the dialog.
        if (this.isRequestGranted(activity, requestCode, permissions)) {
            cb.onPermissionResult(requestCode, false, permissions)
            return true
        }

        // only one system request at a time; later ones wait in the queue
        if (this.hasPendingRequests()) {
            this.queuedRequests.add(PermissionManager.PendingRequest(activity, requestCode, permissions, cb))
            return true
        }

        // Both values must be written before the system call: the preference makes isFirstRequest
        // false, and the timestamp starts the 300 ms window.
        this.saveRequestedFlag(activity, requestCode)
        this.lastRequestTime = System.currentTimeMillis()
        val requestListener = this.requestListener
        if (requestListener != null) {
            requestListener.onRequestStarted(requestCode)
        }

        if (this.shouldShowRationale(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }

        this.pendingRequests.put(requestCode, cb)
        return true
    }

    public fun requestStorageAccess(activity: Activity, cb: PermissionManager.PermissionCallback): Boolean {
        return this.requestPermissions(activity, REQUEST_STORAGE, storageAccessPermissions, cb)
    }

    /**
     * Codes 0 to 5 index permissionLabels and DEFAULT_REQUEST_CODE gets its own label; any other
     * value throws.
     */
    public fun getPermissionLabel(requstCode: Int): String {
        return if (requstCode == DEFAULT_REQUEST_CODE) "기본" else this.permissionLabels[requstCode]
    }

    /**
     * Keeps the permissions whose check returns -1 (PERMISSION_DENIED), in input order. It returns
     * an empty array rather than null when all are held.
     */
    public fun getDeniedPermissions(context: Context, permissions: Array<String>): Array<String>? {
        val deniedPermissions: ArrayList<String> = ArrayList<String>(permissions.size)
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == -1) {
                deniedPermissions.add(permission)
            }
        }
        return deniedPermissions.toTypedArray()
    }

    /**
     * Stops at the first denied permission; an empty array counts as all granted.
     */
    public fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == -1) {
                return false
            }
        }
        return true
    }

    /**
     * Gates every new system request in requestPermissions and the queue drain in
     * onRequestPermissionsResult.
     */
    fun hasPendingRequests(): Boolean {
        return this.pendingRequests.size > 0
    }

    public fun isAudioGranted(context: Context): Boolean {
        return this.hasAllPermissions(context, this.audioPermissions)
    }

    /**
     * A null context does nothing. Codes without their own message, such as REQUEST_CONTACTS or
     * DEFAULT_REQUEST_CODE, get the default text, and 0 is the short toast duration.
     */
    public fun showDeniedToast(context: Context?, requstCode: Int) {
        if (context == null) {
            return
        } else {
            var messageResId: Int = R.string.permission_denied_default
            if (requstCode == PermissionManager.REQUEST_CAMERA) {
                messageResId = R.string.permission_denied_camera
            } else if (requstCode == PermissionManager.REQUEST_MIC) {
                messageResId = R.string.permission_denied_mic
            } else if (requstCode == PermissionManager.REQUEST_FILE_ATTACH) {
                messageResId = R.string.permission_denied_file_attach
            } else if (requstCode == PermissionManager.REQUEST_LOCATION) {
                messageResId = R.string.permission_denied_location
            } else if (requstCode == PermissionManager.REQUEST_STORAGE) {
                messageResId = R.string.permission_denied_storage
            }

            Toast.makeText(context, messageResId, 0).show()
        }
    }

    /**
     * Writes 1 synchronously with commit. Codes outside permissionKeys return before anything is
     * written.
     */
    public fun saveRequestedFlag(context: Context, requestCode: Int) {
        val preferences: SharedPreferences =
            context.getSharedPreferences("permissions", 0)
        val key: String = this.permissionKeys.getOrNull(requestCode) ?: return
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putInt(key, 1)
        editor.commit()
    }

    /**
     * True if the system suggests a rationale for any one of the permissions.
     */
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true
            }
        }
        return false
    }

    public interface PermissionCallback {
        public fun onPermissionResult(requestCode: Int, granted: Boolean, permissions: Array<String>)
    }

    /**
     * Holds the arguments of a queued requestPermissions call, including a reference to the
     * activity, until the queue drains.
     */
    public class PendingRequest(
        public var activity: Activity,
        public var requestCode: Int,
        public var permissions: Array<String>,
        public var callback: PermissionCallback
    )

    public interface RequestListener {
        public fun onRequestFinished(requestCode: Int)

        public fun onRequestStarted(requestCode: Int)
    }
}
