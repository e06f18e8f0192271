/*
 * Shows a non-draggable bottom sheet that hosts a keypad and returns a password-check outcome to
 * the caller. showFragment packs a JalsaNoParam, two GlobalObjectCache keys and an API phase into
 * the arguments. onCreate resolves them into the mediator, authenticator and view model.
 * onViewCreated hands the binding to the mediator, which drives the keypad and calls back through
 * the KeypadHost overrides. Those callbacks set passwordResult, which starts as the cancel value,
 * and onDismiss publishes it under "JalsaNo:REQUEST_KEY" and removes both cache entries.
 */
package com.pririnor.welritec.auth.keypad.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import welritec.analytics.Analytics
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.welritec.auth.core.AuthFlowEvent
import com.pririnor.welritec.auth.core.AuthStatus
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.auth.core.JalsaNoViewModel
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.authenticator.NativeAuthenticator
import com.pririnor.welritec.auth.keypad.util.GlobalObjectCache
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.support.WelriTecApiPhase
import androidx.core.content.ContextCompat
import app.binding4.RoundedItemBinding
import layout.applyEdgeToEdgePadding
import kotlinx.coroutines.Dispatchers
import logging.Logger
import com.pririnor.payapp.R
import auth.webview.JalsaNoWebParam

/**
 * 상단에 `Title` 과 keypad 들을 두어 키패드 입력을 받는 Fragment
 */
internal class PayJalsaNoFragment : BottomSheetDialogFragment(), KeypadHost {

