/*
 * Connects a host fragment's views to a JalsaNoViewModel. The host calls initWithBinding with one
 * of two layouts; both collect six indicator and background views into BindingInfo and call init.
 * init attaches a KeypadBinding, starts five collectors in the view lifecycle scope, then applies
 * the param. Keypad images feed showKeys, whose tiles add key hashes. Key events feed onPinInput,
 * which fills the indicators and verifies the password once it is full. Results feed
 * onCheckPasswordResult, which either shows a retry dialog or calls the host. initWithBinding must
 * run before applyJalsaNoParam or any getter, since all of them read lateinit fields.
 */
package com.pririnor.welritec.auth.keypad.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.binding4.ContainerBinding
import app.binding4.RoundedItemBinding
import app.binding4.ToolbarBinding
import com.pririnor.payapp.R
import com.pririnor.welritec.auth.bio.authenticator.BiometricsChecker
import com.pririnor.welritec.auth.core.AuthStatus
import com.pririnor.welritec.auth.core.JalsaNoViewModel
import com.pririnor.welritec.auth.core.PinInputEvent
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import com.pririnor.welritec.auth.core.domain.entity.PasswordV2
import com.pririnor.welritec.auth.keypad.authenticator.NativeAuthenticator
import com.pririnor.welritec.auth.keypad.authenticator.SessionTokenProvider
import com.pririnor.welritec.auth.keypad.extention.scaleIn
import com.pririnor.welritec.auth.keypad.extention.scaleOut
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.core.support.WelriTecApiPhase
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Drives the keypad of a keypad fragment (KeypadHost): shows the keypad tiles of JalsaNoViewModel,
 * adds the key hash of each tapped tile, fills the indicators, verifies the password once
 * MAX_KEY_COUNT keys are in and reports the result to the host. One mediator serves one sheet.
 */
