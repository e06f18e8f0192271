/*
 * A help sheet built in code as a vertical LinearLayout: the preset's title, then a RecyclerView
 * whose HelpLinkAdapter lists the preset's links. The preset, partner code and country code travel
 * in the arguments set by show() and are read back in onCreateView. The adapter receives the
 * activity-result launcher and the shared callback list. Callbacks in that list run when an
 * activity started through the launcher returns. The app environment string decides whether the
 * adapter is told it runs in an alpha phase.
 */
package com.pririnor.payapp.feature.pay.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiroute2.ApiRouterFacade
import app.info.AppInfo2
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.core.apiroute.ApiPhase
import coroutine.AppCoroutineScope
import javax.inject.Inject

/**
 * The pay code screens' help sheet: the preset's title over its links. A link opens its page in
 * the in-app browser; the events the links publish go out when that page returns.
 */
class HelpBottomSheetFragment : HiltHelpBottomSheetFragment() {

    @Inject
    lateinit var appBaseApiRouterAccessor: ApiRouterFacade

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var coreAppConfig: AppInfo2

    @Inject
    lateinit var appScope: AppCoroutineScope

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    /**
     * The list is handed to the adapter. Whatever it holds when a launched page returns runs once
     * and is then removed.
     */
    private val resultLauncherCallbacks = mutableListOf<() -> Unit>()

    /**
     * Registered as a property initializer, so it happens while the fragment is constructed,
     * before it starts, as the result API requires. The result itself is ignored. Pending
     * callbacks run in the order they were added, and clearing the list afterwards means each runs
     * for one result only.
     */
    private val webViewResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        resultLauncherCallbacks.forEach { it() }
        resultLauncherCallbacks.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing preset argument falls back to NAVER_PAY_HELP. A name that matches no constant
        // makes valueOf throw IllegalArgumentException.
        val preset = HelpPreset.valueOf(args.getString(ARG_PRESET) ?: HelpPreset.NAVER_PAY_HELP.name)
        val environment = coreAppConfig.getEnvironment()
        // True only when the environment string equals the phase name of ALPHA or PUBLIC_ALPHA.
        // Any other value, including an empty one, counts as not alpha.
        val isAlphaPhase = environment == ApiPhase.ALPHA.phaseName || environment == ApiPhase.PUBLIC_ALPHA.phaseName
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(preset.titleResId) })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = HelpLinkAdapter(
                    parentFragment = this@HelpBottomSheetFragment,
                    appScope = appScope,
                    apiRouterAccessor = appBaseApiRouterAccessor,
                    paymentEventBus = paymentEventBus,
                    webViewResultLauncher = webViewResultLauncher,
                    resultLauncherCallbacks = resultLauncherCallbacks,
                    inAppBrowser = inAppBrowser,
                    helpLinks = preset.links,
                    partnerCode = args.getString(ARG_PARTNER_CODE).orEmpty(),
                    countryCode = args.getString(ARG_COUNTRY_CODE).orEmpty(),
                    isAlphaPhase = isAlphaPhase,
                    // The sheet stays open under the page, so the page's result reaches it.
                    onClickCallback = {},
                )
            })
        }
    }

    companion object {
        private const val TAG = "HelpBottomSheetFragment"
        private const val ARG_PRESET = "preset"
        private const val ARG_PARTNER_CODE = "partnerCode"
        private const val ARG_COUNTRY_CODE = "countryCode"

        fun show(fragmentManager: FragmentManager, preset: HelpPreset, partnerCode: String = "", countryCode: String = "") {
            // Returns early when the manager's state is saved or a sheet with this tag is already
            // shown, so only one help sheet is open at a time.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            HelpBottomSheetFragment().apply {
                // The preset is stored by its enum name. Renaming a constant therefore changes the
                // value that onCreateView passes to valueOf.
                arguments = bundleOf(ARG_PRESET to preset.name, ARG_PARTNER_CODE to partnerCode, ARG_COUNTRY_CODE to countryCode)
            }.show(fragmentManager, TAG)
        }
    }
}
