/*
 * Injects its view model factory on attach and passes the public key from its arguments to the
 * shared view model on create. Then, while the view is at least started, it maps each state the
 * view model emits to one navigator call, which changes the child screen inside a single container
 * view. Injection must come before the view model is first read, because the factory is a lateinit
 * field.
 */
package com.pririnor.welritec.recognize.creditcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import creditcard.di.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Owns the scan view model its child screens share, hands it the public key, and shows the scan,
 * confirm, failure or success step that the view model's state names.
 */
class CreditCardScanMainFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access, which is when the lambda reads viewModelFactory; reading it before
     * onAttach has injected the factory throws.
     */
    private val viewModel: CardScanViewModel by viewModels { viewModelFactory }

    /**
     * Built when the fragment is constructed and holds this fragment; every state change below
     * goes through it.
     */
    private val navigator = CreditCardScanNavigator(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The scan component is built from the application context, not the activity's, and fills
        // viewModelFactory before onCreate touches the view model.
        CreditCardRecognizer.getSdkComponent().createScanComponent(context.applicationContext).injectMainFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException if there are no arguments and IllegalArgumentException if
        // the key is absent; newInstance always sets it.
        viewModel.setPublicKey(requireNotNull(requireArguments().getString(ARG_PUBLIC_KEY)))
    }

    /**
     * The fixed id gives child screens a container to be placed in and lets the fragment manager
     * find it again after the fragment is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.credit_card_scan_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so no navigation runs
            // while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        // A cancel goes back to the scan step instead of leaving; failure and
                        // success hand their payloads on.
                        ScanResult.ScanCancel -> navigator.showScanFragment()
                        is ScanResult.ScanConfirm -> navigator.showConfirmFragment()
                        is ScanResult.ScanFail -> navigator.navToScanFail(state.reason, state.throwable)
                        is ScanResult.ScanSuccess -> navigator.navToScanSuccess(state.resultJson)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_PUBLIC_KEY = "argPublicKey"

        /**
         * The key travels in the arguments bundle, so it is still there for onCreate after the
         * fragment is recreated.
         */
        fun newInstance(publicKey: String): CreditCardScanMainFragment =
            CreditCardScanMainFragment().apply { arguments = bundleOf(ARG_PUBLIC_KEY to publicKey) }
    }
}
