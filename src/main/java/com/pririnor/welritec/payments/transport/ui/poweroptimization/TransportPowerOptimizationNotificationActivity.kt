/*
 * Shows the power-optimization notification screen and reports to its caller whether the app ended
 * up exempt from battery optimizations. A caller starts it through start with an
 * ActivityResultLauncher. The activity presets the result to canceled and places
 * TransportPowerOptimizationNotificationFragment in its container. The fragment later overwrites
 * the result with OK when the exemption is in place, then finishes the activity.
 */
package com.pririnor.welritec.payments.transport.ui.poweroptimization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.welritec.res.TransportSdk
import app.ui.binding3.FragmentHostBinding
import com.pririnor.welritec.common.activity.CustomFontActivity
import com.pririnor.welritec.design.WelriTecThemeProvider
import power.PowerSettingsCompat
import layout.applyEdgeToEdgePadding
import payments.transport.res.R
import androidx.activity.result.ActivityResultLauncher

class TransportPowerOptimizationNotificationActivity : CustomFontActivity() {

    private lateinit var binding: FragmentHostBinding

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        TransportSdk.requireContext().getComponent().injectPowerOptimizationNotificationActivity(this)
        theme.applyStyle(WelriTecThemeProvider.fontStyle, true)

        if (!PowerSettingsCompat.check(this)) {
            finish()
        }

        // Canceled is the default outcome, so the caller sees canceled unless the fragment
        // explicitly sets OK before finishing, for example when the user leaves early.
        setResult(Activity.RESULT_CANCELED)

        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.applyEdgeToEdgePadding(binding.root)

        // replace, rather than add, keeps only one notification fragment in the container. It is
        // registered under TAG so it can be looked up later.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, TransportPowerOptimizationNotificationFragment(), TransportPowerOptimizationNotificationFragment.TAG)
            .commit()
    }

    companion object {
        /**
         * The activity is launched through the supplied launcher instead of startActivity, so the
         * OK or canceled result set by the fragment reaches the caller's callback.
         */
        fun start(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, TransportPowerOptimizationNotificationActivity::class.java)
            resultLauncher.launch(intent)
        }
    }

}
