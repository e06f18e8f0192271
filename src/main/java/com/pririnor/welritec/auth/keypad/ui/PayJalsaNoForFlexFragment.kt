/*
 * Shows a passcode keypad in a dialog and reports the outcome to its parent through the fragment
 * result API. show() puts the param, two GlobalObjectCache keys, the API phase and an optional
 * auth-type override into the arguments. onCreate resolves the mediator and option from the cache,
 * and onViewCreated hands the binding, view model and param to the mediator, which calls back
 * through the KeypadHost methods. Each outcome callback stores a CheckPasswordV2 in result and
 * dismisses; onDismiss then publishes result and removes both cache entries.
 */
package com.pririnor.welritec.auth.keypad.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import welritec.analytics.Analytics
import app.binding4.ContainerBinding
import androidx.core.content.ContextCompat
import logging.Logger
import com.pririnor.welritec.auth.core.AuthFlowEvent
import com.pririnor.welritec.auth.core.AuthStatus
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.auth.core.JalsaNoViewModel
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import keypad.R
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.authenticator.NativeAuthenticator
import com.pririnor.welritec.auth.keypad.util.GlobalObjectCache
import fragment.ext.showDialogSafely
import com.pririnor.welritec.core.support.WelriTecApiPhase
import layout.applyEdgeToEdgePadding
import kotlinx.coroutines.Dispatchers

class PayJalsaNoForFlexFragment : DialogFragment(), KeypadHost {

    private lateinit var nativeAuthenticator: NativeAuthenticator
    lateinit var viewModel: JalsaNoViewModel
    private var _binding: ContainerBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    val binding: ContainerBinding
        get() = _binding!!
    private lateinit var jalsaNoParam: JalsaNoParam
    private lateinit var jalsaNoMediator: JalsaNoMediator
    lateinit var apiPhase: WelriTecApiPhase

    /**
     * Both keys are kept so that onDismiss can remove the entries this fragment took from
     * GlobalObjectCache.
     */
    private var mediatorKey: String? = null
    private var optionKey: String? = null

    private var jalsaNoOption: JalsaNoOption? = null
    /**
     * Starts as the cancel value, so a dismissal that no callback overwrote (close button,
     * cancel()) publishes a cancel result.
     */
    private var result: CheckPasswordV2 = CheckPasswordV2.cancelValue()

    /**
     * Requires onCreate to have set jalsaNoMediator; otherwise the lateinit access throws.
     */
    override fun setJalsaNoParam(jalsaNoParam: JalsaNoParam) {
        this.jalsaNoParam = jalsaNoParam
        jalsaNoMediator.applyJalsaNoParam(jalsaNoParam)
    }

    override fun getHostContext(): Context {
        return requireContext()
    }

    override fun getHostActivity(): FragmentActivity? = activity

    override fun getRequestKey(): String? = jalsaNoOption?.sessionKey

    override fun isBiometricsEnabled() = false
    /**
     * Mirrors the option's skipCheckSessionKeyAfterAuth flag and falls back to false when no
     * option was resolved.
     */
    override fun isVoiceKeypadEnabled() = jalsaNoOption?.skipCheckSessionKeyAfterAuth ?: false

    /**
     * Only an exact match of PayAppLockType.type selects PayAppLockType. A missing argument, as
     * when show() gets overrideAuthType = null, or any other string gives EmptyAuthType.
     */
    override fun getAuthState(): AuthType = when (arguments?.getString(ARG_OVERRIDE_AUTH_TYPE)) {
        AuthType.PayAppLockType.type -> AuthType.PayAppLockType
        else -> AuthType.EmptyAuthType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.payJalsaNoDialog)

