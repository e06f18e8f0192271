/*
 * Hosts three rounded social-login buttons and wires each one to an identity-provider action from
 * IdpActionProvider when the view is constructed. Every click first checks whether another
 * simple-login account may be added, and shows SimpleAccountDialog if not. Two buttons then ask
 * their action whether it is unavailable for the device locale, and hand the answer to a LINE or
 * Google status callback that gets this container, the button and the action. The other button
 * opens a popup leading to a membership help page. The host supplies the toast callback and the
 * launchers, and launch() turns an action into a login intent.
 */
package com.navercorp.nid.idp.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.login.ThreeSocialButtonsBinding
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.idp.ui.widget.NidSocialLoginRoundButton
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.ui.modal.DorvoTecModalView
import com.navercorp.nid.popup.NidCustomPopup
import dialog.SimpleAccountDialog
import idpaction.IdpActionProvider
import nid.idp.ui.GoogleStatusCallback
import nid.idp.ui.LineStatusCallback
import com.navercorp.nid.login.R

/**
 * attrs is non-null, so every generated overload needs an AttributeSet, as when the view is
 * inflated from XML.
 */
class NidSocialLoginContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the buttons become children at once; it is declared
     * above init because initializers and init blocks run in source order.
     */
    private val binding = ThreeSocialButtonsBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only through setCustomToastCallback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var customToastCallback: DorvoTecModalView.MessageListener
        private set
    /**
     * Both launchers stay null until the host sets them, and launch() then starts nothing.
     */
    internal var lineLauncher: ActivityResultLauncher<Intent>? = null
    internal var googleLauncher: ActivityResultLauncher<Intent>? = null

    init {
        bindThirdIdpButton()
        bindFirstIdpButton()
        bindSecondIdpButton()
    }

    private fun bindFirstIdpButton() {
        // A null action returns early and leaves socialView3 with no icon or listener; firstAction
        // maps to socialView3, secondAction to socialView1 and thirdAction to socialView2.
        val action = IdpActionProvider().firstAction() ?: return
        with(binding.socialView3) {
            setIcon(action.idpInfo().iconResourceIdForRoundedButton, action.idpInfo().iconDescription)
            setClickListener {
                checkAndStartIdpLogin(this, action, this@NidSocialLoginContainer, it)
            }
        }
    }

    private fun bindSecondIdpButton() {
        val action = IdpActionProvider().secondAction() ?: return
        with(binding.socialView1) {
            setIcon(action.idpInfo().iconResourceIdForRoundedButton, action.idpInfo().iconDescription)
            setClickListener {
                // Only the icon comes from this action; the click shows the membership popup
                // instead of starting a login.
                showMembershipPopup(this, it)
            }
        }
    }

    private fun bindThirdIdpButton() {
        val action = IdpActionProvider().thirdAction() ?: return
        with(binding.socialView2) {
            setIcon(action.idpInfo().iconResourceIdForRoundedButton, action.idpInfo().iconDescription)
            setClickListener {
                checkAndStartIdpLoginWithHandler(this, action, this@NidSocialLoginContainer, it)
            }
        }
    }

    companion object {

        private fun checkAndStartIdpLogin(
            button: NidSocialLoginRoundButton,
            action: IDProviderAction,
            container: NidSocialLoginContainer,
            view: View
        ) {
            // All three buttons share this gate: when no simple-login account can be added, a
            // dialog is shown and nothing else runs.
            if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
                SimpleAccountDialog(button.context).show()
                return
            }

            // The outcome goes to LineStatusCallback, which is given the container, button and
            // action.
            action.isUnavailable(
                DeviceUtil.getLocale(container.context),
                LineStatusCallback(container, button, action)
            )
        }

        private fun showMembershipPopup(button: NidSocialLoginRoundButton, view: View) {
            if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
                SimpleAccountDialog(button.context).show()
                return
            }

            // The positive button opens the help page from the button's context; the negative
            // button adds no behaviour of its own.
            val popup = NidCustomPopup.Builder(button.context)
                .setTitle(R.string.title)
                .setPositiveButton(R.string.positive) {
                    openMembershipHelp(button, it)
                }
                .setNegativeButton(R.string.negative) {
                    ignoreClick(it)
                }
                .build()
            popup.show()
        }

        private fun checkAndStartIdpLoginWithHandler(
            button: NidSocialLoginRoundButton,
            action: IDProviderAction,
            container: NidSocialLoginContainer,
            view: View
        ) {
            if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
                SimpleAccountDialog(button.context).show()
                return
            }

            // Same flow as checkAndStartIdpLogin, but the outcome goes to GoogleStatusCallback.
            action.isUnavailable(
                DeviceUtil.getLocale(container.context),
                GoogleStatusCallback(container, button, action)
            )
        }

        private fun ignoreClick(v: View) {}

        private fun openMembershipHelp(buttonv: NidSocialLoginRoundButton, v: View) {
            // The trailing true is passed to NidWebBrowserActivity.getIntent as is, and the
            // activity is started from the button's context.
            val intent = NidWebBrowserActivity.getIntent(
                buttonv.context,
                "https://help.example/alias/membership/en.membereship/en.membership_70.html",
                true
            )
            buttonv.context.startActivity(intent)
        }
    }

    fun hideButtonsFromAccessibility() {
        // Applies to all three buttons together; showButtonsForAccessibility sets them to YES, not
        // back to an earlier value.
        binding.socialView2.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.socialView3.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.socialView1.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun showButtonsForAccessibility() {
        binding.socialView2.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.socialView3.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.socialView1.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    internal fun setCustomToastCallback(callback: DorvoTecModalView.MessageListener) {
        customToastCallback = callback
    }

    fun setGoogleLauncher(launcher: ActivityResultLauncher<Intent>?) {
        googleLauncher = launcher
    }

    fun setLineLauncher(launcher: ActivityResultLauncher<Intent>?) {
        lineLauncher = launcher
    }

    internal fun launch(
        launcher: ActivityResultLauncher<Intent>?,
        action: IDProviderAction
    ) {
        try {
            // 실행 중 예외가 발생하면 앱을 종료하지 않고 로그만 남김
            val activity = (context as ContextThemeWrapper).baseContext as AppCompatActivity
            val intent = action.login(activity)
            // With a null launcher, action.login has still run but no intent is launched.
            launcher?.launch(intent)
        } catch (e: Throwable) {
            // Nothing is rethrown, so the caller cannot tell that the login did not start.
            NidNelo.error("NidSocialLoginContainer::launch", e)
        }
    }
}
