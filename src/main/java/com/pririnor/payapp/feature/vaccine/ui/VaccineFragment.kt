/*
 * Shows the result of an on-device app scan in a full-screen dialog, with the status bar and
 * backgrounds coloured to match the result. Three collectors started in observeFlows drive the
 * screen. They carry report events, uninstall results, and the signature-verification state
 * combined with the last report result. Those collectors call the updateUiFor* methods, which wait
 * out delayForChecking and then assign viewType. The viewType setter swaps layouts, texts and
 * analytics events and sets the isDangerState and isWarningState flags. Those flags later decide
 * whether closing asks for confirmation (warning) or terminates the app (danger). The companion's
 * show replaces any instance already under TAG with a new one configured by two boolean arguments.
 */
package com.pririnor.payapp.feature.vaccine.ui

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.Analytics
import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.extension.bindToLifecycle
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.common.support.MainThreadPoster
import com.pririnor.payapp.common.vaccineinfo.VaccineStatus
import com.pririnor.payapp.core.extension.repeatWhen
import com.pririnor.payapp.core.support.AppTerminator
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusScanListener
import com.pririnor.payapp.thirdparty.mss.antivirus.ScanResult
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import antivirus.di.VaccineInspectionInfo
import antivirus.di.VaccineUnsafeInfo
import com.pririnor.payapp.R
import app.databinding.ConstraintItemBinding
import decoration.SpaceItemDecoration
import di.provider.DynamicThemeApplier
import dagger.hilt.android.AndroidEntryPoint
import fragment.ext.showDialogSafely
import layout.applyEdgeToEdgePadding
import logging.Logger
import app.vaccine.ui.VaccineUnsafeListAdapter
import vaccine.store.VaccineRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class VaccineFragment : HiltVaccineFragment() {
    @Inject
    lateinit var appTerminator: AppTerminator

    @Inject
    lateinit var vaccineInfoProvider: VaccineRepository

    @Inject
    lateinit var screenFullBrightnessClient: ScreenFullBrightnessClient

    @Inject
    lateinit var dynamicThemeApplier: DynamicThemeApplier

    @Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    /**
     * Holds the layout only after onCreateView has inflated it.
     */
    private var _binding: ConstraintItemBinding? = null
    /**
     * Throws if read while _binding is null, so every caller must run after onCreateView.
     */
    private val binding: ConstraintItemBinding
        get() = _binding!!
    /**
     * When true, onDismiss terminates the app. It is seeded from ARG_IS_DANGER_STATE_INIT, set by
     * the Danger view type, and cleared by other result types and by dismissWithoutCheck.
     */
    private var isDangerState: Boolean = false
    /**
     * When true, dismissAllowingStateLoss shows a confirmation dialog instead of closing at once.
     */
    private var isWarningState: Boolean = false
    /**
     * The loading and success animations are tied to the fragment lifecycle through
     * bindToLifecycle in onCreateView.
     */
    private lateinit var lottieAnimationView: LifecycleBoundLottieAnimationView
    private lateinit var inspectingAnimation: LifecycleBoundLottieAnimationView
    /**
     * Start time of the current inspection, set by startInspection. It stays 0 until then, which
     * makes delayForChecking compute a large negative wait and so not wait at all.
     */
    private var shownAtMillis = 0L
    /**
     * Last colour that applyStatusBarColor actually applied, or -1 before any.
     * reapplyStatusBarColor paints it again.
     */
    private var statusBarColor: Int = -1

    private val viewModel: VaccineViewModel by viewModels()
    /**
     * Last result type whose content was shown, or Idle before any. It prevents repeating the fade
     * for the same result and lets onStart and onResume tell a first showing apart.
     */
    private var shownViewType: ViewType = ViewType.Idle

    /**
     * Starts as Loading, so the first assignment of Loading skips the change branch. For that
     * reason setupViews sends the loading analytics event itself.
     */
    private var viewType: ViewType = ViewType.Loading
        /**
         * The status colour is applied on every assignment, even an unchanged one. Layouts, texts
         * and events change only when the value differs, so Loading assigned twice only repaints.
         */
        private set(value) {
            with(binding) {
                Logger.d("Vaccine: setViewType($value)")
                applyViewTypeStatusColor(value)

                if (field != value) {
                    field = value

                    // All three areas are hidden first, so that each state below makes exactly the
                    // area it needs visible.
                    contentLayout.visibility = View.GONE
                    footerLayout.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                    when {
                        value == ViewType.Loading -> {
                            Analytics.sendLcsEvent(LcsCode.vaccineLoading)
                            footerLayout.visibility = View.VISIBLE
                        }
                        value == ViewType.WarningSolved -> {
                            Analytics.sendLcsEvent(LcsCode.vaccineResultWarningSolved)

                            isDangerState = false
                            isWarningState = false
                            emptyLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            contentLayout.visibility = View.VISIBLE
                            when {
                                value == ViewType.Warning -> {
                                    Analytics.sendLcsEvent(LcsCode.vaccineResultWarning)

                                    isDangerState = false
                                    isWarningState = true
                                    subtitleView.text = getString(R.string.close)
                                    divider.setBackgroundResource(R.drawable.bg_vaccine_warning)

                                    // The fade runs only on the first entry into this result and
                                    // never in skip-checking mode. A repeated Warning after
                                    // another state does not fade again unless a different result
                                    // was shown in between.
                                    if (!isSkipChecking && shownViewType != ViewType.Warning) {
                                        contentLayout.animateFadeIn()
                                    }
                                    shownViewType = ViewType.Warning
                                }
                                value == ViewType.Danger -> {
                                    Analytics.sendLcsEvent(LcsCode.vaccineResultDanger)

                                    isDangerState = true
                                    isWarningState = false
                                    subtitleView.text = getString(R.string.vaccine_quit)
                                    divider.setBackgroundResource(R.drawable.bg_vaccine_danger)

                                    if (!isSkipChecking && shownViewType != ViewType.Danger) {
                                        contentLayout.animateFadeIn()
                                    }
                                    shownViewType = ViewType.Danger
                                }
                                value == ViewType.Safe -> {
                                    Analytics.sendLcsEvent(LcsCode.vaccineResultSafe)

                                    isDangerState = false
                                    isWarningState = false
                                    subtitleView.text = getString(R.string.confirm)
                                    divider.setBackgroundResource(R.drawable.bg_vaccine_safe)

                                    if (!isSkipChecking && shownViewType != ViewType.Safe) {
                                        contentLayout.animateFadeIn()
                                    }
                                    shownViewType = ViewType.Safe
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Idle is never assigned to viewType here; it serves only as the initial shownViewType.
     */
    sealed class ViewType {
        object Loading: ViewType()
        object Warning: ViewType()
        object Danger: ViewType()
        object Idle: ViewType()
        object WarningSolved: ViewType()
        object Safe: ViewType()
    }

    private val interpolator = LinearInterpolator()

    /**
     * Lazy because resources are only readable once the fragment is attached. It is created once
     * and added only when the list's adapter is first built.
     */
    private val itemDecoration by lazy {
        val middlePadding =
            resources.getDimensionPixelSize(R.dimen.vaccine_item_spacing)
        SpaceItemDecoration(middlePadding, RecyclerView.VERTICAL)
    }

    /**
     * Any type other than Warning or Danger, Loading included, maps to the safe strings. The same
     * fallback holds for the two functions below.
     */
    private fun getTitleResId(viewType: ViewType = this.viewType) = when (viewType) {
        ViewType.Warning -> R.string.vaccine_warning_title
        ViewType.Danger -> R.string.vaccine_danger_title
        else -> R.string.vaccine_safe_title
    }

    private fun getMessageResId(viewType: ViewType = this.viewType) = when (viewType) {
        ViewType.Warning -> R.string.vaccine_warning_message
        ViewType.Danger -> R.string.vaccine_danger_message
        else -> R.string.vaccine_safe_message
    }

    private fun getButtonResId(viewType: ViewType = this.viewType) = when (viewType) {
        ViewType.Warning -> R.string.vaccine_warning_button
        ViewType.Danger -> R.string.vaccine_danger_button
        else -> R.string.vaccine_safe_button
    }

    private fun getZeroOffset(): Int = 0

    /**
     * Read from the arguments on every access; false when the arguments or the key are absent.
     * Skip mode hides the footer, removes the minimum delay and requests the inspection from
     * onResume.
     */
    private val isSkipChecking get() = arguments?.getBoolean(ARG_IS_SKIP_CHECKING, false) ?: false

    /**
     * In warning state, a non-cancellable dialog opens with its checkbox preset to checked. Cancel
     * leaves the screen open. Close with the box checked reports the listed apps and marks the
     * device safe, while close with it unchecked only logs; both close paths then dismiss. Every
     * other state dismisses immediately.
     */
    override fun dismissAllowingStateLoss() {
        if (isWarningState) {
            val context = requireContext()
            com.pririnor.welritec.common.dialog.WelriTecAlertDialog(context)
                .setTitle(R.string.vaccine_close_dialog_title)
                .setMessage(R.string.vaccine_close_dialog_message)
                .setCheckBox(R.string.vaccine_close_dialog_checkbox, true)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    Analytics.sendSimpleNClickEvent("Mpayapp.vaccine/warning.closecancel")
                }
                .setCancelable(false)
                .setPositiveButton(R.string.close) { dialog, _ ->
                    (dialog as? WelriTecAlertDialog)?.let { alertDialog ->
                        if (alertDialog.isChecked()) {
                            Analytics.sendSimpleNClickEvent("Mpayapp.vaccine/warning.closedismisson")
                            // An adapter exists only after a warning or danger list was shown.
                            // Without one, no apps are reported, but markSafe still runs.
                            val adapter = binding.itemList.adapter
                            if (adapter is VaccineUnsafeListAdapter) {
                                // Keeps only Malicious and Phishing entries and merges the apps of
                                // each entry into one flat list. Example: two such entries holding
                                // 1 and 2 apps report 3 apps.
                                val info = adapter.currentList
                                    .filter { it is VaccineUnsafeInfo.Malicious || it is VaccineUnsafeInfo.Phishing }
                                    .flatMap { it.apps }
                                viewModel.reportSuspiciousApps(info)
                            }
                            viewModel.markSafe()
                        } else {
                            Analytics.sendSimpleNClickEvent("Mpayapp.vaccine/warning.closedismissoff")
                        }
                    }
                    // Calls super so that closing does not reopen this confirmation through the
                    // override.
                    super.dismissAllowingStateLoss()
                }
                .setPositiveButtonTheme(com.pririnor.welritec.common.dialog.WelriTecAlertDialog.PositiveButtonTheme.Red)
                .show()
        } else {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Sets up three independent collectors, each passed to repeatWhen with the STARTED state.
     */
    private fun observeFlows() {
        val state = Lifecycle.State.STARTED
        repeatWhen(state) {
            // A start event resets the screen to loading and restarts the delay timer. A complete
            // event moves to the safe result only when it succeeded; a failed result leaves the
            // screen unchanged.
            viewModel.reportEvents().collect {
                when (it) {
                    is InstalledAppReportResult.RequestStartResult -> startInspection()
                    is InstalledAppReportResult.RequestCompleteResult -> {
                        if (it.isSuccess) {
                            updateUiForSafe(it.result)
                        }
                    }
                    else -> {}
                }
            }
        }
        // Runs the stored per-row callback once the uninstaller reports back.
        repeatWhen(state) {
            // The uninstaller's result hands back to the row whose delete button started it.
            viewModel.mssAntivirusChecker.appDeleteFlow.collect { viewModel.invokeAndClearCallback() }
        }
        repeatWhen(state) {
            // combine emits on a change to either flow and pairs it with the latest value of the
            // other. A new report result is therefore judged against the current verification
            // state.
            combine(viewModel.signatureVerifyState(), viewModel.reportResult()) { verifyState, result ->
                Pair(verifyState, result)
            }.collect { (verifyState, result) ->
                when (verifyState) {
                    // Verification that has not started yet is triggered from here.
                    SignatureVerifyState.Pending -> {
                        viewModel.verifySignature()
                    }
                    SignatureVerifyState.Verified, SignatureVerifyState.VerifiedForApi -> {
                        // In skip mode with no result yet, an inspection is requested. A
                        // successful result shows safe. An unsuccessful one shows the warning list
                        // only when the checker's current state is a ScanResult.Warning; otherwise
                        // nothing changes.
                        if (isSkipChecking && result == null) {
                            viewModel.requestVaccineInspection()
                        } else if (result?.isSuccess == true) {
                            updateUiForSafe(result.result)
                        } else if (result != null) {
                            // A scan that found harmful apps lists them under their warnings.
                            (viewModel.mssAntivirusChecker.state.value as? ScanResult.Warning)?.detectedApps
                                ?.let { updateUiForWarning(viewModel.getVaccinesForApps(it)) }
                        }
                    }
                    // While the signature is being checked, the loading state is shown.
                    SignatureVerifyState.Verifying -> {
                        viewType = ViewType.Loading
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Marks the loading state and the moment the inspection began, which delayForChecking measures
     * from.
     */
    private fun startInspection() {
        with(binding) {
            viewType = ViewType.Loading
            shownAtMillis = System.currentTimeMillis()
        }
    }

    /**
     * Resets the view to transparent and animates it linearly to opaque over 100 ms.
     */
    private fun View.animateFadeIn() {
        alpha = 0.0f
        ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f).run {
            duration = 100L
            interpolator = this@VaccineFragment.interpolator
            start()
        }
    }

    /**
     * An empty list falls back to the safe result built from history. Being in Danger already
     * returns early. Otherwise, after the minimum delay, Danger is shown and the list goes to the
     * adapter, which is reused or created.
     */
    private fun updateUiForDanger(vaccineInfoList: List<VaccineUnsafeInfo>) {
        with(binding) {
            Logger.d("Vaccine: updateUiForDanger($vaccineInfoList)/$viewType")

            if (vaccineInfoList.isEmpty()) {
                updateUiForCurrentSafe()
                return
            }
            if (viewType == ViewType.Danger) {
                return
            }

            lifecycleScope.launch {
                delayForChecking()
                viewType = ViewType.Danger

                val recyclerView = itemList
                (recyclerView.adapter as? VaccineUnsafeListAdapter)?.apply {
                    submitList(vaccineInfoList.toMutableList())
                } ?: run {
                    // This branch runs only while the list has no VaccineUnsafeListAdapter. The
                    // decoration is therefore added once and never stacked.
                    recyclerView.addItemDecoration(itemDecoration)
                    recyclerView.adapter =
                        VaccineUnsafeListAdapter(
                            lifecycle,
                            getMessageResId(ViewType.Danger),
                            getButtonResId(ViewType.Danger),
                            getTitleResId(ViewType.Danger),
                            ::checkPackageDeletion,
                        ) { updateUiForResolveWarning() }.apply {
                            submitList(vaccineInfoList.toMutableList())
                            notifyItemRangeChanged(0, itemCount)
                        }
                }
            }
        }
    }

    /**
     * Stores the SAFETY status and then, after the delay, shows WarningSolved. That state clears
     * both flags, so closing afterwards neither asks nor terminates.
     */
    private fun updateUiForResolveWarning(): Job =
        with(binding) {
            lifecycleScope.launch {
                vaccineInfoProvider.updateStatus(VaccineStatus.SAFETY)

                delayForChecking()

                viewType = ViewType.WarningSolved
            }
        }

    /**
     * Disables the app when the host activity is an AntivirusScanListener that can disable apps;
     * otherwise removes it. In both cases onDeletedApp is handed to the view model, and the
     * appDeleteFlow collector later triggers it.
     */
    private fun checkPackageDeletion(packageName: String, onDeletedApp: () -> Unit) {
        (activity as? AntivirusScanListener)?.takeIf { it.canDisableApps() }
            ?.apply {
                viewModel.disableApp(packageName, onDeletedApp)
            } ?: viewModel.removeApp(packageName, onDeletedApp)
    }

    /**
     * Builds the safe result from the view model's stored history.
     */
    private fun updateUiForCurrentSafe() = updateUiForSafe(viewModel.getHistory())

    /**
     * The content area is shown at once, while Safe is set only after the delay. The list is used
     * only for logging.
     */
    private fun updateUiForSafe(vaccineInfoList: List<VaccineInspectionInfo>): Job =
        with(binding) {
            Logger.d("Vaccine: updateUiForSafe($vaccineInfoList)")
            contentLayout.visibility = View.VISIBLE
            lifecycleScope.launch {
                delayForChecking()
                viewType = ViewType.Safe
            }
        }

    /**
     * Unlike the danger path, it has no early return when already in Warning. A new list is
     * therefore submitted to the existing adapter on each call.
     */
    private fun updateUiForWarning(vaccineInfoList: List<VaccineUnsafeInfo>) {
        with(binding) {
            Logger.d("Vaccine: updateUiForWarning($vaccineInfoList)")

            if (vaccineInfoList.isEmpty()) {
                updateUiForCurrentSafe()
                return
            }

            lifecycleScope.launch {
                delayForChecking()
                viewType = ViewType.Warning

                val recyclerView = itemList
                (recyclerView.adapter as? VaccineUnsafeListAdapter)?.apply {
                    submitList(vaccineInfoList.toMutableList())
                } ?: run {
                    recyclerView.addItemDecoration(itemDecoration)
                    recyclerView.adapter =
                        VaccineUnsafeListAdapter(
                            lifecycle,
                            getMessageResId(ViewType.Warning),
                            getButtonResId(ViewType.Warning),
                            getTitleResId(ViewType.Warning),
                            ::checkPackageDeletion,
                        ) { updateUiForResolveWarning() }.apply {
                            submitList(vaccineInfoList.toMutableList())
                            notifyItemRangeChanged(0, itemCount)
                        }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        VaccineDialog(
            this,
            requireContext(),
            theme,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so that the style is set before onCreateDialog reads theme.
        setStyle(STYLE_NORMAL, R.style.vaccine_dialog_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false, because the returned root is placed by the fragment
        // itself.
        this._binding = ConstraintItemBinding.inflate(inflater, container, false)
        binding.run {
            lottieAnimationView = loadingAnimation.bindToLifecycle(lifecycle)
            inspectingAnimation = successAnimation.bindToLifecycle(lifecycle)

            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists only when the fragment is shown as a dialog. One millisecond after the
        // theme is applied, the last viewType colour is painted again over the theme's system-bar
        // colour.
        dialog?.window?.let {
            it.applyEdgeToEdgePadding(view)
            dynamicThemeApplier.bind(
                this@VaccineFragment,
                it,
                view,
                null,
            ).setStatusBarColor(R.color.vaccine_system_bar, true).onApplied {
                MainThreadPoster.postDelayed(1L) { reapplyStatusBarColor() }
            }
        }
        screenFullBrightnessClient.enableForFragment(this@VaccineFragment, false)
        // Seeding from the arguments means that dismissing before any result still terminates when
        // the caller asked for a danger start.
        isDangerState = arguments?.getBoolean(ARG_IS_DANGER_STATE_INIT, false) ?: false

        setupViews()
        observeFlows()

        Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_VACCINE_VIEW)
    }

    override fun onResume() {
        super.onResume()

        uiReloadEventBus.post("OnVaccineUiShown")

        Logger.d("VaccineFragment.onResume(): " + resources.displayMetrics.widthPixels + " / " + resources.displayMetrics.density + " / " + resources.displayMetrics.densityDpi)

        // Runs only in skip mode and while no result has been shown. Each resume before the first
        // result therefore requests the inspection again. The colour call succeeds because the
        // lifecycle is at least STARTED by now.
        if (shownViewType == ViewType.Idle && isSkipChecking) {
            binding.footerLayout.visibility = View.GONE
            applyViewTypeStatusColor(ViewType.Loading)

            viewModel.requestVaccineInspection()
        }
    }

    override fun onStart() {
        super.onStart()

        Logger.d("VaccineFragment.onStart()")

        // Before the first result, verification starts here only outside skip mode, since skip
        // mode requests the inspection from onResume. After a result has been shown, every start
        // verifies again.
        if (shownViewType == ViewType.Idle) {
            if (!isSkipChecking) {
                viewModel.verifySignature()
            }
        } else {
            viewModel.verifySignature()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Terminates the app in danger state, but the state-change event is posted in every case
        // before the base dismissal.
        if (isDangerState) {
            appTerminator.terminate()
        }
        uiReloadEventBus.post("OnChangedVaccineState")
        super.onDismiss(dialog)
    }

    /**
     * Idle has no colour and leaves the bar as it is.
     */
    private fun applyViewTypeStatusColor(viewType: ViewType) {
        when(viewType) {
            ViewType.Loading -> { applyStatusBarColor(requireContext().getColor(R.color.vaccine_inspecting_background)) }
            ViewType.WarningSolved -> { applyStatusBarColor(requireContext().getColor(R.color.vaccine_safe_background)) }
            ViewType.Warning -> { applyStatusBarColor(requireContext().getColor(R.color.vaccine_warning_background)) }
            ViewType.Danger -> { applyStatusBarColor(requireContext().getColor(R.color.vaccine_danger_background)) }
            ViewType.Safe -> { applyStatusBarColor(requireContext().getColor(R.color.vaccine_safe_background)) }
            else -> {}
        }
    }

    private fun applyStatusBarColor(color: Int) {
        // Calls made before STARTED are dropped without storing the colour, so
        // reapplyStatusBarColor keeps the previous value.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            statusBarColor = color
            dialog?.window?.statusBarColor = color
            binding.bodyLayout.setBackgroundColor(color)
            binding.headerContainer.setBackgroundColor(color)
        }
    }

    private fun reapplyStatusBarColor() {
        applyStatusBarColor(statusBarColor)
    }

    private fun setupViews() {
        binding.apply {
            // The footer is visible only outside skip mode, and the loading event is sent only
            // then.
            footerLayout.visibility = when (isSkipChecking) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            if (footerLayout.visibility == View.VISIBLE) {
                Analytics.sendLcsEvent(LcsCode.vaccineLoading)
            }

            (itemList.itemAnimator as? SimpleItemAnimator)?.apply {
                // Turning change animations off means updated rows are redrawn in place, without
                // the change animation.
                supportsChangeAnimations = false
            }
            // Declares that adapter changes do not alter the list's own size.
            itemList.setHasFixedSize(true)

            // All three click targets end in dismissAllowingStateLoss, so the warning confirmation
            // applies to each of them.
            iconButton.setOnClickListener(::onBackClicked)
            titleView.setOnClickListener(::onWarningSolvedCloseClicked)
            subtitleView.setOnClickListener(::onCloseClicked)
        }
    }

    private fun onBackClicked(view: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.vaccine/loading.back")
        dismissAllowingStateLoss()
    }

    private fun onWarningSolvedCloseClicked(view: View) {
        Analytics.sendSimpleNClickEvent("Mpayapp.vaccine/warningsolved.close")
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked(view: View) {
        // Loading maps to no event code but still dismisses.
        val code = when (viewType) {
            ViewType.Warning -> "Mpayapp.vaccine/warning.close"
            ViewType.WarningSolved -> "Mpayapp.vaccine/warningsolved.close"
            ViewType.Danger -> "Mpayapp.vaccine/danger.quit"
            ViewType.Safe -> "Mpayapp.vaccine/safe.confirm"
            else -> null
        }
        code?.let { Analytics.sendSimpleNClickEvent(it) }
        dismissAllowingStateLoss()
    }

    private suspend fun delayForChecking() {
        // Waits for whatever remains of CHECK_DELAY_MILLIS since shownAtMillis. Example: 1200 ms
        // elapsed gives 1800 ms, while 5000 ms elapsed gives -2000 and delay returns at once. The
        // cap keeps a future start time from waiting more than 3000 ms; skip mode waits 0.
        val sleepTime = if (!isSkipChecking) { (CHECK_DELAY_MILLIS - (System.currentTimeMillis() - shownAtMillis)).coerceAtMost(CHECK_DELAY_MILLIS) } else 0L
        Logger.d("Vaccine: delayForChecking($sleepTime)")

        delay(sleepTime)
    }

    /**
     * Clearing isDangerState keeps onDismiss from terminating, and calling super bypasses the
     * warning confirmation.
     */
    private fun dismissWithoutCheck() {
        isDangerState = false
        super.dismissAllowingStateLoss()
    }

    companion object : vaccine.store.DialogLauncher {
        const val TAG = "VaccineFragment"

        const val CHECK_DELAY_MILLIS = 3_000L
        const val ARG_IS_DANGER_STATE_INIT = "arg_is_danger_state_init"
        const val ARG_IS_SKIP_CHECKING = "arg_is_skip_checking"
        const val ARG_DEV_OPTION = "arg_dev_option"

        /**
         * Any instance already under TAG is closed without confirmation or termination before the
         * new one is shown with the two boolean arguments.
         */
        override fun show(
            fragmentManager: FragmentManager,
            isDangerStateInit: Boolean,
            isSkipChecking: Boolean,
            devOption: Int,
        ) {
            (fragmentManager.findFragmentByTag(VaccineFragment.TAG) as? VaccineFragment)?.dismissWithoutCheck()
            VaccineFragment()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(ARG_IS_DANGER_STATE_INIT, isDangerStateInit)
                        putBoolean(ARG_IS_SKIP_CHECKING, isSkipChecking)
                    }
                }
                .showDialogSafely(fragmentManager, TAG)
        }
    }
}
