package com.pririnor.payapp.common.app.widget.appwidget.flex

import android.content.Intent
import android.net.Uri
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.common.app.toast.StackableToastClient
import javax.inject.Inject

/**
 * Base of the fragments shown in the flex (cover screen) widget. Holds the toast client, the
 * navigation bar client and the app preferences, and opens app links.
 */
abstract class FlexWidgetFragment : HiltFlexWidgetFragment() {

    @Inject
    lateinit var stackableToastClient: StackableToastClient

    @Inject
    lateinit var flexWidgetNavigationBarClient: FlexWidgetNavigationBarClient

    @Inject
    lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

    /**
     * Opens [uri] in the app. With a [tab], the pay screen opens on that payment tab.
     */
    fun openUri(uri: Uri, tab: DefaultPaymentTab? = null) {
        tab?.let { appCommonPreferenceRepository.setDefaultPaymentTab(it) }
        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
