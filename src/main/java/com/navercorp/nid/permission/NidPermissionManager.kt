/*
 * Requests Android runtime permissions through the AndroidX Activity Result API and offers static
 * checks of permission state. Each register method creates a launcher on an activity or fragment
 * and stores it in one of two shared fields. It also attaches a lifecycle observer that puts that
 * launcher back into the field on each onStart and clears the field on onDestroy. The matching
 * launch method fires whatever launcher the field holds at that moment, or does nothing when it is
 * null. The request result reaches the caller only through the Callback or
 * CallbackWithPermissionCount passed at registration.
 */
package com.navercorp.nid.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.navercorp.nid.log.NidLog

/**
 * 권한 요청 런처를 등록하고, 등록한 화면의 생명주기(onStart / onDestroy)에 맞춰 런처를 갱신하거나 해제한다.
 */
@Keep
class NidPermissionManager {
    /**
     * Holds at most one launcher. A later registration replaces it, and so does the onStart of
     * another screen registered on this same manager.
     */
    private var multiPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var singlePermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Does nothing when no launcher is held: before registration, after
     * unregisterMultiPermissionsLauncher, or after the owning activity is destroyed.
     */
    fun multiPermissionsLaunch(permissions: Array<String>) {
        NidLog.d(TAG, "called multiPermissionsLaunch()")
        multiPermissionsLauncher?.launch(permissions)
    }

    fun registerMultiPermissionsLauncher(
        activity: ComponentActivity,
        callback: CallbackWithPermissionCount
    ) {
        NidLog.d(TAG, "called register(activity, callback)")
        // The Activity Result API requires this registration before the activity reaches STARTED,
        // so this method belongs in onCreate or earlier.
        val multiPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultCallback<Map<String, Boolean>> { permissions ->
                var isGranted = true
                // The map has one entry per requested permission. The loop stops at the first
                // denied entry, so later entries are not logged. An empty map leaves isGranted
                // true and reports onGranted(0).
                for ((key, value) in permissions) {
                    NidLog.d(
                        TAG,
                        """
                    $key 권한 여부: $value
                    """.trimIndent()
                    )
                    if (!value) {
                        isGranted = false
                        break
                    }
                }
                // Example: {CAMERA=true, READ_PHONE_STATE=false} calls onDenied(), while
                // {CAMERA=true, READ_PHONE_STATE=true} calls onGranted(2) with the total number
                // requested.
                if (isGranted) {
                    callback.onGranted(permissions.size)
                } else {
                    callback.onDenied()
                }
            })

        multiPermissionsLauncher = multiPermissionLauncher

