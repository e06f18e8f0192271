/*
 * Explains battery optimization to the user and then asks the system to exempt the app. Each
 * resume first checks the current exemption. If the app is already exempt, the hosting activity
 * finishes with OK. Otherwise a job waits checkDelayMillis and then opens the system request
 * dialog. Closing or pressing back cancels that wait and opens the dialog at once. When the dialog
 * returns, the exemption is checked again to choose OK or canceled.
 */
package com.pririnor.welritec.payments.transport.ui.poweroptimization

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.welritec.res.TransportSdk
import app.ui.binding3.DetailPanelBinding
import com.pririnor.welritec.core.extension.addOnBackPressedCallback
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository
import com.pririnor.welritec.payments.transport.analytics.WelriTecTransportLcsCode
import power.PowerSettingsChecker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import welritec.analytics.Analytics
import payments.transport.res.R
import span.SpannableUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

class TransportPowerOptimizationNotificationFragment : Fragment() {
    private var requestJob: Job? = null

    @Inject
    lateinit var welriTecPaymentsPreferencesRepository: WelriTecPaymentsPreferencesRepository

    private var _binding: DetailPanelBinding? = null
    /**
     * This getter throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * The launcher is registered in a field initializer so that registration happens before the
     * fragment is created, as the Activity Result API requires.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSettingsResult)

    /**
     * The dialog's own result code is not read. The outcome comes from the exemption state at the
     * moment the dialog returns.
     */
    private fun onSettingsResult(result: ActivityResult) {
        finishWithResult(
            if (PowerSettingsChecker.isIgnoringBatteryOptimizations(requireContext()))
                Activity.RESULT_OK
            else
                Activity.RESULT_CANCELED
        )
    }

    /**
     * The activity is null-checked because the fragment may already be detached when this runs.
     */
    private fun finishWithResult(result: Int) {
        activity?.setResult(result)
        activity?.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TransportSdk.requireContext().getComponent().injectPowerOptimizationNotificationFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DetailPanelBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    /**
     * The check runs on every resume, including a return from elsewhere. A user who granted the
     * exemption outside this screen therefore finishes with OK instead of being asked again.
     */
    override fun onResume() {
        super.onResume()

        // Don't launch again if it is already whitelisted.
        if (PowerSettingsChecker.isIgnoringBatteryOptimizations(requireContext())) {
            finishWithResult(Activity.RESULT_OK)
        } else {
            launchRequest()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shown flag is written every time the view is created, whatever the user does next.
        welriTecPaymentsPreferencesRepository.setPowerOptimizationNotificationShown(true)

        Analytics.sendLcsEvent(
            "pay",
            WelriTecTransportLcsCode.transportOptInfo.code
        )

        binding.badgeImage.setOnClickListener(::onCloseClicked)
        // The subtitle comes from two string resources. The second string names the part of the
        // first that is underlined.
        binding.subtitleText.text =
            SpannableUtil.underlinePart(
                getString(R.string.power_optimization_notification_subtitle),
                getString(R.string.power_optimization_notification_subtitle_highlight)
            )

        addOnBackPressedCallback {
            cancelPendingRequest()
        }
    }

    /**
     * The job is kept in requestJob so that cancelPendingRequest can stop the pending delay.
     */
    private fun launchRequest() {
        requestJob = launchWhenResumed {
            // The dialog opens about 2000 ms after resume. During that time the explanation stays
            // on screen.
            delay(checkDelayMillis)
            // Skip when the fragment is no longer resumed
            if (!isResumed) {
                return@launchWhenResumed
            }
            openBatteryOptimizationSettings()
        }
    }

    @SuppressLint("BatteryLife")
    private fun openBatteryOptimizationSettings() {
        // The exemption is checked again because it may have been granted during the delay.
        if (!PowerSettingsChecker.isIgnoringBatteryOptimizations(requireContext())) {
            settingsLauncher.launch(
                Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + requireContext().packageName)
                )
            )
        }
    }

    /**
     * The timer is cancelled first so the dialog cannot open twice. The dialog then opens
     * immediately instead of after the delay. If the app is already exempt, nothing is launched.
     */
    private fun cancelPendingRequest() {
        requestJob?.cancel()
        openBatteryOptimizationSettings()
    }

    private fun onCloseClicked(view: View) {
        Analytics.sendClickEvent("Mpayapp.pay/transport.optimizationinfoclose")
        cancelPendingRequest()
    }

    companion object {
        const val TAG = "TransportPowerOptimizationNotificationFragment"
        /**
         * This is the wait, in milliseconds, between resume and the automatic opening of the
         * system dialog.
         */
        const val checkDelayMillis: Long = 2000L
    }

}
