/*
 * Runs the app-lock password keypad as a dialog. onCreate reads a serialized JalsaNoParam and two
 * GlobalObjectCache keys from its arguments, resolves the mediator and option, and builds a
 * JalsaNoViewModel from the mediator's authenticator repo on Dispatchers.IO. onViewCreated then
 * hands the views to the mediator, which calls back through KeypadHost. Each ending callback
 * stores a CheckPasswordV2 in result and dismisses the dialog. onDismiss publishes that result and
 * frees the cache entries, so any close without a result reports the cancel value.
 */
package com.pririnor.welritec.auth.keypad.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.binding4.RoundedItemBinding
import com.pririnor.welritec.auth.core.AuthFlowEvent
import com.pririnor.welritec.auth.core.AuthStatus
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.auth.core.JalsaNoViewModel
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.util.GlobalObjectCache
import kotlinx.coroutines.Dispatchers
import logging.Logger

/**
 * The app-lock keypad: takes the pay password to unlock the app. It gets the param and, as
 * GlobalObjectCache keys, the mediator and the option, and reports its CheckPasswordV2 under
 * "JalsaNo:REQUEST_KEY" when it closes, as the pay keypad does.
 */
internal class AppLockJalsaNoFragment : DialogFragment(), KeypadHost {

    companion object {
        const val TAG = "AppLockJalsaNoFragment"

        /**
         * The param travels in the bundle itself, while the mediator and option travel only as
         * string keys into GlobalObjectCache.
         */
        private const val ARG_AUTH_PARAM_KEY = "KEY_NATIVE_AUTH_PARAM"
        private const val ARG_AUTH_OPTION_KEY = "KEY_NATIVE_AUTH_OPTION"
        private const val ARG_MEDIATOR_KEY = "KEY_NATIVE_AUTH_MEDIATOR"

        /**
         * The caller must put the mediator (and optionally the option) into GlobalObjectCache
         * first and pass the returned keys; the fragment is shown under TAG so
         * cancelFromFragmentManager can find it.
         */
        fun showFragment(
            fragmentManager: FragmentManager,
            jalsaNoParamKey: JalsaNoParam,
            jalsaNoOptionKey: String,
            jalsaNoMediatorKey: String,
        ) {
            AppLockJalsaNoFragment().apply {
                arguments = bundleOf(
                    ARG_AUTH_PARAM_KEY to jalsaNoParamKey,
                    ARG_AUTH_OPTION_KEY to jalsaNoOptionKey,
                    ARG_MEDIATOR_KEY to jalsaNoMediatorKey,
                )
            }.show(fragmentManager, TAG)
        }

        /** Closes the app-lock keypad under TAG with a cancel result; nothing happens without one. */
        fun cancelFromFragmentManager(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? AppLockJalsaNoFragment)?.cancelAuth()
        }
    }

    /**
     * Set in onCreateView; onViewCreated uses it with !!.
     */
    private var binding: RoundedItemBinding? = null
    private lateinit var jalsaNoMediator: JalsaNoMediator
    private lateinit var jalsaNoParam: JalsaNoParam
    private lateinit var viewModel: JalsaNoViewModel
    private var jalsaNoOption: JalsaNoOption? = null
    private var mediatorKey: String? = null
    private var optionKey: String? = null
    /**
     * Starts as the cancel value, so the close button or a back press reports a cancel.
     */
    private var result: CheckPasswordV2 = CheckPasswordV2.cancelValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = arguments?.getSerializable(ARG_AUTH_PARAM_KEY) as? JalsaNoParam
        mediatorKey = arguments?.getString(ARG_MEDIATOR_KEY)
        val mediator = mediatorKey?.let { GlobalObjectCache.cache[it] as? JalsaNoMediator }
        // Without a param or a mediator the dialog is dismissed and the lateinit fields stay
        // unset; onViewCreated checks for this, and onDismiss still sends the cancel result.
        if (param == null || mediator == null) {
            Logger.error("AppLockJalsaNoFragment: JalsaNoParam and JalsaNoMediator can't be null")
            dismiss()
            return
        }
        jalsaNoParam = param
        jalsaNoMediator = mediator
        // A new view model is built for each fragment instance, using the repo of the mediator's
        // authenticator.
        viewModel = JalsaNoViewModel(mediator.authenticator.repo, Dispatchers.IO)
        optionKey = arguments?.getString(ARG_AUTH_OPTION_KEY)
        // The option is optional; without it getRequestKey returns null.
        jalsaNoOption = optionKey?.let { GlobalObjectCache.cache[it] as? JalsaNoOption }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = RoundedItemBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips setup when onCreate bailed out before setting the mediator.
        if (!::jalsaNoMediator.isInitialized) return
        jalsaNoMediator.initWithBinding(this, this, binding!!, viewModel, jalsaNoParam)
        // Closing keeps the current result, which is cancel unless a callback has replaced it.
        binding!!.closeButton.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent on every dismiss, whatever caused it, under fixed request and result keys. The
        // cache entries are then removed, so their keys resolve to nothing afterwards.
        setFragmentResult("JalsaNo:REQUEST_KEY", bundleOf("JalsaNo:RESULT_KEY" to result))
        mediatorKey?.let(GlobalObjectCache::remove)
        optionKey?.let(GlobalObjectCache::remove)
        super.onDismiss(dialog)
    }

    /**
     * Overwrites any stored result with cancel; dismissAllowingStateLoss lets this run even after
     * the state has been saved.
     */
    private fun cancelAuth() {
        result = CheckPasswordV2.cancelValue()
        dismissAllowingStateLoss()
    }

    override fun getAuthState(): AuthType = AuthType.PayAppLockType

    override fun getHostContext(): Context = requireContext()

    override fun getHostActivity(): FragmentActivity? = activity

    /**
     * The option's sessionKey, or null when no option was resolved.
     */
    override fun getRequestKey(): String? = jalsaNoOption?.sessionKey

    /**
     * The mediator drops the entered keys and tiles the new keyboard.
     */
    override fun setJalsaNoParam(jalsaNoParam: JalsaNoParam) {
        this.jalsaNoParam = jalsaNoParam
        jalsaNoMediator.applyJalsaNoParam(jalsaNoParam)
    }

    override fun onAuthSkipped() {
        result = CheckPasswordV2.skippedValue()
        dismissAllowingStateLoss()
    }

    /**
     * Stored before dismissing so that onDismiss publishes this value.
     */
    override fun onCheckPasswordResult(result: CheckPasswordV2) {
        this.result = result
        dismissAllowingStateLoss()
    }

    /**
     * The app lock ignores both biometrics and voice keypad state changes.
     */
    override fun onBiometricsStateChanged(biometricsState: AuthStatus) {
    }

    override fun onVoiceKeypadStateChanged(voiceKeypadState: AuthFlowEvent) {
    }
}