        activity.lifecycle
                .addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        super.onStart(owner)
                        NidLog.d(
                            TAG,
                            "registerMultiPermissionsLauncher(activity, callback) | DefaultLifecycleObserver | called onStart()"
                        )
                        // Re-installs this screen's launcher each time it comes to the foreground.
                        // This undoes an unregister call or a registration made by another screen
                        // in the meantime.
                        multiPermissionsLauncher = multiPermissionLauncher
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        NidLog.d(
                            TAG,
                            "registerMultiPermissionsLauncher(activity, callback) | DefaultLifecycleObserver | called onDestroy()"
                        )
                        // Clears the field whatever launcher it holds at this point. Detaching the
                        // observer keeps later lifecycle events from restoring it.
                        owner.lifecycle.removeObserver(this)
                        multiPermissionsLauncher = null
                    }
                })
    }

    /**
     * Works like the activity overload but follows the fragment's own lifecycle, so the launcher
     * is restored on the fragment's onStart and cleared on its onDestroy.
     */
    fun registerSinglePermissionLauncher(
        fragment: Fragment,
        callback: Callback
    ) {
        NidLog.d(TAG, "called registerSinglePermissionLauncher(fragment, callback)")
        val singlePermissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback<Boolean> { isGranted ->
                if (isGranted) {
                    callback.onGranted()
                } else {
                    callback.onDenied()
                }
            })

        this.singlePermissionLauncher = singlePermissionLauncher

        fragment.lifecycle
                .addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        super.onStart(owner)
                        NidLog.d(
                            TAG,
                            "registerSinglePermissionLauncher(fragment, callback) | DefaultLifecycleObserver | called onStart()"
                        )
                        // The qualified this is needed because the local val of the same name
                        // shadows the field.
                        this@NidPermissionManager.singlePermissionLauncher =
                            singlePermissionLauncher
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        NidLog.d(
                            TAG,
                            "registerSinglePermissionLauncher(fragment, callback) | DefaultLifecycleObserver | called onDestroy()"
                        )
                        owner.lifecycle.removeObserver(this)
                        this@NidPermissionManager.singlePermissionLauncher = null
                    }
                })
    }

    fun singlePermissionLaunch(permission: String) {
        NidLog.d(TAG, "called singlePermissionLaunch()")
        singlePermissionLauncher?.launch(permission)
    }

    /**
     * Only clears the field. The registered lifecycle observer stays attached, so the next onStart
     * of that screen puts the launcher back.
     */
    fun unregisterMultiPermissionsLauncher() {
        multiPermissionsLauncher = null
    }

    fun unregisterSinglePermissionLauncher() {
        singlePermissionLauncher = null
    }

    /**
     * Same flow as the fragment overload. The single Boolean result maps directly to onGranted or
     * onDenied, with no count.
     */
    fun registerSinglePermissionLauncher(
        activity: ComponentActivity,
        callback: Callback
    ) {
        NidLog.d(TAG, "called registerSinglePermissionLauncher(activity, callback)")
        val singlePermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback<Boolean> { isGranted ->
                if (isGranted) {
                    callback.onGranted()
                } else {
                    callback.onDenied()
                }
            })

        this.singlePermissionLauncher = singlePermissionLauncher

        activity.lifecycle
                .addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        super.onStart(owner)
                        NidLog.d(
                            TAG,
                            "registerSinglePermissionLauncher(activity, callback) | DefaultLifecycleObserver | called onStart()"
                        )
                        this@NidPermissionManager.singlePermissionLauncher = singlePermissionLauncher
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        NidLog.d(
                            TAG,
                            "registerSinglePermissionLauncher(activity, callback) | DefaultLifecycleObserver | called onDestroy()"
                        )
                        owner.lifecycle.removeObserver(this)
                        this@NidPermissionManager.singlePermissionLauncher = null
                    }
                })
    }

    // ---------------------------------------------------------------------------------------------
    // Nested Classes / Interface
    // ---------------------------------------------------------------------------------------------
    @Keep
    interface Callback {
        fun onGranted()
        fun onDenied()
    }

    @Keep
    interface CallbackWithPermissionCount {
        fun onGranted(permissionCount: Int)
        fun onDenied()
    }

    @Keep
    companion object {
        const val TAG: String = "NidPermissionManager"

        @JvmField
        val PERMISSION_PHONE_NUMBER: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.Manifest.permission.READ_PHONE_NUMBERS
        } else {
            android.Manifest.permission.READ_PHONE_STATE
        }

        @JvmField
        val PERMISSION_PHONE_STATE: String = android.Manifest.permission.READ_PHONE_STATE

        @JvmField
        val PERMISSION_CAMERA: String = android.Manifest.permission.CAMERA

        /**
         * True only when checkSelfPermission reports PERMISSION_GRANTED; any other result gives
         * false.
         */
        @JvmStatic
        fun isGrantedPermission(context: Context, permission: String): Boolean {
            return (ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED)
        }

        /**
         * shouldShowRequestPermissionRationale is also false before the permission has ever been
         * requested, and when it is already granted. This method therefore returns true in those
         * cases too, and its answer is only meaningful right after a denial.
         */
        @JvmStatic
        fun isPermanent(activity: Activity, permission: String): Boolean {
            return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
}
