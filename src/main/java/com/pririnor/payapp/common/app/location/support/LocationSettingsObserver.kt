/*
 * Sends the host fragment to two system settings screens, one for location permission and one for
 * the location source, and calls onLocationSettingChanged when either returns true. The observer
 * adds itself to the fragment lifecycle when constructed. onCreate registers both launchers in the
 * activity's result registry under fixed keys, and onDestroy unregisters them. The launch methods
 * work only between those two callbacks.
 */
package com.pririnor.payapp.common.app.location.support

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LocationSettingsObserver(
    private val hostFragment: Fragment,
    private val onLocationSettingChanged: () -> Unit
): DefaultLifecycleObserver {

    /**
     * Both launchers are assigned only in onCreate, so calling a launch method before then throws
     * because the lateinit field is still unset.
     */
    private lateinit var locationSourceSetting: ActivityResultLauncher<Unit>
    private lateinit var locationPermissionSetting: ActivityResultLauncher<Unit>

    init {
        hostFragment.lifecycle.addObserver(this)
    }

    /**
     * A false result gives no callback, so the host hears only about settings that ended up
     * granted or enabled.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) onLocationSettingChanged()
    }

    private fun onSourceSettingResult(isGranted: Boolean) {
        if (isGranted) onLocationSettingChanged()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The registry belongs to the activity, so the fragment must be attached when its onCreate
        // runs, or this throws.
        val registry = hostFragment.activity?.activityResultRegistry
            ?: throw IllegalStateException("Can not access activity result registry.")

        registerLocationSourceLauncher(registry)
        registerLocationPermissionLauncher(registry)
    }

    /**
     * The launchers were registered without a lifecycle owner, so the registry keeps them until
     * they are unregistered here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        locationSourceSetting.unregister()
        locationPermissionSetting.unregister()
    }

    fun launchLocationPermissionSetting() {
        locationPermissionSetting.launch(Unit)
    }

    fun launchLocationSourceSetting() {
        locationSourceSetting.launch(Unit)
    }

    fun registerLocationPermissionLauncher(registry: ActivityResultRegistry) {
        val appContext = hostFragment.requireContext()
        val contract = LocationPermissionSettingContract(appContext)
        locationPermissionSetting = registry.register("locationPermissionSetting", contract) {
            onPermissionResult(it)
        }
    }

    fun registerLocationSourceLauncher(registry: ActivityResultRegistry) {
        val appContext = hostFragment.requireContext()
        val contract = LocationSourceSettingContract(appContext)
        locationSourceSetting = registry.register("locationSourceSetting", contract) {
            onSourceSettingResult(it)
        }
    }
}