        // Get args
        when (val p = getParamArg(arguments)) {
            // dismiss() does not stop onCreate. The mediator lookup below still runs, and
            // jalsaNoParam stays uninitialized, which onViewCreated checks.
            null -> {
                Logger.warn("PayJalsaNoFragment: JalsaNoParam can't be null")
                dismiss()
            }

            else -> jalsaNoParam = p
        }
        // The key is stored before the cache lookup, so onDismiss removes the entry even when it
        // is not a JalsaNoMediator.
        val mediator = getMediatorKeyArg(arguments)?.also {
            mediatorKey = it
        }?.let {
            // The safe cast yields null both for an absent key and for an entry of another type.
            GlobalObjectCache.cache[it] as? JalsaNoMediator
        }
        when (mediator) {
            null -> {
                Logger.warn("PayJalsaNoFragment: JalsaNoMediator can't be null")
                dismiss()
            }

            else -> {
                jalsaNoMediator = mediator
                nativeAuthenticator = jalsaNoMediator.authenticator
                // A fresh view model is built for each fragment instance. It uses the
                // authenticator's repo and runs its work on the IO dispatcher.
                viewModel = JalsaNoViewModel(
                    nativeAuthenticator.repo,
                    Dispatchers.IO
                )
            }
        }
        // The option is optional. If it is missing or of the wrong type, jalsaNoOption stays null,
        // which turns off the request key, the voice keypad flag and the cookie callback.
        // optionKey is still stored, so onDismiss removes the entry either way.
        getOptionKeyArg(arguments)?.also {
            optionKey = it
        }?.let {
            GlobalObjectCache.cache[it] as? JalsaNoOption
        }?.also {
            jalsaNoOption = it
        }
        // If the argument is missing or not a WelriTecApiPhase, apiPhase stays uninitialized and
        // reading it throws.
        getApiPhaseArg(arguments)?.also {
            apiPhase = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.let {
            it.isFitToContents = false
            it.isDraggable = false
            it.state = 3
            it.expandedOffset = resources.getDimensionPixelSize(R.dimen.sheetTopMargin)
        }
        // Resizing is deferred until the dialog is shown, so that its views can be looked up.
        dialog.setOnShowListener { resizeDialog(dialog, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContainerBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    /**
     * Every dismissal path passes through here. The result is published under fixed request and
     * result keys before the cache entries are removed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(
            "JalsaNo:REQUEST_KEY", bundleOf(
                "JalsaNo:RESULT_KEY" to result
            )
        )
        mediatorKey?.let {
            GlobalObjectCache.remove(it)
        }
        optionKey?.let {
            GlobalObjectCache.remove(it)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when onCreate could not resolve the param or the mediator and has
        // already asked to dismiss; the calls below would otherwise throw.
        if (!::jalsaNoMediator.isInitialized || !::jalsaNoParam.isInitialized) return
        dialog?.window?.let {
            it.applyEdgeToEdgePadding(view)
        }

        // Must run before applyTheme, which reads the mediator's keypadBinding.
        jalsaNoMediator.initWithBinding(
            this, this, binding, viewModel, jalsaNoParam
        )

        binding.thumbnailButton.setOnClickListener { onCloseClicked(it) }
        applyTheme()

        Analytics.sendLcsEvent("etcs", "/auth/passcode")
    }

    override fun isVoiceInputActive(): Boolean {
        return true
    }

    override fun onBiometricsStateChanged(biometricsState: AuthStatus) {
    }

    override fun onVoiceKeypadStateChanged(voiceKeypadState: AuthFlowEvent) {
    }

    // Colors the mediator's keypad views for the flex window
    private fun applyTheme() {
        val keypadBinding = jalsaNoMediator.keypadBinding
        keypadBinding.keypadContainer.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.flexKeypadBackground)
        )
        keypadBinding.keypadImage.setImageResource(R.drawable.flex_keypad_image)
    }

    private fun onCloseClicked(view: View) {
        // Close analytics are sent only for PayAppLockType. The token "QR" or "MST" picks the
        // event, any other or null token sends nothing, and the dialog is dismissed in every case.
        if (getAuthState() == AuthType.PayAppLockType) {
            when (jalsaNoMediator.analytics?.fetchToken()) {
                "QR" -> Analytics.sendClickEvent("Mpayapp.flexwindow/naverpay.closepasscode")
                "MST" -> Analytics.sendClickEvent("Mpayapp.flexwindow/samsungpay.closepasscode")
            }
        }
        dismiss()
    }

    /**
     * Reached only through cancel(). dismissAllowingStateLoss lets this work even after the host's
     * state has been saved.
     */
    private fun cancelAuth() {
        result = CheckPasswordV2.cancelValue()
        dismissAllowingStateLoss()
    }

    // Stretches the bottom sheet to the screen height minus the top margin
    private fun resizeDialog(dialog: Dialog, di: DialogInterface) {
        try {
            // If the bottom sheet view or its layout params are missing, the exception is caught
            // and only logged, and the sheet keeps its default height.
            val bottomSheetId = res.R.id.design_bottom_sheet
            val bottomSheet = dialog.findViewById<FrameLayout>(bottomSheetId)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = resources.displayMetrics.heightPixels -
                    resources.getDimensionPixelSize(R.dimen.sheetTopMargin)
            bottomSheet.layoutParams = layoutParams
        } catch (t: Throwable) {
            Logger.error("Failed to resize PayJalsaNoFragment: $t")
        }
    }

    private fun emptyHook() {

    }

    /**
     * On success, the option's cookie callback (when present) is told to set the biometrics check
     * cookie to "false". The result is stored before dismissing so that onDismiss publishes it.
     */
    override fun onCheckPasswordResult(result: CheckPasswordV2) {
        if (result.isSuccess()) {
            jalsaNoOption?.onSetCookieValue?.invoke(
                "BIOMETRICS_CHECK_COOKIE", "false"
            )
        }
        this.result = result
        dismissAllowingStateLoss()
    }

    override fun onAuthSkipped() {
        // The skip is reported as its own value rather than as cancel, so the caller receives the
        // skipped result in onDismiss.
        result = CheckPasswordV2.skippedValue()
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "PayJalsaNoForFlexFragment"

        const val ARG_NATIVE_AUTH_PARAM = "KEY_NATIVE_AUTH_PARAM"
        const val ARG_NATIVE_AUTH_OPTION = "KEY_NATIVE_AUTH_OPTION"
        const val ARG_NATIVE_AUTH_MEDIATOR = "KEY_NATIVE_AUTH_MEDIATOR"
        const val ARG_API_PHASE = "KEY_API_PHASE"
        const val ARG_OVERRIDE_AUTH_TYPE = "KEY_OVERRIDE_AUTH_TYPE"

        /**
         * Returns null for a null bundle, a missing key, or a value that is not a JalsaNoParam.
         */
        private fun getParamArg(args: Bundle?): JalsaNoParam? {
            return when (val p = args?.getSerializable(ARG_NATIVE_AUTH_PARAM)) {
                is JalsaNoParam -> p
                else -> null
            }
        }

        private fun getMediatorKeyArg(args: Bundle?): String? {
            return args?.getString(ARG_NATIVE_AUTH_MEDIATOR)
        }

        private fun getOptionKeyArg(args: Bundle?): String? {
            return args?.getString(ARG_NATIVE_AUTH_OPTION)
        }

        private fun getApiPhaseArg(args: Bundle?): WelriTecApiPhase? {
            return args?.getSerializable(ARG_API_PHASE).let {
                when (it) {
                    is WelriTecApiPhase -> it
                    else -> null
                }
            }
        }

        /**
         * Both keys must already name objects in GlobalObjectCache when this is called; the
         * fragment removes them on dismissal. overrideAuthType is only written when non-null, so
         * getAuthState falls back to EmptyAuthType.
         */
        fun show(
            fragmentManager: FragmentManager,
            jalsaNoParam: JalsaNoParam,
            jalsaNoMediatorKey: String,
            jalsaNoOptionKey: String,
            apiPhase: WelriTecApiPhase,
            overrideAuthType: String? = null
        ) {
            PayJalsaNoForFlexFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(ARG_NATIVE_AUTH_PARAM, jalsaNoParam)
                    it.putString(ARG_NATIVE_AUTH_MEDIATOR, jalsaNoMediatorKey)
                    it.putString(ARG_NATIVE_AUTH_OPTION, jalsaNoOptionKey)
                    it.putSerializable(ARG_API_PHASE, apiPhase)
                    if (overrideAuthType != null) {
                        it.putString(ARG_OVERRIDE_AUTH_TYPE, overrideAuthType)
                    }
                }
            }.showDialogSafely(fragmentManager, TAG)
        }

        /**
         * Looks the fragment up by TAG and does nothing when no matching fragment is attached.
         */
        fun cancel(fragmentManager: FragmentManager) {
            val fragment = fragmentManager.findFragmentByTag(TAG) as? PayJalsaNoForFlexFragment
            fragment?.cancelAuth()
        }
    }
}
