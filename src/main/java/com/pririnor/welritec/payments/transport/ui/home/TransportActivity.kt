/*
 * Launches carry optional TransportActivityOptions as an intent extra. onCreate injects
 * dependencies, hosts one fragment container and starts two collectors. One collector turns each
 * TransportViewModel state into a fragment swap, and the other closes the activity when the event
 * bus sends GO_BACK_TO_PAYAPP. The options are read back from the intent only when the Main state
 * is shown, and they reach its fragment as arguments. The view model outlives recreation, so the
 * SDK check runs only on a fresh launch and showState skips fragments that are already present.
 */
package com.pririnor.welritec.payments.transport.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ui.binding3.FragmentHostBinding
import app.welritec.res.TransportSdk
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.design.WelriTecThemeProvider
import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus
import com.pririnor.welritec.payments.transport.eventbus.TransportUiEvent
import com.pririnor.welritec.payments.transport.ui.support.TransportUiState
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import layout.applyEdgeToEdgePadding

/**
 * Home of the transport card: shows the fragment of TransportViewModel's current state (loading,
 * issue, main card screen, error) and closes with RESULT_OK when a screen asks to go back to the app.
 */
class TransportActivity : AppCompatActivity() {
    companion object {
        /**
         * One key ties createIntent, which writes the options, to showState, which reads them
         * back.
         */
        private const val EXTRA_ACTIVITY_OPTIONS = "param_activity_options"

        fun createIntent(context: Context, input: TransportActivityInput): Intent {
            val intent = Intent(context, TransportActivity::class.java)
            // Other inputs leave the extra absent, and showState then falls back to
            // TransportActivityOptions() with both flags false.
            if (input is TransportActivityInput.WithActivityOptions) {
                intent.putExtra(EXTRA_ACTIVITY_OPTIONS, input.activityOptions)
            }
            return intent
        }

        fun start(context: Context, input: TransportActivityInput) {
            context.startActivity(createIntent(context, input))
        }
    }

    /**
     * The field is filled by the component call in onCreate, so it must not be read earlier; a
     * lateinit read before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var transportEventBus: TransportEventBus

    /**
     * The factory lambda runs on first access of viewModel, which comes after injection in
     * onCreate.
     */
    private val viewModel by viewModels<TransportViewModel> { viewModelFactory }

    private lateinit var binding: FragmentHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which restores fragments that read the activity's view model.
        TransportSdk.requireContext().getComponent().injectTransportActivity(this)
        super.onCreate(savedInstanceState)
        // force = true lets the font style's attributes override those already in the activity
        // theme.
        theme.applyStyle(WelriTecThemeProvider.fontStyle, true)

        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.applyEdgeToEdgePadding(binding.root)

        // A recreated activity keeps its view model, so the SDK check runs once per launch.
        if (savedInstanceState == null) {
            viewModel.checkEzlSdkInitialized()
        }
        repeatWhenCreated {
            viewModel.uiState.collect { showState(it) }
        }
        repeatWhenCreated {
            // Every other event on the shared bus is ignored here.
            transportEventBus.sharedEvents.collect { event ->
                if (event == TransportUiEvent.GO_BACK_TO_PAYAPP) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /** Replaces the shown fragment unless the state's fragment is already the one shown. */
    private fun showState(uiState: TransportUiState) {
        // A fragment restored under this tag after recreation is kept as is, so its state survives
        // and no duplicate is added.
        if (supportFragmentManager.findFragmentByTag(uiState.tag) != null) {
            return
        }
        val fragment = uiState.fragmentFactory()
        if (uiState is TransportUiState.Main) {
            // If the extra is missing or of another type, `as?` yields null and the defaults
            // apply, so neither the manage sheet nor the power setting opens.
            val options = intent.getSerializableExtra(EXTRA_ACTIVITY_OPTIONS) as? TransportActivityOptions
                ?: TransportActivityOptions()
            fragment.arguments = bundleOf(
                "param_open_manage" to options.openManage,
                "param_open_power_optimization_setting" to options.openPowerOptimizationSetting,
            )
        }
        // replace removes whatever fragment the container held; commit runs the transaction
        // asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, uiState.tag)
            .commit()
    }
}
