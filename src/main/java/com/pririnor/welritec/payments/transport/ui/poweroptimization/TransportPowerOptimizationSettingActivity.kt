/*
 * Hosts TransportPowerOptimizationSettingFragment in a full-window container with the app's font
 * style and edge-to-edge padding. The activity presets its result to canceled before inflating the
 * layout and committing the fragment. start opens it with plain startActivity, so no result is
 * delivered back to the caller.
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

class TransportPowerOptimizationSettingActivity : CustomFontActivity() {

    private lateinit var binding: FragmentHostBinding

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        TransportSdk.requireContext().getComponent().injectPowerOptimizationSettingActivity(this)
        theme.applyStyle(
            WelriTecThemeProvider.fontStyle,
            true
        )

        if (!PowerSettingsCompat.check(this)) {
            finish()
        }

        // Canceled is the default result whenever this activity is launched for a result, unless
        // something sets another value before it finishes.
        setResult(Activity.RESULT_CANCELED)

        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.applyEdgeToEdgePadding(binding.root)

        // Using replace keeps a single setting fragment in the container. The fragment is tagged
        // with its class name so it can be looked up.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.fragmentContainer.id,
                TransportPowerOptimizationSettingFragment(),
                "TransportPowerOptimizationSettingFragment"
            )
            .commit()
    }

    companion object {
        /**
         * Unlike the notification screen, this uses startActivity rather than a result launcher.
         * Callers therefore get no callback when the screen closes.
         */
        fun start(context: Context) {
            val intent = Intent(context, TransportPowerOptimizationSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
