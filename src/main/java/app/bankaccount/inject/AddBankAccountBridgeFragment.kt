/*
 * Runs an invisible bridge that opens a bank account registration URL in the injected in-app
 * browser and reports back when it closes. show() adds the fragment with the URL in its arguments,
 * onViewCreated opens the URL through the result launcher, and onRegisterResult notifies the
 * parent listener and removes the fragment.
 */
package app.bankaccount.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.pay.binding.FrameLayoutBinding
import app.webview.nav.WebViewNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddBankAccountBridgeFragment : BaseHiltFragment() {

    companion object {
        const val TAG = "AddBankAccountBridgeFragment"
        const val ARG_ACCOUNT_REGISTER_URL = "param_account_register_url"

        fun show(
            fragmentManager: FragmentManager,
            accountRegisterUrl: String,
        ) {
            // The fragment is added with a tag but no container id, so findFragmentByTag(TAG) can
            // find it; commit() runs asynchronously.
            fragmentManager.beginTransaction()
                .apply {
                    add(
                        AddBankAccountBridgeFragment().apply {
                            arguments = Bundle().also {
                                it.putString(ARG_ACCOUNT_REGISTER_URL, accountRegisterUrl)
                            }

                        },
                        TAG,
                    )
                }
                .commit()
        }
    }

    @Inject
    lateinit var inAppBrowser: WebViewNavigator
    /**
     * The launcher is registered in a field initializer because launchers must be registered
     * before the fragment is created.
     */
    private val accountRegisterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onRegisterResult(result)
        }

    /**
     * This runs for every result code. The parent is notified only when it implements the
     * listener, but the fragment is removed either way.
     */
    private fun onRegisterResult(result: ActivityResult) {
        (parentFragment as? BankAccountBridgeListener)?.onAccountRegisterFinished()
        parentFragmentManager.beginTransaction().remove(
            this@AddBankAccountBridgeFragment,
        ).commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated is called only when a view is returned here.
        return FrameLayoutBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the launch is not repeated, and its result still arrives through the
        // re-registered launcher.
        if (savedInstanceState != null) return
        arguments?.getString(ARG_ACCOUNT_REGISTER_URL)?.let {
            inAppBrowser.openForResult(requireActivity(), it, requestActivity = accountRegisterLauncher)
        }
    }

}
