/*
 * start writes the mode and the auto-charge flag as extras. onCreate injects dependencies before
 * super.onCreate and turns those extras into the first state, but only on a fresh launch. It then
 * routes every TransportRefundWithdrawalViewModel state to showState and finishes with RESULT_OK
 * on the bus's GO_BACK_TO_PAYAPP. Fragments set later states on the same view model, so this
 * activity only reacts to state and never decides outcomes itself.
 */
package com.pririnor.welritec.payments.transport.ui.refundwithdrawal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding3.FragmentHostBinding
import app.welritec.res.TransportSdk
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.design.WelriTecThemeProvider
import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus
import com.pririnor.welritec.payments.transport.eventbus.TransportUiEvent
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiMode
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import layout.applyEdgeToEdgePadding

/**
 * Hosts the refund / withdrawal flow: shows the fragment of TransportRefundWithdrawalViewModel's
 * current state (main, complete, error), starting with the main screen of the requested mode.
 */
class TransportRefundWithdrawalActivity : AppCompatActivity() {
    companion object {
        /**
         * These key strings match ARG_UI_MODE and ARG_AUTO_CHARGE_SET in
         * TransportRefundWithdrawalMainFragment, although the extras and the fragment arguments
         * are separate bundles.
         */
        private const val EXTRA_UI_MODE = "param_ui_mode"
        private const val EXTRA_AUTO_CHARGE_SET = "param_is_auto_charge_set"

        fun start(context: Context, mode: TransportRefundUiMode, isAutoChargeSet: Boolean) {
            val intent = Intent(context, TransportRefundWithdrawalActivity::class.java)
                .putExtra(EXTRA_UI_MODE, mode)
                .putExtra(EXTRA_AUTO_CHARGE_SET, isAutoChargeSet)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var transportEventBus: TransportEventBus

    private val viewModel by viewModels<TransportRefundWithdrawalViewModel> { viewModelFactory }

    private lateinit var binding: FragmentHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first: restoring fragments in super.onCreate can reach viewModel,
        // whose factory is this injected field.
        TransportSdk.requireContext().getComponent().injectRefundWithdrawalActivity(this)
        super.onCreate(savedInstanceState)
        theme.applyStyle(WelriTecThemeProvider.fontStyle, true)

        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.applyEdgeToEdgePadding(binding.root)

        // After recreation the view model still holds its state, such as a completed or error
        // screen; setting the main state again here would throw that state away.
        if (savedInstanceState == null) {
            val isAutoChargeSet = intent.getBooleanExtra(EXTRA_AUTO_CHARGE_SET, false)
            // A missing or unreadable mode becomes null and takes the else branch. For example, an
            // intent with no extras gives RefundMain(false).
            val mode = intent.getSerializableExtra(EXTRA_UI_MODE) as? TransportRefundUiMode
            viewModel.updateUiState(
                if (mode == TransportRefundUiMode.WITHDRAWAL) {
                    TransportRefundUiState.WithdrawalMain(isAutoChargeSet)
                } else {
                    TransportRefundUiState.RefundMain(isAutoChargeSet)
                }
            )
        }
        repeatWhenCreated {
            viewModel.uiState.collect { showState(it) }
        }
        repeatWhenCreated {
            // The bus is shared, so events other than GO_BACK_TO_PAYAPP are ignored here.
            transportEventBus.sharedEvents.collect { event ->
                if (event == TransportUiEvent.GO_BACK_TO_PAYAPP) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /** Replaces the shown fragment unless the state's fragment is already the one shown. */
    private fun showState(uiState: TransportRefundUiState) {
        // The tag check keeps a fragment already restored for this state instead of stacking a
        // second copy.
        if (supportFragmentManager.findFragmentByTag(uiState.tag) != null) {
            return
        }
        // A state whose factory gives null leaves the current fragment on screen.
        val fragment = uiState.fragmentFactory() ?: return
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, uiState.tag)
            .commit()
    }
}
