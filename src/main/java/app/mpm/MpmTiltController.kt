/*
 * Shows and hides the seller guide bottom sheet as the phone is tilted, using the gravity sensor.
 * attach makes this object a lifecycle observer of the fragment, so onResume and onPause start and
 * stop the sensor and the result listener, and onDestroy releases everything. The result listener
 * records a manual close, which stops tilts from reopening the sheet until the phone is held
 * upright again.
 */
package app.mpm

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.pririnor.welritec.core.extension.isAtLeast
import com.pririnor.welritec.core.extension.showFragment
import com.pririnor.welritec.payments.mpm.ui.bottomsheet.MpmSellerGuideBottomSheetFragment
import java.lang.ref.WeakReference
import kotlin.math.abs

class MpmTiltController : DefaultLifecycleObserver {
    /**
     * This is a weak reference so the controller does not keep the fragment alive; every use
     * checks it for null.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private var sensorManager: SensorManager? = null
    private var tiltSensor: Sensor? = null
    private var sensorListener: SensorEventListener? = null

    // 사용자가 수동으로 닫았는지 여부
    var manuallyDismissed: Boolean = false

    fun attach(fragment: Fragment) {
        this.fragmentRef = WeakReference(fragment)
        this.fragmentRef?.get()?.lifecycle?.addObserver(this)

        val context = fragment.requireContext()
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        tiltSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)

        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event == null) return
                // |x| < |y| means the phone is closer to upright or upside down than sideways.
                // Held upright, y is about +9.8 and the sheet is dismissed; with the top tilted
                // down, y turns negative and the sheet shows. Example: x=1, y=-9 shows it; x=7,
                // y=5 does nothing.
                val (x, y, z) = event.values

                // y축 기울기로 위/아래 판별
                if (abs(x) < abs(y)) {
                    if (y > 0) {
                        dismissSheet()
                    } else {
                        showSheet()
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
        // If the fragment is already resumed, listening starts now instead of waiting for the next
        // onResume.
        if (fragment.isAtLeast(Lifecycle.State.RESUMED)) {
            startListening()
        }
    }

    /**
     * Sensor events keep arriving, so the tag lookup keeps a second sheet from opening; a manual
     * close also blocks reopening.
     */
    private fun showSheet() {
        val fragment = fragmentRef?.get() ?: return
        if (!fragment.isAtLeast(Lifecycle.State.RESUMED)) return

        if (manuallyDismissed) return

        val sheet = fragment.childFragmentManager.findFragmentByTag("MpmSellerGuideBottomSheetFragment")
        if (sheet != null) return

        MpmSellerGuideBottomSheetFragment().showFragment(
            fragment.childFragmentManager,
            "MpmSellerGuideBottomSheetFragment"
        )
    }

    private fun dismissSheet() {
        // Holding the phone upright clears the manual-close flag, so the next downward tilt can
        // show the sheet again.
        manuallyDismissed = false

        val sheet =
            fragmentRef?.get()?.childFragmentManager?.findFragmentByTag("MpmSellerGuideBottomSheetFragment")
        if (sheet !is DialogFragment) {
            return
        }
        sheet.dismissAllowingStateLoss()
    }

    private fun startListening() {
        sensorManager?.registerListener(sensorListener, tiltSensor, SensorManager.SENSOR_DELAY_NORMAL)

        // The sheet reports through a fragment result under its tag; key_manually_dismissed sets
        // the flag, and it is false when the key is absent.
        fragmentRef?.get()?.apply {
            childFragmentManager.setFragmentResultListener("MpmSellerGuideBottomSheetFragment", viewLifecycleOwner) { _, bundle ->
                manuallyDismissed = bundle.getBoolean("key_manually_dismissed", false)
            }
        }
    }

    private fun stopListening() {
        sensorManager?.unregisterListener(sensorListener)
        fragmentRef?.get()?.apply {
            childFragmentManager.clearFragmentResultListener("MpmSellerGuideBottomSheetFragment")
        }
    }

    /**
     * Drops the fragment reference and unregisters the sensor listener; onDestroy calls it.
     */
    fun release() {
        fragmentRef?.clear()
        fragmentRef = null
        stopListening()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        startListening()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopListening()
    }
}
