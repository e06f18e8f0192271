package auth.keypad

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.core.data.JalsaNoRepositoryImpl
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.authenticator.NativeAuthenticator
import com.pririnor.welritec.auth.keypad.authenticator.SessionTokenProvider
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import com.pririnor.welritec.auth.keypad.data.JalsaNoType

/**
 * The pay-auth keypad: unlocks the pay lock and the app lock with biometrics or the encrypted
 * keypad, through a NativeAuthenticator that talks to the same app API as the biometrics object it
 * is built from. bindWebView must run in the host's onCreate before any unlock.
 */
class NaverPayAuthKeypad private constructor(private val authenticator: NativeAuthenticator) {

    /** DefaultStyle shows the bottom-sheet keypad; FlexStyle the flex-widget keypad, which cannot register a password. */
    sealed class Style {
        data object DefaultStyle : Style()
        data object FlexStyle : Style()
    }

    class Builder(
        private val context: FragmentActivity,
        private val biometrics: NaverPayAuthBiometrics,
    ) {
        private var analytics: SessionTokenProvider? = null

        fun setAnalytics(analytics: SessionTokenProvider) = apply {
            this.analytics = analytics
        }

        fun build(): NaverPayAuthKeypad = NaverPayAuthKeypad(
            NativeAuthenticator(
                repo = JalsaNoRepositoryImpl.create(biometrics.retrofit, biometrics.appType),
                apiPhase = biometrics.apiPhase,
                biometrics = biometrics,
                analytics = analytics,
            )
        )
    }

    /** Registers the password web screens on the activity; later calls are ignored. */
    fun bindWebView(activity: FragmentActivity, naverPayAuthenticatorContract: AppLinkIntentFactory) {
        authenticator.bind(activity, naverPayAuthenticatorContract)
    }

    fun tryPayUnlock(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        jalsaNoOption: JalsaNoOption? = null,
        style: Style = Style.DefaultStyle,
        onGranted: (JalsaNoType) -> Unit,
        onNotGranted: (JalsaNoFailure) -> Unit,
    ) {
        if (style is Style.FlexStyle) {
            authenticator.tryPayUnlockForFlex(fragmentManager, lifecycleOwner, jalsaNoOption, onGranted, onNotGranted)
        } else {
            authenticator.tryPayUnlock(fragmentManager, lifecycleOwner, jalsaNoOption, style, onGranted, onNotGranted)
        }
    }

    /** The pay unlock in the default style, as the in-app browser asks for it. */
    fun checkAuth(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        options: JalsaNoOption? = null,
        onSuccess: (JalsaNoType) -> Unit,
        onError: (JalsaNoFailure) -> Unit,
    ) {
        tryPayUnlock(fragmentManager, lifecycleOwner, options, Style.DefaultStyle, onSuccess, onError)
    }

    /** The app-lock unlock; useCommonThemeAndTitle picks the keypad style. */
    fun tryAppUnlock(
        supportFragmentManager: FragmentManager,
        safeArgsHost: LifecycleOwner,
        loadOption: JalsaNoOption? = null,
        useCommonThemeAndTitle: Style = Style.DefaultStyle,
        onSuccess: (JalsaNoType) -> Unit,
        onFailure: (JalsaNoFailure) -> Unit,
    ) {
        if (useCommonThemeAndTitle is Style.FlexStyle) {
            authenticator.tryAppUnlockForFlex(supportFragmentManager, safeArgsHost, loadOption, onSuccess, onFailure)
        } else {
            authenticator.tryAppUnlock(supportFragmentManager, safeArgsHost, loadOption, onSuccess, onFailure)
        }
    }

    fun dismissAllAlerts(fragmentManager: FragmentManager) {
        authenticator.dismissAllAlert(fragmentManager)
    }

    fun dismissPayUnlock(fragmentManager: FragmentManager) {
        authenticator.dismissPayUnlock(fragmentManager)
    }
}
