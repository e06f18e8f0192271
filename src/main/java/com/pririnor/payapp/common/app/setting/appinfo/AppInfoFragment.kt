/*
 * Shows an app-information dialog whose rows open the license and terms pages in the in-app
 * browser, launch the store, or copy a device ID hash to the clipboard, each row also sending a
 * click analytics event. onViewCreated binds binding2 before it starts collecting the app config
 * flow, because AppInfoCollector reads binding2 on every emission to set the update row's state.
 */
package com.pririnor.payapp.common.app.setting.appinfo

import app.analytics2.Analytics
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.extension.PlayStoreLauncher
import com.pririnor.payapp.core.auth.AuthInfo
import dagger.hilt.android.AndroidEntryPoint
import app.layout.AppInfoFragmentBinding
import app.http3.DeviceInfo2
import fragment.ext.showDialogSafely
import javax.inject.Inject
import resources.AppResources
import resources.R

@AndroidEntryPoint
class AppInfoFragment : Hilt_AppInfoFragment() {
    private var _binding2: AppInfoFragmentBinding? = null

    /**
     * Throws if it is read before onViewCreated has assigned _binding2.
     */
    internal val binding2: AppInfoFragmentBinding
        get() = _binding2!!

    @Inject
    internal lateinit var appConfigProvider: AppConfigStore

    @Inject
    internal lateinit var inAppBrowser: WebViewNavigator

    @Inject
    internal lateinit var browserSession: AuthInfo

    override val layoutResId: Int get() = R.layout.app_info_content

    /**
     * Every read of this property sends the back analytics event before returning the base class's
     * answer.
     */
    override val isCancelableByUser: Boolean get() {
        Analytics.sendNClickEvent(LcsCode.version, "Mpayapp.etcs/version.back")
        return super.isCancelableByUser
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content comes from a stub in the base binding and is inflated and bound here, so
        // every row used below exists only from this point on.
        _binding2 = AppInfoFragmentBinding.bind(getBinding().layoutStub.inflate()).apply {
            versionView.text = "Version 3.7.1"
            openSourceItemView.setOnClickListener {
                inAppBrowser.openWithReferer(requireContext(), "file:///android_asset/LICENSE.html")
                Analytics.sendNClickEvent(LcsCode.version, "Mpayapp.etcs/version.opensource")
            }
            termsItemView.setOnClickListener {
                inAppBrowser.openWithReferer(
                    requireContext(),
                    "https://pay.example/member/terms-policy"
                )
                Analytics.sendNClickEvent(LcsCode.version, "Mpayapp.etcs/version.terms")
            }
            updateItemView.text = "" // 필요 시 latest version 표시 채움
            updateItemView.setOnClickListener {
                PlayStoreLauncher.openPlayStore(requireContext())
                Analytics.sendNClickEvent(LcsCode.version, "Mpayapp.etcs/version.update")
            }
            supportIdItemView.setOnClickListener {
                copyAppInfo()
                Analytics.sendNClickEvent(LcsCode.version, "Mpayapp.etcs/version.dsupportid")
            }
        }
        // Collection runs in lifecycleScope and is paused while the lifecycle is below STARTED, so
        // the collector updates views only while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            appConfigProvider.stateFlow
                .collect(AppInfoCollector(this@AppInfoFragment))
        }
        Analytics.sendLcsEvent(LcsCode.version)
    }

    override val messageText: String get() = requireContext().getString(R.string.app_info_message)

    private fun copyAppInfo() {
        val context = requireContext()
        // A blank device hash is replaced by the literal none, so the clipboard never receives a
        // blank value.
        val hash = DeviceInfo2(context).deviceIdHash.ifBlank { "none" }
        val payload = hash
        val manager = requireContext().getSystemService(ClipboardManager::class.java)
        // The clip has a null label and carries only the hash text. A short toast then confirms
        // the copy.
        val clip = ClipData.newPlainText(null, payload)
        manager.setPrimaryClip(clip)
        Toast.makeText(requireContext(), R.string.app_info_copied, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAG: String = "AppInfoFragment"

        /**
         * Creates a fresh instance and shows it under TAG through showDialogSafely.
         */
        fun show3(fragmentManager: FragmentManager) {
            AppInfoFragment().showDialogSafely(fragmentManager, TAG)
        }
    }
}