class JalsaNoMediator(
    val authenticator: NativeAuthenticator,
    private val apiPhase: WelriTecApiPhase,
    private val biometricsChecker: BiometricsChecker,
    val analytics: SessionTokenProvider?,
) {
    /** The title, subtitle, action button and the indicator views of the host's page layout. */
    class BindingInfo(
        val titleText: TextView,
        val subtitleText: TextView,
        val actionButton: AppCompatButton,
        val indicatorViews: List<View>,
        val indicatorBgViews: List<View>,
    )

    /**
     * Set only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var keypadBinding: KeypadBinding
        private set
    private lateinit var bindingInfo: BindingInfo
    private lateinit var bindingKeypad: ToolbarBinding
    private lateinit var keypadHost: KeypadHost
    private lateinit var viewModel: JalsaNoViewModel
    private lateinit var lifecycleScope: LifecycleCoroutineScope
    private lateinit var jalsaNoParam: JalsaNoParam
    /**
     * The open wrong-password dialog, if any; clearAlertDialog dismisses and forgets it.
     */
    private var alertDialog: WelriTecAlertDialog? = null

    fun getNativeAuthenticator(): NativeAuthenticator = authenticator

    /**
     * Throws before initWithBinding has run.
     */
    fun getBindingInfo(): BindingInfo = bindingInfo

    fun getIndicatorViews(): List<View> = bindingInfo.indicatorViews

    fun getIndicatorBgViews(): List<View> = bindingInfo.indicatorBgViews

    fun getBindingKeypad(): ToolbarBinding = bindingKeypad

    /**
     * Layout variant that takes its views from includedAction and its toolbar from includedStatus.
     * The indicator order A to F matters, because onPinInput fills the indicators by index.
     */
    fun initWithBinding(
        activity: Fragment,
        keypadHost: KeypadHost,
        binding: RoundedItemBinding,
        viewModel: JalsaNoViewModel,
        jalsaNoParam: JalsaNoParam,
    ) = binding.includedAction.run {
        bindingInfo = BindingInfo(
            titleText, subtitleText, actionButton,
            listOf(separatorA, separatorB, separatorC, separatorD, separatorE, separatorF),
            listOf(containerA, containerB, containerC, containerD, containerE, containerF),
        )
        init(activity, keypadHost, binding.includedStatus, listContainer, viewModel, jalsaNoParam)
    }

    /**
     * Layout variant that takes its views from innerBinding and its toolbar from footerBinding.
     */
    fun initWithBinding(
        activity: Fragment,
        keypadHost: KeypadHost,
        binding: ContainerBinding,
        viewModel: JalsaNoViewModel,
        jalsaNoParam: JalsaNoParam,
    ) = binding.innerBinding.run {
        bindingInfo = BindingInfo(
            titleText, subtitleText, actionButton,
            listOf(separatorA, separatorB, separatorC, separatorD, separatorE, separatorF),
            listOf(containerA, containerB, containerC, containerD, containerE, containerF),
        )
        init(activity, keypadHost, binding.footerBinding, listContainer, viewModel, jalsaNoParam)
    }

    private fun init(
        fragment: Fragment,
        keypadHost: KeypadHost,
        toolbar: ToolbarBinding,
        keypadParent: android.view.ViewGroup,
        viewModel: JalsaNoViewModel,
        jalsaNoParam: JalsaNoParam,
    ) {
        this.keypadHost = keypadHost
        this.viewModel = viewModel
        // The collectors below start at once (main, immediate) and read the param's keyboard.
        this.jalsaNoParam = jalsaNoParam
        bindingKeypad = toolbar
        // Appends a new keypad view to keypadParent on every call.
        keypadBinding = KeypadBinding.inflate(fragment.layoutInflater, keypadParent, true)
        // viewLifecycleOwner throws when the fragment has no view, so init must run from
        // onViewCreated or later; the collectors stop when that view is destroyed.
        lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
        getIndicatorViews().forEach { it.visibility = View.GONE }
        // The toolbar's back button removes the last entered key; it does not close the sheet.
        toolbar.backButton.setOnClickListener { viewModel.deleteLastKey() }

        lifecycleScope.launch { viewModel.keypadImagesFlow.collect(::showKeys) }
        lifecycleScope.launch { viewModel.keypadEventsFlow.collect(::onPinInput) }
        lifecycleScope.launch { viewModel.passwordCheckResultFlow.collect(::onCheckPasswordResult) }
        // Biometrics and voice keypad state pass straight through to the host.
        lifecycleScope.launch { viewModel.biometricsStateFlow.collect(keypadHost::onBiometricsStateChanged) }
        lifecycleScope.launch { viewModel.voiceKeypadStateFlow.collect(keypadHost::onVoiceKeypadStateChanged) }
        // Runs after the collectors are launched, so the first image update is received.
        applyJalsaNoParam(jalsaNoParam)
    }

    /**
     * Takes a new keyboard (a fresh session): entered keys are dropped and the keypad image of the
     * new keyboard is tiled again.
     */
    fun applyJalsaNoParam(jalsaNoParam: JalsaNoParam) {
        this.jalsaNoParam = jalsaNoParam
        viewModel.clearAllKeys()
        // Idle only when biometrics are enabled and no bio key exists yet, otherwise Succeeded.
        // For example, enable=true with no key gives Idle; enable=false gives Succeeded whether or
        // not a key exists.
        viewModel.setBiometricsState(
            if (jalsaNoParam.payPwInfo.biometricsEnable && !biometricsChecker.hasBioKey()) AuthStatus.Idle
            else AuthStatus.Succeeded
        )
        // The tiles arrive later through keypadImagesFlow into showKeys.
        viewModel.updateKeypadImageAsync(jalsaNoParam.keyboard.image)
    }

    fun clearAlertDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    /** Tile i is the key keyList[i]; a tile without a key hash (blank key) takes no taps. */
    private fun showKeys(tiles: List<Bitmap>) {
        val grid = keypadBinding.keypadGrid
        // Cleared on each emission so that tiles from an earlier keyboard do not pile up.
        grid.removeAllViews()
        val keyList = jalsaNoParam.keyboard.keyList
        tiles.forEachIndexed { index, tile ->
            val keyHash = keyList.getOrNull(index).orEmpty()
            grid.addView(
                ImageView(grid.context).apply {
                    setImageBitmap(tile)
                    adjustViewBounds = true
                    if (keyHash.isNotEmpty()) setOnClickListener { viewModel.addKey(keyHash) }
                },
                GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                ).apply { width = 0 },
            )
        }
    }

    private fun onPinInput(event: PinInputEvent) {
        // Indicator i is shown as filled while i < count; a count of 2 scales in indices 0 and 1
        // and scales out 2 to 5.
        getIndicatorViews().forEachIndexed { index, view ->
            if (index < event.count) view.scaleIn() else view.scaleOut()
        }
        // Only an Inputted event at exactly MAX_KEY_COUNT verifies, so deleting back to that count
        // never does.
        if (event is PinInputEvent.Inputted && event.count == JalsaNoViewModel.MAX_KEY_COUNT) {
            // The server answers with sha256("random:code") as secret, which the view model checks.
            val random = UUID.randomUUID().toString()
            viewModel.verifyPassword(
                lifecycleScope,
                random,
                PasswordV2(random, jalsaNoParam.sessionKey, viewModel.getKeyHashes()),
            )
        }
    }

    /**
     * A wrong password below the limit clears the keys for another try and offers to cancel; at
     * the limit only cancel is left. Every other result goes to the host.
     */
    private fun onCheckPasswordResult(result: CheckPasswordV2) {
        // CODE_NONE carries no outcome and is dropped.
        if (result.code == CheckPasswordV2.CODE_NONE) return
        if (result.code != CheckPasswordV2.CODE_WRONGPWD) {
            keypadHost.onCheckPasswordResult(result)
            return
        }
        // The keys are cleared first, so the next attempt starts empty.
        viewModel.clearAllKeys()
        val context = keypadHost.getHostContext()
        // Uses the server message when it is non-empty, otherwise the fail-count text with
        // errorCount, or 0 when it is null.
        val message = result.message?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.password_fail_count, (result.errorCount ?: 0).toString())
        bindingInfo.subtitleText.text = message
        // Dismisses any earlier dialog so only one is open at a time.
        clearAlertDialog()
        // Uses the host activity when there is one, otherwise the host context.
        alertDialog = WelriTecAlertDialog(keypadHost.getHostActivity() ?: context)
            .setMessage(message)
            .setCancelable(false)
            .apply {
                // At the limit the only button, cancel, reports wrongPwdExceedCancelValue, and the
                // dialog cannot be cancelled by back.
                if (result.isWrongPwdExceed()) {
                    setPositiveButton(R.string.keypad_cancel_text) { _, _ ->
                        keypadHost.onCheckPasswordResult(CheckPasswordV2.wrongPwdExceedCancelValue())
                    }
                } else {
                    // Finish has no listener, so it only closes the dialog, leaving the cleared
                    // keypad ready for a retry.
                    setPositiveButton(R.string.keypad_finish_text, null)
                    setNegativeButton(R.string.keypad_cancel_text) { _, _ ->
                        keypadHost.onCheckPasswordResult(CheckPasswordV2.wrongPwdNthCancelValue())
                    }
                }
            }
            .show()
    }
}
