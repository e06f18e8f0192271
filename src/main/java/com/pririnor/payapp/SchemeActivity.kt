package com.pririnor.payapp

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.nav.spec.AnyNavSpec
import app.nav.spec.SkippingSchemeNavSpec
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.nav.feature.DefaultFeatureNavigator
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.scheme.AppsFlyerOneLinkTransformer
import com.pririnor.payapp.common.app.scheme.SchemeResolver
import com.pririnor.payapp.feature.noti.domain.entity.PushReadFrom
import javax.inject.Inject
import kotlinx.coroutines.launch
import vaccine.store.DialogLauncher

/**
 * Entry of the app's links: scheme links, app links and AppsFlyer one-links (also the links of
 * push notifications). The link becomes a feature-nav request; a push link is reported as read.
 * App settings, vaccine and standalone-browser targets are opened from here; every other target
 * (the start-tab, app-info and card-management sheets too, which would close with this screen) is opened by the
 * home, which is brought to the front before this screen finishes.
 */
class SchemeActivity : SchemeActivityBase() {

    @Inject lateinit var schemeResolver: SchemeResolver

    @Inject lateinit var featureNavigator: FeatureNavigator

    @Inject lateinit var inAppBrowser: WebViewNavigator

    @Inject lateinit var oneLinkTransformer: AppsFlyerOneLinkTransformer

    @Inject lateinit var vaccineLauncher: DialogLauncher

    private val schemeViewModel: SchemeViewModel by viewModels()

    private val homeDialogTargets = setOf(AnyNavSpec.VALUE_DEFAULT_MENU_SETTING, AnyNavSpec.VALUE_APP_INFO, AnyNavSpec.VALUE_CARD_MANAGEMENT)

    private lateinit var anyFeatureNavHandler: DefaultFeatureNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        anyFeatureNavHandler = DefaultFeatureNavigator(
            this,
            supportFragmentManager,
            featureNavigator,
            inAppBrowser,
            vaccineLauncher,
        )
        if (savedInstanceState == null) {
            lifecycleScope.launch { handleLink(intent) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        lifecycleScope.launch { handleLink(intent) }
    }

    private suspend fun handleLink(received: Intent) {
        reportPushRead(received)
        val schemeIntent = oneLinkTransformer.transformToSchemeIntent(received) ?: received
        val navSpec = schemeResolver.resolve(schemeIntent, isSameOrigin(received))
        if (navSpec !is SkippingSchemeNavSpec) {
            featureNavigator.navigate(navSpec)
        }

        val event = featureNavigator.navEvents().value
        if (event != null && event.name == AnyNavSpec.ROUTE_NAME && AnyNavSpec.extractTarget(event.args) !in homeDialogTargets &&
            anyFeatureNavHandler.navigate(event)
        ) {
            // The vaccine check is a dialog shown over this screen, so the screen stays open for it.
            if (AnyNavSpec.extractTarget(event.args) != AnyNavSpec.VALUE_VACCINE) finish()
            return
        }

        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        )
        finish()
    }

    /**
     * A link started by this app itself is same-origin, unless its intent says otherwise (push
     * notifications do).
     */
    private fun isSameOrigin(intent: Intent): Boolean {
        if (intent.getBooleanExtra(SchemeResolver.FORCE_NOT_SAME_ORIGIN_PARAM, false)) return false
        // A referrer given in the extras is set by the sender itself, so only the one recorded by the system counts.
        if (intent.hasExtra(Intent.EXTRA_REFERRER) || intent.hasExtra(Intent.EXTRA_REFERRER_NAME)) return false
        return referrer?.host == packageName
    }

    private fun reportPushRead(intent: Intent) {
        val messageId = intent.getStringExtra(SchemeResolver.PUSH_MESSAGE_ID_PARAM)
        if (messageId != null) {
            schemeViewModel.patchPushReadStatus(messageId, PushReadFrom.PUSH)
            return
        }
        val serviceId = intent.getStringExtra(SchemeResolver.PUSH_SERVICE_ID_PARAM) ?: return
        val categoryId = intent.getStringExtra(SchemeResolver.PUSH_CATEGORY_ID_PARAM) ?: return
        val eventId = intent.getStringExtra(SchemeResolver.PUSH_EVENT_ID_PARAM) ?: return
        schemeViewModel.patchPushReadStatus(serviceId, categoryId, eventId, PushReadFrom.PUSH)
    }
}
