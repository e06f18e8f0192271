package com.pririnor.payapp.feature.pay.ui.mst.screen

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import dagger.hilt.android.EntryPointAccessors
import app.browser.InAppBrowser
import com.pririnor.payapp.feature.pay.ui.customview.AddButtonView
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter
import javax.inject.Inject

/**
 * Handler for the [EmptyCardListView]. Its add-card button opens the
 * Samsung Pay add-card page in the [InAppBrowser], with the result going to
 * the given card result launcher.
 */
class MstEmptyCardListUiHandler
{
    // Stays null until init runs.
    var cardListView: AddButtonView? = null
    @Inject lateinit var payWebPageRouter: PayWebPageRouter
    @Inject lateinit var inAppBrowser: InAppBrowser

    // Must run before any other use, because it fills the lateinit fields; reading them earlier
    // throws.
    fun init(
        appContext: Context,
        emptyCardListView: AddButtonView,
        cardResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // Injection comes first, since the click listener below reads inAppBrowser and
        // payWebPageRouter.
        EntryPointAccessors.fromApplication(appContext, Injector::class.java).inject(this)
        cardListView = emptyCardListView
        emptyCardListView.setOnClickAddButtonListener {
            // The URL is built on each click, and openForResult routes the result to
            // cardResultLauncher.
            inAppBrowser.openForResult(
                url = payWebPageRouter.getAddCardUrl(
                    addCardInflowPath = PayWebPageRouter.AddCardInflowPath.SAMSUNG_PAY,
                ),
                activityResultLauncher = cardResultLauncher,
            )
        }
    }

    // Entry point that init uses to fill the @Inject fields.
    interface Injector
    {
        fun inject(target: MstEmptyCardListUiHandler)
    }
}