    companion object {
        /**
         * The sheet is shown under this tag, and cancelFromFragmentManager and
         * resetFromFragmentManager look it up by the same tag, so they reach only an instance that
         * was added with it.
         */
        const val TAG = "PayJalsaNoFragment"

        const val ARG_AUTH_PARAM_KEY = "KEY_NATIVE_AUTH_PARAM"
        const val ARG_AUTH_OPTION_KEY = "KEY_NATIVE_AUTH_OPTION"
        const val ARG_MEDIATOR_KEY = "KEY_NATIVE_AUTH_MEDIATOR"
        const val ARG_API_PHASE_KEY = "KEY_API_PHASE"

        /**
         * The safe cast yields null both when the key is missing and when the stored value has
         * another type.
         */
        private fun getApiPhase(arguments: Bundle?): WelriTecApiPhase? =
            (arguments?.getSerializable(ARG_API_PHASE_KEY) as? WelriTecApiPhase)
        private fun getMediatorKey(arguments: Bundle?): String? =
            (arguments?.getString(ARG_MEDIATOR_KEY))
        private fun getOptionKey(arguments: Bundle?): String? =
            (arguments?.getString(ARG_AUTH_OPTION_KEY))
        private fun getAuthParam(arguments: Bundle?): JalsaNoParam? =
            (arguments?.getSerializable(ARG_AUTH_PARAM_KEY) as? JalsaNoParam)

        /**
         * The mediator object, and the option object if used, must already be stored in
         * GlobalObjectCache under these keys; the fragment reads them in onCreate and removes them
         * in onDismiss.
         */
        fun showFragment(
            fragmentManager: FragmentManager,
            jalsaNoParam: JalsaNoParam,
            jalsaNoMediatorKey: String,
            jalsaNoOptionKey: String,
            apiPhase: WelriTecApiPhase
        ) {
            val fragment = PayJalsaNoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_AUTH_PARAM_KEY, jalsaNoParam)
                    putString(ARG_MEDIATOR_KEY, jalsaNoMediatorKey)
                    putString(ARG_AUTH_OPTION_KEY, jalsaNoOptionKey)
                    putSerializable(ARG_API_PHASE_KEY, apiPhase)
                }
            }

            fragment.show(fragmentManager, TAG)
        }

        /**
         * Does nothing when no PayJalsaNoFragment is under TAG. This clears the mediator's
         * alert dialog but does not dismiss the sheet.
         */
        fun cancelFromFragmentManager(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(TAG)
                .let { it as? PayJalsaNoFragment }
                ?.apply { cancelAuth() }
        }

        /**
         * Does nothing when no PayJalsaNoFragment is under TAG; otherwise the result becomes the
         * cancel value and the sheet closes if it is visible.
         */
        fun resetFromFragmentManager(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(TAG)
                .let { it as? PayJalsaNoFragment }
                ?.apply { resetResultAndDismiss() }
        }
    }

    /**
     * Set in onCreateView; getBinding throws if it is called before then.
     */
    private var binding: RoundedItemBinding? = null
    private fun getBinding(): RoundedItemBinding {
        return binding!!
    }

    private lateinit var jalsaNoMediator: JalsaNoMediator
    private lateinit var nativeAuthenticator: NativeAuthenticator
    lateinit var apiPhase: WelriTecApiPhase

    private lateinit var jalsaNoParam: JalsaNoParam

    lateinit var viewModel: JalsaNoViewModel

    private var authOption: JalsaNoOption? = null
    private var mediatorKey: String? = null
    private var optionKey: String? = null

    /**
     * Any dismissal that no callback overrides, such as the close button, reports the cancel
     * value.
     */
    private var passwordResult: CheckPasswordV2 = CheckPasswordV2.cancelValue()

    /**
     * A missing param or mediator logs an error and calls dismiss, but the method keeps running.
     * The mediator key is stored before the cache lookup, so onDismiss removes the entry even when
     * the lookup or cast fails.
     */
    private fun initEssentialProperties(arguments: Bundle?) {
        // AuthParam
        getAuthParam(arguments)
            ?.apply { jalsaNoParam = this }
            ?: run {
                Logger.error("PayJalsaNoFragment: JalsaNoParam can't be null")
                dismiss()
            }

        // AuthMediator + Authenticator + ViewModel
        getMediatorKey(arguments)
            ?.apply { mediatorKey = this }
            ?.let { GlobalObjectCache.cache[it] as? JalsaNoMediator }
            ?.let {
                jalsaNoMediator = it
                nativeAuthenticator = it.getNativeAuthenticator()
                // The view model is built on the authenticator's repository and runs its work on
                // Dispatchers.IO.
                viewModel = JalsaNoViewModel(nativeAuthenticator.repo, Dispatchers.IO)
            }
            ?: run {
                Logger.error("PayJalsaNoFragment: JalsaNoMediator can't be null")
                dismiss()
            }
    }

    /**
     * Both values are optional: a missing option leaves authOption null, and a missing phase
     * leaves apiPhase uninitialized.
     */
    private fun initOptionAndApis(arguments: Bundle?) {
        // nullable - Option
        getOptionKey(arguments)
            ?.apply { optionKey = this }
            ?.let { GlobalObjectCache.cache[it] as? JalsaNoOption }
            ?.apply { authOption = this }

        // nullable - Api calling phase
        getApiPhase(arguments)
            ?.apply { apiPhase = this }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is in onCreate rather
        // than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.JalsaNoBottomSheetDialog)
        initEssentialProperties(arguments)
        initOptionAndApis(arguments)
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val sheetDialog: BottomSheetDialog? = dialog as? BottomSheetDialog
        val behavior: BottomSheetBehavior<FrameLayout>? = sheetDialog?.behavior
        behavior?.apply {
            // With fit-to-contents off, the expanded sheet stops expandedOffset pixels below the
            // top of the screen. Dragging is off, so the sheet cannot be swiped down.
            isFitToContents = false
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
            expandedOffset = resources.getDimensionPixelSize(R.dimen.native_auth_top_offset)
        }
        // The resize waits for the show event because the design_bottom_sheet view and its window
        // insets are only available then.
        dialog.setOnShowListener { resizeOnShow(dialog) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = RoundedItemBinding.inflate(inflater, container, false).let {
        binding = it
        binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a cached mediator the sheet is already dismissing, so nothing is bound.
        if (!::jalsaNoMediator.isInitialized) return
        // Padding follows the system bars on every edge.
        dialog?.window?.applyEdgeToEdgePadding(view)

        jalsaNoMediator.initWithBinding(
            activity = this@PayJalsaNoFragment,
            keypadHost = this@PayJalsaNoFragment,
            binding = getBinding(),
            viewModel = viewModel,
            jalsaNoParam = jalsaNoParam
        )

        getBinding().apply {
            textStatusLayout.setOnClickListener { onVoiceButtonClick(it) }
            closeButton.setOnClickListener { onCloseButtonClick(it) }
        }

        applyMediatorColors()

        Analytics.sendLcsEvent("etcs", "/auth/passcode")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change does not rebuild the keypad: it ends the flow with a cancel
        // result.
        resetResultAndDismiss()
    }

    /**
     * The result is set before super.onDismiss, so the listener always receives a value, which is
     * cancel unless a callback replaced it. Removing the cache entries here frees the objects that
     * showFragment's caller stored.
     */
    override fun onDismiss(dialog: DialogInterface) {

        // Set fragment result
        setFragmentResult("JalsaNo:REQUEST_KEY", bundleOf("JalsaNo:RESULT_KEY" to passwordResult))

        // Remove objects
        mediatorKey?.let(GlobalObjectCache::remove)
        optionKey?.let(GlobalObjectCache::remove)

        super.onDismiss(dialog)
    }

    override fun onAuthSkipped() {
        // A skip reports the skipped value. The sheet closes only when it is visible.
        passwordResult = CheckPasswordV2.skippedValue()
        dismissIfVisible()
    }

    private fun applyMediatorColors() {
        val mediator = jalsaNoMediator

        mediator.getBindingInfo().apply {
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.keypad_title))
            subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.keypad_subtitle))

            actionButton.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.keypad_action))
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.keypad_action_icon),
                    null
                )
            }
        }
        // These calls restyle every indicator view the mediator exposes, each background view and
        // each dot.
        mediator.getIndicatorBgViews().forEach { it.setBackgroundResource(R.drawable.keypad_indicator_background) }
        mediator.getIndicatorViews().forEach { it.setBackgroundResource(R.drawable.keypad_indicator) }

        mediator.getBindingKeypad().apply {
            contentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.keypad_background))
            backButton.setImageResource(R.drawable.keypad_back)
        }
    }

    private fun onVoiceButtonClick(view: View) {
        Analytics.sendClickEvent("Mpayapp.etcs/passcode.voice")
        showVoiceSettingDialog()
    }

    private fun onCloseButtonClick(view: View) {
        Analytics.sendClickEvent("Mpayapp.etcs/passcode.close")
        dismiss()
    }

    private fun showVoiceSettingDialog() {

        WelriTecAlertDialog(requireActivity())
            .setMessage(R.string.voice_setting_dialog_message)
            .setPositiveButton(R.string.voice_setting_dialog_positive, ::onVoiceSettingConfirmed)
            .setNegativeButton(R.string.voice_setting_dialog_negative, null)
            .show()
    }

    // Function to resize the bottom sheet dialog when it is about to show.
    private fun resizeOnShow(dialog: Dialog) {
        // Example: heightPixels 2400 and an offset of 200 give 2200. On API 36, insets of 100 at
        // the top and 50 at the bottom reduce it to 2050. Any failure is only logged, and the
        // sheet keeps its default height.
        try {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val layoutParams = bottomSheet.layoutParams

            var height = resources.displayMetrics.heightPixels -
                resources.getDimensionPixelSize(R.dimen.native_auth_top_offset)

            // On API 36 and above the top and bottom insets are subtracted as well.
            if (Build.VERSION.SDK_INT >= 36) {
                val inset = ViewCompat.getRootWindowInsets(bottomSheet)?.getInsets(WindowInsetsCompat.Type.systemBars())
                height -= if (inset != null) inset.top + inset.bottom else 0
            }

            layoutParams.height = height
            bottomSheet.layoutParams = layoutParams
        } catch (e: Throwable) {
            Logger.warn("Failed to resize PayJalsaNoFragment: $e")
        }
    }

    override fun setJalsaNoParam(jalsaNoParam: JalsaNoParam) {
        // The field and the mediator are updated together, so later reads of jalsaNoParam match
        // what the keypad shows.
        this.jalsaNoParam = jalsaNoParam
        jalsaNoMediator.applyJalsaNoParam(jalsaNoParam)
    }

    /**
     * KeypadHost
     */

    override fun getHostActivity(): FragmentActivity? {
        return activity
    }

    override fun getHostContext(): Context {
        return requireContext()
    }

    override fun getRequestKey(): String? {
        // Without an option this is null. The same value goes into the voice-settings web
        // parameter.
        return authOption?.sessionKey
    }

    override fun getAuthState(): AuthType {
        return AuthType.EmptyAuthType
    }

    override fun isVoiceInputActive(): Boolean {
        // The interface's default implementation is used unchanged.
        return super<KeypadHost>.isVoiceInputActive()
    }

    override fun isBiometricsEnabled(): Boolean {
        return getBinding().checkBox.isChecked
    }

    override fun isVoiceKeypadEnabled(): Boolean {
        // The result comes from the option's skipCheckSessionKeyAfterAuth flag, and is false when
        // there is no option.
        return authOption?.skipCheckSessionKeyAfterAuth ?: false
    }

    override fun onBiometricsStateChanged(biometricsState: AuthStatus) {
        val checkBox = getBinding().checkBox

        // Idle shows the checkbox and restores it from the cookie: a missing cookie or "true"
        // checks it, while any other value such as "false" unchecks it. With no option it is
        // checked. Failed unchecks it but leaves it visible. Every other state hides it and
        // unchecks it.
        when (biometricsState) {
            AuthStatus.Idle -> {
                checkBox.visibility = View.VISIBLE
                authOption?.let {
                    val checked = it.onGetCookieValue?.invoke("BIOMETRICS_CHECK_COOKIE")
                    getBinding().checkBox.isChecked = checked == null || checked == "true"
                } ?: run {
                    checkBox.isChecked = true
                }
            }

            AuthStatus.Failed -> {
                checkBox.isChecked = false
            }

            else -> {
                checkBox.visibility = View.INVISIBLE
                checkBox.isChecked = false
            }
        }
    }

    override fun onVoiceKeypadStateChanged(voiceKeypadState: AuthFlowEvent) {
        val binding = getBinding()

        // Events other than Stopped and Started leave the title and logo as they are.
        if (voiceKeypadState == AuthFlowEvent.Stopped) {
            binding.textName.text = getString(R.string.voice_keypad_speaker_title)
            binding.logoImageView.isVisible = true
            binding.logoImageView.load(R.raw.voice_speaker)
        } else if (voiceKeypadState == AuthFlowEvent.Started) {
            binding.textName.text = getString(R.string.voice_keypad_title)
            binding.logoImageView.isVisible = false
        }
    }

    override fun onCheckPasswordResult(result: CheckPasswordV2) {
        // The checkbox state is saved as "true" or "false" only after a successful check. This is
        // the cookie value that the Idle state reads back.
        if (result.isSuccess()) {
            authOption?.onSetCookieValue?.invoke(
                "BIOMETRICS_CHECK_COOKIE",
                getBinding().checkBox.isChecked.toString()
            )
        }
        // The result is stored before dismissing, so onDismiss publishes it.
        passwordResult = result
        dismissIfVisible()
    }

    /**
     * The URL appends a fixed path to apiPhase.basePayWebUrl, so apiPhase must be set. The request
     * key and EmptyAuthType go to the authenticator's settingVoiceKeypad launcher. The dialog
     * arguments are not used.
     */
    private fun onVoiceSettingConfirmed(di: DialogInterface, i: Int) {
        "${apiPhase.basePayWebUrl}member/settings/voice-assistant"
            .run {
                JalsaNoWebParam(getRequestKey(), getAuthState(), this)
            }
            .apply {
                nativeAuthenticator.settingVoiceKeypad.launch(this)
            }
    }

    private fun cancelAuth() {
        // Only the mediator's alert dialog is cleared. The result and the sheet are left
        // untouched.
        jalsaNoMediator.clearAlertDialog()
    }

    private fun dismissIfVisible() {
        // The visibility check skips sheets that are not shown. Dismissing with state loss lets
        // this run even after the host has saved its state.
        if (isVisible) {
            dismissAllowingStateLoss()
        }
    }

    private fun resetResultAndDismiss() {
        passwordResult = CheckPasswordV2.cancelValue()
        dismissIfVisible()
    }
}
