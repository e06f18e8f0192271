/*
 * Shows a non-cancelable dialog listing the flagged packages passed in its arguments, leaving out
 * those the view model's checker reports as ignored. onViewCreated reads the arguments, starts
 * three collectors that run only while resumed, then calls reloadAppList, which stores the app
 * list in the view model and sets either the list state or the loading state. Tapping an app
 * records it as pending and starts a scan, and each scan result reloads the list. The overridden
 * dismiss() decides whether leaving terminates the app, asks for confirmation or just closes.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.MaliciousAppFragmentBinding
import com.pririnor.payapp.R
import com.pririnor.payapp.core.support.AppTerminator
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusChecker
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusEvent
import com.pririnor.payapp.thirdparty.mss.antivirus.data.AppInfo
import com.pririnor.payapp.thirdparty.mss.antivirus.data.MaliciousAppParam
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class MaliciousAppFragment : BaseMssFragment() {

    private val viewModel by viewModels<MaliciousAppViewModel>()

    private var _binding: MaliciousAppFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private lateinit var appParam: MaliciousAppParam
    private var isRemoteController = false

    @Inject
    lateinit var appTerminator: AppTerminator

    @Inject
    lateinit var antivirusChecker: AntivirusChecker

    companion object {
        /**
         * Kept in the companion, so it is shared across instances: a new prompt replaces any
         * earlier one, and onDestroyView closes whichever is open.
         */
        private var currentDialog: WelriTecAlertDialog? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MssFragment)
        // With isCancelable false, closing goes through the overridden dismiss() or direct
        // super.dismiss() calls.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.malicious_app_fragment, container, false)
        // The binding is built by hand, so a layout without appList fails here with the resource
        // name in the message.
        val appList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.appList)
            ?: throw NullPointerException(
                "Missing required view with ID: ".concat(view.resources.getResourceName(R.id.appList))
            )
        val root = view as ConstraintLayout
        _binding = MaliciousAppFragmentBinding(root, appList)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument calls the overridden dismiss() before appParam is
        // assigned, and the return skips the rest of setup.
        val appParam = arguments?.getSerializable("key_app_param")
            .let { it as? MaliciousAppParam }
            ?: run {
                dismiss()
                return
            }

        this.appParam = appParam
        this.isRemoteController = arguments?.getBoolean("key_is_remote_controller", false) ?: false

        lifecycleScope.launchWhenResumed {
            // Each emitted list replaces the adapter.
            viewModel.appList.flow.collect { maliciousApps ->
                Logger.instance.log(message = "Malicious Apps: $maliciousApps")
                binding.appList.adapter = MaliciousAppAdapter(
                    maliciousApps,
                    onAppClick = { selectedApp ->
                        viewModel.pendingApp = selectedApp
                        viewModel.antivirusChecker.scan(selectedApp.packageName)
                    },
                    onShutdown = {
                        dismiss()
                    },
                    isRemoteController = isRemoteController
                )
            }
        }
        // Every scan result re-filters and rebuilds the list, so ignored packages and those
        // AppInfo.fromPackage maps to null drop out.
        lifecycleScope.launchWhenResumed {
            viewModel.scanResult.flow.collect {
                reloadAppList()
            }
        }
        // Loading becomes true when no apps remain; super.dismiss() closes without the
        // confirmation prompt.
        lifecycleScope.launchWhenResumed {
            viewModel.loading.flow.collect {
                if (it) {
                    super.dismiss()
                }
            }
        }

        binding.appList.addItemDecoration(AppListItemDecoration())
        dialog?.setOnKeyListener(DialogKeyListener(this))
        viewModel.bind(this)
        reloadAppList()
    }

    override fun onDestroyView() {
        currentDialog?.dismiss()
        currentDialog = null
        super.onDestroyView()
    }

    private fun reloadAppList() {
        // Example: packages a, b and c with b ignored leave a and c, which are mapped to AppInfo
        // and sorted with AppInfoComparator.
        val packages = appParam.appPackages.filter { !viewModel.appChecker.isIgnored(it) }

        viewModel.maliciousApps = packages.mapNotNull { pack ->
            AppInfo.fromPackage(viewModel.contextRef.get(), pack)
        }.sortedWith(AppInfoComparator())

        // An empty result sets loading instead of the list, which the collector above turns into a
        // plain close.
        if (viewModel.maliciousApps.isNotEmpty()) {
            viewModel.appListState.value = viewModel.maliciousApps
        } else {
            viewModel.loadingState.value = true
        }
    }

    // While malicious apps remain, leaving needs confirmation unless remote controlled.
    override fun dismiss() {
        // With nothing left to warn about, the dialog closes without a prompt.
        if (viewModel.maliciousApps.isEmpty()) {
            super.dismiss()
            return
        }

        // Remote-controlled sessions terminate through appTerminator and close, with no prompt.
        if (isRemoteController) {
            appTerminator.terminate()
            super.dismiss()
        } else
            requireActivity().run {
                // Any earlier prompt is closed first so only one stays visible.
                currentDialog?.dismiss()
                val dialog = WelriTecAlertDialog(this)
                dialog.title(R.string.malicious_app_skip_alert_title)
                dialog.message(R.string.malicious_app_skip_alert_message)
                dialog.showCheckBox = true
                val checkBox = dialog.binding!!.checkBox
                checkBox.text = checkBox.context.getText(R.string.dont_show_againt)
                checkBox.isChecked = false
                dialog.messageViewType = WelriTecAlertDialog.MessageViewType.Text
                dialog.negativeButton(R.string.com_go_back) { it.dismiss() }
                // Confirming runs onDialogDismissed; going back only closes the prompt and leaves
                // this dialog open.
                dialog.positiveButton(R.string.com_confirm) { onDialogDismissed(it) }
                dialog.positiveButtonTheme = WelriTecAlertDialog.PositiveButtonTheme.Red
                dialog.doShow()
                currentDialog = dialog
            }
    }

    /**
     * The argument is the alert dialog itself; if its checkbox is checked, the current apps are
     * passed to ignore, so later reloads filter them out.
     */
    private fun onDialogDismissed(doNotShowCheckbox: DialogInterface?) {
        (doNotShowCheckbox as? WelriTecAlertDialog)?.let { dialog ->
            if (dialog.binding!!.checkBox.isChecked)
                viewModel.maliciousApps.takeIf { !it.isNullOrEmpty() }
                    ?.let { viewModel.appChecker.ignore(it) }
        }

        // The Dismissed event is reported before closing through super.dismiss(), which bypasses
        // the override.
        antivirusChecker.report(event = AntivirusEvent.Dismissed)
        super.dismiss()
    }
}
