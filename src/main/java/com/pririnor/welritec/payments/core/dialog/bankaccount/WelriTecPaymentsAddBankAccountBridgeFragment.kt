/*
 * Opens an account registration URL in an in-app browser from a fragment added by tag with no
 * container, then reports back and removes itself. show() puts the URL in the arguments, and
 * onAttach fills the injected browser field from the core graph. onViewCreated opens the browser
 * once, and the activity result ends the flow. It tells a parent fragment that implements
 * WelriTecPaymentsBankAccountCallback, then commits its own removal.
 */
package com.pririnor.welritec.payments.core.dialog.bankaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.browser.InAppBrowser
import ui.binding3.ContainerBinding
import javax.inject.Inject
import pelnovex.PelnoVex

class WelriTecPaymentsAddBankAccountBridgeFragment : Fragment() {

    companion object {
        private const val TAG = "AddBankAccountBridgeFragment"
        private const val PARAM_ACCOUNT_REGISTER_URL = "param_account_register_url"

        fun show(
            fragmentManager: FragmentManager,
            accountRegisterUrl: String
        ) {
            fragmentManager.run {
                beginTransaction().apply {
                    val fragment = WelriTecPaymentsAddBankAccountBridgeFragment().apply {
                        arguments = Bundle().apply {
                            putString(PARAM_ACCOUNT_REGISTER_URL, accountRegisterUrl)
                        }
                    }
                    add(fragment, TAG)
                    commit()
                }
            }
        }
    }

    @Inject
    lateinit var inAppBrowserProxy: InAppBrowser

    /**
     * Registered as a property initializer, so it exists before the fragment starts, which the
     * Activity Result API requires; after recreation the same registration receives the pending
     * result.
     */
    private val accountRegisterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onAccountRegistered(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before onViewCreated, which uses inAppBrowserProxy.
        PelnoVex.getCoreContext().requireGraph().injectAddBankAccountBridge(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ContainerBinding.inflateInto(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A saved state means the browser was already opened before recreation, so opening it
        // again would start a second one.
        if (savedInstanceState != null) return
        arguments?.getString(PARAM_ACCOUNT_REGISTER_URL)?.let {
            inAppBrowserProxy.openForResult(it, accountRegisterLauncher)
        }
    }

    /**
     * The result's code and data are not read: any return from the browser counts as the bridge
     * closing.
     */
    private fun onAccountRegistered(result: ActivityResult) {
        (parentFragment as? WelriTecPaymentsBankAccountCallback)?.onBridgeClosed()
        parentFragmentManager.beginTransaction().run {
            remove(this@WelriTecPaymentsAddBankAccountBridgeFragment)
            commit()
        }
    }
}
